/*
 * Runs the app once under Robolectric and prints what it shows for a fix whose longitude and
 * latitude come from the lon and lat system properties. A GPS fix is first fed to
 * LocationActivity, and its screen text, toast, result code and posx/posy extras are printed. Then
 * the application's handler is swapped for one that prints each position script, and a network fix
 * at the same point, with a fixed Beijing address from the geocoder, goes through StartGpspos.
 */
package com.ixtetra.shijian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

/**
 * Starts the app in Robolectric, as README.md tells:
 * mvn -q test -Dtest=Launcher -Dlon=116.397 -Dlat=39.909
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Without -Dlon or -Dlat the point is 116.397, 39.909; a value that isn't a number makes
        // parseDouble throw before anything starts.
        double lon = Double.parseDouble(System.getProperty("lon", "116.397"));
        double lat = Double.parseDouble(System.getProperty("lat", "39.909"));
        shijianqunaapp app = (shijianqunaapp) RuntimeEnvironment.getApplication();
        ShadowLocationManager locationManager =
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

        Activity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        TextView screen = activity.findViewById(R.id.textview1);
        System.out.println("screen: " + screen.getText());
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLongitude(lon);
        gps.setLatitude(lat);
        locationManager.simulateLocation(gps);
        // Runs the work the fix queued on the main looper, so the screen and result read below
        // already reflect it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getResultIntent();
        System.out.println("screen: " + screen.getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("result: " + (shadowOf(activity).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED")
                + " posx=" + result.getExtras().get("posx") + " posy=" + result.getExtras().get("posy"));

        // Set before StartGpspos so the position messages of this run come to this printing
        // handler.
        app.m_handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("script: " + msg.getData().getString(shijianqunaapp.PLAYPOS));
            }
        };
        app.StartGpspos();
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setThoroughfare("东长安街");
        address.setAddressLine(0, "中国北京市东城区东长安街");
        // The client's geocoder is private, so it is read by reflection; after setFromLocation
        // every lookup it makes returns this one address.
        Geocoder geocoder = ReflectionHelpers.getField(app.mLocationClient, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Copies the GPS fix, coordinates included, and only relabels it as coming from the
        // network provider the client listens to.
        Location network = new Location(gps);
        network.setProvider(LocationManager.NETWORK_PROVIDER);
        locationManager.simulateLocation(network);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
