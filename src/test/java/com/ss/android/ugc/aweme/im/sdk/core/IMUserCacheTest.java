package com.ss.android.ugc.aweme.im.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.ugc.aweme.im.sdk.providedservices.ProvidedServices;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM's user cache: the users it is given are kept in memory and in the user database, so once
 * the memory caches are dropped the IM's user query (its relation service) finds the user in the
 * database, by uid or secUid; a query with no usable id is refused, and a local-only query for an
 * unknown user answers none.
 */
@RunWith(RobolectricTestRunner.class)
public class IMUserCacheTest {
    private final List<Object> answers = new ArrayList<>();
    private final UserQueryCallback callback = new UserQueryCallback() {
        @Override
        public void onQueryResult(IMUser user) {
            answers.add(user == null ? "none" : user.getNickName());
        }

        @Override
        public void onQueryError(Throwable error) {
            answers.add(error);
        }
    };

    private void awaitAnswers(int count) throws Exception {
        for (int i = 0; i < 50 && answers.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, answers.size());
    }

    @Test
    public void cachedUsersAreFoundInTheDatabaseAfterTheMemoryIsDropped() throws Exception {
        ShadowChoreographer.setPaused(true);
        IMUser user = new IMUser();
        user.setUid("1001");
        user.setSecUid("sec-1001");
        user.setNickName("Ann");
        List<IMUser> users = new ArrayList<>();
        users.add(user);
        IMUserCache.cacheUsers(users);
        IMUserCache.clearCaches();
        assertNull(IMUserCache.getCachedUser("1001", "sec-1001"));

        ProvidedServices.INSTANCE.getRelationService().queryIMUser("1001", null, callback);
        awaitAnswers(1);
        assertEquals("Ann", answers.get(0));
        IMUserCache.clearCaches();
        IMUserCache.queryUser(null, "sec-1001", "test", callback, 0);
        awaitAnswers(2);
        assertEquals("Ann", answers.get(1));

        IMUserCache.queryUser("0", "", "test", callback);
        IMUserCache.queryUser("404", null, "test", callback, 0);
        awaitAnswers(4);
        assertTrue(answers.get(2) instanceof IllegalArgumentException);
        assertEquals("none", answers.get(3));
    }
}
