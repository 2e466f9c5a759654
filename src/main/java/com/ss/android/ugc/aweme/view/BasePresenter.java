/*
 * Shared presenter base. attach records the host view, wraps it in a ViewModelHolder and a
 * ViewFinder, passes the component manager to the holder when one is given, calls the subclass
 * hook getPriority with the model, and only then marks itself attached. detach runs onDetach and
 * clears the flag, so a second detach, or one before attach, does nothing. The getters return
 * fields that stay null until attach has run.
 */
package com.ss.android.ugc.aweme.view;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.component.ComponentManager;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.stub.ViewFinder;

import kotlin.Metadata;

@Metadata
public abstract class BasePresenter implements ViewPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean attached;
    public ViewModelHolder helper;
    public View hostView;
    public ViewFinder tracker;

    public abstract void getPriority(Countable countable);

    public void onDetach() {
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    public final ViewModelHolder getHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31654);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return this.helper;
    }

    public final ViewFinder getName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31657);
        if (result.isSupported) {
            return (ViewFinder) result.result;
        }
        return this.tracker;
    }

    public final View getHostView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31655);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.hostView;
    }

    @Override
    public final void attach(Countable countable, View view, ComponentManager componentManager) {
        if (PatchProxy.proxy(new Object[]{countable, view, componentManager}, this, changeQuickRedirect, false, 31656).isSupported) {
            return;
        }
        this.hostView = view;
        // A new holder is built on every attach, replacing any earlier one.
        this.helper = new ViewModelHolder(view);
        if (componentManager != null) {
            this.helper.setState(componentManager);
        }
        this.tracker = new ViewFinder(view);
        // attached is still false while this hook runs, so isAttached reports false inside it.
        getPriority(countable);
        this.attached = true;
    }

    @Override
    public final void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31658).isSupported) {
            return;
        }
        if (this.attached) {
            onDetach();
            this.attached = false;
        }
    }
}
