/*
 * Asynchronous check that takes the full item list, the selected items and the pending items, and
 * reports a SelectionResult of three flags: confirmEnable, videoSelectEnable and
 * imageSelectEnable. check follows the Kotlin coroutine calling style, taking a Continuation and
 * returning either the result or the suspension marker. SelectionResult is a value class. Its
 * Companion offers of, which sets only the confirm flag, and getDefault, which returns the shared
 * DEFAULT.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public interface SelectionChecker<DATA> {
     /**
      * The returned Object is the SelectionResult when it is ready at once, or the coroutine
      * suspension marker when the result arrives later through continuation.
      */
     Object check(List<? extends DATA> allItems, List<? extends DATA> selectedItems, List<? extends DATA> pendingItems,
         kotlin.coroutines.Continuation<? super SelectionResult> continuation);

     @Metadata
     public static final class SelectionResult {

          public final boolean confirmEnable;

          public final boolean videoSelectEnable;

          public final boolean imageSelectEnable;
          public static final Companion Companion = new Companion(null);
          /**
           * Mask 6 sets bits 2 and 4, so both select flags fall back to true and the false
           * arguments are overridden: DEFAULT is (true, true, true).
           */
          public static final SelectionResult DEFAULT = new SelectionResult(true, false, false, 6, null);

          public boolean equals(Object obj) {
               if (this != obj) {
                    if (obj instanceof SelectionResult) {
                         SelectionResult selectionResult = (SelectionResult) obj;
                         if (this.confirmEnable == selectionResult.confirmEnable &&
                                 this.videoSelectEnable == selectionResult.videoSelectEnable &&
                                 this.imageSelectEnable == selectionResult.imageSelectEnable) {
                              return true;
                         }
                    }
                    return false;
               }
               return true;
          }

          /**
           * Each boolean maps to 1 or 0 and folds as (confirm*31 + video)*31 + image. DEFAULT
           * therefore hashes to (1*31 + 1)*31 + 1 = 993.
           */
          public int hashCode() {
               int confirmHash = this.confirmEnable ? 1 : 0;
               int imageHash = 1;
               int result = confirmHash * 31;
               int videoHash = this.videoSelectEnable ? 1 : 0;
               int combined = (result + videoHash) * 31;
               boolean imageEnable = this.imageSelectEnable;
               if (!imageEnable) {
                    imageHash = 0;
               }
               return combined + imageHash;
          }

          public String toString() {
               StringBuilder sb = new StringBuilder();
               sb.append("Result(confirmEnable=");
               sb.append(this.confirmEnable);
               sb.append(", videoSelectEnable=");
               sb.append(this.videoSelectEnable);
               sb.append(", imageSelectEnable=");
               sb.append(this.imageSelectEnable);
               sb.append(")");
               return sb.toString();
          }

          public SelectionResult(boolean confirmEnable, boolean videoSelectEnable, boolean imageSelectEnable) {
               this.confirmEnable = confirmEnable;
               this.videoSelectEnable = videoSelectEnable;
               this.imageSelectEnable = imageSelectEnable;
          }

          // Set bits in mask make the matching parameters fall back to true.
          public SelectionResult(boolean confirmEnable, boolean videoSelectEnable, boolean imageSelectEnable,
              int mask, DefaultConstructorMarker marker) {
               // Bit 1 is not checked, so confirmEnable always comes from the argument.
               this(confirmEnable, (mask & 2) != 0 ? true : videoSelectEnable,
                   (mask & 4) != 0 ? true : imageSelectEnable);
          }

          @Metadata
          public static final class Companion {
               public Companion() {
               }

               public Companion(DefaultConstructorMarker marker) {
                    this();
               }

               /**
                * Both select flags are false, unlike DEFAULT where they are true, so of(true) does
                * not equal DEFAULT.
                */
               public final SelectionResult of(boolean confirmEnable) {
                    return new SelectionResult(confirmEnable, false, false);
               }

               public final SelectionResult getDefault() {
                    return SelectionResult.DEFAULT;
               }
          }
     }
}
