/*
 * Gathers what is needed to build a Lynx view: the Lynx instance picked from a source path,
 * listeners, global props, template data, initial size and position, and other options, most as
 * public mutable fields. The main constructor takes five values and seeds globalProps with device
 * and SDK facts. The synthetic and no-arg constructors fill any value left out with null.
 * BulletLynxDelegate reads lynxListeners on every callback, so listeners added later are still
 * called. equals, hashCode and toString use only the five constructor values.
 */
package com.bytedance.lynx.kit;

import com.bytedance.lynx.kit.device.DeviceInfoUtils;
import com.bytedance.lynx.kit.model.LynxInitData;
import com.bytedance.lynx.kit.model.LynxModuleWrapper;
import com.bytedance.lynx.kit.util.ContextProvider;
import com.bytedance.lynx.kit.util.LynxGroupCache;
import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.TemplateData;
import com.lynx.tasm.l;
import com.lynx.tasm.n;
import com.lynx.tasm.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LynxKitInitParams {
    /**
     * Set by setSource; null until then.
     */
    public l lynxInstance;
    public String sourcePath;

    public boolean enableCache;
    public boolean enableDevtool;
    public String bundleName;
    public String preloadFonts;
    /**
     * Set to true by the constructor and never cleared in this class.
     */
    public boolean initialized;
    public com.bytedance.sdk.xbridge.cn.registry.core_api.a_2 xBridgeRegistry;
    public List<com.lynx.tasm.behavior.a_2> lynxBehaviors;
    public LynxInitData initData;
    public ParamsParser paramsParser;
    /**
     * Starts with keys lynxSdkVersion, screenWidth, screenHeight, statusBarHeight, deviceModel,
     * os, osVersion and language; callers may add to or overwrite them.
     */
    public Map<String, Object> globalProps;
    public TemplateData templateData;
    /**
     * Created empty in the constructor.
     */
    public List<o> lynxListeners;
    public Integer initialTop;
    public Integer initialLeft;
    public Float fontScale;
    public com.lynx.tasm.component.a_2 componentRegistry;
    public Boolean forceReload;
    public LynxKitOptions asyncLayoutParam;
    public LynxHostDelegate hostDelegate;
    public Integer initialWidth;
    public Function1<? super n, Unit> builderConfigurator;

    public Integer initialHeight;
    public Map<String, LynxModuleWrapper> lynxModules;
    
    /**
     * Duplicates are kept, so a listener added twice receives each forwarded callback twice.
     */
    public void addLynxListener(o oVar) {
        this.lynxListeners.add(oVar);
    }
    
    /**
     * A null map is ignored. Keys already present, including the device defaults, are overwritten.
     */
    public void addGlobalProps(Map<String, ? extends Object> map) {
        if (map != null) {
            this.globalProps.putAll(map);
        }
    }
    
    /**
     * The sentinel "-1" always builds a new instance with the path passed twice. Any other path
     * uses the shared LynxGroupCache when z is true and a new instance otherwise. z2 and strArr go
     * through unchanged in every branch.
     */
    public void setSource(String str, boolean z, boolean z2, String[] strArr) {
        this.sourcePath = str;
        if (Intrinsics.areEqual((Object) str, (Object) "-1")) {
            this.lynxInstance = l.a(str, str, strArr, false, z2);
        } else {
            this.lynxInstance = z ? LynxGroupCache.INSTANCE.get(str, strArr, z2) : l.a(str, strArr, false, z2);
        }
    }
    
    public LynxKitInitParams(Map<String, LynxModuleWrapper> map, List<com.lynx.tasm.behavior.a_2> list, LynxInitData lynxInitData, LynxKitOptions lynxKitOptions, String str) {
        this.lynxModules = map;
        this.lynxBehaviors = list;
        this.initData = lynxInitData;
        this.asyncLayoutParam = lynxKitOptions;
        this.preloadFonts = str;
        this.initialized = true;
        // Screen width, screen height and status bar height are converted from pixels to dp using
        // the context from ContextProvider, so that context must be available before the params
        // are created.
        this.globalProps = MapsKt.mutableMapOf(TuplesKt.to("lynxSdkVersion", LynxEnv.c().i()), TuplesKt.to("screenWidth", Integer.valueOf(DeviceInfoUtils.INSTANCE.pxToDp(DeviceInfoUtils.INSTANCE.getScreenWidth(ContextProvider.INSTANCE.getContext()), ContextProvider.INSTANCE.getContext()))), TuplesKt.to("screenHeight", Integer.valueOf(DeviceInfoUtils.INSTANCE.pxToDp(DeviceInfoUtils.INSTANCE.getScreenHeight(ContextProvider.INSTANCE.getContext()), ContextProvider.INSTANCE.getContext()))), TuplesKt.to("statusBarHeight", Integer.valueOf(DeviceInfoUtils.INSTANCE.pxToDp(DeviceInfoUtils.INSTANCE.getStatusBarHeight(ContextProvider.INSTANCE.getContext()), ContextProvider.INSTANCE.getContext()))), TuplesKt.to("deviceModel", DeviceInfoUtils.INSTANCE.getDeviceModel()), TuplesKt.to("os", DeviceInfoUtils.INSTANCE.getOs()), TuplesKt.to("osVersion", DeviceInfoUtils.INSTANCE.getOsVersion()), TuplesKt.to("language", DeviceInfoUtils.INSTANCE.getLanguage()));
        this.lynxListeners = new ArrayList<>();
    }

    /**
     * Bit k of i, counting from 1, replaces the k-th argument with null. For example, i = 5 nulls
     * the module map and the init data and keeps the behaviors, options and font string.
     */
    public /* synthetic */ LynxKitInitParams(Map map, List list, LynxInitData lynxInitData, LynxKitOptions lynxKitOptions, String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : map, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : lynxInitData, (i & 8) != 0 ? null : lynxKitOptions, (i & 16) != 0 ? null : str);
    }
    
    public LynxKitInitParams() {
        // 31 sets all five bits, so every constructor value is null.
        this((Map) null, (List) null, (LynxInitData) null, (LynxKitOptions) null, (String) null, 31, (DefaultConstructorMarker) null);
    }
    
    /**
     * Fields set after construction, such as listeners, global props or the source, take no part,
     * so two params that differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LynxKitInitParams) {
                LynxKitInitParams lynxKitInitParams = (LynxKitInitParams) obj;
                if (!Intrinsics.areEqual(this.lynxModules, lynxKitInitParams.lynxModules) || !Intrinsics.areEqual(this.lynxBehaviors, lynxKitInitParams.lynxBehaviors) || !Intrinsics.areEqual(this.initData, lynxKitInitParams.initData) || !Intrinsics.areEqual(this.asyncLayoutParam, lynxKitInitParams.asyncLayoutParam) || !Intrinsics.areEqual((Object) this.preloadFonts, (Object) lynxKitInitParams.preloadFonts)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        Map<String, LynxModuleWrapper> map = this.lynxModules;
        int i = 0;
        // Builds a 31-multiplier hash over the same five values, counting null as 0, which keeps
        // it consistent with equals.
        int hashCode = (map != null ? map.hashCode() : 0) * 31;
        List<com.lynx.tasm.behavior.a_2> list = this.lynxBehaviors;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        LynxInitData lynxInitData = this.initData;
        int hashCode3 = (hashCode2 + (lynxInitData != null ? lynxInitData.hashCode() : 0)) * 31;
        LynxKitOptions lynxKitOptions = this.asyncLayoutParam;
        int hashCode4 = (hashCode3 + (lynxKitOptions != null ? lynxKitOptions.hashCode() : 0)) * 31;
        String str = this.preloadFonts;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "LynxKitInitParams(lynxModules=" + this.lynxModules + ", lynxBehaviors=" + this.lynxBehaviors + ", initData=" + this.initData + ", asyncLayoutParam=" + this.asyncLayoutParam + ", preloadFonts=" + this.preloadFonts + ")";
    }

}
