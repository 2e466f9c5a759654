package com.bytedance.ies.bullet.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.container.BulletContainer;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one page: a runtime from the given factory loads the uri and puts the kit's view (a
 * WebView, a Lynx view) in here.
 */
public class BulletContainerView extends FrameLayout implements BulletContainer {
    /**
     * The biz id and tag the host gives its pages; the session of each load carries them.
     */
    public String bid = "default_bid";
    public String bulletTag;
    public BulletRuntime runtime;
    public BulletSession session;
    public View kitView;
    public ProgressBar loadingView;
    /**
     * The factory bound or last used here, taken by the loads that name none; and the last load's
     * arguments, which reload repeats.
     */
    public BulletRuntime.RuntimeFactory coreProvider;
    public Uri lastUri;
    public Bundle lastBundle;
    public LoadListener lastListener;
    /**
     * The events the page observes, each with the names and params it gave.
     */
    public final Map<String, List<String>> observedNames = new LinkedHashMap<>();
    public final Map<String, List<? extends JSONObject>> observedParams = new LinkedHashMap<>();

    public BulletContainerView(Context context) {
        super(context);
    }

    public BulletContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the page shown so far, then loads uri. The listener hears the load's events.
     */
    public void loadUri(Uri uri, Bundle bundle, BulletRuntime.RuntimeFactory coreProvider, LoadListener listener) {
        release();
        if (coreProvider == null) {
            coreProvider = this.coreProvider;
        } else {
            this.coreProvider = coreProvider;
        }
        this.lastUri = uri;
        this.lastBundle = bundle;
        this.lastListener = listener;
        BulletRuntime bulletRuntime = coreProvider.create();
        BulletSession bulletSession = new BulletSession();
        bulletSession.setContext(getContext());
        bulletSession.setBizId(this.bid);
        bulletSession.bizTag = this.bulletTag;
        bulletSession.containerView = this;
        this.runtime = bulletRuntime;
        this.session = bulletSession;
        bulletRuntime.attachContainer(this);
        bulletRuntime.load(bulletSession, bulletRuntime.getSettings(), uri, bundle, listener);
    }

    /**
     * Binds the factory that loads without one of their own use.
     */
    public void bind(BulletRuntime.RuntimeFactory coreProvider) {
        this.coreProvider = coreProvider;
    }

    /**
     * Loads the last uri again with the bound factory; does nothing before a first load.
     */
    public void reload() {
        if (this.lastUri != null) {
            loadUri(this.lastUri, this.lastBundle, null, this.lastListener);
        }
    }

    /**
     * Puts the kit's view in place of the one shown so far, filling the container.
     */
    public void setKitView(View view) {
        if (this.kitView != null) {
            removeView(this.kitView);
        }
        this.kitView = view;
        addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Ready once the kit's view is in place and the page has not failed.
     */
    public boolean isReady() {
        return this.kitView != null && (this.session == null || !Boolean.TRUE.equals(this.session.hasError));
    }

    @Override
    public void addObserverEvent(String event, List<String> names, List<? extends JSONObject> params) {
        this.observedNames.put(event, names);
        this.observedParams.put(event, params);
    }

    /**
     * Shows a progress indicator over the page until hideLoading.
     */
    public void showLoading() {
        if (this.loadingView == null) {
            this.loadingView = new ProgressBar(getContext());
            addView(this.loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hideLoading() {
        if (this.loadingView != null) {
            removeView(this.loadingView);
            this.loadingView = null;
        }
    }

    /**
     * Destroys the page shown and detaches from its runtime; the container can load again after.
     */
    public void release() {
        removeAllViews();
        this.loadingView = null;
        this.observedNames.clear();
        this.observedParams.clear();
        if (this.kitView instanceof WebView) {
            ((WebView) this.kitView).destroy();
        }
        this.kitView = null;
        if (this.runtime != null) {
            this.runtime.detachContainer(this);
            this.runtime = null;
        }
        if (this.session != null) {
            this.session.release();
            this.session = null;
        }
    }
}
