/*
 * Pairs an optional wrapped EffectQRCode with an inherited EffectQRCode left at its default, and
 * exposes the wrapped one through getKQrcode.
 */
package com.ss.android.ugc.effectmanager.effect.model.template;

import com.ss.ugc.effectplatform.model.EffectQRCode;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class EffectQRCodeTemplate extends EffectQRCode {
    public final transient EffectQRCode kQrcode;

    public EffectQRCode getKQrcode() {
        return this.kQrcode;
    }

    public EffectQRCodeTemplate(EffectQRCode effectQRCode) {
        // Mask 1 leaves the single superclass parameter at its default; bit 0 likewise nulls the
        // argument in the marker constructor.
        super(null, 1, null);
        this.kQrcode = effectQRCode;
    }

    public EffectQRCodeTemplate(EffectQRCode effectQRCode, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : effectQRCode);
    }

    public EffectQRCodeTemplate() {
        this(null, 1, null);
    }
}
