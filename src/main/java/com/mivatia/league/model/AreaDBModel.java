package com.mivatia.league.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the area table: CityId, Name and ParentId ("0" for a province).
 */
public class AreaDBModel implements Parcelable {
    public String cityId;
    public String name;
    public String parentId;

    public AreaDBModel() {
    }

    protected AreaDBModel(Parcel in) {
        cityId = in.readString();
        name = in.readString();
        parentId = in.readString();
    }

    public static final Creator<AreaDBModel> CREATOR = new Creator<AreaDBModel>() {
        @Override
        public AreaDBModel createFromParcel(Parcel in) {
            return new AreaDBModel(in);
        }

        @Override
        public AreaDBModel[] newArray(int size) {
            return new AreaDBModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(name);
        dest.writeString(parentId);
    }
}
