/*
 * Presents a platform channel response through the legacy response API, with each getter
 * preferring the value held by the wrapped platform response and falling back to the inherited
 * field. For single effects and the panel, a new legacy object is wrapped around the found value
 * on every call. The all-category effects, category responses and collections are converted
 * element by element the first time a platform-typed list is seen. The converted list is then
 * written back to both sources, so the conversion runs once. Setters store the value in a local
 * field, on the wrapped response when present, and in the inherited field. Every public accessor
 * first gives PatchProxy the chance to supply the result.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectPanelModel;
import com.ss.ugc.effectplatform.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Compat wrapper that delegates to a platform channel response and converts its lists
 * to the legacy model types on first access.
 */
public class EffectChannelResponseWrapper extends EffectChannelResponse {
    /**
     * Static and shared by all instances; a supported PatchProxy result short-circuits any
     * accessor that consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<? extends Effect> allCategoryEffects;
    public List<EffectCategoryResponse> categoryResponseList;
    public List<? extends Effect> collections;
    public Effect frontEffect;
    /**
     * Null when built through the no-argument constructor; every getter then reads only inherited
     * fields. Transient, so Java serialization skips it.
     */
    public final transient com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse;
    /**
     * Filled by setPanelModel, but getPanelModel reads the wrapped response or the inherited field
     * instead of this field.
     */
    public EffectPanelModel panelModel;
    public Effect rearEffect;
    public List<String> urlPrefix;

    public EffectChannelResponseWrapper(com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse) {
        // Each inherited field takes its declared default.
        super();
        this.kChannelResponse = kChannelResponse;
        // These local fields start as empty lists and an empty panel, and afterwards they change
        // only through the matching setters.
        this.allCategoryEffects = new ArrayList();
        this.categoryResponseList = new ArrayList();
        this.collections = new ArrayList();
        this.panelModel = new EffectPanelModel();
        this.urlPrefix = new ArrayList();
    }

    public com.ss.ugc.effectplatform.model.EffectChannelResponse getKChannelResponse() {
        return this.kChannelResponse;
    }

    public Effect getFrontEffect() {
        com.ss.ugc.effectplatform.model.Effect front_effect;
        // When the proxy supports the call, its result is cast and returned and none of the
        // delegation below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44575);
        if (proxy.isSupported) {
            return (Effect) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        // A missing wrapped response and a wrapped response without a front effect are handled the
        // same way, by reading the inherited value.
        if (kChannelResponse == null || (front_effect = kChannelResponse.getFront_effect()) == null) {
            front_effect = super.getFront_effect();
        }
        // A fresh legacy Effect is constructed on each call, so the result is never the same
        // instance twice and is not stored anywhere.
        return new Effect(front_effect);
    }

    public EffectPanelModel getPanelModel() {
        com.ss.ugc.effectplatform.model.EffectPanelModel panel_model;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44582);
        if (proxy.isSupported) {
            return (EffectPanelModel) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse == null || (panel_model = kChannelResponse.getPanel_model()) == null) {
            panel_model = super.getPanel_model();
        }
        // As with the effects, each call wraps the found panel in a new legacy EffectPanelModel.
        return new EffectPanelModel(panel_model);
    }

