/*
 * Reports device details to a sandbox app in two groups. Realtime values such as language, screen
 * metrics, battery and Wi-Fi signal are read afresh on each call through an anonymous object built
 * in the constructor. Regular values such as OS, manufacturer, model and timezone offset are built
 * on first request and then cached in a field. Screen sizes are converted from pixels to
 * density-independent units, and constructSafeArea derives the area below the status bar from
 * them.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.base.language.LocaleManager;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.utils.WifiSignalUtil;
import com.bytedance.bdp.appbase.service.protocol.device.RealtimeDeviceInfo.ViewSafeArea;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.DevicesUtil;
import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.Metadata;

@Metadata
public class DeviceInfoService extends ContextService<SandboxAppContext> {
    public final RealtimeDeviceInfo realtimeDeviceInfo;

    public final String getTAG() {
        return tag;
    }

    public final String tag = "DeviceInfoService";
    /**
     * Null until the first getRegularDeviceInfo call; after that, that call returns this same
     * object.
     */
    public RegularDeviceInfo regularDeviceInfo;

    public RealtimeDeviceInfo getRealtimeDeviceInfo() {
        return realtimeDeviceInfo;
    }

    public final RegularDeviceInfo getRegularDeviceInfo() {
        RegularDeviceInfo regularDeviceInfo = this.regularDeviceInfo;
        if (regularDeviceInfo != null) {
            return regularDeviceInfo;
        }
        String mTimezoneOffset = getTimezoneOffsetSeconds();
        // Mask 31 sets all five low bits, so OS name, version, manufacturer, brand and model come
        // from the defaults and only the offset is supplied.
        return this.regularDeviceInfo = new RegularDeviceInfo(null, null, null, null, null, mTimezoneOffset, 31, null);
    }

    private final String getTimezoneOffsetSeconds() {
        try {
            TimeZone tz = TimeZone.getDefault();
            // The raw offset ignores daylight saving: for a zone eight hours ahead, 28800000 ms
            // becomes "28800", and zones west of UTC give negative values.
            int offsetSeconds = tz.getRawOffset() / 1000;
            return String.valueOf(offsetSeconds);
        } catch (Exception ex) {
            BdpLogger.e(tag, "getTimezoneOffsetError", ex);
        }
        // On any exception the error is logged and the offset is reported as an empty string.
        return "";
    }

    public DeviceInfoService(final SandboxAppContext context) {
        super(context);
        realtimeDeviceInfo = new RealtimeDeviceInfo() {
            @Override
            public String getLanguage() {
                Locale locale = LocaleManager.getInst().getCurrentLocale(context.getApplicationContext());
                if (locale != null) {
                    String language = locale.getLanguage();
                    String country = locale.getCountry();
                    if (!TextUtils.isEmpty(country)) {
                        // Locale zh with country CN yields zh_CN; an empty country leaves just the
                        // language code, and a null locale yields null.
                        language = language + "_" + country;
                    }
                    return language;
                }
                return null;
            }

            @Override
            public String getDeviceId() {
                return BdpManager.getInst().getService(BdpInfoService.class).getHostInfo().getDeviceId();
            }

            @Override
            public DeviceScore getDeviceScore() {
                DeviceScore deviceScore = new DeviceScore(0, 0, 0, 0);
                return deviceScore;
            }

            @Override
            public ScreenInfo getScreenInfo() {
                Context appContext = context.getApplicationContext();

                // Width is pixels divided by the pixel ratio, rounded up, so 1080 px at ratio 2.75
                // gives 392.7 and then 393. Height keeps the screen's aspect ratio by multiplying
                // before the integer division, so 2340 * 393 / 1080 gives 851.
                int width = (int) Math.ceil((double) DevicesUtil.getScreenWidth(appContext) / DevicesUtil.getPixelRadio(appContext));
                int height = DevicesUtil.getScreenHight(appContext) * width / DevicesUtil.getScreenWidth(appContext);
                // Available size equals the full screen size; no bars are subtracted here.
                int availableWidth = width;
                int availableHeight = height;
                int statusHeight = UIUtils.px2dip(appContext, DevicesUtil.getStatusBarHeight(appContext));
                ViewSafeArea activitySafeArea = constructSafeArea(appContext, width, height);

                float fontSize = DevicesUtil.getFontSize(context.getApplicationContext());
                return new ScreenInfo(width, height, availableWidth, availableHeight, statusHeight,
                        activitySafeArea, DevicesUtil.getPixelRadio(appContext), fontSize);
            }

            @Override
            public int getBattery() {
                return DevicesUtil.getCurrentBattery(context.getApplicationContext());
            }

            @Override
            public int getWifiSignal() {
                return WifiSignalUtil.getSignalLevel(context.getApplicationContext());
            }
        };
    }

    /**
     * Passes 0, the width, the status bar height, the screen height, the width, and the screen
     * height minus the status bar; with height 851 and a 24 dp status bar, the last value is 827.
     * If the status bar lookup throws, the status height stays 0 and the last value stays at the
     * full screen height.
     */
    public ViewSafeArea constructSafeArea(Context context, int screenWidth, int screenHeight) {
        int bottom = screenHeight;
        int statusBarHeight = 0;
        try {
            statusBarHeight = UIUtils.px2dip(context, DevicesUtil.getStatusBarHeight(context));
            bottom = screenHeight - statusBarHeight;
        } catch (Exception ex) {
            BdpLogger.e(tag, ex);
        }

        return new ViewSafeArea(0, screenWidth,
                statusBarHeight, screenHeight,
                screenWidth, bottom);
    }

    @Override
    public void onDestroy() {

    }
}
