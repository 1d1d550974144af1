package com.meldalio.storytime.api.customdeserializers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null as 0, so Integer fields of a response are never null; writing is unchanged.
 */
public class IntegerTypeAdapterForNull extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        // The null token has to be consumed with nextNull; otherwise the reader stays on it and
        // the next read fails.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        // Throws if the value is not an int.
        return in.nextInt();
    }
}