    public Effect getRearEffect() {
        com.ss.ugc.effectplatform.model.Effect rear_effect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44574);
        if (proxy.isSupported) {
            return (Effect) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse == null || (rear_effect = kChannelResponse.getRear_effect()) == null) {
            rear_effect = super.getRear_effect();
        }
        // Mirrors getFrontEffect, but for the rear effect.
        return new Effect(rear_effect);
    }

    public List<String> getUrlPrefix() {
        List<String> url_prefix;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44576);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        // No element conversion is needed for strings, so the found list is returned directly.
        return (kChannelResponse == null || (url_prefix = kChannelResponse.getUrl_prefix()) == null) ? super.getUrl_prefix() : url_prefix;
    }

    public List<Effect> getAllCategoryEffects() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44581);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse == null || (list = kChannelResponse.getAll_category_effects()) == null) {
            list = super.getAll_category_effects();
        }
        // An empty list is replaced by a new ArrayList that is not written back, so changes to it
        // are lost.
        if (list.isEmpty()) {
            list = new ArrayList();
        } else if (!(list.get(0) instanceof Effect)) {
            List<com.ss.ugc.effectplatform.model.Effect> list2 = list;
            // The capacity equals the source size, because collectionSizeOrDefault falls back to
            // 10 only for non-Collection iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.Effect> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new Effect((com.ss.ugc.effectplatform.model.Effect) it.next()));
            }
            list = arrayList;
            // Storing the converted list on both the wrapped response and the inherited field
            // makes the next call find a legacy Effect at index 0 and skip conversion.
            com.ss.ugc.effectplatform.model.EffectChannelResponse effectChannelResponse = kChannelResponse;
            if (effectChannelResponse != null) {
                effectChannelResponse.setAll_category_effects(list);
            }
            super.setAll_category_effects(list);
        }
        return list;
    }

    public List<EffectCategoryResponse> getCategoryResponseList() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44580);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse == null || (list = kChannelResponse.getCategory_responses()) == null) {
            list = super.getCategory_responses();
        }
        if (list.isEmpty()) {
            list = new ArrayList();
        } else if (!(list.get(0) instanceof EffectCategoryResponse)) {
            List<com.ss.ugc.effectplatform.model.EffectCategoryResponse> list2 = list;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.EffectCategoryResponse> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new EffectCategoryResponse((com.ss.ugc.effectplatform.model.EffectCategoryResponse) it.next()));
            }
            list = arrayList;
            // For example, with 4 platform category responses the first call creates 4 legacy
            // wrappers and stores them, and later calls return that same 4-element list.
            com.ss.ugc.effectplatform.model.EffectChannelResponse effectChannelResponse = kChannelResponse;
            if (effectChannelResponse != null) {
                effectChannelResponse.setCategory_responses(list);
            }
            super.setCategory_responses(list);
        }
        return list;
    }

    public List<Effect> getCollections() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44570);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse == null || (list = kChannelResponse.getCollection_list()) == null) {
            list = super.getCollection_list();
        }
        if (list.isEmpty()) {
            // Same empty-list rule: nothing is stored, and a different empty list comes back each
            // time.
            list = new ArrayList();
        } else if (!(list.get(0) instanceof Effect)) {
            List<com.ss.ugc.effectplatform.model.Effect> list2 = list;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.Effect> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new Effect((com.ss.ugc.effectplatform.model.Effect) it.next()));
            }
            list = arrayList;
            // After this write-back, the wrapped response also holds the legacy Effect list
            // instead of its original platform objects.
            com.ss.ugc.effectplatform.model.EffectChannelResponse effectChannelResponse = kChannelResponse;
            if (effectChannelResponse != null) {
                effectChannelResponse.setCollection_list(list);
            }
            super.setCollection_list(list);
        }
        return list;
    }

    public EffectChannelResponseWrapper(com.ss.ugc.effectplatform.model.EffectChannelResponse effectChannelResponse, int i, DefaultConstructorMarker marker) {
        // Bit 0 set in the mask means the caller omitted the argument, so null is passed on; for
        // example, a mask of 1 ignores whatever was supplied.
        this((i & 1) != 0 ? (com.ss.ugc.effectplatform.model.EffectChannelResponse) null : effectChannelResponse);
    }

    public EffectChannelResponseWrapper() {
        // The resulting wrapper has no wrapped response and relies entirely on inherited fields.
        this(null, 1, null);
    }

    public void setAllCategoryEffects(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44583).isSupported) {
            return;
        }
        // The local field, the wrapped response (when present) and the inherited field all receive
        // the same list, so later getters see it from whichever source they read.
        this.allCategoryEffects = list;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setAll_category_effects(list);
        }
        super.setAll_category_effects(list);
    }

    public void setCategoryResponseList(List<EffectCategoryResponse> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44578).isSupported) {
            return;
        }
        // No conversion happens here; the given list is stored as is in every place.
        this.categoryResponseList = list;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setCategory_responses(list);
        }
        super.setCategory_responses(list);
    }

    public void setCollections(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44579).isSupported) {
            return;
        }
        this.collections = list;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setCollection_list(list);
        }
        super.setCollection_list(list);
    }

    public void setFrontEffect(Effect effect) {
        if (PatchProxy.proxy(new Object[]{effect}, this, changeQuickRedirect, false, 44571).isSupported) {
            return;
        }
        // Setting null reaches every place too; the getter then finds null in both sources and
        // passes null to the Effect constructor.
        this.frontEffect = effect;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setFront_effect(effect);
        }
        super.setFront_effect(effect);
    }

    public void setPanelModel(EffectPanelModel effectPanelModel) {
        if (PatchProxy.proxy(new Object[]{effectPanelModel}, this, changeQuickRedirect, false, 44572).isSupported) {
            return;
        }
        // The panel is written to the wrapped response only if one exists, but always to the
        // inherited field and the local field.
        this.panelModel = effectPanelModel;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setPanel_model(effectPanelModel);
        }
        super.setPanel_model(effectPanelModel);
    }

    public void setRearEffect(Effect effect) {
        if (PatchProxy.proxy(new Object[]{effect}, this, changeQuickRedirect, false, 44577).isSupported) {
            return;
        }
        this.rearEffect = effect;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setRear_effect(effect);
        }
        super.setRear_effect(effect);
    }

    public void setUrlPrefix(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44573).isSupported) {
            return;
        }
        // The same three-way write as the other setters; getUrlPrefix then returns the wrapped
        // response's list, or the inherited one when there is no wrapped response.
        this.urlPrefix = list;
        com.ss.ugc.effectplatform.model.EffectChannelResponse kChannelResponse = getKChannelResponse();
        if (kChannelResponse != null) {
            kChannelResponse.setUrl_prefix(list);
        }
        super.setUrl_prefix(list);
    }
}
