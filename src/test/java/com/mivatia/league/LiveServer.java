package com.mivatia.league;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetUserInfoRequest;
import com.mivatia.league.api.request.PasswordLoginRequest;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UrlModel;
import com.mivatia.league.model.UserModel;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import rx.Subscriber;
import server.LeagueServer;

/**
 * Test helper: the stand-in server (stubs/server), started once per test JVM on a free loopback port, and the app
 * pointed at it the way its own geturl reply does (the saved URL config), so that every request of the app reaches it;
 * and the steps the tests take through the app: signing in, sending its requests, opening the screens it starts.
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
        UserModel user = (UserModel) call(PasswordLoginRequest.create().setParams(phone, PasswordHasher.hash(PASSWORD))).object;
        App.getInstance().saveLogin(phone, PASSWORD, user);
        return user;
    }

    /** Sends one of the app's requests and waits for the server's answer; an error fails the test. */
    public static ResponseModel call(BaseRequest request) {
        AtomicReference<Object> reply = new AtomicReference<>();
        request.execute(new Subscriber<ResponseModel>() {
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
        return (ResponseModel) reply.get();
    }

    /** The signed-in user as the server now has it. */
    public static UserModel me() {
        return (UserModel) call(GetUserInfoRequest.create().withToken()).object;
    }

    /** The screen the activity started, which must be of this class, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The RecyclerView in this view's tree (a list view such as EasyRecyclerView holds one), or null. */
    public static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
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
