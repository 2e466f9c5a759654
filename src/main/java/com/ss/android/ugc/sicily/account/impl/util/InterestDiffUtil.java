package com.ss.android.ugc.sicily.account.impl.util;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.account.impl.config.InterestSelectConfigHolder;
import com.ss.android.ugc.sicily.account.impl.interest.InterestSelectDialog;

import kotlin.Metadata;

/**
 * Decides when the interest picker appears: once, to a signed-in user who has not submitted a
 * choice yet. The picker's page size comes from the interest_select_setting config.
 */
@Metadata
public final class InterestDiffUtil {
    public static final InterestDiffUtil INSTANCE = new InterestDiffUtil();

    public final int getDefaultCategoryId() {
        return InterestSelectConfigHolder.instance.getConfig().fetchCount;
    }

    public final void onInterestSubmitted() {
        Keva.getRepo("sicily_interest_select_repo").storeBoolean("interest_submitted", true);
    }

    /**
     * Shows the picker and returns true, or returns false when the user is signed out, has already
     * seen or submitted it, or the picker is already showing.
     */
    public final boolean showIfNeeded(FragmentActivity activity) {
        Keva repo = Keva.getRepo("sicily_interest_select_repo");
        if (!AccountStore.INSTANCE.isLogin() || repo.getBoolean("interest_submitted", false) || repo.getBoolean("interest_shown", false)) {
            return false;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("select_interest") != null) {
            return false;
        }
        repo.storeBoolean("interest_shown", true);
        InterestSelectDialog.Companion.show(fragmentManager, null);
        return true;
    }
}
