/*
 * Supplies a fixed engine configuration through the shared INSTANCE. Each createConfig call builds
 * a new VEConfigSet and adds twenty-four items, each pairing a ConfigID with a boolean or an
 * integer value. Before building, the patch proxy is consulted; when it reports support, its
 * result is returned and no set is built.
 */
package com.ss.android.ugc.asve.editor.nle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEConfigSet;
import com.ss.android.vesdk.VEConfigSet.ConfigID;
import com.ss.android.vesdk.VEConfigSet.ConfigItem;

import kotlin.Metadata;

@Metadata
public final class NleConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance created once when the class is initialized; callers reach createConfig
     * through it.
     */
    public static final NleConfigProvider INSTANCE;

    static {
        NleConfigProvider openNLETrackSlotEditorVE = new NleConfigProvider();
        INSTANCE = openNLETrackSlotEditorVE;
    }

    public final VEConfigSet createConfig() {
        // When the proxy reports support, its result is cast to VEConfigSet and returned, skipping
        // every item below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980);
        if (proxy.isSupported) {
            return (VEConfigSet) proxy.result;
        }
        // A new set is made on each call, so adding items to a returned set does not affect later
        // calls.
        VEConfigSet configVE = new VEConfigSet();
        configVE.add(new ConfigItem(ConfigID.ConfigID_GraphRefactor, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_EnableAudioGBURefactor, false));
        configVE.add(new ConfigItem(ConfigID.ConfigID_EnableGlobalEffect, false));
        configVE.add(new ConfigItem(ConfigID.ConfigID_EnableFileInfoCache, false));
        configVE.add(new ConfigItem(ConfigID.ConfigID_PinRefactor, false));
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseImageAllocator, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseMultiEffectOpt, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseGaussianOpt, true));
        // Unlike its neighbours, this flag gets the integer 2 rather than a boolean, so the
        // ConfigItem integer constructor is chosen.
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseNewEngineEffectOpt, 2));
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseRefaCanvasWrap, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxSoftwareVideoReaderCount, 7));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxSoftwareFreeReaderCount, 2));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxImageTextureBufferCount, 10));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxImageTextureBufferWidth, 2200));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxImageTextureBufferHeight, 2200));
        configVE.add(new ConfigItem(ConfigID.ConfigID_ForceDropFrameWithoutAudio, true));
        // The audio reader count is set to Integer.MAX_VALUE, the largest value an int item can
        // hold, while the software video reader count above is set to 7.
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxAudioReaderCount, Integer.MAX_VALUE));
        configVE.add(new ConfigItem(ConfigID.ConfigID_MaxTexturePoolCount, 50));
        configVE.add(new ConfigItem(ConfigID.ConfigID_TexturePoolCleanCount, 35));
        configVE.add(new ConfigItem(ConfigID.ConfigID_UseEffectTransiton, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_ForceDetectFace, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_EnableStickerAmazing, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_LoadImageOptimize, true));
        configVE.add(new ConfigItem(ConfigID.ConfigID_EnableHighSpeedChange, true));
        return configVE;
    }
}
