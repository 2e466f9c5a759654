/*
 * Static helpers for emptiness checks, uid text parsing, and adapters that turn nullable Kotlin
 * lambdas into SDK callbacks and listeners. parseUid is the base: parseUids maps it over a list,
 * and parseUidWithCallback adds a failure report for ids that are not positive. The $default
 * methods serve Kotlin default arguments: they null out each argument whose mask bit is set, then
 * forward to the full method. A nulled lambda makes its callback a no-op.
 */
package com.bytedance.ies.im.core.api.util;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@Metadata
public final class ImUtils {
   public static final boolean isNotEmptyString(String value) {
      boolean isEmpty;
      if (value != null && value.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // XOR with true is a logical not. Only length is checked, so null and zero-length input give
      // false while whitespace such as " " gives true.
      return isEmpty ^ true;
   }

   // Returns -1 for empty or unparsable input; parse failures are logged.
   public static final long parseUid(String uid) {
      long fallback = -1L;
      boolean isEmpty;
      if (uid != null && uid.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      long parsed;
      if (isEmpty) {
         parsed = -1L;
      } else {
         try {
            // Long.parseLong accepts a leading sign but rejects spaces, decimals and out-of-range
            // values. For example, "-5" returns -5, while "12 " or "9223372036854775808" fall into
            // the catch. A real input of "-1" is indistinguishable from failure.
            parsed = Long.parseLong(uid);
         } catch (Throwable throwable) {
            // Reporting runs inside the catch, so if the logger itself throws, that exception
            // leaves parseUid.
            ImDependencies.INSTANCE.getLoggerDepend().reportException(throwable);
            parsed = fallback;
         }
      }

      return parsed;
   }

   public static final List<Long> parseUids(List<String> uids) {
      List<Long> result;
      if (uids != null) {
         // Pre-sized to the list length, and iteration keeps order. Unparsable entries become -1
         // rather than being skipped, so the output length always equals the input length.
         Collection<Long> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uids, 10));
         Iterator<String> iterator = uids.iterator();

         while(iterator.hasNext()) {
            collection.add(parseUid(iterator.next()));
         }

         result = (List<Long>)collection;
      } else {
         // Null input yields an empty immutable list rather than null.
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   public static final boolean isNotEmpty(Collection<?> collection) {
      boolean isEmpty;
      if (collection == null || collection.isEmpty()) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      // True only for a non-null collection with at least one element.
      return isEmpty ^ true;
   }

   /**
    * Either handler may be null, which turns that callback into a no-op. The returned object holds
    * both lambdas for its lifetime.
    */
   public static final <T> ResultCallback2<T> createCallback(Function1<? super T, Unit> successHandler, Function1<? super ImError, Unit> failureHandler) {
      return new ResultCallback2<T>() {
         @Override
         public void onSuccess(T result) {
            Function1 handler = successHandler;
            if (handler != null) {
               handler.invoke(result);
            }

         }

         @Override
         public void onFailure(ImError error) {
            Function1 handler = failureHandler;
            if (handler != null) {
               handler.invoke(error);
            }

         }
      };
   }

   public static final <T> long parseUidWithCallback(String value, ResultCallback2<T> callback) {
      long uid = parseUid(value);
      // Zero and negatives, including the -1 failure value, count as invalid. For example, "0"
      // parses to 0 and triggers onFailure with code -100000. The uid is returned either way, so
      // callers must still check it.
      if (uid <= 0L) {
         if (callback != null) {
            // The raw input is concatenated into the message, so null input reads as "uid invalid:
            // null".
            ImError error = ImError.newBuilder().code(-100000).message("uid invalid: " + value).error;
            callback.onFailure(error);
         }
      }

      return uid;
   }

   // Default-arguments bridge: each set bit in the mask replaces that argument with null.
   public static ResultCallback2 createCallback$default(Function1 successHandler, Function1 failureHandler, int mask, Object marker) {
      // Bit 1 controls successHandler and bit 2 failureHandler; for example, mask 2 keeps
      // successHandler and drops failureHandler.
      if ((mask & 1) != 0) {
         successHandler = null;
      }

      if ((mask & 2) != 0) {
         failureHandler = null;
      }

      return createCallback(successHandler, failureHandler);
   }

   /**
    * Lambdas map onto listener methods by role, not by name. onReceive serves onSendStart,
    * onReceiveBatch serves onBatchSendSuccess, and onUpdate serves onSendSuccess. onError serves
    * onSendFailure and onBatchError serves onBatchSendFailure.
    */
   public static final ExtendedMessageListener createListener(Function2<? super Conversation, ? super Message2, Unit> onReceive, Function2<? super Conversation, ? super List<Message2>, Unit> onReceiveBatch, Function2<? super Conversation, ? super Message2, Unit> onUpdate, Function2<? super Conversation, ? super Message2, Unit> onRemove, Function3<? super Conversation, ? super Message2, ? super ImError, Unit> onError, Function3<? super Conversation, ? super List<Message2>, ? super Map<Message2, ? extends ImError>, Unit> onBatchError) {
      return new ExtendedMessageListener() {
         @Override
         public void onSendStart(Conversation conversation, Message2 message) {
            Function2 action = onReceive;
            if (action != null) {
               action.invoke(conversation, message);
            }

         }

         @Override
         public void onBatchSendSuccess(Conversation conversation, List<Message2> messages) {
            Function2 action = onReceiveBatch;
            if (action != null) {
               action.invoke(conversation, messages);
            }

         }

         @Override
         public void onSendFailure(Conversation conversation, Message2 message, ImError error) {
            Function3 action = onError;
            if (action != null) {
               action.invoke(conversation, message, error);
            }

         }

         @Override
         public void onBatchSendFailure(Conversation conversation, List<Message2> messages, Map<Message2, ImError> errorMap) {
            Function3 action = onBatchError;
            if (action != null) {
               action.invoke(conversation, messages, errorMap);
            }

         }

         @Override
         public void onSendSuccess(Conversation conversation, Message2 message) {
            Function2 action = onUpdate;
            if (action != null) {
               action.invoke(conversation, message);
            }

         }
      };
   }

   // Default-arguments bridge: each set bit in the mask replaces that argument with null.
   public static ExtendedMessageListener createListener$default(Function2 onReceive, Function2 onReceiveBatch, Function2 onUpdate, Function2 onRemove, Function3 onError, Function3 onBatchError, int mask, Object marker) {
      // Bits 1, 2, 4, 8, 16 and 32 match the six lambda parameters in order; for example, mask 40
      // (8+32) drops onRemove and onBatchError.
      if ((mask & 1) != 0) {
         onReceive = null;
      }

      if ((mask & 2) != 0) {
         onReceiveBatch = null;
      }

      if ((mask & 4) != 0) {
         onUpdate = null;
      }

      if ((mask & 8) != 0) {
         onRemove = null;
      }

      if ((mask & 16) != 0) {
         onError = null;
      }

      if ((mask & 32) != 0) {
         onBatchError = null;
      }

      return createListener(onReceive, onReceiveBatch, onUpdate, onRemove, onError, onBatchError);
   }
}
