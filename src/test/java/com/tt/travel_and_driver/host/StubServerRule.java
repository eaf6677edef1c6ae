package com.tt.travel_and_driver.host;

import com.tt.travel_and_driver.common.net.manager.HttpManager;

import org.junit.rules.ExternalResource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import stubs.server.StubServer;

/**
 * Runs the backend stand-in on loopback, fresh from its data file, for one test.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start("127.0.0.1", Paths.get("stubs/server/data.json"));
        // Runs after the server is up, so each test starts without the uuid that an earlier test's
        // login left in HttpManager.
        HttpManager.setuuId(null);
    }

    /**
     * Plays the passenger's part against the stand-in, as the passenger's app would.
     */
    public void passenger(String action, String json) throws Exception {
        // The port is fixed here because start receives only the host and the data path.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:28031/stub/passenger/" + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Both the HTTP status and a "code":200 in the body must hold. Any other reply throws,
        // naming the action.
        if (connection.getResponseCode() != 200 || !new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200")) {
            throw new IllegalStateException(action + " refused");
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
