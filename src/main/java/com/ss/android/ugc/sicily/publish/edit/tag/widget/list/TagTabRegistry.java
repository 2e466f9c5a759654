/*
 * Holds a fixed, read-only table from an integer key to a tab config, reached through
 * Companion.getTabConfigs, which returns the PatchProxy result when isSupported is set and the
 * shared table otherwise.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TagTabRegistry {
    public static final Companion Companion = new Companion(null);
    /**
     * Keys differ from each config's itemViewIndex: key 2 maps to index 1, key 3 to index 2, and
     * key 1 to index 4, so lookups must use the key; mapOf with several pairs keeps this insertion
     * order when iterated.
     */
    public static final Map<Integer, TagTabConfig> tabConfigs = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(2), new TagTabConfig(1, "用户")), TuplesKt.to(Integer.valueOf(3), new TagTabConfig(2, "地点")), TuplesKt.to(Integer.valueOf(1), new TagTabConfig(4, "自定义")));
    public List<TagTabConfig> items = new ArrayList<>();

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

        public final Map<Integer, TagTabConfig> getTabConfigs() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60804);
            return proxy.isSupported ? (Map) proxy.result : TagTabRegistry.tabConfigs;
        }
    }
}
