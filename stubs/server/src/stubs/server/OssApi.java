/* Stand-in for Alibaba OSS and the backend's file host: stores each object put to it, serves it
 * back, and serves the update download. */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.UUID;

public class OssApi {
    private final StubServer server;

    OssApi(StubServer server) {
        this.server = server;
    }

    /**
     * The driver's photo: stored as a file whose path the answer gives.
     */
    void register() {
        server.on("/app/driver/uploadimg.api", call -> {
            byte[] image = call.files.get("fileimg");
            if (image == null) {
                throw new StubServer.ApiError(400, "缺少图片");
            }
            String path = "photo/" + UUID.randomUUID() + ".jpg";
            server.state.objects.put(path, image);
            call.driver().userPicture = path;
            return path;
        });
    }

    static void serve(StubServer server, HttpExchange exchange) throws Exception {
        String key = exchange.getRequestURI().getPath().substring(1);
        if (key.startsWith("download/")) {
            byte[] file = StubServer.read(Paths.get("stubs/server", key.substring("download/".length())));
            StubServer.reply(exchange, 200, "application/vnd.android.package-archive", file);
            return;
        }
        // Any PUT is stored without checking its signature or Content-MD5, unlike OSS, which
        // answers a bad signature with 403 unless the bucket allows anonymous writes.
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = Call.readAll(exchange.getRequestBody());
            synchronized (server) {
                server.state.objects.put(key, body);
            }
            String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
            exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            StubServer.reply(exchange, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] object;
        synchronized (server) {
            // A picture host names the key without its bucket.
            object = server.state.objects.entrySet().stream().filter(e -> e.getKey().equals(key) || e.getKey().endsWith("/" + key))
                    .map(java.util.Map.Entry::getValue).findFirst().orElse(null);
        }
        if (object == null) {
            StubServer.reply(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes());
        } else {
            // This stub always sends application/octet-stream, while OSS returns the Content-Type
            // stored with the object at upload.
            StubServer.reply(exchange, 200, "application/octet-stream", object);
        }
    }
}
