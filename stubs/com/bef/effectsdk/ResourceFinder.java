package com.bef.effectsdk;

/**
 * Stands for the effect SDK's resource finder: the native side asks it where the model files of
 * an effect are.
 */
public interface ResourceFinder {
}
