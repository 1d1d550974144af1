package com.meldalio.storytime.api.customdeserializers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null as "", so String fields of a response are never null; writing is unchanged.
 */
public class StringTypeAdapterForNull extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed with nextNull; otherwise the reader stays on it
            // and the next read fails.
            in.nextNull();
            return "";
        }
        // Numbers are returned as their text as well.
        return in.nextString();
    }
}
