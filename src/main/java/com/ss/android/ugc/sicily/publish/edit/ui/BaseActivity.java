/*
 * Base activity for the publish screens that tracks lifecycle flags, subscribes to the default
 * EventBus when a subclass opts in, and colors the status bar after content is set. Every method
 * first asks PatchProxy.proxy; when the result reports isSupported, the method returns early (or
 * returns that result) and skips its own body. resumed, stateSaved and destroyed are flipped
 * around the matching super calls, so subclasses can read them after calling super. Registration
 * in onCreate and unregistration in onDestroy both depend on isEventBusEnabled.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import org.greenrobot.eventbus.EventBus;

import kotlin.Metadata;

@Metadata
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class; each method's fallthrough
     * behaviour depends on the proxy's isSupported answer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after super.onDestroy returns and never cleared.
     */
    public boolean destroyed;
    /**
     * True from the end of onResume until onStop, so it stays true while the activity is paused
     * but still visible.
     */
    public boolean resumed;
    /**
     * True after onSaveInstanceState and cleared at the start of onResume.
     */
    public boolean stateSaved;

    public void applyStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61114).isSupported) {
            return;
        }
        // getStatusBarColor is overridable, so subclasses change the color there rather than here.
        getWindow().setStatusBarColor(getStatusBarColor());
    }

    /**
     * Subclasses that return true are registered in onCreate. onDestroy asks again before
     * unregistering, so the answer must not change between the two calls or the registration is
     * left in place.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isStatusBarColorEnabled() {
        return true;
    }

    @Override // android.app.Activity
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61115).isSupported) {
            return;
        }
        // Cleared before super.onResume so that code running during the super call already sees
        // the state as no longer saved.
        this.stateSaved = false;
        super.onResume();
        this.resumed = true;
    }

    @Override // android.app.Activity
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61108).isSupported) {
            return;
        }
        super.onStop();
        // Cleared in onStop rather than onPause.
        this.resumed = false;
    }

    public int getStatusBarColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61120);
        // Falls back to the publish_status_bar color resource.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getResources().getColor(R.color.publish_status_bar);
    }

    @Override
    public ClassLoader getClassLoader() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61111);
        if (proxy.isSupported) {
            return (ClassLoader) proxy.result;
        }
        // Prefers the loader that loaded the concrete subclass; getClassLoader on a Class returns
        // null for the bootstrap loader, hence the fallback to the context's loader.
        ClassLoader classLoader = getClass().getClassLoader();
        return classLoader != null ? classLoader : super.getClassLoader();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61117).isSupported) {
            return;
        }
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check keeps unregister from running for an activity that never
        // registered.
        if (isEventBusEnabled() && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
        // Set after the super call, so destroyed is still false while super.onDestroy runs.
        this.destroyed = true;
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 61118).isSupported) {
            return;
        }
        // Only forwards to super, which does not call setIntent, so getIntent keeps returning the
        // intent the activity was started with.
        super.onNewIntent(intent);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 61113).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        // Set after super so the flag is only true once the state bundle has been written.
        this.stateSaved = true;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 61110).isSupported) {
            return;
        }
        super.onCreate(bundle);
        EventBus eventBus = EventBus.getDefault();
        // Registered after super.onCreate; the isRegistered check avoids the exception EventBus
        // throws when the same subscriber registers twice.
        if (!eventBus.isRegistered(this) && isEventBusEnabled()) {
            eventBus.register(this);
        }
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 61112).isSupported) {
            return;
        }
        super.setContentView(layoutResID);
        // The color is applied after the window content exists; both setContentView overloads
        // share this rule.
        if (isStatusBarColorEnabled()) {
            applyStatusBarColor();
        }
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 61119).isSupported) {
            return;
        }
        super.setContentView(view);
        if (isStatusBarColorEnabled()) {
            applyStatusBarColor();
        }
    }
}
