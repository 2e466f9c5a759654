/*
 * Presents a FetchHotEffectResponse whose effect and collection lists are read first from an
 * optional wrapped response and otherwise from the inherited fields. On first access each getter
 * converts platform effects to the manager's Effect type. It stores the converted list on both the
 * wrapped response and the superclass, so the next call returns it unchanged. setEffects puts a
 * list on both sides the same way. Each getter and setter except getKFetchHotModel first lets the
 * patch proxy take the call. The nested Data and Extra templates only hold a wrapped value beside
 * a defaulted parent.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.net.FetchHotEffectResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps a {@link FetchHotEffectResponse}, preferring the wrapped model's values and converting
 * platform effects to {@link Effect} on first access.
 */
@Metadata
public class FetchHotEffectTemplate extends FetchHotEffectResponse {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call here with that method's id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional wrapped response preferred for every read; transient, so Java serialization leaves
     * it out.
     */
    public final transient FetchHotEffectResponse kFetchHotModel;

    public FetchHotEffectResponse getKFetchHotModel() {
        return this.kFetchHotModel;
    }

    public List<Effect> getCollection() {
        List collection_list;
        // A supported proxy result is returned in place of the lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44648);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchHotEffectResponse kFetchHotModel = getKFetchHotModel();
        // Uses the wrapped collection_list unless the wrapped response or that list is null, in
        // which case the inherited list is read.
        List collectionList = (kFetchHotModel == null || (collection_list = kFetchHotModel.getCollection_list()) == null) ? super.getCollection_list() : collection_list;
        // An empty list yields a fresh ArrayList instead of the stored one.
        if (!collectionList.isEmpty()) {
            // Only the first element is checked; a head that is already an Effect means the list
            // is returned unchanged.
            if (!(collectionList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) collectionList;
                // For a Collection of four platform effects the new list starts at capacity 4 and
                // receives four Effect wrappers in the same order; a non-Collection would start at
                // 10.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                collectionList = arrayList;
                // Writing the converted list to both models means later calls see Effect at index
                // 0 and skip this conversion.
                if (kFetchHotModel != null) {
                    kFetchHotModel.setCollection_list(collectionList);
                }
                super.setCollection_list(collectionList);
            }
            return collectionList;
        }
        return new ArrayList();
    }

    public List<Effect> getEffects() {
        List effect_list;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44649);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchHotEffectResponse kFetchHotModel = getKFetchHotModel();
        // Same preference, head check, conversion and write-back as getCollection, applied to
        // effect_list.
        List effectList = (kFetchHotModel == null || (effect_list = kFetchHotModel.getEffect_list()) == null) ? super.getEffect_list() : effect_list;
        if (!effectList.isEmpty()) {
            if (!(effectList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) effectList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                effectList = arrayList;
                if (kFetchHotModel != null) {
                    kFetchHotModel.setEffect_list(effectList);
                }
                super.setEffect_list(effectList);
            }
            return effectList;
        }
        return new ArrayList();
    }

    public FetchHotEffectTemplate(FetchHotEffectResponse fetchHotEffectResponse) {
        // Mask 7 leaves all three superclass parameters at their defaults.
        super(null, null, 0, 7, null);
        this.kFetchHotModel = fetchHotEffectResponse;
    }

    public FetchHotEffectTemplate(FetchHotEffectResponse fetchHotEffectResponse, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of i set, as the no-argument constructor passes, makes the wrapped response null.
        this((i & 1) != 0 ? null : fetchHotEffectResponse);
    }

    public FetchHotEffectTemplate() {
        this(null, 1, null);
    }

    /**
     * Pairs an optional wrapped FetchHotEffectResponse.Data with an inherited Data whose three
     * parameters are defaulted by mask 7.
     */
    @Metadata
    public static class HotEffectDataTemplate extends FetchHotEffectResponse.Data {
        public final transient FetchHotEffectResponse.Data kData;

        public FetchHotEffectResponse.Data getKData() {
            return this.kData;
        }

        public HotEffectDataTemplate(FetchHotEffectResponse.Data data) {
            super(null, null, null, 7, null);
            this.kData = data;
        }

        public HotEffectDataTemplate(FetchHotEffectResponse.Data data, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : data);
        }

        public HotEffectDataTemplate() {
            this(null, 1, null);
        }
    }

    /**
     * Pairs an optional wrapped FetchHotEffectResponse.Extra with an inherited Extra whose single
     * parameter is defaulted by mask 1.
     */
    @Metadata
    public static class HotEffectExtraTemplate extends FetchHotEffectResponse.Extra {
        public final transient FetchHotEffectResponse.Extra kData;

        public FetchHotEffectResponse.Extra getKData() {
            return this.kData;
        }

        public HotEffectExtraTemplate(FetchHotEffectResponse.Extra extra) {
            super(null, 1, null);
            this.kData = extra;
        }

        public HotEffectExtraTemplate(FetchHotEffectResponse.Extra extra, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : extra);
        }

        public HotEffectExtraTemplate() {
            this(null, 1, null);
        }
    }

    public void setEffects(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44647).isSupported) {
            return;
        }
        // The wrapped response gets the list only when present; the superclass always does, and
        // the list is stored without conversion.
        FetchHotEffectResponse kFetchHotModel = getKFetchHotModel();
        if (kFetchHotModel != null) {
            kFetchHotModel.setEffect_list(list);
        }
        super.setEffect_list(list);
    }
}
