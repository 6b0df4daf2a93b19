package com.b.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent class com.b.a.b_2, whose resume/pause
 * pair App calls as each screen comes to the front and leaves it. The SDK is not available; this
 * stand-in records nothing.
 */
public class b_2 {

    /** Screen paused. */
    public static void a(Context context) {
    }

    /** Screen resumed. */
    public static void b(Context context) {
    }
}
