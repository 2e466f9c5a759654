package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.ss.android.ugc.aweme.im.sdk.db.helper.ImDbHelper;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Screens;
import server.TestServers;

/**
 * The IM of a signed-in user, against the IM server's stand-in: the user's own IM database opens
 * (over Android's SQLite in place of WCDB's native library) when the message list's search asks it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImDatabaseTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void theImDatabaseOpensForASignedInUser() throws Exception {
        Screens.home();
        signIn("13800000101");
        // The message list's search looks the contacts up in the user's IM database
        assertTrue(FtsContactDao.INSTANCE.queryContacts("user").isEmpty());
        assertNotNull(ImDbHelper.openHelper);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(ImDbHelper.dbName).exists());
    }

    /** The login screen's phone sign-in (its code check and send step left to the sign-in's own test). */
    public static String signIn(String phone) throws Exception {
        return Screens.signIn(phone);
    }
}
