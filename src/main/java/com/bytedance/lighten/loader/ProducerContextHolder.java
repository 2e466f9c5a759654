/*
 * Wraps a Fresco ProducerContext as a Lighten RequestContextListener, keeping it in a public field
 * with no added behavior.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.RequestContextListener;
import com.facebook.imagepipeline.producers.ProducerContext;

public class ProducerContextHolder implements RequestContextListener {

    public ProducerContext producerContext;

    public ProducerContextHolder(ProducerContext producerContext) {

        this.producerContext = producerContext;
    }
}
