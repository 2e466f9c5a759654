/*
 * A process-wide static store, keyed by conversation id, holding message lists and integer
 * indexes. SelectChatMsgActivity reads the list back when it sets up selection. The put methods
 * create each map lazily, and the getters return null when either the map or the key is absent.
 * clearAll drops both maps together.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.selectmsg;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SelectMsgCache {
   /**
    * Null until the first putMsgList call, and null again after clearAll.
    */
   public static HashMap<String, List<Message2>> msgListMap;
   public static HashMap<String, Integer> msgIndexMap;
   /**
    * An instance is needed only for getMsgList, the one accessor that is not static.
    */
   public static final SelectMsgCache INSTANCE = new SelectMsgCache();
   public static ChangeQuickRedirect quickRedirect;

   public static final void removeIndex(String id) {
      if(!PatchProxy.proxy(new Object[]{id}, null, quickRedirect, true, 14767).isSupported) {
         HashMap<String, Integer> indexMap = msgIndexMap;
         if(indexMap != null) {
            indexMap.remove(id);
         }

      }
   }

   public static final void removeMsgList(String id) {
      if(!PatchProxy.proxy(new Object[]{id}, null, quickRedirect, true, 14764).isSupported) {
         HashMap<String, List<Message2>> listMap = msgListMap;
         if(listMap != null) {
            listMap.remove(id);
         }

      }
   }

   public static final void putMsgList(String id, List<Message2> list) {
      if(!PatchProxy.proxy(new Object[]{id, list}, null, quickRedirect, true, 14765).isSupported) {
         if(msgListMap == null) {
            msgListMap = new HashMap<>();
         }

         Map<String, List<Message2>> listMap = msgListMap;
         // The map was just created if it was missing, so this check does not fire when the calls
         // come from one thread.
         if(listMap == null) {
            Intrinsics.throwNpe();
         }

         // An existing list for the id is replaced. A stored null list reads back the same as an
         // absent one.
         listMap.put(id, list);
      }

   }

   public final List<Message2> getMsgList(String id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 14766);
      if(result.isSupported) {
         return (List<Message2>)result.result;
      }

      HashMap<String, List<Message2>> listMap = msgListMap;
      // Returns null both when no list was ever stored and after clearAll.
      return listMap != null?listMap.get(id):null;
   }

   public static final Integer getIndex(String id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, quickRedirect, true, 14769);
      if(result.isSupported) {
         return (Integer)result.result;
      }

      HashMap<String, Integer> indexMap = msgIndexMap;
      return indexMap != null?indexMap.get(id):null;
   }

   /**
    * Drops both maps instead of emptying them, so the getters return null until the next put
    * creates a fresh map.
    */
   public static final void clearAll() {
      if(msgIndexMap != null) {
         msgIndexMap = null;
      }

      if(msgListMap != null) {
         msgListMap = null;
      }

   }

   public static final void putIndex(String id, Integer index) {
      if(!PatchProxy.proxy(new Object[]{id, index}, null, quickRedirect, true, 14768).isSupported) {
         if(msgIndexMap == null) {
            msgIndexMap = new HashMap<>();
         }

         Map<String, Integer> indexMap = msgIndexMap;
         if(indexMap == null) {
            Intrinsics.throwNpe();
         }

         // An existing index for the id is overwritten, and a null index reads back the same as an
         // absent one.
         indexMap.put(id, index);
      }

   }
}
