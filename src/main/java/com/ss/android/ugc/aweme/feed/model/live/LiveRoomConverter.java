/*
 * Converts live room data between a JSON string, LiveRoomModel, NewLiveRoomStruct and
 * LiveRoomStruct through the shared instance. Each method first asks PatchProxy whether to answer
 * the call and returns its result if so. Otherwise, null input gives null, and any Exception
 * during conversion is caught and also turns into null, so callers must handle a null result.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.bytedance.android.live.room.model.base.LiveRoomModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.live.GsonHolder;
import com.ss.android.ugc.aweme.live.utils.RoomConverterO2O;
import kotlin.Metadata;

@Metadata
public final class LiveRoomConverter {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final LiveRoomConverter instance = new LiveRoomConverter();

   public final LiveRoomModel roomFromJson(String json) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 7779);
      if(result.isSupported) {
         return (LiveRoomModel)result.result;
      }

      if(json != null) {
         try {
            return GsonHolder.gson().fromJson(json, LiveRoomModel.class);
         } catch (Exception e) {
            // malformed json yields null
         }
      }

      return null;
   }

   public final LiveRoomStruct roomToLiveRoomStruct(LiveRoomModel room) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{room}, this, changeQuickRedirect, false, 7781);
      if(result.isSupported) {
         return (LiveRoomStruct)result.result;
      }

      LiveRoomStruct struct = null;
      if(room != null) {
         try {
            // The LiveRoomModel is cast to Room through Object; if the runtime object is not a
            // Room, the ClassCastException is caught and the method returns null.
            NewLiveRoomStruct newStruct = RoomConverterO2O.INSTANCE.room2NewRoomStruct((Room)(Object)room);
            if(newStruct != null) {
               // init() runs before roomStructConstructor(), so these steps equal
               // roomToNewLiveRoomStruct followed by roomStructConstructor; a null from
               // room2NewRoomStruct skips both and leaves struct null.
               newStruct.init();
            }

            if(newStruct != null) {
               struct = newStruct.roomStructConstructor();
            }
         } catch (Exception e) {
            // conversion failure yields null
         }
      }

      return struct;
   }

   public final LiveRoomModel structToRoom(NewLiveRoomStruct struct) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 7783);
      if(result.isSupported) {
         return (LiveRoomModel)result.result;
      }

      if(struct != null) {
         try {
            // round-trip through json to map the struct onto the room model
            String json = GsonHolder.gson().toJson(struct);
            // Gson ignores keys that have no matching LiveRoomModel field, so struct data without
            // a counterpart is dropped rather than failing the conversion.
            return GsonHolder.gson().fromJson(json, LiveRoomModel.class);
         } catch (Exception e) {
            // conversion failure yields null
         }
      }

      return null;
   }

   public final NewLiveRoomStruct roomToNewLiveRoomStruct(LiveRoomModel room) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{room}, this, changeQuickRedirect, false, 7782);
      if(result.isSupported) {
         return (NewLiveRoomStruct)result.result;
      }

      if(room != null) {
         try {
            // This uses the same cast as roomToLiveRoomStruct; the struct is returned only after
            // init(), or null if the converter returned null.
            NewLiveRoomStruct struct = RoomConverterO2O.INSTANCE.room2NewRoomStruct((Room)(Object)room);
            if(struct != null) {
               struct.init();
            }

            return struct;
         } catch (Exception e) {
            // conversion failure yields null
         }
      }

      return null;
   }
}
