/*
 * A time offset written through one SharedPrefsTimeStorage is read back by a new storage made on
 * the application context. A key that was never written reads as 0.
 */
package com.bytedance.ies.ugc.time;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTimeStorageTest {
    @Test
    public void storedOffsetIsReadBackByANewStorageOnTheSameContext() {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefsTimeStorage(context).putLong("time_interval", 3800L);

        SharedPrefsTimeStorage reopened = new SharedPrefsTimeStorage(context.getApplicationContext());
        assertEquals(3800L, reopened.getLong("time_interval"));
        assertEquals(0L, reopened.getLong("last_server_time"));
    }
}
