/*
 * Feeds replies straight into a ResponseSubscriber that wraps a Recorder, and checks what reaches
 * the Recorder. A 12000 reply passes through as the item. Replies 12001 and 12002, and a null
 * reply, arrive as errors whose cause carries the server's message or 数据异常; 12002 also starts
 * LoginActivity.
 */
package com.mivatia.league.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.view.login.LoginActivity;
import com.mivatia.league.view.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class ResponseSubscriberTest {

    @Test
    public void passesOnOnlyCode12000AndTurnsTheOtherCodesIntoTheServersMessage() {
        // The screen is built first because the LoginActivity started on 12002 is read from this
        // activity's shadow.
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Recorder caller = new Recorder();
        ResponseSubscriber subscriber = new ResponseSubscriber(null, caller);

        ResponseModel ok = reply(12000, "ok");
        subscriber.onNext(ok);
        assertSame(ok, caller.item);
        assertNull(caller.error);

        // The item is cleared so the final assertNull shows that none of the error replies set it.
        caller.item = null;
        subscriber.onNext(reply(12001, "密码错误"));
        // The message is read from getCause, so it sits on a wrapped cause rather than on the
        // error passed to onError.
        assertEquals("密码错误", caller.error.getCause().getMessage());

        subscriber.onNext(reply(12002, "登录已失效，请重新登录"));
        assertEquals("登录已失效，请重新登录", caller.error.getCause().getMessage());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        subscriber.onNext(null);
        assertEquals("数据异常", caller.error.getCause().getMessage());
        assertNull(caller.item);
    }

    private static ResponseModel reply(int code, String message) {
        ResponseModel r = new ResponseModel();
        r.code = code;
        r.message = message;
        return r;
    }

    /**
     * Keeps only the latest item and error; each new call overwrites the previous value.
     */
    static class Recorder extends Subscriber<ResponseModel> {
        ResponseModel item;
        Throwable error;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onNext(ResponseModel r) {
            item = r;
        }
    }
}
