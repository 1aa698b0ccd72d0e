// Stand-in for Baidu's location SDK, which can't run here: see README.md.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

/** One fix of Android's location service, with the address parts of the geocoder's answer. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String addrStr;

    BDLocation(Location location, Address address) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (address != null) {
            province = address.getAdminArea();
            city = address.getLocality();
            district = address.getSubLocality();
            street = address.getThoroughfare();
            addrStr = address.getAddressLine(0);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
