/*
 * Turns each user action from the crop screen into a reducer object and hands it to setState. The
 * reducers are SelectImage, SetRatio, SaveImage and Reset, and each one maps the current
 * EditEvents to a new one. The initial state is an EditEvents with every field at its default. As
 * with the other methods here, a supported patch-proxy result short-circuits each call before any
 * state is touched.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.State;
import com.bytedance.viewmodel.BaseViewModel;

import com.ss.android.ugc.aweme.image.ImageAdjustInfo;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class CropViewModel extends BaseViewModel implements CropContract {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public State getInitialState() {
        // Delegates to createInitialState, so the patch check there also applies to the initial
        // state.
        return createInitialState();
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56129).isSupported) {
            return;
        }
        // Reset is a stateless singleton, so the same instance is reused for every reset.
        setState(Reset.INSTANCE);
    }

    public EditEvents createInitialState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56130);
        if (result.isSupported) {
            return (EditEvents) result.result;
        }
        // With the Kotlin default-argument mask 255 (all eight bits set), every one of the eight
        // constructor parameters takes its default value and the nulls passed here are ignored.
        return new EditEvents(null, null, null, null, null, null, null, null, 255, null);
    }

    public void setAspectRatio(final Pair<Float, Float> pair) {
        if (PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 56132).isSupported) {
            return;
        }
        setState(new SetRatio(pair));
    }

    public void selectImage(final String path, final int index, final String cutPath, final ImageAdjustInfo imageAdjustInfo) {
        if (PatchProxy.proxy(new Object[]{path, Integer.valueOf(index), cutPath, imageAdjustInfo}, this, patchRedirect, false, 56131).isSupported) {
            return;
        }
        setState(new SelectImage(path, index, cutPath, imageAdjustInfo));
    }

    public void saveTransformedImage(final Bitmap bitmap, final Matrix matrix, final int rotation, final boolean mirror, final Function1<? super Boolean, Unit> callback) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{bitmap, matrix, Integer.valueOf(rotation), Byte.valueOf(mirror ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 56127).isSupported) {
            return;
        }
        setState(new SaveImage(bitmap, callback, matrix, rotation, mirror));
    }
}
