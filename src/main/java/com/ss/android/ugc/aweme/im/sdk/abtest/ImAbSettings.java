/*
 * Derives four dialog switches from an ImDialogStyleConfig fetched once through configLazy, whose
 * provider reads settings and falls back to the default config. The static block computes every
 * switch at class load, so the getters return fixed values and later settings changes are not
 * seen. Each enabling switch needs its config field to be exactly 1, while allOff needs all three
 * fields present and 0.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImAbSettings instance = new ImAbSettings();
    /**
     * Default config returned when reading the settings throws; it must be assigned before the
     * static block runs, since the provider reads it then.
     */
    @AbGroup(isDefault = true)
    public static final ImDialogStyleConfig config = new ImDialogStyleConfig();
    public static final Lazy configLazy = LazyKt.lazy(ImAbSettingsProvider.INSTANCE);
    public static final boolean removeCell;
    public static final boolean newPswDialog;
    public static final boolean twoLineOfSkeletonDialog;
    public static final boolean allOff;

    public final boolean isRemoveCell() {
        return removeCell;
    }

    public final boolean isNewPswDialog() {
        return newPswDialog;
    }

    public final boolean isTwoLineOfSkeletonDialog() {
        return twoLineOfSkeletonDialog;
    }

    public final boolean isAllOff() {
        return allOff;
    }

    /**
     * May return null, because the provider passes a null settings value through; every use in the
     * static block checks for it. Repeated calls return the same cached object.
     */
    private final ImDialogStyleConfig fetchConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10091);
        if (proxy.isSupported) {
            return (ImDialogStyleConfig) proxy.result;
        }
        return (ImDialogStyleConfig) configLazy.getValue();
    }

    public static final ImDialogStyleConfig getSharedConfig(ImAbSettings imAbSettings) {
        return config;
    }

    static {
        ImDialogStyleConfig removeCellConfig = instance.fetchConfig();
        Integer removeCellValue = null;
        if (removeCellConfig != null) {
            removeCellValue = removeCellConfig.getRemoveCell();
        }
        boolean allOffValue = false;
        // A null config, a null field or any value other than 1 yields false.
        removeCell = removeCellValue != null && removeCellValue.intValue() == 1;
        ImDialogStyleConfig pswConfig = instance.fetchConfig();
        Integer pswValue;
        newPswDialog = pswConfig != null && (pswValue = pswConfig.isNewPswDialog()) != null
                && pswValue.intValue() == 1;
        ImDialogStyleConfig skeletonConfig = instance.fetchConfig();
        Integer skeletonValue;
        twoLineOfSkeletonDialog = skeletonConfig != null
                && (skeletonValue = skeletonConfig.isTwoLineOfSkeletonDialog()) != null
                && skeletonValue.intValue() == 1;
        // all three switches must be present and explicitly 0
        ImDialogStyleConfig offRemoveCellConfig = instance.fetchConfig();
        if (offRemoveCellConfig != null) {
            Integer offRemoveCell = offRemoveCellConfig.getRemoveCell();
            if (offRemoveCell != null && offRemoveCell.intValue() == 0) {
                ImDialogStyleConfig offPswConfig = instance.fetchConfig();
                if (offPswConfig != null) {
                    Integer offPsw = offPswConfig.isNewPswDialog();
                    if (offPsw != null && offPsw.intValue() == 0) {
                        ImDialogStyleConfig offSkeletonConfig = instance.fetchConfig();
                        if (offSkeletonConfig != null) {
                            Integer offSkeleton = offSkeletonConfig.isTwoLineOfSkeletonDialog();
                            if (offSkeleton != null && offSkeleton.intValue() == 0) {
                                allOffValue = true;
                            }
                        }
                    }
                }
            }
        }
        // Example: fields 1, null and 0 give removeCell true, the other two switches false, and
        // allOff false since removeCell is not 0.
        allOff = allOffValue;
    }
}
