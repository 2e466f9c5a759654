/*
 * Presents a FetchFavoriteListResponse whose getters read only the first entry of a data list.
 * That entry is taken from an optional wrapped response when the response, its data list, that
 * entry and the wanted field are all non-null, and otherwise from the inherited data list. The
 * three effect-list getters convert platform effects to the manager's Effect type on first sight.
 * They write the converted list back into the first entry on both sides, so the next call returns
 * it unchanged. setEffects writes a list to both sides the same way, and every getter and setter
 * except getKFavoriteModel first lets the patch proxy take the call.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps a {@link FetchFavoriteListResponse}; values are read from the first data entry,
 * preferring the wrapped model over this instance.
 */
@Metadata
public class FavoriteListTemplate extends FetchFavoriteListResponse {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call here together with that
     * method's id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional wrapped response preferred for every read; transient, so Java serialization leaves
     * it out.
     */
    public final transient FetchFavoriteListResponse kFavoriteModel;

    public FetchFavoriteListResponse getKFavoriteModel() {
        return this.kFavoriteModel;
    }

    public String getType() {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        String type;
        // A supported proxy result is returned in place of the lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44642);
        if (result.isSupported) {
            return (String) result.result;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Both paths index element 0 directly, so a wrapped data list that is present must be
        // non-empty, and the inherited data list must hold an entry whenever the wrapped chain
        // yields null.
        return (kFavoriteModel == null || (data = kFavoriteModel.getData()) == null || (firstData = data.get(0)) == null || (type = firstData.getType()) == null) ? ((FetchFavoriteListResponse.Data) super.getData().get(0)).getType() : type;
    }

    public List<String> getUrlPrefix() {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        List<String> url_prefix;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44646);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Same chain as getType: a null wrapped model, data list, first entry or prefix sends the
        // read to the inherited first entry.
        return (kFavoriteModel == null || (data = kFavoriteModel.getData()) == null || (firstData = data.get(0)) == null || (url_prefix = firstData.getUrl_prefix()) == null) ? ((FetchFavoriteListResponse.Data) super.getData().get(0)).getUrl_prefix() : url_prefix;
    }

