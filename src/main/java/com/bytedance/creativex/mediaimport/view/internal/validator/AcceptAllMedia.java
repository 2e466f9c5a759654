/*
 * A singleton one-argument Kotlin function that maps every MediaItem to true. The default-argument
 * constructor of MediaItemRatioRule uses it as its predicate, so that rule then checks every item.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AcceptAllMedia extends Lambda<Boolean> implements Function1<MediaItem, Boolean> {
   public static final AcceptAllMedia INSTANCE = new AcceptAllMedia();

   public AcceptAllMedia() {
      super(1);
   }

   @Override
   public Boolean invoke(MediaItem item) {
      return true;
   }
}
