/*
 * A selection gate that rejects items whose aspect ratio is more extreme than a bound, in either
 * portrait or landscape. It reads dimensions through its own MediaAccessor methods, which it
 * leaves abstract. MediaItemRatioRule supplies them by delegating to the default MediaItem
 * accessor. Items the predicate rejects skip the check, and a refused item triggers the mismatch
 * callback only when notification is requested.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import android.net.Uri;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionGate;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class RatioRule<DATA> implements SelectionGate<DATA>, MediaAccessor<DATA> {
   public final double ratio;
   public final Function1<DATA, Boolean> predicate;
   public final Function0<Unit> onMismatch;

   @Override
   public boolean canDeselect() {
      return SelectionGate.DefaultImpls.canDeselect(this);
   }

   @Override
   public boolean canSelect() {
      return SelectionGate.DefaultImpls.canSelect(this);
   }

   @Override
   public boolean isLimitReached() {
      return SelectionGate.DefaultImpls.isLimitReached(this);
   }

   public RatioRule(double ratio, Function1<? super DATA, Boolean> predicate, Function0<Unit> onMismatch) {
      this.ratio = ratio;
      this.predicate = (Function1<DATA, Boolean>) predicate;
      this.onMismatch = onMismatch;
      // ratio must be strictly above 1.0. The negated comparison also throws for NaN, because NaN
      // > 1.0 is false.
      if (!(this.ratio > 1.0D)) {
         throw new IllegalArgumentException("Failed requirement.");
      }

   }

   @Override
   public Object evaluate(DATA item, List<? extends DATA> selected, List<? extends DATA> current, List<? extends DATA> all, boolean shouldNotify, Continuation<? super Boolean> continuation) {
      if (!this.predicate.invoke(item)) {
         return Boxing.boxBoolean(true);
      }

      // Dimensions are widened to double so that multiplying by ratio is not truncated. With ratio
      // 2.0, a 1000x400 item fails because 1000 > 800, while a 1000x500 item passes because 1000
      // is not greater than 1000.
      double width = (double)this.getWidth(item);
      double height = (double)this.getHeight(item);
      // Items stretched beyond the ratio in either orientation are rejected.
      if (!(width > height * this.ratio) && !(height > width * this.ratio)) {
         // A 0x0 item passes because neither side exceeds zero, but a 100x0 item is rejected
         // because 100 > 0.
         return Boxing.boxBoolean(true);
      }

      // The mismatch callback runs only when shouldNotify is true; the result is false either way.
      if (shouldNotify) {
         this.onMismatch.invoke();
      }

      return Boxing.boxBoolean(false);
   }

   @Metadata
   public static final class MediaItemRatioRule extends RatioRule<MediaItem> implements MediaAccessor<MediaItem> {
      public final MediaAccessor.MediaItemAccessor accessor;

      public MediaItemRatioRule(double ratio, Function1<? super MediaItem, Boolean> predicate, Function0<Unit> onMismatch) {
         super(ratio, predicate, onMismatch);
         this.accessor = MediaAccessor.DEFAULT_ACCESSOR;
      }

      // Kotlin default-argument constructor: bit 2 of mask selects the accept-all predicate.
      public MediaItemRatioRule(double ratio, Function1 predicate, Function0 onMismatch, int mask, DefaultConstructorMarker marker) {
         // Only mask bit 2 is checked, so ratio and onMismatch are always taken as passed.
         this(ratio, (mask & 2) != 0 ? AcceptAllMedia.INSTANCE : predicate, onMismatch);
      }

      @Override
      public boolean isSizeMissing(MediaItem data) {
         return this.accessor.isSizeMissing(data);
      }

      @Override
      public int getWidth(MediaItem data) {
         return this.accessor.getWidth(data);
      }

      @Override
      public int getHeight(MediaItem data) {
         return this.accessor.getHeight(data);
      }

      @Override
      public String getId(MediaItem data) {
         return this.accessor.getId(data);
      }

      @Override
      public String getPath(MediaItem data) {
         return this.accessor.getPath(data);
      }

      @Override
      public Uri getUri(MediaItem data) {
         return this.accessor.getUri(data);
      }
   }
}
