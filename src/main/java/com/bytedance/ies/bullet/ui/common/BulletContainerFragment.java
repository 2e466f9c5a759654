package com.bytedance.ies.bullet.ui.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.container.BulletActivityWrapper;

/**
 * Shows a page in a fragment. The uri given to loadUri is loaded once the fragment has its view,
 * with the runtime of the core provider set before; the load listener hears the load's events.
 */
public class BulletContainerFragment extends Fragment {
    public BulletRuntime.RuntimeFactory coreProvider;
    public BulletActivityWrapper activityWrapper;
    public String bulletTag;
    public LoadListener loadListener;
    public Uri uri;
    public Bundle bundle;
    public BulletContainerView containerView;

    public void setCoreProvider(BulletRuntime.RuntimeFactory coreProvider) {
        this.coreProvider = coreProvider;
    }

    public void setActivityWrapper(BulletActivityWrapper activityWrapper) {
        this.activityWrapper = activityWrapper;
    }

    public void loadUri(Uri uri, Bundle bundle) {
        this.uri = uri;
        this.bundle = bundle;
        if (this.containerView != null) {
            load();
        }
    }

    /** Loads the current page again; does nothing before the view exists. */
    public void reload() {
        if (this.containerView != null) {
            this.containerView.reload();
        }
    }

    private void load() {
        if (this.uri == null || this.coreProvider == null) {
            return;
        }
        this.containerView.bulletTag = this.bulletTag;
        this.containerView.loadUri(this.uri, this.bundle, this.coreProvider, this.loadListener != null ? this.loadListener : new LoadListener.EmptyLoadListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity handed in with the wrapper is the pages' context while it lives.
        Activity activity = this.activityWrapper != null ? this.activityWrapper.getActivity() : null;
        Context context = activity != null ? activity : inflater.getContext();
        this.containerView = new BulletContainerView(context);
        load();
        return this.containerView;
    }

    @Override
    public void onDestroyView() {
        if (this.containerView != null) {
            this.containerView.release();
            this.containerView = null;
        }
        super.onDestroyView();
    }

    /**
     * Drops the views a subclass looked up and kept; this class keeps none.
     */
    public void clearFindViewByIdCache() {
    }
}
