package com.mivatia.league;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.api.request.PasswordLoginRequest;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UrlModel;
import com.mivatia.league.model.UserModel;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Subscriber;
import server.LeagueServer;

/**
 * Test helper: the stand-in server (stubs/server), started once per test JVM on a free loopback port, and the app
 * pointed at it the way its own geturl reply does (the saved URL config), so that every request of the app reaches it.
 */
public final class LiveServer {
    public static final String PASSWORD = "secret1";
    private static LeagueServer server;
    private static int users;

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

    /** A phone number no other test uses. */
    public static String newPhone() {
        return String.valueOf(13900000000L + ++users);
    }

    /** Adds a user with a complete profile to the server (password PASSWORD) and returns the phone. */
    public static String newUser(String nickName) {
        String phone = newPhone();
        start().addUser(phone, PASSWORD, nickName);
        return phone;
    }

    /** Signs in through the app's own login request and saves the login as the login screen does. */
    public static UserModel signIn(String phone) {
        AtomicReference<Object> reply = new AtomicReference<>();
        PasswordLoginRequest.create().setParams(phone, PasswordHasher.hash(PASSWORD)).execute(new Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                reply.set(e);
            }

            @Override
            public void onNext(ResponseModel o) {
                reply.set(o);
            }
        });
        waitUntil(() -> reply.get() != null);
        if (reply.get() instanceof Throwable) {
            throw new AssertionError((Throwable) reply.get());
        }
        UserModel user = (UserModel) ((ResponseModel) reply.get()).object;
        App.getInstance().saveLogin(phone, PASSWORD, user);
        return user;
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
