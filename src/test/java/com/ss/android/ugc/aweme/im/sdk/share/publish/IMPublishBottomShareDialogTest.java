package com.ss.android.ugc.aweme.im.sdk.share.publish;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMPublishBottomShareDialogTest {
    @Test
    public void constructsWithTheGivenContext() {
        assertNotNull(new IMPublishBottomShareDialog(RuntimeEnvironment.getApplication()).getContext());
    }
}