    public List<Effect> getBindEffects() {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        List bind_effects;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44641);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Chooses bind_effects with the same null chain, falling back to the inherited first
        // entry.
        List bindEffectList = (kFavoriteModel == null || (data = kFavoriteModel.getData()) == null || (firstData = data.get(0)) == null || (bind_effects = firstData.getBind_effects()) == null) ? ((FetchFavoriteListResponse.Data) super.getData().get(0)).getBind_effects() : bind_effects;
        // An empty list returns a fresh ArrayList, so callers cannot change either model through
        // it.
        if (!bindEffectList.isEmpty()) {
            // Only the head is tested; a list that starts with an Effect is treated as already
            // converted.
            if (!(bindEffectList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) bindEffectList;
                // Capacity comes from the source size when it is a Collection, else 10; two
                // platform effects give capacity 2 and two Effect wrappers in order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                bindEffectList = arrayList;
                // The wrapped side is written only when its data list and first entry exist,
                // matching the checks used for reading.
                if (kFavoriteModel != null) {
                    List<FetchFavoriteListResponse.Data> dataList = kFavoriteModel.getData();
                    FetchFavoriteListResponse.Data firstItem;
                    if (dataList != null && (firstItem = dataList.get(0)) != null) {
                        firstItem.setBind_effects(bindEffectList);
                    }
                }
                // The isEmpty guard keeps the write-back from indexing an empty inherited data
                // list.
                if (!super.getData().isEmpty()) {
                    ((FetchFavoriteListResponse.Data) super.getData().get(0)).setBind_effects(bindEffectList);
                }
            }
            return bindEffectList;
        }
        return new ArrayList();
    }

    public List<Effect> getCollectEffects() {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        List collection;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44645);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Same lookup, conversion and two-sided write-back as getBindEffects, using the entry's
        // collection field.
        List collectionList = (kFavoriteModel == null || (data = kFavoriteModel.getData()) == null || (firstData = data.get(0)) == null || (collection = firstData.getCollection()) == null) ? ((FetchFavoriteListResponse.Data) super.getData().get(0)).getCollection() : collection;
        if (!collectionList.isEmpty()) {
            if (!(collectionList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) collectionList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                collectionList = arrayList;
                if (kFavoriteModel != null) {
                    List<FetchFavoriteListResponse.Data> dataList = kFavoriteModel.getData();
                    FetchFavoriteListResponse.Data firstItem;
                    if (dataList != null && (firstItem = dataList.get(0)) != null) {
                        firstItem.setCollection(collectionList);
                    }
                }
                if (!super.getData().isEmpty()) {
                    ((FetchFavoriteListResponse.Data) super.getData().get(0)).setCollection(collectionList);
                }
            }
            return collectionList;
        }
        return new ArrayList();
    }

    public List<Effect> getEffects() {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        List effects;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44644);
        if (result.isSupported) {
            return (List) result.result;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Same steps again for the entry's effects field, written back with setEffects.
        List effectList = (kFavoriteModel == null || (data = kFavoriteModel.getData()) == null || (firstData = data.get(0)) == null || (effects = firstData.getEffects()) == null) ? ((FetchFavoriteListResponse.Data) super.getData().get(0)).getEffects() : effects;
        if (!effectList.isEmpty()) {
            if (!(effectList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) effectList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                effectList = arrayList;
                if (kFavoriteModel != null) {
                    List<FetchFavoriteListResponse.Data> dataList = kFavoriteModel.getData();
                    FetchFavoriteListResponse.Data firstItem;
                    if (dataList != null && (firstItem = dataList.get(0)) != null) {
                        firstItem.setEffects(effectList);
                    }
                }
                if (!super.getData().isEmpty()) {
                    ((FetchFavoriteListResponse.Data) super.getData().get(0)).setEffects(effectList);
                }
            }
            return effectList;
        }
        return new ArrayList();
    }

    public FavoriteListTemplate(FetchFavoriteListResponse fetchFavoriteListResponse) {
        // Mask 7 sets the three low bits, so all three superclass parameters take their defaults.
        super(null, null, 0, 7, null);
        this.kFavoriteModel = fetchFavoriteListResponse;
    }

    public FavoriteListTemplate(FetchFavoriteListResponse fetchFavoriteListResponse, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 0 of i set, as the no-argument constructor passes 1, the wrapped response is
        // null.
        this((i & 1) != 0 ? null : fetchFavoriteListResponse);
    }

    public FavoriteListTemplate() {
        this(null, 1, null);
    }

    /**
     * Pairs an optional wrapped FetchFavoriteListResponse.Data with an inherited Data whose five
     * parameters are all defaulted by mask 31, and exposes the wrapped one through getKData.
     */
    @Metadata
    public static class FavoriteDataTemplate extends FetchFavoriteListResponse.Data {
        public final transient FetchFavoriteListResponse.Data kData;

        public FetchFavoriteListResponse.Data getKData() {
            return this.kData;
        }

        public FavoriteDataTemplate(FetchFavoriteListResponse.Data data) {
            super(null, null, null, null, null, 31, null);
            this.kData = data;
        }

        public FavoriteDataTemplate(FetchFavoriteListResponse.Data data, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : data);
        }

        public FavoriteDataTemplate() {
            this(null, 1, null);
        }
    }

    public void setEffects(List<? extends Effect> list) {
        List<FetchFavoriteListResponse.Data> data;
        FetchFavoriteListResponse.Data firstData;
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44643).isSupported) {
            return;
        }
        FetchFavoriteListResponse kFavoriteModel = getKFavoriteModel();
        // Writes to the wrapped first entry only when the model, its data list and that entry are
        // non-null; no conversion is needed because the argument is already typed as Effect.
        if (kFavoriteModel != null && (data = kFavoriteModel.getData()) != null && (firstData = data.get(0)) != null) {
            firstData.setEffects(list);
        }
        // The inherited first entry is updated only when the inherited data list is non-empty.
        if (!super.getData().isEmpty()) {
            ((FetchFavoriteListResponse.Data) super.getData().get(0)).setEffects(list);
        }
    }
}
