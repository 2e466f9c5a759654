/*
 * Checks that a login's identity check leaves the app for the SDK's web page. startCert is called
 * from a bare Activity with a ticket and a scene, and Robolectric records the Activity it starts.
 * That intent is then replayed into a real SDKWebActivity, and the URL its WebView last loaded is
 * checked.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ss.android.bytedcert.activities.SDKWebActivity;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;
import com.ss.android.ugc.sicily.account.api.cert.CertServiceProxy;
import com.ss.android.ugc.sicily.app.AppInfo2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;

/**
 * The identity check that a login asks for opens the verification page on the app's API host,
 * with the login's ticket and scene.
 */
@RunWith(RobolectricTestRunner.class)
public class CertPageTest {
    @Test
    public void identityCheckOpensTheVerificationPage() {
        // Frame callbacks wait for the main looper's clock, so the setup below runs without real
        // frame timing.
        ShadowChoreographer.setPaused(true);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", "t1");
        params.put("scene", "douyin_security_face_auth_passport");
        CertServiceProxy.instance.startCert(login, new CertCallback() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(JSONObject result) {
            }
        }, params);
        // The recorded intent is null if startCert started nothing, and the next line then fails.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(SDKWebActivity.class.getName(), intent.getComponent().getClassName());
        SDKWebActivity page = Robolectric.buildActivity(SDKWebActivity.class, intent).setup().get();
        // The URL is read from the page's WebView rather than from the intent's extras, so it is
        // the address the page actually loaded.
        String url = shadowOf((WebView) page.findViewById(2131299410)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://" + AppInfo2.getStringHolder().text + "/"));
        assertTrue(url, url.contains("ticket=t1"));
    }
}
