// Stand-in for Baidu's location SDK, which can't run here: see README.md.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes fixes of Android's network location provider (battery-saving mode uses no GPS) at the
 * scan span, adds the geocoder's address when one is wanted, and hands each on to the listeners.
 */
public class LocationClient {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::onLocation;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.scanSpan, 0f,
                updates, Looper.getMainLooper());
        started = true;
    }

    public void stop() {
        locationManager.removeUpdates(updates);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private void onLocation(Location location) {
        Address address = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty())
                    address = found.get(0);
            } catch (IOException e) {
                // No address to be had: the fix goes on without one.
            }
        }
        BDLocation bdLocation = new BDLocation(location, address);
        for (BDLocationListener listener : listeners)
            listener.onReceiveLocation(bdLocation);
    }
}
