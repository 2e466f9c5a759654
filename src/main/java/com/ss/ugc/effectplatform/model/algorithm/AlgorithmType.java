package com.ss.ugc.effectplatform.model.algorithm;

/**
 * Which set of algorithm models the platform asks for.
 */
public enum AlgorithmType {
    ORIGIN,
    ZIP
}
