/*
 * Process-wide registry for the Application and the PublishService2. init stores both values, and
 * the static getters return them, or null before init has run.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.common.base.Preconditions;

public class PublishHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked volatile so a value stored by init on one thread is seen by getters on another.
     */
    public static volatile Application application;
    public static volatile PublishService2 publishService;

    public static PublishService2 getPublishService() {
        return publishService;
    }

    public static Application getApplication() {
        return application;
    }

    public static void init(Application application, PublishService2 publishService) {
        if (PatchProxy.proxy(new Object[]{application, publishService}, null, changeQuickRedirect, true, 54705).isSupported) {
            return;
        }
        // checkNotNull throws NullPointerException on null. Because application is stored first, a
        // null publishService fails after application has already changed, and a repeated init
        // overwrites both values.
        PublishHolder.application = Preconditions.checkNotNull(application);
        PublishHolder.publishService = Preconditions.checkNotNull(publishService);
    }
}
