package com.mivatia.league;

import static org.junit.Assert.assertEquals;

import com.mivatia.league.db.AreaDao;
import com.mivatia.league.model.AreaDBModel;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void readsServerSettingsAndCopiesTheAreaTableWhereAreaDaoReadsIt() throws Exception {
        App app = App.getInstance();
        assertEquals("127.0.0.1:18080", app.serverUrl);
        assertEquals("http://127.0.0.1:18080", app.getApiUrl());

        File copy = app.getDatabasePath("area");
        long size = app.getResources().openRawResource(R.raw.area).readAllBytes().length;
        // The test waits, idling the main looper, until the copy is as long as the raw resource.
        // This keeps AreaDao from querying a file that is still being written.
        LiveServer.waitUntil(() -> copy.length() == size);
        ArrayList<AreaDBModel> provinces = new AreaDao(app).queryProvinces();
        assertEquals(5, provinces.size());
        assertEquals("440000", provinces.get(2).cityId);
        assertEquals("深圳市", new AreaDao(app).queryChildAreas("440000").get(1).name);
    }
}
