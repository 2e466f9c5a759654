/*
 * Backs a two-page pager in which page 0 shows video and page 1 shows the profile of the user in
 * userStruct. createFragment picks the fragment for each position, and preparePage lets a caller
 * build a page before the pager asks for it.
 */
package com.ss.android.ugc.sicily.video.ui.quick.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.ui.feed.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.ui.feed.VideoPageFragment;

import kotlin.Metadata;

@Metadata
public final class VideoPagerAdapter extends TabFragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Bundle args;
    public final boolean isSingleMode;
    public UserStruct userStruct;

    @Override
    public int getCount() {
        // Fixed at two pages, the video page and the profile page.
        return 2;
    }

    @Override
    public Fragment createItem(ViewGroup container, int position) {
        return createFragment(container, position);
    }

    public Fragment createFragment(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 69056);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Only position 1 is the profile; every other position, 0 included, gets a video fragment
        // built from the same args.
        if (position == 1) {
            ProfileServiceProxy profileServiceProxy = ProfileServiceProxy.instance;
            UserStruct currentUser = this.userStruct;
            // With no user set, the uid is null and is passed on as is.
            String uid = currentUser != null ? currentUser.getUid() : null;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_fake_status", true);
            return profileServiceProxy.getProfileFragment(uid, bundle);
        } else if (this.isSingleMode) {
            return VideoPageFragment.Companion.newInstance(this.args);
        } else {
            return VideoDetailFragment.Companion.newInstance(this.args);
        }
    }

    /**
     * Creates the page at position ahead of the pager, commits it at once, then runs afterPrepared.
     * The pager later finds the page under the same tag and only attaches it.
     */
    public final void preparePage(ViewGroup container, int position, Runnable afterPrepared) {
        startUpdate(container);
        instantiateItem(container, position);
        finishUpdate(container);
        // afterPrepared runs only after finishUpdate, so it can rely on the page already existing.
        afterPrepared.run();
    }

    public VideoPagerAdapter(boolean isSingleMode, Bundle bundle, UserStruct userStruct, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.isSingleMode = isSingleMode;
        this.args = bundle;
        // userStruct is not final and is read only when the profile page is created, so changing
        // it later does not affect a profile page that already exists.
        this.userStruct = userStruct;
    }
}
