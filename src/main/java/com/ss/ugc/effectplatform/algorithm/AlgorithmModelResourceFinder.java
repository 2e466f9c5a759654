package com.ss.ugc.effectplatform.algorithm;

import com.bef.effectsdk.ResourceFinder;

/**
 * Finds the algorithm models the platform has downloaded, under its model directory.
 */
public class AlgorithmModelResourceFinder implements ResourceFinder {
    public final String modelDirectory;

    public AlgorithmModelResourceFinder(String modelDirectory) {
        this.modelDirectory = modelDirectory;
    }
}
