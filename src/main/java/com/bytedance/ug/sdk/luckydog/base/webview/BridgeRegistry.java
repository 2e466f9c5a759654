/*
 * Lists the bridge methods offered to H5 pages, in two forms. getModuleClasses returns the XBridge
 * method classes as a new list on each call. registerBridges wires one WebView: it passes a new
 * instance of each legacy handler with the WebView to b_2.a.a, then two method names each paired
 * with "protected". Last, it hands the WebView and the lifecycle to
 * LuckyDogWindowHelper.registerBridgeV3. Several capabilities appear in both forms by name, such
 * as GetSettingsInfoHandler and GetSettingsInfoXBridge, so a change to one should be checked
 * against the other. registerBridges never reads the class list, so the two sets are kept in step
 * by hand.
 */
package com.bytedance.ug.sdk.luckydog.base.webview;

import android.webkit.WebView;

import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.DeleteUnionInfoXBridge;
import com.bytedance.ug.sdk.luckydog.base.bridge.GetBatchSettingsInfoXBridge;
import com.bytedance.ug.sdk.luckydog.base.bridge.GetDogCommonParamsXBridge;
import com.bytedance.ug.sdk.luckydog.base.bridge.GetSettingsInfoXBridge;
import com.bytedance.ug.sdk.luckydog.base.bridge.GetUnionInfoXBridge;
import com.bytedance.ug.sdk.luckydog.base.bridge.GetCurrentTimeMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.StartLocationMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.StartScanTaskMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.StartVibrateMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.StopScanTaskMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.StopVibrateMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.SubscribeShakeMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.SyncTokenToClipboardMethod;
import com.bytedance.ug.sdk.luckydog.base.bridge.UnsubscribeShakeMethod;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.DeleteUnionInfoHandler;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.DogCommonParamsHandler;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.GetBatchSettingsInfoHandler;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.GetSettingsInfoHandler;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyLocationBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyShakeSubscribeBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyStartScanBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyStopScanBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyStopVibrateBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyUnionInfoBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyUnsubscribeShakeBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.LegacyVibrateBridge;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.OperateAudioHandler;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.SyncTokenHandler;
import com.bytedance.ug.sdk.luckydog.base.window.LuckyDogWindowHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * 统一注册 TTBridge 方法（H5 → Native）。
 */
@Metadata
public final class BridgeRegistry {

    /**
     * Single shared instance; the class holds no other fields, so any caller can use it.
     */
    public static final BridgeRegistry INSTANCE = new BridgeRegistry();

    //region 核心注册方式
    /**
     * 返回需要注册的桥接方法类列表。
     */
    public List<Class<? extends BridgeMethod>> getModuleClasses() {
        // A new ArrayList on each call, holding 14 classes in fixed order; a caller that adds or
        // removes entries changes only its own copy.
        List<Class<? extends BridgeMethod>> methods = new ArrayList<>();

        // 每添加一个新的桥接类，都需要在这里补充登记
        methods.add(StartLocationMethod.class);
        methods.add(StartVibrateMethod.class);
        methods.add(StopVibrateMethod.class);
        methods.add(SubscribeShakeMethod.class);
        methods.add(UnsubscribeShakeMethod.class);
        methods.add(StartScanTaskMethod.class);
        methods.add(StopScanTaskMethod.class);
        methods.add(SyncTokenToClipboardMethod.class);
        methods.add(GetBatchSettingsInfoXBridge.class);
        methods.add(GetSettingsInfoXBridge.class);
        methods.add(GetDogCommonParamsXBridge.class);
        methods.add(GetUnionInfoXBridge.class);
        methods.add(DeleteUnionInfoXBridge.class);
        methods.add(GetCurrentTimeMethod.class);

        return methods;
    }
    //endregion

    //region 统一注册入口
    /**
     * 将所有能力注册到WebView的ttbridge中（外部调用入口）
     */
    public void registerBridges(WebView webView, androidx.lifecycle.Lifecycle ownerLifecycle) {
        // A null WebView skips every registration, including the registerBridgeV3 step.
        if (webView == null) {
            return;
        }

        // Legacy Bridge 注册
        com.bytedance.sdk.bridge.js.b_2.a.a(new GetSettingsInfoHandler(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new GetBatchSettingsInfoHandler(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new SyncTokenHandler(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyShakeSubscribeBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyUnsubscribeShakeBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyVibrateBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyStopVibrateBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyLocationBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyStartScanBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyStopScanBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new DogCommonParamsHandler(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new LegacyUnionInfoBridge(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new DeleteUnionInfoHandler(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(new OperateAudioHandler(), webView);
        // Unlike the lines above, these two pass a bridge name with the string "protected" instead
        // of a handler object.
        com.bytedance.sdk.bridge.js.b_2.a.a("luckycatSubscribeSettingsData", "protected");
        com.bytedance.sdk.bridge.js.b_2.a.a("luckycatOnShake", "protected");

        // ownerLifecycle is used only here, after all legacy registrations, and is forwarded as
        // given.
        LuckyDogWindowHelper.registerBridgeV3(webView, ownerLifecycle);
    }
}
//endregion
