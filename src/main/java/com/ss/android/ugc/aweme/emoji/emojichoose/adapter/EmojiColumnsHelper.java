/*
 * Works out how many emoji columns fit across the device screen from item width, side margin and
 * spacing given in dp. Widths are converted to pixels with the application context and measured
 * against the display's real width, read into a shared static DisplayMetrics. Which formula is
 * used depends on XmojiDisplayConfig's status check. Two lazily cached results are kept:
 * screenColumns from the default layout and fixedColumns from a 60dp item layout. columnsFor()
 * computes the count again on each call unless a fixed 12 is asked for.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiDisplayConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class EmojiColumnsHelper {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared by every caller and replaced on each getScreenWidth() call that finds a
     * WindowManager; otherwise the last stored value stays in use.
     */
    public static DisplayMetrics displayMetrics;
    public static final EmojiColumnsHelper instance = new EmojiColumnsHelper();
    /**
     * Each lazy runs its provider once, on first access. The stored count does not follow later
     * screen-width changes.
     */
    public static final Lazy screenColumns = LazyKt.lazy(ScreenColumnsProvider.INSTANCE);
    public static final Lazy fixedColumns = LazyKt.lazy(FixedColumnsProvider.INSTANCE);

    private final int defaultColumns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5962);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // With the status check true, it uses 48dp items, 7dp margins and no spacing with the V2
        // formula. Otherwise it uses 30dp items, 16dp margins and 18dp spacing.
        return XmojiDisplayConfig.instance.isStatusZero() ? columnsByWidthV2(48.0f, 7.0f, 0.0f) : columnsByWidth(30.0f, 16.0f, 18.0f);
    }

    /**
     * Static bridge used by ScreenColumnsProvider to reach the private defaultColumns().
     */
    public static final int columnsOf(EmojiColumnsHelper emojiColumnsHelper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiColumnsHelper}, null, quickRedirect, true, 5959);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return emojiColumnsHelper.defaultColumns();
    }

    /**
     * Context.getSystemService("window") gives the WindowManager. getRealMetrics() gives the full
     * display size, including areas taken by system bars.
     */
    private final void updateDisplayMetrics(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 5953).isSupported) {
            return;
        }
        Object systemService = context.getSystemService("window");
        if (!(systemService instanceof WindowManager)) {
            systemService = null;
        }
        WindowManager windowManager = (WindowManager) systemService;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(displayMetrics);
        }
    }

    /**
     * Passing true returns 12 without any measuring. Passing false measures again on every call
     * instead of using the cached screenColumns.
     */
    public static final int columnsFor(boolean useFixedCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(useFixedCount ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 5955);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return useFixedCount ? 12 : instance.defaultColumns();
    }

    public final int getScreenWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 5954);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        updateDisplayMetrics(context);
        DisplayMetrics metrics = displayMetrics;
        if (metrics != null) {
            return metrics.widthPixels;
        }
        // Falls back to UIUtils2 only when no metrics have been read in this process.
        return UIUtils2.getScreenWidth(context);
    }

    // Columns that fit the screen width minus both side margins, each item taking its width plus the minimum spacing.
    private final int columnsByWidth(float itemWidthDp, float marginDp, float minSpaceDp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(itemWidthDp), new Float(marginDp), new Float(minSpaceDp)}, this, quickRedirect, false, 5958);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        float itemWidthPx = UIUtils2.dip2Px(applicationContext, itemWidthDp);
        float minSpacePx = UIUtils2.dip2Px(applicationContext, minSpaceDp);
        float marginPx = UIUtils2.dip2Px(applicationContext, marginDp);
        int screenWidth = getScreenWidth(applicationContext);
        float minWidth = itemWidthPx + minSpacePx;
        if (minWidth > 0.0f) {
            AppLogger.log(4, "EmojiColumnsHelper", "screenWidth = " + screenWidth + " marginLeftOrRightPx = " + marginPx + "  minSpacePx = " + minSpacePx + " itemWidthPx = " + itemWidthPx + " minWidth = " + minWidth + " ");
            // n items need n-1 gaps, so one spacing is added back before dividing by item plus
            // spacing. At density 3 on a 1080px screen with 30/16/18dp: (1080 - 96 + 54) / 144 =
            // 7.2, which floors to 7.
            return (int) Math.floor((((double) screenWidth) - (((double) marginPx) * 2.0d) + ((double) minSpacePx)) / minWidth);
        }
        // -1 means the item and spacing widths summed to zero or less. No caller shown checks for
        // it.
        return -1;
    }

    private final int columnsByWidthV2(float itemWidthDp, float marginDp, float minSpaceDp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(itemWidthDp), new Float(marginDp), new Float(minSpaceDp)}, this, quickRedirect, false, 5957);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        float itemWidthPx = UIUtils2.dip2Px(applicationContext, itemWidthDp);
        float marginPx = UIUtils2.dip2Px(applicationContext, marginDp);
        float minSpacePx = UIUtils2.dip2Px(applicationContext, minSpaceDp);
        int screenWidth = getScreenWidth(applicationContext);
        if (itemWidthPx > 0.0f) {
            AppLogger.log(4, "EmojiColumnsHelper", "getColumnsCountV2 screenWidth = " + screenWidth + " marginLeftOrRightPx = " + marginPx + "  minSpacePx = " + minSpacePx + " itemWidthPx = " + itemWidthPx + " minWidth = " + itemWidthPx + " ");
            // Spacing is left out of the formula and only logged. At density 3 on a 1080px screen
            // with 48dp items and 7dp margins: (1080 - 42) / 144 = 7.2, which floors to 7.
            return (int) Math.floor((((double) screenWidth) - (((double) marginPx) * 2.0d)) / ((double) itemWidthPx));
        }
        // -1 is returned when the item width in pixels is not positive.
        return -1;
    }

    /**
     * Static bridge used by FixedColumnsProvider to reach the private columnsByWidth().
     */
    public static final int columnsByWidthOf(EmojiColumnsHelper emojiColumnsHelper, float itemWidthDp, float marginDp, float minSpaceDp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiColumnsHelper, new Float(itemWidthDp), new Float(marginDp), new Float(minSpaceDp)}, null, quickRedirect, true, 5961);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return emojiColumnsHelper.columnsByWidth(itemWidthDp, marginDp, minSpaceDp);
    }

    /**
     * The first call measures the screen; later calls return the cached count.
     */
    public final int getScreenColumns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5960);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) screenColumns.getValue()).intValue();
    }

    /**
     * Cached like getScreenColumns(), but based on the 60dp item layout.
     */
    public final int getFixedColumns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5963);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) fixedColumns.getValue()).intValue();
    }
}
