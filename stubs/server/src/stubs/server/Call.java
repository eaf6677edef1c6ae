/* Stand-in for the app's backend: one request, with its JSON body, query, form parts and driver. */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Call {
    final StubServer server;
    final HttpExchange exchange;
    /**
     * Query parameters go in first and body fields after them, so a body field replaces a query
     * parameter of the same name.
     */
    final JsonObject json = new JsonObject();
    /** Files of a multipart body, by their form field. */
    final Map<String, byte[]> files = new HashMap<>();
    private State.Driver driver;

    /**
     * The request body is read to its end here, so a Call should be built once per exchange.
     */
    Call(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        // The raw query is split on & and = before decoding, so an encoded %26 inside a value
        // stays part of that value.
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                // The limit of 2 keeps any later "=" in the value; a key with no "=" gets "".
                String[] kv = pair.split("=", 2);
                // Empty keys, as produced by "&&" or a trailing "&", are skipped.
                if (!kv[0].isEmpty()) {
                    json.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        // String.valueOf turns a missing header into "null", so the startsWith test fails instead
        // of throwing.
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            // "--" plus the boundary is the delimiter that separates the parts in the body.
            multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            // A body that parses to anything other than an object, such as an array or a number,
            // adds nothing; malformed JSON throws from Gson.
            JsonElement parsed = StubServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (parsed != null && parsed.isJsonObject()) {
                parsed.getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to exactly one char and back, so the bytes of a file part
        // survive the string handling unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            // The preamble and the closing "--" piece have no blank line between headers and
            // content, so they are skipped here.
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            // The CRLF that comes before the next delimiter is dropped; Math.max keeps the end
            // index from falling before the start on a part that is too short.
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            // Only parts whose headers contain filename= go to files as raw bytes; other fields
            // are re-read as UTF-8 text. For repeated names, the last part wins.
            if (head.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                json.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The driver whose uuid came with the request, or null.
     */
    public State.Driver driver() {
        // Only a found driver is cached, so a missing or unknown uuid repeats the lookup on every
        // call and yields null each time.
        if (driver == null) {
            String uuid = exchange.getRequestHeaders().getFirst("uuid");
            driver = uuid == null || uuid.isEmpty() ? null : server.state.driverByUuid(uuid);
        }
        return driver;
    }

    public boolean has(String key) {
        // Missing keys, JSON null and empty strings all count as absent, so need rejects them and
        // num and integer fall back to their defaults.
        return json.has(key) && !json.get(key).isJsonNull() && !(json.get(key).isJsonPrimitive() && json.get(key).getAsString().isEmpty());
    }

    public String str(String key) {
        return has(key) ? json.get(key).getAsString() : "";
    }

    /**
     * A field the call can't do without.
     */
    public String need(String key) throws StubServer.ApiError {
        if (!has(key)) {
            throw new StubServer.ApiError(400, "缺少参数" + key);
        }
        return str(key);
    }

    public double num(String key) {
        // A present value that is not numeric makes parseDouble throw NumberFormatException.
        return has(key) ? Double.parseDouble(str(key)) : 0;
    }

    public int integer(String key, int defaultValue) {
        // The value is parsed as a double and cast, so "2.9" gives 2.
        return has(key) ? (int) Double.parseDouble(str(key)) : defaultValue;
    }

    /**
     * The key may hold a JSON array or a comma-separated string: "a, b" gives ["a", "b"]. An
     * absent key gives an empty list.
     */
    public List<String> list(String key) {
        List<String> list = new ArrayList<>();
        if (has(key) && json.get(key).isJsonArray()) {
            json.get(key).getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        } else if (has(key)) {
            for (String s : str(key).split(",")) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
