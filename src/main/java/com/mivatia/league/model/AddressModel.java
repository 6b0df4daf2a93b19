/*
 * Serializable address record whose identity is its numeric Id alone: equals and hashCode both
 * read only Id, so two records with different text but the same Id count as one entry in a set or
 * map.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    public long Id;
    public String ShipTo;
    public String Mobile;
    public String ProvinceName;
    public String CityName;
    public String AreaName;
    public String Address;
    public String HouseNumber;
    public String CreateTime;
    public int AreaId;
    public double Latitude;
    public double Longitude;
    public boolean IsDefault;

    /**
     * A non-AddressModel, including null, gives false; otherwise only Id decides, so Id 5 against
     * Id 5 is true whatever the other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (!(o instanceof AddressModel)) {
            result = false;
        } else {
            AddressModel model = (AddressModel) o;
            return this.Id == model.Id;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + Long.valueOf(this.Id).hashCode();
        return result;
    }
}
