/*
 * Wraps an Activity in a weak reference tagged with an integer type, so the reference can be kept
 * without keeping the activity alive. The nested factory builds the references, and it only
 * produces the tags 1 to 6. Each factory method first asks PatchProxy.proxy for a substitute
 * result and returns that result when it isSupported. getActivity and isTypeFive then read the
 * activity and the tag back.
 */
package com.ss.android.ugc.sicily.app;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActivityRef {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so this object does not stop the activity from being garbage collected; get()
     * returns null once that has happened.
     */
    public final WeakReference<Activity> activityRef;
    public static final ActivityRefFactory factory = new ActivityRefFactory(null);
    /**
     * Set once at construction. The factory only ever passes 1 to 6, but the public constructor
     * accepts any int.
     */
    public final int type;

    public ActivityRef(Activity activity, int type) {
        this.type = type;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Overload carrying Kotlin's DefaultConstructorMarker; the marker is ignored, and the result
     * is the same as with the two-argument constructor.
     */
    public ActivityRef(Activity activity, int type, DefaultConstructorMarker marker) {
        this(activity, type);
    }

    @Metadata
    public static final class ActivityRefFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActivityRefFactory() {
        }

        public ActivityRefFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ActivityRef createType1(Activity activity) {
            // When the PatchProxy result isSupported, that result replaces the normal return;
            // otherwise a reference tagged 1 is built. The other createType methods follow the
            // same shape with their own tag.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46332);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 1, null);
        }

        public final ActivityRef createType2(Activity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46329);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 2, null);
        }

        public final ActivityRef createType3(Activity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46333);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 3, null);
        }

        public final ActivityRef createType4(Activity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46331);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 4, null);
        }

        public final ActivityRef createType5(Activity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46328);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 5, null);
        }

        public final ActivityRef createType6(Activity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46330);
            return proxy.isSupported ? (ActivityRef) proxy.result : new ActivityRef(activity, 6, null);
        }
    }

    public final Activity getActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46334);
        // Returns null after the activity has been collected, so callers must check for null
        // before using it.
        return proxy.isSupported ? (Activity) proxy.result : this.activityRef.get();
    }

    public final boolean isTypeFive() {
        // Compares only the tag; it does not check whether the activity is still reachable.
        return this.type == 5;
    }
}
