/*
 * Turns the experiment group into layout decisions for the send status. The group is read once
 * through a Lazy filled by ExperimentValueProvider: 0 is control, 1 or 3 turn on the left status,
 * and 2 or 3 turn on the alternate layout. isExperimentEnabled also requires the screen width in
 * dp to reach SendStatusConfig's threshold, reports the result as an event, and caches it in a
 * static field.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.ies.abmock.annotation.Group;
import com.ss.android.ugc.aweme.common.EventReporter2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

/**
 * 已读标签左移实验
 */
public final class LeftStatusExperiment {

    public static final LeftStatusExperiment INSTANCE = new LeftStatusExperiment();

    @Group(isDefault = true)
    public static final int GROUP_CONTROL = 0;

    @Group
    public static int GROUP_TYPE_ONE = 1;

    @Group
    public static int GROUP_TYPE_TWO = 2;

    @Group
    public static int GROUP_TYPE_THREE = 3;

    /**
     * Null until isExperimentEnabled first runs; after that, the same answer is returned for every
     * context and screen.
     */
    public static Boolean cachedResult;

    private final int getExperimentGroup() {
        return ((Number) experimentValue.getValue()).intValue();
    }

    public static final Lazy experimentValue = LazyKt.lazy(ExperimentValueProvider.INSTANCE);


    public final boolean shouldShowLeftStatus() {
        return getExperimentGroup() == GROUP_TYPE_ONE || getExperimentGroup() == GROUP_TYPE_THREE;
    }


    public final boolean isAlternateLayout() {
        return getExperimentGroup() == GROUP_TYPE_TWO || getExperimentGroup() == GROUP_TYPE_THREE;
    }

    /*
     * 命中实验组且屏宽达到阈值时才重排布, 结果缓存
     */
    public final boolean isExperimentEnabled(Context context) {
        Boolean result = cachedResult;
        if (result != null)
            return result;
        // Any non-zero group counts, including values outside 1 to 3.
        boolean originEnabled = getExperimentGroup() != GROUP_CONTROL;
        result = false;
        if (originEnabled) {
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // If the context is not an Activity, or the window manager or display is null, the
                // metrics stay unset: 0 pixels over a 0 density gives NaN, the cast makes widthDp
                // 0, and that passes only a threshold of 0 or less.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        if (display != null) {
                            display.getMetrics(displayMetrics);
                        }
                    }
                }
                // Pixels over density gives dp, truncated: 1080 px at density 2.75 is 392.7, kept
                // as 392, which passes a threshold of 380.
                final int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
                ImLog.logInfo("IMSendStatusLeftExpe", "displayMetrics:" + displayMetrics + ",widthDp:" + widthDp);
                boolean wideEnough = widthDp >= SendStatusConfig.INSTANCE.getThreshold();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("screen_width", widthDp);
                jsonObject.put("screen_type", displayMetrics);
                EventReporter2.onEvent("aweme_im_send_exper_result", null, jsonObject, null, false, wideEnough ? 1 : 0);
                result = wideEnough;
            } catch (Exception e) {
                // Any exception leaves result false, and that false is cached below as well.
                ImLog.logErrorWithTrace("IMSendStatusLeftExpe", e);
            }
        }
        cachedResult = result;
        ImLog.logInfo("IMSendStatusLeftExpe", "originExpr:" + originEnabled + ",result:" + cachedResult);
        return cachedResult;
    }

}
