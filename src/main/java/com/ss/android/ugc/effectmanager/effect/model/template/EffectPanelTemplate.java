/*
 * Pairs an optional wrapped EffectPanelModel with an inherited EffectPanelModel left at its
 * defaults, and exposes the wrapped one through getKPanelModel.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.ss.ugc.effectplatform.model.EffectPanelModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class EffectPanelTemplate extends EffectPanelModel {
    public final transient EffectPanelModel kPanelModel;

    public EffectPanelModel getKPanelModel() {
        return this.kPanelModel;
    }

    public EffectPanelTemplate(EffectPanelModel effectPanelModel) {
        // Mask 63 leaves all six superclass parameters at their defaults; the no-argument path
        // passes mask 1, so the wrapped model is null.
        super(null, null, null, null, null, null, 63, null);
        this.kPanelModel = effectPanelModel;
    }

    public EffectPanelTemplate(EffectPanelModel effectPanelModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : effectPanelModel);
    }

    public EffectPanelTemplate() {
        this(null, 1, null);
    }
}
