/*
 * Answers three questions about one integer experiment value stored in AbSettingsManager under
 * this class: whether it is nonzero, exactly 1, or exactly 2. Nothing is cached, so each method
 * call does a fresh lookup and can reflect updated settings. Each method returns a PatchProxy
 * result instead when its isSupported flag is set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class ImVariantExperiment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImVariantExperiment instance = new ImVariantExperiment();

    public final boolean isVariantEnabled() {
        boolean defaultValue = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10677);
        boolean result;
        if (proxy.isSupported) {
            result = ((Boolean)proxy.result).booleanValue();
        } else {
            result = defaultValue;
            // Any nonzero value, including values other than 1 and 2, makes this true.
            if (AbSettingsManager.getInstance().getIntValue(ImVariantExperiment.class) != 0) {
                result = true;
            }
        }

        return result;
    }

    public final boolean isVariantOne() {
        boolean defaultValue = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10679);
        boolean result;
        if (proxy.isSupported) {
            result = ((Boolean)proxy.result).booleanValue();
        } else {
            result = defaultValue;
            // With the value 2, isVariantEnabled is true and this method is false; isVariantTwo
            // covers that case.
            if (AbSettingsManager.getInstance().getIntValue(ImVariantExperiment.class) == 1) {
                result = true;
            }
        }

        return result;
    }

    public final boolean isVariantTwo() {
        boolean defaultValue = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10678);
        boolean result;
        if (proxy.isSupported) {
            result = ((Boolean)proxy.result).booleanValue();
        } else {
            result = defaultValue;
            // 1 and 2 are exclusive, so isVariantOne and isVariantTwo are never both true for the
            // same stored value.
            if (AbSettingsManager.getInstance().getIntValue(ImVariantExperiment.class) == 2) {
                result = true;
            }
        }

        return result;
    }
}
