package com.ss.ugc.effectplatform.listener.algorithm;

/**
 * Supplies the algorithm models the platform's effects need.
 */
public interface EffectAlgorithmProvider {
}
