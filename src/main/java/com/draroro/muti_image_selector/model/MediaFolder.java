package com.draroro.muti_image_selector.model;

import android.text.TextUtils;

import java.util.List;

public class MediaFolder {
    public String name;
    public String path;
    public MediaImage cover;
    public List<MediaImage> images;

    @Override
    public boolean equals(Object o) {
        // Two folders are equal when their paths match, two null paths included; null is never
        // equal, and a non-folder falls back to identity.
        try {
            MediaFolder other = (MediaFolder)o;
            return other != null && TextUtils.equals(other.path, this.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }
}
