package com.ss.android.ugc.sicily.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.google.gson.JsonParser;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.settings.SuccessConsumer;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.invite.impl.ui.activity.SplashActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start's combined settings request: once the device is registered, one request asks for the
 * launch, settings, compliance and share parts, and each part of the answer goes to its config;
 * a launch part saying this device holds a bound invitation takes the splash screen past the
 * invitation gate to the homepage.
 */
@RunWith(RobolectricTestRunner.class)
public class CombinedSettingsLaunchTest {
    private static final String ANSWER = "{\"status_code\":0,\"status_msg\":\"\","
            + "\"launch\":{\"http_code\":200,\"body\":{\"status_code\":0,\"invite_has_bind\":true}},"
            + "\"service_settings\":{\"http_code\":200,\"body\":{\"data\":\"{\\\"data\\\":{\\\"settings\\\":{}}}\"}},"
            + "\"cmpl_settings\":{\"http_code\":200,\"body\":{\"status_code\":0}},"
            + "\"share_settings\":{\"http_code\":200,\"body\":{\"status_code\":0}}}";

    @Test
    public void boundInvitationOpensTheHomepage() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The server's part: the combined request is answered, anything else fails as offline.
        List<String> requests = new CopyOnWriteArrayList<>();
        RetrofitUtils.a(chain -> {
            Request request = chain.a();
            if (!request.getPath().startsWith("/sicily/v1/api/request_combine/")) {
                throw new IOException("offline");
            }
            requests.add(Uri.parse(request.getUrl()).getQueryParameter("api_list"));
            return new t<>(new Response(request.getUrl(), 200, "OK", Collections.emptyList(), null), JsonParser.parseString(ANSWER));
        });
        // The start's settings task asks once the device id is known.
        SuccessConsumer.INSTANCE.accept("1");
        // (A launch part that failed at start is asked for again alone.)
        String apis = null;
        for (int i = 0; i < 100 && apis == null; i++) {
            settle();
            apis = requests.stream().filter(list -> list.contains("/service/settings/v3/")).findFirst().orElse(null);
        }
        for (String api : new String[]{"/sicily/v1/launch/", "/sicily/v1/compliance/settings/", "/sicily/v1/share/settings/"}) {
            assertTrue(apis, apis.contains(api));
        }

        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
