/*
 * Group of Option entries built one at a time by addOption, which creates an Option, lets the
 * caller configure it and appends it in call order; getTexts reads the texts back in that same
 * order. Neither method touches count or enabled.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class OptionGroup implements ConfigItem2 {
    public static ChangeQuickRedirect quickRedirect;
    public int count;
    public ArrayList<Option> options = new ArrayList<>();
    public Boolean enabled;

    public final List<String> getTexts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65177);
        if (result.isSupported) {
            return (List) result.result;
        }
        Iterable<Option> iterable = this.options;
        // Sized to the options list; the 10 applies only to non-collection iterables. An empty
        // group yields an empty list.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Option text : iterable) {
            arrayList.add(text.text);
        }
        return (List) arrayList;
    }

    public final Option addOption(Function1<? super Option, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, quickRedirect, false, 65176);
        if (result.isSupported) {
            return (Option) result.result;
        }
        Option option = new Option();
        // The initializer runs before the add, so if it throws, the group is unchanged.
        bVar.invoke(option);
        this.options.add(option);
        return option;
    }
}
