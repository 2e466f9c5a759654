/*
 * Builds the parameter map used for bitrate selection for one play item, choosing its layout from
 * the current selection mode. buildParams derives the mode from the player's shift setting and
 * forwards to buildParamsForMode. That method truncates the numeric argument to a gear index and
 * calls one of the two private builders. Every method first lets the patch proxy substitute its
 * result.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.bitrateselector.api.BitrateAutoSelector;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectType;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.bitrate.selector.core.api.config.BitrateGearConfig;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;

import java.util.HashMap;
import java.util.Map;

public class BitrateParamBuilder {
    public static ChangeQuickRedirect patchRedirect;

    private Map<String, Object> buildIntelligentParams(PlayItem playItem, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem, Integer.valueOf(i)}, this, patchRedirect, false, 38492);
        // Intelligent mode returns a fresh empty map; neither argument is read.
        return proxy.isSupported ? (Map) proxy.result : new HashMap<String, Object>();
    }

    private Map<String, Object> buildShiftParams(PlayItem playItem, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem, Integer.valueOf(i)}, this, patchRedirect, false, 38494);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // A copy of the gear's map is extended, and playItem must not be null.
        Map map = new HashMap(BitrateGearConfig.getInstance().getGear(i).params);
        // Set after the gear's entries are copied, so it overrides any source_id the gear params
        // carry.
        map.put("source_id", playItem.getSourceId());
        BitrateAutoSelector autoBitrateSelector = SimKitService.getInstance2().getConfig().getCommonConfig().getBitrateSelector();
        // The bitrate set is added only when a selector is configured and returns a set for this
        // source. Otherwise the key is absent rather than mapped to null.
        if (autoBitrateSelector != null) {
            BitrateSet bitrateSet = autoBitrateSelector.getBitrateSet(playItem.getSourceId());
            if (bitrateSet != null) {
                map.put("KEY_AUTO_BITRATE_SET", bitrateSet);
            }
        }
        return map;
    }

    public Map<String, Object> buildParams(PlayItem playItem, double d) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem, Double.valueOf(d)}, this, patchRedirect, false, 38495);
        return proxy.isSupported ? (Map) proxy.result : buildParamsForMode(playItem, d, getBitrateMode());
    }

    public Map<String, Object> buildParamsForMode(PlayItem playItem, double d, SelectType selectType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem, Double.valueOf(d), selectType}, this, patchRedirect, false, 38493);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // The cast truncates toward zero, so 2.9 selects gear 2 and -0.5 selects gear 0.
        if (selectType == SelectType.INTELLIGENT) {
            return buildIntelligentParams(playItem, (int) d);
        }
        return buildShiftParams(playItem, (int) d);
    }

    private SelectType getBitrateMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38497);
        // A shift value of exactly -1.0 means SHIFT mode; any other value, for example 0.5, means
        // INTELLIGENT.
        return proxy.isSupported ? (SelectType) proxy.result : PlayerSettings.getInstance().getShiftValue() == -1.0d ? SelectType.SHIFT : SelectType.INTELLIGENT;
    }
}
