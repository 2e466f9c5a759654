/*
 * Supplies the body of the Single that BulletServiceImpl.clearGeckoCache returns, so the cache
 * deletion runs on whichever thread subscribes, once per subscription.
 */
package com.ss.android.ugc.sicily.bullet.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.geckox.GeckoStore;
import com.bytedance.geckox.utils.FileUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlin.Metadata;

@Metadata
public final class GeckoCacheClearer<T> implements SingleOnSubscribe<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GeckoCacheClearer instance = new GeckoCacheClearer<>();

    @Override // SingleOnSubscribe
    public final void subscribe(SingleEmitter<Boolean> uVar) {
        if (PatchProxy.proxy(new Object[]{uVar}, this, changeQuickRedirect, false, 46534).isSupported) {
            return;
        }
        try {
            // Delete every distinct Gecko resource directory
            Collection<String> values = GeckoStore.getInstance().resourceDirs.values();
            // Several keys can map to the same directory; copying into the set makes each
            // directory deleted only once.
            HashSet<String> dirSet = new HashSet<>(values);
            for (String dir : new ArrayList<>(dirSet)) {
                FileUtils.delete(new File(dir));
            }
            uVar.onSuccess(Boolean.valueOf(true));
        } catch (Exception ex) {
            // Any exception, including one thrown by a delete partway through the loop, ends the
            // Single with an error and leaves the remaining directories in place.
            uVar.onError(ex);
        }
    }
}
