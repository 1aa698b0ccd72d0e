/*
 * Checks the application's position reporting under Robolectric. setUp enables the network
 * provider, installs a handler that records messages, fixes the geocoder's answer and calls
 * StartGpspos. After that, each fix() feeds one network fix and idles the main looper. The
 * recorded messages must carry a setmobilePos script built from the fix and the address, with
 * limits on how many fixes pass and on what happens across StopGpspos and StartGpspos.
 */
package com.ixtetra.shijian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShijianqunaappTest {
    private final shijianqunaapp app = (shijianqunaapp) RuntimeEnvironment.getApplication();
    private final ShadowLocationManager locationManager =
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    private final List<Message> received = new ArrayList<>();
    /**
     * Elapsed-realtime stamp of the last simulated fix, in nanoseconds, raised by fix().
     */
    private long fixTime;

    private Handler recorder(List<Message> into) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles each message once handleMessage returns;
                // keeping msg itself would leave an emptied message in the list.
                into.add(Message.obtain(msg));
            }
        };
    }

    @Before
    public void setUp() {
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        app.m_handler = recorder(received);
        answer("中国北京市东城区东长安街1号", "东长安街");
        app.StartGpspos();
    }

    /** The address that the client's geocoder gives from now on. */
    private void answer(String addressLine, String street) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("O'City");
        address.setSubLocality("东城区");
        address.setThoroughfare(street);
        address.setAddressLine(0, addressLine);
        Geocoder geocoder = ReflectionHelpers.getField(app.mLocationClient, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    /** One network fix, after the client's scan span. */
    private void fix() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.909);
        location.setLongitude(116.397);
        // Stamps fixes 3 s apart across the whole test, at 3, 6, 9 s and on, so no two fixes share
        // a time.
        fixTime += Duration.ofSeconds(3).toNanos();
        location.setElapsedRealtimeNanos(fixTime);
        locationManager.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkFixBecomesThePositionScript() {
        fix();

        assertEquals(1, received.size());
        assertEquals(shijianqunaapp.MESSAGE_POS, received.get(0).what);
        // Latitude comes before longitude, and the apostrophe in the city is escaped with a
        // backslash. The last part is the address line from the street on, here 东长安街1号.
        assertEquals("javascript:setmobilePos(39.909,116.397,'北京市','O\\'City','东城区','东长安街1号')",
                received.get(0).getData().getString(shijianqunaapp.PLAYPOS));
    }

    @Test
    public void twoFixesPassAtOnceThenOneEachFiveMinutesUntilStoppedAndStarted() {
        // At 3, 6 and 9 s the first two fixes pass and the third is held back. The fix at 12 s,
        // after StopGpspos, is not reported, and after StartGpspos the fixes at 15, 18 and 21 s
        // again give two.
        fix();
        fix();
        fix();
        assertEquals(2, received.size());

        app.StopGpspos();
        fix();
        assertEquals(2, received.size());
        app.StartGpspos();
        fix();
        fix();
        fix();
        assertEquals(4, received.size());
    }

    @Test
    public void fixWhoseStreetIsNotInItsAddressSendsTheStreet() {
        // The address line no longer contains the street, so the script's last part is the street
        // itself.
        answer("中国北京市东城区", "东长安街");
        fix();

        assertEquals(1, received.size());
        assertTrue(received.get(0).getData().getString(shijianqunaapp.PLAYPOS).endsWith(",'东长安街')"));
    }

    @Test
    public void closeWelcomeTellsTheWelcomeScreenAfterOneSecond() {
        List<Message> welcome = new ArrayList<>();
        app.m_welcomehandler = recorder(welcome);

        app.closeWelcome();
        // The clock moves 999 ms and nothing arrives; one more millisecond delivers the message
        // with what 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(welcome.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, welcome.size());
        assertEquals(1, welcome.get(0).what);
    }

    @Test
    public void wakeLockIsThereForTheScreensToAcquire() {
        app.mWakeLock.acquire();
        assertTrue(app.mWakeLock.isHeld());
    }
}
