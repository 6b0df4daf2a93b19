/*
 * Holds the size, image address and link of one advertisement, set through public fields.
 */
package com.mivatia.league.model;

public class AdModel {
    public int Height;
    public int Width;
    public String ImgUrl;
    public String Url;
}
