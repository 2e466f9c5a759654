package com.ss.android.ugc.sicily.video.ui.quick.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.common.ui.base.BaseFragmentPagerAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.ui.feed.VideoFeedFragment;
import com.ss.android.ugc.sicily.video.ui.feed.VideoPageFragment;

import kotlin.Metadata;

/**
 * Two pages: position 1 is the profile, every other position is the video page.
 */
@Metadata
public final class VideoPagerAdapter extends BaseFragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Bundle args;
    public final boolean isSingleMode;
    public UserStruct userStruct;

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(ViewGroup container, int position) {
        return createFragment(container, position);
    }

    /**
     * Builds a new fragment each time it is called. When the patch hook reports a result, that
     * result replaces the body.
     */
    public Fragment createFragment(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 69056);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        if (position == 1) {
            ProfileServiceProxy profileServiceProxy = ProfileServiceProxy.instance;
            // userStruct is read only here, so a change made after a page is created does not
            // reach that page. A null user gives a null uid.
            UserStruct currentUser = this.userStruct;
            String uid = currentUser != null ? currentUser.getUid() : null;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_fake_status", true);
            return profileServiceProxy.getProfileFragment(uid, bundle);
        } else if (this.isSingleMode) {
            return VideoPageFragment.FACTORY.newInstance(this.args);
        } else {
            return VideoFeedFragment.Companion.newInstance(this.args);
        }
    }

    public VideoPagerAdapter(boolean isSingleMode, Bundle bundle, UserStruct userStruct, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.isSingleMode = isSingleMode;
        this.args = bundle;
        this.userStruct = userStruct;
    }
}
