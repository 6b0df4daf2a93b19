/*
 * One entry with a name, image, link and type name, all plain strings.
 */
package com.mivatia.league.model;

public class DiscoverModel {
    public String Name;
    public String Image;
    public String Url;
    public String TypeName;
}
