/*
 * Base for presenters holding a Context, a root View and a host of type T; construction stores
 * context and view, then runs onPrepare followed by onLoad.
 */
package com.ss.android.ugc.aweme.im.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BasePresenter<T> {
    public static ChangeQuickRedirect quickRedirect;
    public Context context;
    public T host;
    public View view;

    public Context getContext() {
        return this.context;
    }

    /**
     * Requires the context to be an Activity; any other Context makes this cast throw
     * ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) this.context;
    }

    public void onLoad() {
    }

    public void onPrepare() {
    }

    public void onRelease() {
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10085).isSupported) {
            return;
        }
        // Runs inside the constructor, before subclass field initializers and before setHost, so
        // overrides must not depend on either.
        onPrepare();
        onLoad();
    }

    public void setHost(T t) {
        this.host = t;
    }

    public BasePresenter(Context context2, View view2) {
        this.context = context2;
        this.view = view2;
        init();
    }

}
