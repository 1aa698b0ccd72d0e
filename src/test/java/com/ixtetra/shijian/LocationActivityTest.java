/*
 * Checks LocationActivity under Robolectric by driving the application's shadow LocationManager:
 * GPS is switched on or off, fixes and GNSS statuses are simulated on it, and the main looper is
 * idled before the screen text, toasts and the activity's result are read. A first GPS fix must
 * finish with RESULT_OK and the coordinates as double extras. GPS off or the back key must finish
 * with RESULT_CANCELED and empty posx/posy strings. A satellite status must show the satellite
 * count.
 */
package com.ixtetra.shijian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    /**
     * The shadow of the same LocationManager the activity gets from the application, so what the
     * tests set and simulate here reaches the activity.
     */
    private final ShadowLocationManager locationManager = shadowOf((LocationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    private ActivityController<LocationActivity> start(boolean gpsOn) {
        // Set before setup so the activity finds GPS on or off when it is created, started and
        // resumed.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return Robolectric.buildActivity(LocationActivity.class).setup();
    }

    private static String screen(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textview1)).getText().toString();
    }

    private static void assertCanceledWithEmptyPosition(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // On cancel the extras are empty strings, while on success they are doubles read with
        // getDoubleExtra.
        assertEquals("", shadow.getResultIntent().getStringExtra("posx"));
        assertEquals("", shadow.getResultIntent().getStringExtra("posy"));
    }

    @Test
    public void firstGpsFixFinishesWithThePosition() {
        ActivityController<LocationActivity> controller = start(true);
        LocationActivity activity = controller.get();
        assertEquals("正在进行采集，请稍等...", screen(activity));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.909);
        locationManager.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("采集成功！", screen(activity));
        assertEquals("采集成功(116.397,39.909)", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(116.397, result.getDoubleExtra("posx", 0), 0);
        assertEquals(39.909, result.getDoubleExtra("posy", 0), 0);

        // After the lifecycle ends the activity must hold no location listener, and a later
        // satellite status must leave the success text unchanged.
        controller.pause().stop().destroy();
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        locationManager.simulateGnssStatus(new GnssStatus.Builder().build());
        assertEquals("采集成功！", screen(activity));
    }

    @Test
    public void gpsOffOpensTheLocationSettingsAndCancels() {
        LocationActivity activity = start(false).get();

        assertEquals("请开启GPS导航...", ShadowToast.getTextOfLatestToast());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertCanceledWithEmptyPosition(activity);
    }

    @Test
    public void backKeyCancels() {
        LocationActivity activity = start(true).get();

        // True means the activity consumed the back key itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertCanceledWithEmptyPosition(activity);
    }

    @Test
    public void satelliteStatusShowsTheSatellitesFound() {
        LocationActivity activity = start(true).get();

        GnssStatus.Builder status = new GnssStatus.Builder();
        // Svids 1 to 5, all GPS and all used in the fix, so the screen is expected to count 5.
        for (int svid = 1; svid <= 5; svid++)
            status.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f,
                    true, true, true, false, 0f, false, 0f);
        locationManager.simulateGnssStatus(status.build());

        assertEquals("搜索到：5颗卫星", screen(activity));
    }
}
