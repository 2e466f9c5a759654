/*
 * Adapter provider that also accepts a SpanSizeLookup, which maps an item index to a span size.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;

@Metadata
public interface SpanSizeAdapter extends AdapterProvider {
     void setSpanSizeLookup(SpanSizeLookup spanSizeLookup);

     @Metadata
     interface SpanSizeLookup {
          int getSpanSize(int index);
     }
}
