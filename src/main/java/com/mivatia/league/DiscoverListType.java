/*
 * Gson TypeToken subclass that captures ArrayList<DiscoverModel>, so App.getDiscover can parse its
 * stored JSON into typed elements.
 */
package com.mivatia.league;

import com.google.gson.reflect.TypeToken;
import com.mivatia.league.model.DiscoverModel;

import java.util.ArrayList;

class DiscoverListType extends TypeToken<ArrayList<DiscoverModel>> {
    final App app;

    DiscoverListType(App app) {
        this.app = app;
    }
}
