/*
 * Presents a platform channel model through the legacy channel-model API, reading each value from
 * the wrapped platform model when it has one and otherwise from the inherited fields. Getters for
 * the category, collection and effect lists turn platform elements into legacy objects on first
 * access. They then store the converted list in both the wrapped model and the inherited field, so
 * later calls return it unchanged. Setters write to both places as well, which keeps the two
 * sources in step. Every public accessor first offers the call to PatchProxy, and a supported
 * result replaces the whole method body.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectPanelModel;
import com.ss.ugc.effectplatform.model.EffectChannelModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Compat wrapper that delegates to a platform channel model and converts its lists
 * to the legacy model types on first access.
 */
public class EffectChannelModelWrapper extends EffectChannelModel {
    /**
     * Shared by every instance; each accessor hands it to PatchProxy, and when the proxy reports
     * the call as supported its result is used instead of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case every getter falls back to the inherited fields; being transient,
     * it is skipped by Java serialization.
     */
    public final transient com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel;
    /**
     * Written by setUrlPrefix, but getUrlPrefix reads the wrapped model or the inherited field
     * rather than this field.
     */
    public List<String> urlPrefix;

    public EffectChannelModelWrapper(com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel) {
        // All inherited fields are left null or at their defaults, so until a setter runs,
        // fallback values come only from what the superclass initialises.
        super(null, null, null, null, null, null, null, null, 255, null);
        this.kChannelModel = kChannelModel;
        this.urlPrefix = new ArrayList();
    }

    public com.ss.ugc.effectplatform.model.EffectChannelModel getKChannelModel() {
        return this.kChannelModel;
    }

    public EffectPanelModel getPanel() {
        com.ss.ugc.effectplatform.model.EffectPanelModel panel_model;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44562);
        if (proxy.isSupported) {
            return (EffectPanelModel) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        // The inherited value is used when there is no wrapped model or when the wrapped model has
        // no panel.
        if (kChannelModel == null || (panel_model = kChannelModel.getPanel_model()) == null) {
            panel_model = super.getPanel_model();
        }
        // A new legacy wrapper is built on every call and nothing is cached, so two calls return
        // distinct objects.
        return new EffectPanelModel(panel_model);
    }

    public List<String> getUrlPrefix() {
        List<String> url_prefix;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44569);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        // Strings need no conversion, so whichever list is found is returned as is.
        return (kChannelModel == null || (url_prefix = kChannelModel.getUrl_prefix()) == null) ? super.getUrl_prefix() : url_prefix;
    }

    public List<EffectCategoryModel> getCategory() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44567);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel == null || (list = kChannelModel.getCategory_list()) == null) {
            list = super.getCategory_list();
        }
        // An empty source yields a new ArrayList that is stored nowhere, so adding to the returned
        // list does not change the model.
        if (list.isEmpty()) {
            list = new ArrayList();
        } else if (!(list.get(0) instanceof EffectCategoryModel)) {
            List<com.ss.ugc.effectplatform.model.EffectCategoryModel> list2 = list;
            // For a Collection, collectionSizeOrDefault returns its size, so a source of 3
            // elements gets a capacity of 3.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.EffectCategoryModel> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new EffectCategoryModel((com.ss.ugc.effectplatform.model.EffectCategoryModel) it.next()));
            }
            list = arrayList;
            // Writing the converted list back to both sources is what makes the conversion happen
            // once: on the next call, element 0 is a legacy EffectCategoryModel and the stored
            // list comes back directly.
            com.ss.ugc.effectplatform.model.EffectChannelModel effectChannelModel = kChannelModel;
            if (effectChannelModel != null) {
                effectChannelModel.setCategory_list(list);
            }
            super.setCategory_list(list);
        }
        return list;
    }

    public List<Effect> getCollection() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44564);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel == null || (list = kChannelModel.getCollection_list()) == null) {
            list = super.getCollection_list();
        }
        if (list.isEmpty()) {
            // Same rule as for categories: an empty source gives a fresh, unstored list.
            list = new ArrayList();
        } else if (!(list.get(0) instanceof Effect)) {
            List<com.ss.ugc.effectplatform.model.Effect> list2 = list;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.Effect> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new Effect((com.ss.ugc.effectplatform.model.Effect) it.next()));
            }
            list = arrayList;
            // For example, with 2 platform effects the first call builds 2 legacy Effect objects
            // and stores that list, and a second call returns the same list instance.
            com.ss.ugc.effectplatform.model.EffectChannelModel effectChannelModel = kChannelModel;
            if (effectChannelModel != null) {
                effectChannelModel.setCollection_list(list);
            }
            super.setCollection_list(list);
        }
        return list;
    }

    public List<Effect> getEffects() {
        List list;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44565);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel == null || (list = kChannelModel.getEffect_list()) == null) {
            list = super.getEffect_list();
        }
        if (list.isEmpty()) {
            // Empty effect lists are not stored back, so each call on an empty source returns a
            // different new list.
            list = new ArrayList();
        } else if (!(list.get(0) instanceof Effect)) {
            List<com.ss.ugc.effectplatform.model.Effect> list2 = list;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<com.ss.ugc.effectplatform.model.Effect> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new Effect((com.ss.ugc.effectplatform.model.Effect) it.next()));
            }
            list = arrayList;
            // After write-back, the wrapped model's effect list holds legacy Effect objects
            // instead of the platform ones it was given.
            com.ss.ugc.effectplatform.model.EffectChannelModel effectChannelModel = kChannelModel;
            if (effectChannelModel != null) {
                effectChannelModel.setEffect_list(list);
            }
            super.setEffect_list(list);
        }
        return list;
    }

    public EffectChannelModelWrapper(com.ss.ugc.effectplatform.model.EffectChannelModel effectChannelModel, int i, DefaultConstructorMarker marker) {
        // Bit 0 of the mask means the argument was omitted, so null is used; for example, a mask
        // of 1 discards the argument and a mask of 0 keeps it.
        this((i & 1) != 0 ? (com.ss.ugc.effectplatform.model.EffectChannelModel) null : effectChannelModel);
    }

    public EffectChannelModelWrapper() {
        // Produces a wrapper with no wrapped model, so it behaves like a plain legacy model backed
        // only by the inherited fields.
        this(null, 1, null);
    }

    public void setCategory(List<EffectCategoryModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44560).isSupported) {
            return;
        }
        // The wrapped model is updated only when present, and the inherited field is always set,
        // so either source gives the same list afterwards.
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel != null) {
            kChannelModel.setCategory_list(list);
        }
        super.setCategory_list(list);
    }

    public void setCollection(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44561).isSupported) {
            return;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel != null) {
            kChannelModel.setCollection_list(list);
        }
        super.setCollection_list(list);
    }

    public void setEffects(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44563).isSupported) {
            return;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel != null) {
            kChannelModel.setEffect_list(list);
        }
        super.setEffect_list(list);
    }

    public void setPanel(EffectPanelModel effectPanelModel) {
        if (PatchProxy.proxy(new Object[]{effectPanelModel}, this, changeQuickRedirect, false, 44568).isSupported) {
            return;
        }
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel != null) {
            kChannelModel.setPanel_model(effectPanelModel);
        }
        super.setPanel_model(effectPanelModel);
    }

    public void setUrlPrefix(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44566).isSupported) {
            return;
        }
        // Also kept in the local field, though the getter does not read it from there.
        this.urlPrefix = list;
        com.ss.ugc.effectplatform.model.EffectChannelModel kChannelModel = getKChannelModel();
        if (kChannelModel != null) {
            kChannelModel.setUrl_prefix(list);
        }
        super.setUrl_prefix(list);
    }
}
