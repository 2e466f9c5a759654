package com.ss.android.ugc.aweme.im.sdk.relations.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasLoadCallback;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.core.im_api.IMServiceProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The share panel asks the IM for the contacts to share to: the relation loaders answer once,
 * on the main thread (they never answered: a new loader never read its first page); with nobody
 * signed in and no chats, the list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareContactsLoadTest {
    @Test
    public void sharePanelGetsTheContacts() throws Exception {
        ShadowChoreographer.setPaused(true);
        List<Object> answers = new ArrayList<>();
        IMServiceProxy.instance.getShareService().loadShareContact(new ISaasLoadCallback() {
            @Override
            public void onLoadSuccess(List<SaasIMContact> list, boolean hasMore) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answers.add(list);
            }

            @Override
            public void onLoadError(Throwable throwable) {
                answers.add(throwable);
            }
        });
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, answers.size());
        assertEquals(new ArrayList<>(), answers.get(0));
    }
}
