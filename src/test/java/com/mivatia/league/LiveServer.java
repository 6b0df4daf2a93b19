package com.mivatia.league;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivatia.league.model.UrlModel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.LeagueServer;

/**
 * Test helper: the stand-in server (stubs/server), started once per test JVM on a free loopback port, and the app
 * pointed at it the way its own geturl reply does (the saved URL config), so that every request of the app reaches it.
 */
public final class LiveServer {
    private static LeagueServer server;

    private LiveServer() {
    }

    public static LeagueServer start() {
        try {
            if (server == null) {
                server = LeagueServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        App app = App.getInstance();
        UrlModel url = new UrlModel();
        url.api_url = "http://127.0.0.1";
        url.pic_url = "http://127.0.0.1";
        url.api_port = String.valueOf(server.port());
        url.pic_port = url.api_port;
        app.saveUrlConfig(url);
        app.urlModel = url;
        app.serverUrl = "127.0.0.1:" + server.port();
        return server;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on io threads. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 2000) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
