package com.tt.travel_and_driver.host;

import com.tt.travel_and_driver.common.net.manager.HttpManager;

import org.junit.rules.ExternalResource;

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
        HttpManager.setuuId(null);
    }

    @Override
    protected void after() {
        server.stop();
    }
}
