/*
 * Translates a player PlaySource into the engine's Resolution, mapping each listed constant to the
 * Resolution of the same name, through the shared INSTANCE. A null input, Undefine, and any
 * PlaySource constant without a case all yield Resolution.Undefine, so the method returns null
 * only when PatchProxy supplies null.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.engine.Resolution;

import kotlin.Metadata;

@Metadata
public final class PlayerQualityConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlayerQualityConverter INSTANCE = new PlayerQualityConverter();

    public final Resolution convertQuality(PlaySource playSource) {
        Object[] args = new Object[1];
        args[0] = playSource;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41370);
        if (proxy.isSupported) {
            return (Resolution) proxy.result;
        }
        // A missing source maps to Undefine
        if (playSource == null) {
            return Resolution.Undefine;
        }
        // The null check above is needed because switching on a null enum throws
        // NullPointerException. For example, PlaySource.TwoK_60F goes straight to
        // Resolution.TwoK_60F.
        switch (playSource) {
            case Undefine:
                return Resolution.Undefine;
            case Standard:
                return Resolution.Standard;
            case High:
                return Resolution.High;
            case SuperHigh:
                return Resolution.SuperHigh;
            case ExtremelyHigh:
                return Resolution.ExtremelyHigh;
            case FourK:
                return Resolution.FourK;
            case HDR:
                return Resolution.HDR;
            case Auto:
                return Resolution.Auto;
            case L_Standard:
                return Resolution.L_Standard;
            case H_High:
                return Resolution.H_High;
            case TwoK:
                return Resolution.TwoK;
            // Frame-rate variants keep their suffix, so ExtremelyHigh_50F maps to
            // ExtremelyHigh_50F and not to plain ExtremelyHigh.
            case ExtremelyHigh_50F:
                return Resolution.ExtremelyHigh_50F;
            case TwoK_50F:
                return Resolution.TwoK_50F;
            case FourK_50F:
                return Resolution.FourK_50F;
            case ExtremelyHigh_60F:
                return Resolution.ExtremelyHigh_60F;
            case TwoK_60F:
                return Resolution.TwoK_60F;
            case FourK_60F:
                return Resolution.FourK_60F;
            case ExtremelyHigh_120F:
                return Resolution.ExtremelyHigh_120F;
            case TwoK_120F:
                return Resolution.TwoK_120F;
            case FourK_120F:
                return Resolution.FourK_120F;
            // Reached only by a PlaySource constant outside the twenty cases above, which is then
            // treated like Undefine rather than raising an error.
            default:
                return Resolution.Undefine;
        }
    }
}
