/*
 * Converts between the player's StreamOptions and the bitrate selector's BitRateHit in both
 * directions, through methods on the Companion object. applyAdaptiveInfo copies a chosen hit onto
 * the stream options a PlayConfig will play. toAdaptiveInfo wraps stream options back up as a
 * PlayerBitRateHit. Both use the same field pairing: bitrate to width, checksum to cdnHost, gear
 * name to codec, the bytevc1 value to sampleRate, quality type to frameRate, size to priority, URL
 * key to format and the URL list to tags.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.bitrate.model.PlayerBitRateHit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitrateInfoMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StreamOptions applyAdaptiveInfo(PlayConfig playConfig, BitRateHit bitRateHit) {
            StreamOptions streamOptions;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playConfig, bitRateHit}, this, patchRedirect, false, 38476);
            if (proxy.isSupported) {
                return (StreamOptions) proxy.result;
            }
            // The PlayConfig's own selectedInfo is edited in place, so callers holding that
            // PlayConfig see the change. Only a missing config or selection gets a new, detached
            // StreamOptions.
            if (playConfig == null || (streamOptions = playConfig.selectedInfo) == null) {
                streamOptions = new StreamOptions();
            }
            // With a null hit the options come back untouched, or empty when freshly created.
            if (bitRateHit != null) {
                streamOptions.width = bitRateHit.getBitRate();
                streamOptions.cdnHost = bitRateHit.getChecksum();
                streamOptions.codec = bitRateHit.getGearName();
                streamOptions.sampleRate = bitRateHit.isBytevc1();
                streamOptions.frameRate = bitRateHit.getQualityType();
                streamOptions.priority = bitRateHit.getSize();
                streamOptions.format = bitRateHit.getUrlKey();
                // tags is always replaced by a new list, so URLs from a previous selection never
                // linger. A null urlList leaves it empty rather than null.
                streamOptions.tags = new ArrayList<>();
                if (bitRateHit.urlList() != null) {
                    streamOptions.tags.addAll(bitRateHit.urlList());
                }
                // ratio, level and silent are read only from a PlayerBitRateHit; any other hit
                // type leaves the options' existing values for them.
                if (bitRateHit instanceof PlayerBitRateHit) {
                    streamOptions.ratio = ((PlayerBitRateHit) bitRateHit).ratio;
                    streamOptions.level = ((PlayerBitRateHit) bitRateHit).level;
                    streamOptions.silent = ((PlayerBitRateHit) bitRateHit).silent;
                }
            }
            return streamOptions;
        }

        public final BitRateHit toAdaptiveInfo(final StreamOptions streamOptions) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{streamOptions}, this, patchRedirect, false, 38477);
            if (proxy.isSupported) {
                return (BitRateHit) proxy.result;
            }
            if (streamOptions == null) {
                return null;
            }
            PlayerBitRateHit playerBitRateHit = new PlayerBitRateHit();
            playerBitRateHit.silent = streamOptions.silent;
            playerBitRateHit.ratio = streamOptions.ratio;
            playerBitRateHit.level = streamOptions.level;
            // exposes the stream options as bitrate info
            playerBitRateHit.source = new BitRateHit() {
                @Override
                public int getBitRate() {
                    return streamOptions.width;
                }

                @Override
                public String getChecksum() {
                    return streamOptions.cdnHost;
                }

                @Override
                public String getGearName() {
                    return streamOptions.codec;
                }

                @Override
                public int getQualityType() {
                    return streamOptions.frameRate;
                }

                @Override
                public int getSize() {
                    return streamOptions.priority;
                }

                @Override
                public String getUrlKey() {
                    return streamOptions.format;
                }

                @Override
                public int isBytevc1() {
                    return streamOptions.sampleRate;
                }

                @Override
                public List<String> urlList() {
                    return streamOptions.tags;
                }
            };
            return playerBitRateHit;
        }
    }
}
