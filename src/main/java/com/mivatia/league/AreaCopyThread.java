/*
 * Background thread that calls App.copyDatabase for the raw area resource under the database name
 * area.
 */
package com.mivatia.league;

class AreaCopyThread extends Thread {
    final App app;

    AreaCopyThread(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.copyDatabase(App.instance, "area", R.raw.area);
    }
}
