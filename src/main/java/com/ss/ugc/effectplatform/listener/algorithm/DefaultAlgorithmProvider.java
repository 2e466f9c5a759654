package com.ss.ugc.effectplatform.listener.algorithm;

/**
 * The provider a platform uses when its builder was given none.
 */
public class DefaultAlgorithmProvider implements EffectAlgorithmProvider {
    public static EffectAlgorithmProvider create() {
        return new DefaultAlgorithmProvider();
    }
}
