/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement written
 * from the app's own calls. It listens on the backend's service ports (28011 message, 28031
 * order, 28041 driver, 28051 pay, 28061 shuttle, 28091 intercity) and on 28081 for OSS uploads,
 * keeps its state in memory seeded from data.json beside it, answers each endpoint the app calls
 * in the shape its beans read, and changes the state as the call says.
 *
 * Start: mvn -q test-compile exec:java@server   (host: -Dtravel.host, default 127.0.0.1)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int[] PORTS = {28011, 28031, 28041, 28051, 28061, 28081, 28091};
    public static final int OSS_PORT = 28081;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer current;

    public final String host;
    private final Path dataFile;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> openHandlers = new HashMap<>();
    public State state;
    public final Broker broker;

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A refusal: the code and message go back in the answer.
     */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StubServer(String host, Path dataFile) throws IOException {
        this.host = host;
        this.dataFile = dataFile;
        this.state = State.load(dataFile);
        this.broker = new Broker(host);
        new AccountApi(this).register();
        new OssApi(this).register();
        new OrderApi(this).register();
        new ShuttleApi(this).register();
        new InterCityApi(this).register();
        new DriverApi(this).register();
    }

    /**
     * Serves path to logged-in drivers only.
     */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * Serves path to anyone.
     */
    public void onOpen(String path, Handler handler) {
        openHandlers.put(path, handler);
    }

    public static StubServer start(String host, Path dataFile) throws IOException {
        StubServer server = new StubServer(host, dataFile);
        server.broker.ensureRunning();
        for (int port : PORTS) {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            server.servers.add(http);
        }
        current = server;
        System.out.println("stand-in server on " + host + " ports 28011-28091, data " + dataFile);
        return server;
    }

    public static StubServer current() {
        return current;
    }

    public void stop() {
        for (HttpServer http : servers) {
            http.stop(0);
        }
        broker.close();
        current = null;
    }

    /**
     * Back to the state of the data file.
     */
    public void reset() throws IOException {
        state = State.load(dataFile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().trim();
        try {
            if (exchange.getLocalAddress().getPort() == OSS_PORT || path.startsWith("/download/")) {
                OssApi.serve(this, exchange);
                return;
            }
            Call call = new Call(this, exchange);
            Handler open = openHandlers.get(path);
            Handler handler = open != null ? open : handlers.get(path);
            if (handler == null) {
                reply(exchange, 404, answer(404, "no such endpoint: " + path, null));
                return;
            }
            synchronized (this) {
                if (open == null && call.driver() == null) {
                    reply(exchange, 401, answer(401, "请重新登录", null));
                    return;
                }
                reply(exchange, 200, answer(200, "success", handler.handle(call)));
            }
        } catch (ApiError e) {
            reply(exchange, 200, answer(e.code, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, answer(500, String.valueOf(e), null));
        }
    }

    static String answer(int code, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", GSON.toJsonTree(data));
        return GSON.toJson(answer);
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("travel.host", "127.0.0.1");
        start(host, Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json"));
        Thread.currentThread().join();
    }

    static byte[] read(Path path) throws IOException {
        return Files.readAllBytes(path);
    }
}
