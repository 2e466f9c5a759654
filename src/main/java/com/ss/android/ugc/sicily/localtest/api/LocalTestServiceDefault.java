/*
 * No-op ILocalTestService: both flag getters return false, the setter ignores its value, and the
 * three screen methods do nothing beyond the PatchProxy check. getObservable returns one static
 * PublishSubject shared by every instance, and nothing in this class emits into it.
 */
package com.ss.android.ugc.sicily.localtest.api;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.localtest.api.data.CrashReportInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LocalTestServiceDefault implements ILocalTestService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Companion has no members; its DefaultConstructorMarker constructor only delegates to the
     * no-argument one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * A PublishSubject replays nothing, so a subscriber sees only items emitted after it
     * subscribes.
     */
    public static final PublishSubject<Boolean> observable = PublishSubject.create();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void goLocalTestPage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 53441).isSupported) {
            return;
        }
    }

    @Override
    public boolean openFeedDebug() {
        // Returns false with no PatchProxy check, unlike the screen methods.
        return false;
    }

    @Override
    public void setOpenFeedDebug(boolean open) {
    }

    @Override
    public boolean settingsDebugOpened() {
        return false;
    }

    @Override
    public void goCrashReportActivity(Context context, CrashReportInfo crashReportInfo) {
        if (PatchProxy.proxy(new Object[]{context, crashReportInfo}, this, changeQuickRedirect, false, 53439).isSupported) {
            return;
        }
    }

    @Override
    public void showDebugInfo(Context context, String title) {
        if (PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 53440).isSupported) {
            return;
        }
    }

    @Override
    public Observable<Boolean> getObservable() {
        return observable;
    }
}
