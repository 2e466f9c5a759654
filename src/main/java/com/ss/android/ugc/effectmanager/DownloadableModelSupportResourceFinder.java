package com.ss.android.ugc.effectmanager;

import com.bef.effectsdk.ResourceFinder;
import com.ss.ugc.effectplatform.algorithm.AlgorithmModelResourceFinder;

/**
 * The resource finder the effect and editor SDKs get: it finds the models the platform's
 * algorithm finder finds.
 */
public class DownloadableModelSupportResourceFinder implements ResourceFinder {
    public final AlgorithmModelResourceFinder algorithmFinder;

    public DownloadableModelSupportResourceFinder(AlgorithmModelResourceFinder algorithmFinder) {
        this.algorithmFinder = algorithmFinder;
    }
}
