/*
 * Starts a bare activity under Robolectric with frames paused, then polls the main looper until
 * the applog delegate reports a device id. It then asks the verify delegate for a captcha dialog
 * and records which listener callback answers. The test passes only if exactly one answer, from
 * onItemRemoved, has arrived by the time showVerifyDialog returns.
 */
package com.ss.android.ugc.sicily.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;
import com.ss.android.ugc.sicily.verify.api.VerifyDelegate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The captcha SDK is set up at the app's start once the device is registered, so the first
 * captcha an account request asks for gets its answer (here always a failure: no captcha server).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    @Test
    public void firstCaptchaGetsAnAnswer() throws Exception {
        // With the choreographer paused, frame callbacks do not run on their own, so the main
        // looper moves only where the test idles it.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();
        // This allows up to 50 rounds of 100 ms real sleep plus 100 ms of looper time, about 5 s
        // of each, while registration on other threads posts back.
        for (int i = 0; i < 50 && TextUtils.isEmpty(ApplogDelegate.INSTANCE.getDeviceID()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more idle after the id appears lets work posted on registration run before the
        // dialog is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Callbacks are appended in order, so a second answer or a pass would make the list
        // differ.
        List<String> answers = new ArrayList<>();
        VerifyDelegate.instance.showVerifyDialog(new Bundle(), new ItemListener<JSONObject>() {
            @Override
            public void onItemAdded(JSONObject data) {
                answers.add("passed");
            }

            @Override
            public void onItemRemoved(JSONObject data) {
                answers.add("failed");
            }
        });
        // The list must equal a one-element list, so exactly one onItemRemoved call and no
        // onItemAdded call are allowed.
        assertEquals(List.of("failed"), answers);
    }
}
