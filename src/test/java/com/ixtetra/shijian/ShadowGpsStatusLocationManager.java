// Test-scope host shadow, not app code: Robolectric refuses the GpsStatus API above SDK 30 for
// every app, where Android refuses it only to apps that target above 30, which this one doesn't.
// It keeps the GpsStatus listeners until they are removed, hands them GPS_EVENT_SATELLITE_STATUS
// when a GnssStatus is simulated, and answers getGpsStatus from that GnssStatus.
package com.ixtetra.shijian;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(LocationManager.class)
public class ShadowGpsStatusLocationManager extends ShadowLocationManager {
    private final List<GpsStatus.Listener> gpsStatusListeners = new CopyOnWriteArrayList<>();
    private GnssStatus gnssStatus;

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return gpsStatusListeners.add(listener);
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        gpsStatusListeners.remove(listener);
    }

    @Implementation
    protected GpsStatus getGpsStatus(GpsStatus status) {
        return GpsStatus.create(gnssStatus, 0);
    }

    @Override
    public void simulateGnssStatus(GnssStatus status) {
        super.simulateGnssStatus(status);
        gnssStatus = status;
        for (GpsStatus.Listener listener : gpsStatusListeners)
            listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
    }
}
