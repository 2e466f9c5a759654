/*
 * Maps page type names to lazily built CombinePageProvider instances, so a page's provider is only
 * constructed when it is first requested. The static block registers a topic entry and a POI
 * entry. Each entry is backed by a singleton factory whose invoke creates a new provider.
 * getProvider looks an entry up by type name.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model;

import com.ss.android.ugc.sicily.combinepage.impl.CombinePageType;
import com.ss.android.ugc.sicily.combinepage.impl.model.challenge.TagDetailCombinePage;
import com.ss.android.ugc.sicily.combinepage.impl.model.cursor.PoiPageProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PageRegistry {

    public static final PageRegistry INSTANCE = new PageRegistry();

    // Page type name -> lazily created provider for that page.
    public static final HashMap<String, Lazy<CombinePageProvider>> providers = new HashMap();

    static {
        final String rawValue = CombinePageType.TOPIC.getTypeName();
        // LazyThreadSafetyMode.NONE does no locking, so this Lazy should only be read from one
        // thread; concurrent first reads may each build a provider.
        final Lazy topic = LazyKt.lazy(LazyThreadSafetyMode.NONE, TopicFactory.INSTANCE);
        providers.put(rawValue, topic);
        final String rawValue1 = CombinePageType.POI.getTypeName();
        final Lazy poi = LazyKt.lazy(LazyThreadSafetyMode.NONE, PoiFactory.INSTANCE);
        providers.put(rawValue1, poi);
    }

    /**
     * Returns null for a type name that was never registered. The Lazy is shared, so once it is
     * initialized every caller gets the same provider instance.
     */
    public final Lazy<CombinePageProvider> getProvider(final String type){
        return providers.get(type);
    }

    @Metadata
    public static final class TopicFactory extends Lambda<TagDetailCombinePage> implements Function0<TagDetailCombinePage> {
        public static final TopicFactory INSTANCE = new TopicFactory();

        public TopicFactory() {
            super(0);
        }

        @Override
        public final TagDetailCombinePage invoke() {
            return new TagDetailCombinePage();
        }
    }

    @Metadata
    public static final class PoiFactory extends Lambda<PoiPageProvider> implements Function0<PoiPageProvider> {


        public static final PoiFactory INSTANCE = new PoiFactory();

        public PoiFactory() {
            super(0);
        }

        @Override
        public final PoiPageProvider invoke() {
            return new PoiPageProvider();
        }
    }

}
