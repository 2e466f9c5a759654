package com.bytedance.ies.abmock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.core.feed.PreloadConfigHelper;
import com.ss.android.ugc.sicily.foundationlauncher.TimonSdkSwitch;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.ab.AbConfigConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AB config (ABMockInitTask, ABTestInitTask): the AB client's answer, taken by the app's
 * consumer, is applied to the registered keys by their types, and the app's switches read it; a
 * key missing from a later answer falls back to its default.
 */
@RunWith(RobolectricTestRunner.class)
public class AbConfigApplyTest {
    @Test
    public void answerSetsRegisteredKeysByTypeAndALaterOneDropsThem() {
        AbConfigConsumer.INSTANCE.accept(answer("{\"enable_timon_sdk\":false,\"sicily_feed_preload_config\":2}"));
        assertEquals(0, TimonSdkSwitch.instance.getEnableTimonSdk());
        assertTrue(PreloadConfigHelper.instance.isPreloadEnabled());

        AbConfigConsumer.INSTANCE.accept(answer("{}"));
        assertEquals(1, TimonSdkSwitch.instance.getEnableTimonSdk());
        assertFalse(PreloadConfigHelper.instance.isPreloadEnabled());
    }

    private static JsonObject answer(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
