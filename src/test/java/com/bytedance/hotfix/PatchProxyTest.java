/*
 * Checks the hotfix guard in DbFileNames. With patchRedirect empty, withTimestamp builds its own
 * timestamped name. A patch stored there takes the call only when its isSupport accepts the method
 * number that withTimestamp passes.
 */
package com.bytedance.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.db.DbFileNames;

import org.junit.After;
import org.junit.Test;

public class PatchProxyTest {
    /** A patch that takes over one method number and prefixes its first argument. */
    private static ChangeQuickRedirect patchOf(int methodNumber) {
        return new ChangeQuickRedirect() {
            @Override
            public boolean isSupport(Object[] args, Object current, boolean isStatic, int number) {
                // The patch accepts only the given number on a static call; for any other method
                // it declines and the method's own body runs.
                return number == methodNumber && isStatic;
            }

            @Override
            public Object accessDispatch(Object[] args, Object current, boolean isStatic, int number) {
                return "patched" + args[0];
            }
        };
    }

    @After
    public void removePatch() {
        // patchRedirect is static, so clearing it after each test keeps one test's patch from
        // reaching the next.
        DbFileNames.patchRedirect = null;
    }

    @Test
    public void guardedMethodRunsItsOwnBodyWithoutAPatch() {
        assertTrue(DbFileNames.withTimestamp(".db").matches("\\d{4}-\\d{2}-\\d{2}-\\d{6}\\.db"));
    }

    @Test
    public void installedPatchTakesTheCallOnlyForItsMethod() {
        DbFileNames.patchRedirect = patchOf(28626);
        assertEquals("patched.db", DbFileNames.withTimestamp(".db"));

        // This patch is installed but declines withTimestamp's number, so the real timestamped
        // name comes back.
        DbFileNames.patchRedirect = patchOf(1);
        assertTrue(DbFileNames.withTimestamp(".db").matches("\\d{4}-\\d{2}-\\d{2}-\\d{6}\\.db"));
    }
}
