/*
 * Holds the share data for a combined topic or place page, filled in from bridge events. The
 * fragment sets the page type first and registers listeners after that. The type decides which one
 * listener subscribes: "chInfo" for a topic page or "poiInfo" for a place page. When an event
 * arrives, the listener turns the nested map under "ch_info" or "poi_info" into JSON, parses it
 * into a challenge or place struct, and stores it as a share item in shareData.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.event.BridgeEventSubscriber;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ChallengeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.share.api.model.ChallengeShareItem;
import com.ss.android.ugc.sicily.share.api.model.PoiShareItem;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class CombinePageController extends DisposableViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion companion = new Companion(null);

  /**
   * Null until a bridge event yields a parsed struct. Each later event of the registered kind
   * replaces it, and a parse that returns null keeps the previous value.
   */
  public ShareItem shareData;

  /**
   * Starts empty, which matches neither page type, so registerListeners does nothing until
   * setPageType stores "topic" or "poi".
   */
  public String pageType = "";

  public final BridgeEventSubscriber topicListener = new BridgeEventSubscriber() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onEvent(BridgeEvent event) {
        // When the patch proxy reports the call as supported, the handler returns at once and
        // skips its body. The same guard opens the other controller methods below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 46891);
        if(result.isSupported){return;}

        BridgeParams bridgeParams = event.params;
        if (bridgeParams != null) {
          // An event with no params, or with no "ch_info" map, leaves shareData unchanged.
          BridgeParams chInfo = bridgeParams.getMap("ch_info");
          if (chInfo != null) {
            Map map = (chInfo != null) ? chInfo.toHashMap() : null;
            JSONObject jsonObject = new JSONObject(map);
            JsonUtils jsonUtils = JsonUtils.INSTANCE;
            // The map is turned into a JSON string so the shared JSON helper can bind it to
            // ChallengeStruct. A null result is ignored.
            ChallengeStruct challengeStruct = (ChallengeStruct)jsonUtils.fromJson(jsonObject.toString(), (Type) ChallengeStruct.class);
            if (challengeStruct != null)
              CombinePageController.this.shareData = new ChallengeShareItem(challengeStruct);
          }
        }
      }
    };

  public final BridgeEventSubscriber poiListener = new BridgeEventSubscriber() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onEvent(BridgeEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 46892);
        if(result.isSupported){return;}

        BridgeParams bridgeParams = event.params;
        if (bridgeParams != null) {
          // Same flow as the topic listener, but it reads "poi_info" and builds a PoiShareItem.
          BridgeParams poiInfo = bridgeParams.getMap("poi_info");
          if (poiInfo != null) {
            Map map = (poiInfo != null) ? poiInfo.toHashMap() : null;
            JSONObject jsonObject = new JSONObject(map);
            JsonUtils jsonUtils = JsonUtils.INSTANCE;
            PoiStruct poiStruct = (PoiStruct)jsonUtils.fromJson(jsonObject.toString(), (Type) PoiStruct.class);
            if (poiStruct != null)
              CombinePageController.this.shareData = new PoiShareItem(poiStruct);
          }
        }
      }
    };

  public final void registerListeners() {
     PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46894);
     if(result.isSupported){return;}

     // Example: with pageType "poi" the first comparison fails and poiListener is registered under
     // "poiInfo". Any other value, including "", registers nothing.
     if (Intrinsics.areEqual(this.pageType, CombinePageType.TOPIC.getTypeName())) {
       BridgeEventDispatcher.register("chInfo", this.topicListener);
     } else if (Intrinsics.areEqual(this.pageType, CombinePageType.POI.getTypeName())) {
       BridgeEventDispatcher.register("poiInfo", this.poiListener);
     }
   }

 public final void unregisterListeners() {
     PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46895);
     if(result.isSupported){return;}

     // Must see the same pageType that registerListeners saw, because the listener to remove is
     // chosen the same way.
     if (Intrinsics.areEqual(this.pageType, CombinePageType.TOPIC.getTypeName())) {
       BridgeEventDispatcher.unregister("chInfo", this.topicListener);
     } else if (Intrinsics.areEqual(this.pageType, CombinePageType.POI.getTypeName())) {
       BridgeEventDispatcher.unregister("poiInfo", this.poiListener);
     }
   }

 /**
  * Must be called before registerListeners for a listener to be chosen. The fragment calls it in
  * onCreate.
  */
 public final void setPageType(String paramString) {
     PatchProxyResult result = PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 46893);
     if(result.isSupported){return;}

     this.pageType = paramString;
   }

 @Metadata
 public static final class Companion {
     public Companion() {}

     public Companion(DefaultConstructorMarker marker) {
       this();
     }
   }
}
