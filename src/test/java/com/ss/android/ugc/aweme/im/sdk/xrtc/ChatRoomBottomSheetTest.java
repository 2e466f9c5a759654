package com.ss.android.ugc.aweme.im.sdk.xrtc;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomBottomSheetTest {
    @Test
    public void constructsWithTheGivenContext() {
        assertNotNull(new ChatRoomBottomSheet(RuntimeEnvironment.getApplication()).getContext());
    }
}
