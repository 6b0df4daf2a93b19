/*
 * A url and title pair, both plain strings.
 */
package com.mivatia.league.model;

public class JSOpenModel {
    public String url;
    public String title;
}
