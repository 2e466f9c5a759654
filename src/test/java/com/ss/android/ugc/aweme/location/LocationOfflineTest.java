/*
 * Checks that a location request made while the device's location setting is off ends with one
 * error through the listener and no success. The first test waits for the tools' set-up by polling
 * its flag while advancing the paused main looper. It then grants both location permissions and
 * turns location off on the shadow location manager before it requests. The second test calls the
 * trace callback directly and checks that a locate error's code reaches the state listener's error
 * method unchanged.
 */
package com.ss.android.ugc.aweme.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bpea.cert.token.TokenCert;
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
 * The tools' set-up, begun at start and finished when the homepage's publish entry first asks for
 * the draft service, sets up the location client; with the device's location off there is no
 * provider to ask, and a request is answered at once with the location error.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationOfflineTest {
    @Test
    public void requestWithLocationOffEndsInAnError() throws Exception {
        // With frames paused, frame callbacks wait until the test advances the main looper by
        // hand.
        ShadowChoreographer.setPaused(true);
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        // Polls at most 100 times, about 10 s of sleep plus 10 s of looper time, and stops as soon
        // as hasAvEnvInited is set. Leaving the loop on the count limit is silent, so an
        // unfinished set-up shows up only in the assertions below.
        for (int i = 0; i < 100 && !tools.hasAvEnvInited; i++) {
            // The start's tasks run on the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This runs after the loop, so the start's tasks have already had their looper time.
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Permissions are granted first, so the disabled setting is the only thing that leaves the
        // client without a provider.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        List<LocationError> errors = new ArrayList<>();
        // No looper idling follows this call, so the error must be delivered synchronously inside
        // requestLocation; a callback posted to a later looper turn would leave errors empty at
        // the assertion.
        LocationClient.companion.getInstance().requestLocation(TokenCert.with("bpea-test_location").auth("test"), new LocationResultListener() {
            @Override
            public void onSuccess(LocationResult2 location) {
                fail("located without a provider");
            }

            @Override
            public void onError(LocationError error) {
                errors.add(error);
            }
        });
        assertEquals(1, errors.size());
        assertEquals(LocationSource.primarySourceId, errors.get(0).getCode());
    }

    @Test
    public void traceLocateErrorReachesTheStateListener() {
        List<LocationError> errors = new ArrayList<>();
        // Only onError is checked, so the other three listener methods stay empty. The exception's
        // third argument, "3", is the code asserted below.
        new LocationTraceCallback(new LocationStateListener() {
            @Override
            public void onStart(String source) {
            }

            @Override
            public void onLocateResult(String source, boolean success) {
            }

            @Override
            public void onError(String source, LocationError err) {
                errors.add(err);
            }

            @Override
            public void onStop(String method) {
            }
        }).onLocateError("gps", new BDLocationException("timed out", "gps", "3"));
        assertEquals(1, errors.size());
        assertEquals("3", errors.get(0).getCode());
    }
}
