package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.service.ui.ChatListPanel;

import java.lang.ref.WeakReference;

/**
 * The session list as the IM service hands it to its hosts: it makes the list fragment, and has
 * the last one made read its rows again.
 */
public class SessionListPanel implements ChatListPanel {
    private WeakReference<SessionListFragment> fragmentRef;

    @Override
    public Fragment createFragment() {
        SessionListFragment fragment = new SessionListFragment();
        this.fragmentRef = new WeakReference<>(fragment);
        return fragment;
    }

    @Override
    public void refresh() {
        SessionListFragment fragment = this.fragmentRef != null ? this.fragmentRef.get() : null;
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public void release() {
        this.fragmentRef = null;
    }
}
