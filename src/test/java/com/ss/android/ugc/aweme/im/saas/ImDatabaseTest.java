package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;


import com.ss.android.ugc.aweme.im.sdk.db.helper.ImDbHelper;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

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
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> false, 5);
        signIn("13800000101");
        // The message list's search looks the contacts up in the user's IM database
        assertTrue(FtsContactDao.INSTANCE.queryContacts("user").isEmpty());
        assertNotNull(ImDbHelper.openHelper);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(ImDbHelper.dbName).exists());
    }

    /** The login screen's phone sign-in (its code check and send step left to the sign-in's own test). */
    public static String signIn(String phone) throws Exception {
        new AccountLoginViewModel().loginWithMobile("1234", phone);
        settle(AccountProxy2.shared::isLogin, 100);
        assertTrue(AccountProxy2.shared.isLogin());
        return AccountProxy2.shared.currentUid();
    }
}
