package com.draroro.muti_image_selector.model;

/**
 * An image on the device: its file path and name.
 */
public class MediaImage {
    public String path;
    public String name;

    public MediaImage(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
