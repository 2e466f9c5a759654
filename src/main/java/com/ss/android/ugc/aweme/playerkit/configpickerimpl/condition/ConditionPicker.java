/*
 * Chooses one config from already-matched candidates by a priority order of condition keys.
 * setPortraitInfo() loads the ordered key list once from the portrait's JSON. pick() turns each
 * candidate's condition keys into a string of sorted priority positions, sorts the candidates by
 * that string and returns the smallest. A candidate with any key outside the list is left out of
 * the ranking. When no candidate remains, or no list is loaded, the first candidate is returned.
 * Each method first asks PatchProxy and returns its result when PatchProxy claims the call.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.condition;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.ConfigLog;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.util.GsonUtils;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 在所有匹配的画像策略中，以优先策略列表为准，选出优先级最高的一个配置。
 */
public class ConditionPicker {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 优先策略列表，已按照优先级降序排列。
     */
    public List<String> priorityList;

    public PortraitInfo portraitInfo;

    public void setPortraitInfo(PortraitInfo info) {
        if (PatchProxy
                .proxy(new Object[]{info}, this, patchRedirect, false, 35863).isSupported) {
            return;
        }

        this.portraitInfo = info;
        // Loading reads portraitInfo, so it must be assigned first.
        loadPriorityList();
    }

    private void loadPriorityList() {

        if (PatchProxy
                .proxy(new Object[0], this, patchRedirect, false, 35861).isSupported) {
            return;
        }

        // 仅在第一次设置portraitInfo的时候才加载一次优先策略列表，其他时候不修改。

        if (this.priorityList == null) {
            // fromJson returns null on a parse error, so the list stays null and the next
            // setPortraitInfo() tries to load it again.
            priorityList = GsonUtils
                    .fromJson(portraitInfo.priorityJson, new TypeToken<List<String>>() {
                    }.getType());
        }
    }

    /**
     * 收集配置中客户端条件与服务端条件的全部Key
     */
    private List<String> collectKeys(ConditionConfig config) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{config}, this, patchRedirect, false, 35860);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Client keys come first, then server keys. A key present in both maps appears twice and
        // gives two equal positions in the sort key.
        List<String> keyList = new ArrayList<>();

        Map<String, List<String>> clientCondition = config.clientConditions;
        Map<String, List<String>> serverCondition = config.serverConditions;
        if (clientCondition != null) {
            keyList.addAll(clientCondition.keySet());
        }
        if (serverCondition != null) {
            keyList.addAll(serverCondition.keySet());
        }
        return keyList;
    }

    private char indexToChar(int index) {
        // Offsets from '0', so positions 0 to 9 map to '0'..'9' and larger ones to later
        // characters; for example, 12 becomes '<'. Char order keeps the numeric order.
        return (char) (index + '0');
    }

    /**
     * 将策略表达式，转换为可用于排序和比较的字符串
     *
     * 如，实验标签：["实验B","实验E", "实验M"]
     * 列表为["实验M","实验V","实验B","实验E","实验T","实验C"]，在列表中位置对应为['2','3','0']
     * 经过Sort后得到['0','2','3'],则返回'023'
     *
     * 如果表达式的Key不在优先级列表里，则返回null
     */
    private String buildSortKey(List<String> exprKeys) {

        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{exprKeys}, this, patchRedirect, false, 35862);
        if (result.isSupported) {
            return (String) result.result;
        }
        int len = exprKeys.size();
        char[] indices = new char[len];
        for (int i = 0; i < len; ++i) {
            String k = exprKeys.get(i);
            // The position in priorityList is the rank: a smaller index means a higher priority.
            int index = priorityList.indexOf(k);
            // 找到对一个的序号，便于排序，序号用字符表示。
            if (index < 0) {
                // 不在优先策略列表里的，不考虑，直接返回。
                return null;
            }
            indices[i] = indexToChar(index);
        }
        // 如果一个表达式中有多个条件，需要按照优先级由高到低的顺序使用.
        // 这里使用一个技巧，不太容易想到，但挺好用,
        // 每个条件在优先级列表priorityList里对应的序号不一样，
        // 将表达式转换为序号字符串后，按照序号从小到大进行排序，就达到了所需要的优先级顺序，然后转为一个字符串
        Arrays.sort(indices);
        // Compared as strings, the sorted positions rank first by the best key, then by the next
        // one. {0,2} gives "02", which precedes "1", and "0" precedes "02", so a config with a
        // single top key beats one with the same key plus extras.
        return new String(indices);
    }

    /**
     * 建一个列表，用于排序，参与排序的是那些命中优先策略列表的配置
     */
    private List<SortEntry> buildSortedEntries(List<ConditionConfig> conditionConfigList) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{conditionConfigList}, this, patchRedirect, false, 35858);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<SortEntry> sortEntries = new ArrayList<>();

        for (ConditionConfig config : conditionConfigList) {
            List<String> exprKeys = collectKeys(config);
            // A config with no conditions throws when debug is enabled; otherwise it is skipped
            // and is never ranked.
            if (exprKeys.size() == 0) {
                // 没有包含条件
                ConfigLog
                        .throwIfDebug("conditionConfigList contains no conditions, is that what you want??!!");
                continue;
            }
            String sortKey = buildSortKey(exprKeys);
            // Only null can reach this check, because exprKeys is non-empty here. Such configs can
            // still be returned by the first-item fallback in pick().
            if (TextUtils.isEmpty(sortKey)) {
                // sortKey为null或者为空，代表此配置不参与优先级排序
                continue;
            }

            SortEntry sortEntry = new SortEntry(config, sortKey);
            sortEntries.add(sortEntry);
        }

        // Collections.sort is stable, so configs with equal keys keep their input order.
        Collections.sort(sortEntries, (f, s) -> compareEntries(f, s));
        return sortEntries;
    }

    /**
     * 选出优先级最高的配置。
     */
    public ConditionConfig pick(List<ConditionConfig> conditionConfigList) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{conditionConfigList}, this, patchRedirect, false, 35864);
        if (result.isSupported) {
            return (ConditionConfig) result.result;
        }

        // When debug is enabled this throws instead of returning; otherwise the first item wins.
        // Callers must pass a non-empty list, because get(0) throws on an empty one.
        if (this.priorityList == null || this.priorityList.size() == 0) {
            // 没有优先级列表，无法根据策略确定优先，直接取第一个
            ConfigLog
                    .throwIfDebug("priorityList null, cannot pick in order of priority, picked the first one!");
            return conditionConfigList.get(0);
        }

        List<SortEntry> sortEntries = buildSortedEntries(conditionConfigList);
        if (sortEntries.size() == 0) {
            // 不含有优先策略，直接取第一个
            return conditionConfigList.get(0);
        }

        // 取优先级最高的
        return sortEntries.get(0).config;
    }

    /**
     * 按排序字符串比较
     */
    public static int compareEntries(SortEntry f, SortEntry s) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{f, s}, null, patchRedirect, true, 35859);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Plain String order, which follows char codes and so follows the priority positions.
        return f.sortKey.compareTo(s.sortKey);
    }

    /**
     * Pairs a config with its computed sort key so that sorting carries the config along.
     */
    public static class SortEntry {
        public ConditionConfig config;

        public String sortKey;

        public SortEntry(ConditionConfig config, String sortKey) {
            this.config = config;
            this.sortKey = sortKey;
        }
    }

}
