// Stand-in backend (stubs/server): one HTTP request, with its JSON or multipart body.
package com.meldalio.storytime.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as the handlers see it: method, path below the API root, query, headers and body.
 */
final class Request {

    private static final Pattern DISPOSITION_PARAM =
            Pattern.compile("(name|filename)=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    final boolean tooLarge;
    private final HttpExchange exchange;
    private final String fallbackHost;

    /**
     * Reads the whole body, keeping at most maxBody bytes; tooLarge tells whether more came.
     */
    Request(HttpExchange exchange, String path, int maxBody, String fallbackHost) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        this.fallbackHost = fallbackHost;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long total = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; total += n) {
                if (total + n <= maxBody) {
                    out.write(buffer, 0, n);
                }
            }
        }
        this.body = out.toByteArray();
        this.tooLarge = total > maxBody;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The root URL the client reached, from its Host header, e.g. http://localhost:8080/mobileapp/.
     */
    String rootUrl() {
        String host = header("Host");
        return "http://" + (host == null || host.isEmpty() ? fallbackHost : host) + StorytimeServer.ROOT;
    }

    /**
     * The body as a JSON object; an empty body is an empty object.
     */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw Failure.of(400, "The body must be a JSON object.");
    }

    /**
     * A field of a JSON body as a string: null, missing and non-text values give "".
     */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    /**
     * The parts of a multipart/form-data body by name.
     */
    Map<String, Part> multipart() {
        String type = header("Content-Type");
        Matcher boundaryMatch = type == null ? null
                : Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(type);
        if (boundaryMatch == null || !type.toLowerCase().startsWith("multipart/form-data") || !boundaryMatch.find()) {
            throw Failure.of(400, "The body must be multipart/form-data.");
        }
        byte[] delimiter = ("\r\n--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        // A CRLF is put before the body so that the first delimiter matches the same pattern.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                return parts;
            }
            int headersEnd = indexOf(data, headerEnd, start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + headerEnd.length);
            if (next < 0) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String filename = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    Matcher param = DISPOSITION_PARAM.matcher(line);
                    while (param.find()) {
                        if (param.group(1).equalsIgnoreCase("name")) {
                            name = param.group(2);
                        } else {
                            filename = param.group(2);
                        }
                    }
                }
            }
            if (name != null) {
                parts.put(name, new Part(filename, Arrays.copyOfRange(data, headersEnd + headerEnd.length, next)));
            }
            at = next;
        }
        throw Failure.of(400, "The multipart body is malformed.");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * One part of a multipart body; filename is null for a plain field.
     */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * A plain multipart field as text, "" when missing.
     */
    static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? "" : part.text();
    }
}
