package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.engine.EngineQuality;

import kotlin.Metadata;

@Metadata
public final class PlayerQualityConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlayerQualityConverter INSTANCE = new PlayerQualityConverter();

    /**
     * Unless the proxy result is supported, this never returns null: a null or unlisted source
     * gives Undefine.
     */
    public final EngineQuality convertQuality(PlaySource playSource) {
        Object[] args = new Object[1];
        args[0] = playSource;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41370);
        if (proxy.isSupported) {
            return (EngineQuality) proxy.result;
        }
        // A missing source maps to Undefine
        if (playSource == null) {
            return EngineQuality.Undefine;
        }
        // Switching on a null enum throws NullPointerException, so the null check must stay before
        // this switch.
        switch (playSource) {
            case Undefine:
                return EngineQuality.Undefine;
            case Standard:
                return EngineQuality.Standard;
            case High:
                return EngineQuality.High;
            case SuperHigh:
                return EngineQuality.SuperHigh;
            case ExtremelyHigh:
                return EngineQuality.ExtremelyHigh;
            case FourK:
                return EngineQuality.FourK;
            case HDR:
                return EngineQuality.HDR;
            case Auto:
                return EngineQuality.Auto;
            case L_Standard:
                return EngineQuality.L_Standard;
            case H_High:
                return EngineQuality.H_High;
            case TwoK:
                return EngineQuality.TwoK;
            case ExtremelyHigh_50F:
                return EngineQuality.ExtremelyHigh_50F;
            case TwoK_50F:
                return EngineQuality.TwoK_50F;
            case FourK_50F:
                return EngineQuality.FourK_50F;
            case ExtremelyHigh_60F:
                return EngineQuality.ExtremelyHigh_60F;
            case TwoK_60F:
                return EngineQuality.TwoK_60F;
            case FourK_60F:
                return EngineQuality.FourK_60F;
            case ExtremelyHigh_120F:
                return EngineQuality.ExtremelyHigh_120F;
            case TwoK_120F:
                return EngineQuality.TwoK_120F;
            case FourK_120F:
                return EngineQuality.FourK_120F;
            // Any PlaySource constant not listed above falls back to Undefine rather than failing.
            default:
                return EngineQuality.Undefine;
        }
    }
}
