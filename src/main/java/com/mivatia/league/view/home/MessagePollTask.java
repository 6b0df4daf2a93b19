/*
 * Requests MainActivity's unread count, then posts itself again on the activity's handler after
 * 120000 ms, until onDestroy removes it.
 */
package com.mivatia.league.view.home;

class MessagePollTask implements Runnable {

    final MainActivity activity;

    MessagePollTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.subscribeUnreadCount();
        activity.handler.postDelayed(this, 120000);
    }
}
