package com.ss.android.ugc.aweme.im.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.t;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApi;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An IM user found neither in memory nor on disk is fetched from the IM server (a bolts Task call
 * on the IM's Retrofit), kept in the user cache and handed to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class IMUserFetchTest {
    @Test
    public void missingUserIsFetchedAndCached() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The server's part: the user query is answered, anything else fails as offline.
        ImApiUtil.interceptors.add(chain -> {
            Request request = chain.a();
            if (!request.getUrl().contains("/im/user/info/")) {
                throw new IOException("offline");
            }
            IMUser user = new IMUser();
            user.setUid("77");
            user.setSecUid("sec77");
            user.setNickName("Ann");
            ImResponseModel body = new ImResponseModel();
            body.users = Collections.singletonList(user);
            return new t<>(new Response(request.getUrl(), 200, "OK", Collections.emptyList(), null), body);
        });
        // The IM's client, built as the start builds it, now with the server among its interceptors.
        ImApiUtil.imApiV1 = ServiceLocator.get().getService(RetrofitFactory2.class)
                .createRetrofit("https://im-open.example/aweme/v1/", ImApiUtil.interceptors).a(ImApi.class);
        AtomicReference<IMUser> fetched = new AtomicReference<>();
        IMUserCache.fetchUser("77", "sec77", "test", new UserQueryCallback() {
            @Override
            public void onQueryResult(IMUser user) {
                fetched.set(user);
            }

            @Override
            public void onQueryError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        for (int i = 0; i < 100 && fetched.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(fetched.get());
        assertEquals("Ann", fetched.get().getNickName());
        assertEquals("Ann", IMUserCache.getCachedUser("77", "sec77").getNickName());
    }
}
