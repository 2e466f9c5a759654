/*
 * Checks LocationClient end to end under Robolectric. The test starts the tools initializer and
 * waits for its environment, agrees to the privacy policy, grants both location permissions and
 * turns location and the network provider on. It then issues a request and simulates a network
 * fix, and expects that fix back through the listener once. The order matters: each permission and
 * setting is in place before requestLocation, and the fix is simulated only after the request.
 */
package com.ss.android.ugc.aweme.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.AVInitializerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The location client that the app's tools set-up starts: once the user has agreed to the
 * privacy policy, with location on, a request is answered with the device's fix.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFixTest {
    @Test
    public void requestWithLocationOnIsAnsweredWithTheFix() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The false flag is passed unchanged to the factory. The cast gives the test access to the
        // hasAvEnvInited field.
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        // Waits up to 100 rounds of idle() for the initializer to report its environment ready.
        for (int i = 0; i < 100 && !tools.hasAvEnvInited; i++) {
            idle();
        }
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        // The user agrees to the privacy policy, as on the splash screen.
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse permissions are granted before the request is made.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        // The network provider is enabled because the simulated fix below comes from that
        // provider.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        List<LocationResult2> fixes = new ArrayList<>();
        // The request carries a token certificate built for this test. The listener's onError
        // fails the test with the error code, so a refusal shows its cause instead of ending as a
        // timeout.
        LocationClient.companion.getInstance().requestLocation(TokenCert.with("bpea-test_location").auth("test"), new LocationResultListener() {
            @Override
            public void onSuccess(LocationResult2 location) {
                fixes.add(location);
            }

            @Override
            public void onError(LocationError error) {
                fail("no fix: " + error.getCode());
            }
        });
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // The shadow manager hands the fix to the listeners registered with it. It reaches the
        // client only because the request was made first.
        shadowOf(manager).simulateLocation(fix);
        // Polls up to 50 rounds of idle() for the answer.
        for (int i = 0; i < 50 && fixes.isEmpty(); i++) {
            idle();
        }
        assertEquals(1, fixes.size());
        // 31.25 and 121.5 are exact in binary, so any rounding or swap in the result shows up
        // within the 1e-9 tolerance.
        assertEquals(31.25, fixes.get(0).latitude, 1e-9);
        assertEquals(121.5, fixes.get(0).longitude, 1e-9);
    }

    /**
     * The real sleep lets background threads work. Advancing the main looper 100 ms then runs what
     * they posted, including tasks delayed within that window.
     */
    private static void idle() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
