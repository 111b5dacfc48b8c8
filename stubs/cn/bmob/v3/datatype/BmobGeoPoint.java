/*
 * Stand-in for the hosted backend service's SDK: a geographic point of a row
 * (stored as {"__type":"GeoPoint","latitude":...,"longitude":...}).
 */
package cn.bmob.v3.datatype;

import java.io.Serializable;

public class BmobGeoPoint implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
