package com.bytedance.bpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.bpea.entry.location.LocationEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The privacy policy of the location entry (BpeaInitTask): once the start has parsed the app's
 * policy, a cert's auth key picks its limit, whose config the location entry hands to the
 * location SDK; a key the policy doesn't name gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class BpeaLocationPolicyTest {
    @Test
    public void certOfThePolicyGetsItsLimitsLocationConfig() throws Exception {
        ShadowChoreographer.setPaused(true);
        Cert immediate = TokenCert.with("bpea-test_location").auth("vkty");
        for (int i = 0; i < 100 && config(immediate, "getLocation") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        JSONObject config = config(immediate, "getLocation");
        assertEquals(4, config.getInt("accuracy_level"));
        assertEquals(600000, config.getInt("cache_time"));

        assertEquals(4, config(TokenCert.with("bpea-test_location").auth("qbsq"), "getLastKnowLocation").getInt("accuracyLevel"));
        assertNull(config(TokenCert.with("bpea-test_location").auth("none"), "getLocation"));
    }

    private static JSONObject config(Cert cert, String page) throws Exception {
        return LocationEntry.companion.getLocation(cert, page).params.configParams;
    }
}
