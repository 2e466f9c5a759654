/*
 * Collects editor options as an ordered list of ConfigItem entries. Each entry pairs a ConfigID
 * with a boxed Boolean or Integer value. Items are appended in the order they are added, with no
 * check for repeats, so one id can appear more than once.
 */
package com.ss.android.vesdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor options as a list of items, each an option id with its boolean or int value.
 */
public class VEConfigSet extends VEUserConfig {
    public enum ConfigID {
        ConfigID_GraphRefactor,
        ConfigID_EnableAudioGBURefactor,
        ConfigID_EnableGlobalEffect,
        ConfigID_EnableFileInfoCache,
        ConfigID_PinRefactor,
        ConfigID_UseImageAllocator,
        ConfigID_UseMultiEffectOpt,
        ConfigID_UseGaussianOpt,
        ConfigID_UseNewEngineEffectOpt,
        ConfigID_UseRefaCanvasWrap,
        ConfigID_MaxSoftwareVideoReaderCount,
        ConfigID_MaxSoftwareFreeReaderCount,
        ConfigID_MaxImageTextureBufferCount,
        ConfigID_MaxImageTextureBufferWidth,
        ConfigID_MaxImageTextureBufferHeight,
        ConfigID_ForceDropFrameWithoutAudio,
        ConfigID_MaxAudioReaderCount,
        ConfigID_MaxTexturePoolCount,
        ConfigID_TexturePoolCleanCount,
        ConfigID_UseEffectTransiton,
        ConfigID_ForceDetectFace,
        ConfigID_EnableStickerAmazing,
        ConfigID_LoadImageOptimize,
        ConfigID_EnableHighSpeedChange
    }

    /**
     * The two constructors allow only boolean or int values, so a reader can tell the kind of
     * value by testing for Boolean or Integer.
     */
    public static class ConfigItem {
        public final ConfigID id;
        public final Object value;

        public ConfigItem(ConfigID id, boolean value) {
            this.id = id;
            this.value = value;
        }

        public ConfigItem(ConfigID id, int value) {
            this.id = id;
            this.value = value;
        }
    }

    /**
     * Public and mutable, so items can also be added here directly without going through add.
     */
    public final List<ConfigItem> items = new ArrayList<>();

    public void add(ConfigItem item) {
        items.add(item);
    }
}
