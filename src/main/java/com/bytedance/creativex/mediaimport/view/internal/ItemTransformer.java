/*
 * Takes one AdapterProvider and returns an AdapterProvider, so several transformers can be applied
 * in turn.
 */
package com.bytedance.creativex.mediaimport.view.internal;

public interface ItemTransformer {
  AdapterProvider transform(AdapterProvider p);
}
