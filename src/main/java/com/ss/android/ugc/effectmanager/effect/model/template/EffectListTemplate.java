/*
 * Presents an EffectListResponse whose lists are read first from an optional wrapped response and
 * otherwise from its own inherited fields. The three list getters convert platform effects into
 * the manager's Effect type the first time they see them. They then write the converted list back
 * to both the wrapped response and the inherited field, so later reads find Effect instances and
 * skip the conversion. The setters put a value on both places in the same way. Every getter and
 * setter except getKEffectList first lets the patch proxy take the call and returns its result
 * when supported.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps an {@link EffectListResponse}, preferring the wrapped model's values and converting
 * platform effects to {@link Effect} on first access.
 */
@Metadata
public class EffectListTemplate extends EffectListResponse {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call in this class along with
     * that method's own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional wrapped response whose non-null values win over the inherited ones; transient, so
     * Java serialization leaves it out.
     */
    public final transient EffectListResponse kEffectList;
    /**
     * Starts as an empty list and is written by setBindEffects; getBindEffects reads the wrapped
     * and inherited lists rather than this field.
     */
    public List<? extends Effect> bindEffects;
    /**
     * Starts as an empty list and is written by setUrlPrefix; getUrlPrefix reads the wrapped and
     * inherited prefixes rather than this field.
     */
    public List<String> urlPrefix;

    public EffectListResponse getKEffectList() {
        return this.kEffectList;
    }

    public List<String> getUrlPrefix() {
        List<String> url_prefix;
        // When the patch proxy reports the call as supported, its result is returned and the
        // lookup below does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44591);
        if (result.isSupported) {
            return (List) result.result;
        }
        EffectListResponse kEffectList = getKEffectList();
        // Falls back to the inherited url_prefix only when there is no wrapped response or its
        // prefix is null; an empty but non-null wrapped list still wins.
        return (kEffectList == null || (url_prefix = kEffectList.getUrl_prefix()) == null) ? super.getUrl_prefix() : url_prefix;
    }

    public List<Effect> getBindEffects() {
        List bind_effects;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44585);
        if (result.isSupported) {
            return (List) result.result;
        }
        EffectListResponse kEffectList = getKEffectList();
        // Same preference as getUrlPrefix: the wrapped bind_effects if present and non-null,
        // otherwise the inherited one.
        List bindEffectList = (kEffectList == null || (bind_effects = kEffectList.getBind_effects()) == null) ? super.getBind_effects() : bind_effects;
        // An empty list yields a fresh ArrayList instead of the stored one, so a caller adding to
        // it changes neither model.
        if (!bindEffectList.isEmpty()) {
            // Only the head is checked: a list whose first element is already an Effect counts as
            // converted and is returned as is.
            if (!(bindEffectList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) bindEffectList;
                // collectionSizeOrDefault gives the size of a Collection, else 10; for three
                // platform effects the new list starts with capacity 3 and receives three Effect
                // wrappers in the same order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                bindEffectList = arrayList;
                // Storing the converted list on both models means the next call sees an Effect at
                // index 0 and returns this same list without rebuilding it.
                if (kEffectList != null) {
                    kEffectList.setBind_effects(bindEffectList);
                }
                super.setBind_effects(bindEffectList);
            }
            return bindEffectList;
        }
        return new ArrayList();
    }

    public List<Effect> getCollection() {
        List collection_list;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44588);
        if (result.isSupported) {
            return (List) result.result;
        }
        EffectListResponse kEffectList = getKEffectList();
        // Same lookup, head check, conversion and write-back as getBindEffects, applied to
        // collection_list.
        List collectionList = (kEffectList == null || (collection_list = kEffectList.getCollection_list()) == null) ? super.getCollection_list() : collection_list;
        if (!collectionList.isEmpty()) {
            if (!(collectionList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) collectionList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                collectionList = arrayList;
                if (kEffectList != null) {
                    kEffectList.setCollection_list(collectionList);
                }
                super.setCollection_list(collectionList);
            }
            return collectionList;
        }
        return new ArrayList();
    }

    public List<Effect> getData() {
        List effect_list;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44587);
        if (result.isSupported) {
            return (List) result.result;
        }
        EffectListResponse kEffectList = getKEffectList();
        // Same steps again for effect_list, written back through setEffect_list on both models.
        List effectList = (kEffectList == null || (effect_list = kEffectList.getEffect_list()) == null) ? super.getEffect_list() : effect_list;
        if (!effectList.isEmpty()) {
            if (!(effectList.get(0) instanceof Effect)) {
                // Wrap the platform effects once and store the converted list on both models
                List<com.ss.ugc.effectplatform.model.Effect> list = (List<com.ss.ugc.effectplatform.model.Effect>) effectList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.ugc.effectplatform.model.Effect effect : list) {
                    arrayList.add(new Effect(effect));
                }
                effectList = arrayList;
                if (kEffectList != null) {
                    kEffectList.setEffect_list(effectList);
                }
                super.setEffect_list(effectList);
            }
            return effectList;
        }
        return new ArrayList();
    }

    public EffectListTemplate(EffectListResponse effectListResponse) {
        // Mask 63 sets all six low bits, so each of the six superclass parameters takes its
        // default; the inherited fields start at those defaults and are not copied from the
        // wrapped response.
        super(null, null, null, 0, null, null, 63, null);
        this.kEffectList = effectListResponse;
        this.bindEffects = new ArrayList();
        this.urlPrefix = new ArrayList();
    }

    public EffectListTemplate(EffectListResponse effectListResponse, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of i selects the default: with i = 1, as the no-argument constructor passes, the
        // wrapped response is null whatever was given.
        this((i & 1) != 0 ? null : effectListResponse);
    }

    public EffectListTemplate() {
        // Builds a template with no wrapped response, so every getter reads only the inherited
        // values.
        this(null, 1, null);
    }

    public void setBindEffects(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44589).isSupported) {
            return;
        }
        this.bindEffects = list;
        EffectListResponse kEffectList = getKEffectList();
        if (kEffectList != null) {
            // The same list object goes to the wrapped response and the superclass, so a later
            // getBindEffects finds Effect elements and does no conversion.
            kEffectList.setBind_effects(list);
        }
        super.setBind_effects(list);
    }

    public void setCollection(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44586).isSupported) {
            return;
        }
        EffectListResponse kEffectList = getKEffectList();
        if (kEffectList != null) {
            // Written to the wrapped response only when one exists; the superclass always receives
            // the list.
            kEffectList.setCollection_list(list);
        }
        super.setCollection_list(list);
    }

    public void setData(List<? extends Effect> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44584).isSupported) {
            return;
        }
        EffectListResponse kEffectList = getKEffectList();
        if (kEffectList != null) {
            kEffectList.setEffect_list(list);
        }
        super.setEffect_list(list);
    }

    public void setUrlPrefix(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44590).isSupported) {
            return;
        }
        // Kept in urlPrefix as well as on both models.
        this.urlPrefix = list;
        EffectListResponse kEffectList = getKEffectList();
        if (kEffectList != null) {
            kEffectList.setUrl_prefix(list);
        }
        super.setUrl_prefix(list);
    }
}
