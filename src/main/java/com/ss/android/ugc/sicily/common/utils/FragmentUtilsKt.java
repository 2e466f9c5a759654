package com.ss.android.ugc.sicily.common.utils;

import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FragmentUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Commits allowing state loss, so a commit after onSaveInstanceState is not lost. The retry
    // below can only throw again, as the transaction is then already marked committed.
    public static final void commitSafely(FragmentTransaction fragmentTransaction) {
        if (!PatchProxy.proxy(new Object[]{fragmentTransaction}, null, changeQuickRedirect, true, 49412).isSupported) {
            try {
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception unused) {
                // If the fallback also throws, that exception is dropped too, so this method never
                // throws and callers cannot tell that both calls failed.
                try {
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (Exception unused2) {
                }
            }
        }
    }
}
