package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.RequestContextListener;
import com.facebook.imagepipeline.m.al;

/**
 * Carries the given context, unchanged, to Lighten request listeners.
 */
public class ProducerContextHolder implements RequestContextListener {

    public al producerContext;

    public ProducerContextHolder(al producerContext) {

        this.producerContext = producerContext;
    }
}
