/*
 * Defines a producer tagged as an after-effect type, a callback interface taking effect
 * parameters, and a holder that decodes those parameters from a native buffer.
 */
package com.ss.android.vesdk;

import com.ss.android.ttve.nativePort.NativeBufferReader;

public class EffectProducer extends ProducerKind {
    public EffectCallback callback;

    public EffectProducer() {
        producerType = ProducerType.AFTER_EFFECT;
    }

    public void applyEffect(EffectParams params) {
        if (callback != null) {
        }
    }

    public interface EffectCallback {
        void onEffect(EffectParams params);
    }

    public static class EffectParams {
        public int count;
        public float intensity;
        public float contrast;
        public float saturation;
        public float warmth;
        public float tint;
        public float sharpness;

        public NativeBufferReader frame;

        /**
         * Reads one int and then six floats in field order; frame must be set and its layout must
         * match this order, or the later fields receive shifted values.
         */
        public void readParams() {
            count = frame.readInt();
            intensity = frame.readFloat();
            contrast = frame.readFloat();
            saturation = frame.readFloat();
            warmth = frame.readFloat();
            tint = frame.readFloat();
            sharpness = frame.readFloat();
        }
    }
}
