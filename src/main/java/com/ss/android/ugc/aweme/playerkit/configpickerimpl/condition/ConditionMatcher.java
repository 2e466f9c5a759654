/*
 * Filters strategy configs against the current user portraits. update() refreshes the server and
 * client stores and snapshots their maps. filter() then keeps, in input order, each config whose
 * client and server condition maps both match those snapshots. A condition map matches when every
 * key exists in the portrait map and its value passes the matcher chain, which tries a numeric
 * range test first and falls back to list membership. update() must run before filter(); until
 * then both snapshots are null and only configs with no conditions pass. Each method first asks
 * PatchProxy and returns its result when PatchProxy claims the call.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.condition;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.store.ClientPortraitStore;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.store.ServerPortraitStore;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.ConfigLog;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 根据用户画像信息过滤不合适的配置(一类策略配置{@link ConditionConfig})。
 */
public class ConditionMatcher {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 按照服务器画像和客户端画像分两类分别存储。
     */
    public final ServerPortraitStore serverStore = new ServerPortraitStore();
    public final ClientPortraitStore clientStore = new ClientPortraitStore();

    /**
     * Snapshots taken by update() and read by matches() through matchPortraits(), so they stay
     * null until update() runs.
     */
    public Map<String, String> serverPortraits;
    public Map<String, String> clientPortraits;

    /**
     * 值匹配器：先尝试区间匹配，不满足时按列表包含匹配。
     */
    public final ValueMatcher valueMatcher;

    /**
     * 列表包含
     */
    public static class ContainsMatcher extends ValueMatcher {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * The constructor is private, so only the enclosing class builds this matcher; it ends the
         * chain and never reads fallback.
         */
        private ContainsMatcher() {
        }

        @Override
        public boolean matches(String value, List<String> group) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[]{value, group}, this, patchRedirect, false, 35850);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // An empty value or an empty list never matches, so a portrait key with no value fails
            // its condition.
            if (group == null || group.size() == 0 || TextUtils.isEmpty(value)) {
                return false;
            }
            return group.contains(value);
        }
    }

    /**
     * 区间匹配
     */
    public static class RangeMatcher extends ValueMatcher {
        public static ChangeQuickRedirect patchRedirect;

        public RangeMatcher(ValueMatcher fallback) {
            this.fallback = fallback;
        }

        /**
         * A bound counts as fractional when its remainder modulo 1 is above 1e-4: 0.5 yes, 3.0 no,
         * 2.00001 no.
         */
        private boolean hasFraction(float f) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[]{new Float(f)}, this, patchRedirect, false, 35852);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return Math.abs(f % 1.0f) - 0.0f > 0.00010000000474974513;
        }

        @Override
        public boolean matches(String value, List<String> group) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[]{value, group}, this, patchRedirect, false, 35851);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            if (group == null || group.size() == 0 || TextUtils.isEmpty(value)) {
                return false;
            }

            // Only a two-element list can be a range; a list of any other size is tested as a
            // plain list by the fallback.
            if (group.size() != 2) {
                // 数量不为2，无法按照区间匹配，交给后续流程处理
                return fallback.matches(value, group);
            }

            try {
                float v = Float.parseFloat(value);
                float low = Float.parseFloat(group.get(0));
                float high = Float.parseFloat(group.get(1));
                // A pair is a range only when low < high and at least one bound is fractional. For
                // ["0.5","3"] and value "2", 2 lies in [0.5, 3], so the result is true. ["1","3"]
                // stays a two-item list, so "3" matches and "2" does not. Inside a range, a value
                // outside the bounds returns false with no fallback.
                if (low < high && (hasFraction(low) || hasFraction(high))) {
                    return v >= low && v <= high;
                } else {
                    // 不满足区间匹配条件，交给后续流程处理
                    return fallback.matches(value, group);
                }
            } catch (Exception ignore) {
                // 按照区间匹配出错，交给后续流程
                return fallback.matches(value, group);
            }
        }
    }

    public ConditionMatcher() {
        // Builds the chain range-first: RangeMatcher receives the ContainsMatcher as its fallback.
        ContainsMatcher stringMatcher = new ContainsMatcher();
        this.valueMatcher = new RangeMatcher(stringMatcher);

    }

    /**
     * A config passes only if both its client and its server condition maps match; a null or empty
     * map counts as matched.
     */
    private boolean matches(ConditionConfig condition) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{condition}, this, patchRedirect, false, 35853);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Map<String, List<String>> clientConditions = condition.clientConditions;
        Map<String, List<String>> serverConditions = condition.serverConditions;
        return matchPortraits(clientPortraits, clientConditions) &&
                matchPortraits(serverPortraits, serverConditions);
    }

    /**
     * Returns a new list in input order and leaves the argument unchanged.
     */
    public List<ConditionConfig> filter(List<ConditionConfig> conditionConfigList) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{conditionConfigList}, this, patchRedirect, false, 35855);
        if (result.isSupported) {
            return (List) result.result;
        }

        List<ConditionConfig> matchedList = new ArrayList<>();

        for (ConditionConfig conditionConfig : conditionConfigList) {
            if (matches(conditionConfig)) {
                matchedList.add(conditionConfig);
            }
        }
        return matchedList;
    }

    public void update(PortraitInfo portraitInfo) {
        if (PatchProxy
                .proxy(new Object[]{portraitInfo}, this, patchRedirect, false, 35857).isSupported) {
            return;
        }

        // Both stores take the same PortraitInfo, and the maps are read only afterwards, so the
        // snapshots reflect this update.
        serverStore.update(portraitInfo);
        clientStore.update(portraitInfo);

        serverPortraits = serverStore.getPortraits();
        clientPortraits = clientStore.getPortraits();

        ConfigLog.logDebug(String.format("ConditionMatcher update portraits: server:%s, client:%s",
                serverPortraits, clientPortraits));
    }

    private boolean matchValue(String portrait, List<String> group) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{portrait, group}, this, patchRedirect, false, 35854);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return this.valueMatcher.matches(portrait, group);
    }

    /**
     * 目标画像能否命中组合策略
     *
     * @param targetPortraits 目标画像
     * @param group           画像表达式
     * @return 命中与否
     */
    private boolean matchPortraits(Map<String, String> targetPortraits,
            Map<String, List<String>> group) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{targetPortraits, group}, this, patchRedirect, false, 35856);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // No conditions means no restriction, but conditions against no portraits at all can never
        // be satisfied.
        if (group == null || group.size() == 0) {
            return true;
        }
        if (targetPortraits == null || targetPortraits.size() == 0) {
            return false;
        }
        // Every key is required: a missing key or a failing value rejects at once. For example,
        // {"level":["1","2"]} against {"city":"x"} returns false because level is absent.
        for (Map.Entry<String, List<String>> entry : group.entrySet()) {
            String key = entry.getKey();
            List<String> matchGroup = entry.getValue();
            if (targetPortraits.containsKey(key)) {
                String value = targetPortraits.get(key);
                if (!matchValue(value, matchGroup)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Base of the matcher chain. The private constructor limits subclasses to those nested in
     * ConditionMatcher, and fallback holds the next matcher to try.
     */
    public static abstract class ValueMatcher {
        public ValueMatcher fallback;

        private ValueMatcher() {
        }

        /**
         * 子类实现具体的匹配逻辑
         */
        public boolean matches(String value, List<String> group) {
            return false;
        }
    }

}
