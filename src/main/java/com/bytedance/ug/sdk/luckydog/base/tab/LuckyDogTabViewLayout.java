/*
 * Shows a tab icon with an optional Lottie animation over it and a text tip bubble beside it,
 * driven by timed "rain" events. Callers pass a RainInfo to showRainLottie2 or a RainTipsBean to
 * showRainTips2, and those methods pick a phase from the current TimeManager timestamp against the
 * start and end times. They then post messages to a main-looper WeakHandler, and handleMsg turns
 * each message into playLottie2, showTips2 or dismissal calls, rescheduling itself for countdowns.
 * Requests made while the window is not visible are parked in pendingLottie and pendingTips and
 * replayed by onWindowVisibilityChanged. Tab clicks dismiss the tip or lottie depending on flags
 * set when each was shown.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ug.sdk.luckydog.api.resource.ResourceCallback;
import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LuckyDogTabViewLayout extends ResourceCallback implements WeakHandler.IHandler {

    private static final String TAG = "LuckyDogTabViewLayout";

    /**
     * Message codes for the handler; handleMsg branches on these, and showRainTips2 and
     * showRainLottie2 remove the tips-related ones or the lottie-related ones before scheduling,
     * so a new request cancels the old timers of its own kind.
     */
    private static final int MSG_SHOW_INITIAL_TIPS = 1000;
    private static final int MSG_SHOW_COUNTDOWN_TIPS = 1001;
    private static final int MSG_PLAY_LOTTIE = 1002;
    private static final int MSG_SHOW_RAIN_MINUTES_TIPS = 1003;
    private static final int MSG_SHOW_RAIN_LAST_SECONDS_TIPS = 1004;
    private static final int MSG_DISMISS_LOTTIE_TIPS = 1005;

    public LottieAnimationView lottieView;
    public TextView tipsView;
    public Handler handler;

    //监听窗口的可见状态，保证窗口可见时才展示tips和lottie
    public volatile boolean windowVisible;
    public volatile boolean dismissOnTabClick;
    /**
     * Set from the lottie's dismissible flag; when true a tab click dismisses the lottie with
     * action=true, and dismissLottie resets it to false.
     */
    public volatile boolean repeat;
    /**
     * Tab id of the lottie now playing, used in show and dismiss reports and recorded as shown on
     * a click dismissal; 0 means none.
     */
    public volatile long rainId;
    /**
     * Tab id of the tip now showing, used for the dismiss report; reset to 0 when the tip is
     * hidden.
     */
    public volatile long tipsId;

    /**
     * Requests that arrived while the window was invisible; each holds only the latest one and is
     * cleared by the matching dismiss method.
     */
    public LottieInfo pendingLottie;
    public TipsInfo pendingTips;
    /**
     * Pending auto-dismiss task for the current tip, kept so dismissTips2 can cancel it before it
     * fires.
     */
    private Runnable tipsDismissRunnable;

    @Override
    public void onWindowVisibilityChanged(int vis) {
        super.onWindowVisibilityChanged(vis);
        // Tips are replayed before the lottie; each call runs with windowVisible already true, so
        // it shows at once instead of parking itself again, and the pending field is cleared
        // afterwards.
        this.windowVisible = (vis == View.VISIBLE);
        if (windowVisible) {
            if (pendingTips != null) {
                LuckyDogLogger.debug(TAG, "onWindowVisibilityChanged(), mPendingTipsBean is not null");
                showTips2(pendingTips);
                pendingTips = null;
            }
            if (pendingLottie != null) {
                LuckyDogLogger.debug(TAG, "onWindowVisibilityChanged(), mPendingLottieBean is not null");
                playLottie2(pendingLottie);
                pendingLottie = null;
            }
        }
    }

    @Override
    public void initView(Context context) {
        View.inflate(context, 2131493766, this);
        iconView = findViewById(2131297954);
        lottieView = findViewById(2131297955);
        tipsView = findViewById(2131297956);
    }

    /**
     * Shows the bitmap icon and tells TabAdaptManager the icon path and its size in dp, converted
     * from the icon view's pixel layout size, with onIconClick as the click action.
     */
    public void showImage(String iconPath, Bitmap picture, String tip_text) {
        showIcon(picture, tip_text);
        TabAdaptManager.getInstance().showTabIcon(
                iconPath, (int) px2Dip(context, iconView.getLayoutParams().width),
                (int) px2Dip(context, iconView.getLayoutParams().height),
                LuckyDogTabViewLayout.this::onIconClick);
    }

    public void playLottie2(LottieInfo lottieInfo) {
        LuckyDogLogger.debug(TAG, "playLottie() is called");
        //检查播放条件
        if (lottieInfo == null || TextUtils.isEmpty(lottieInfo.lottieLocalPath)) {
            dismissLottie(false);
            EventReporter.reportLottieShow(lottieInfo != null ? lottieInfo.tabId : 0, "fail",
                    "lottie path is empty");
            return;
        }

        //检查window可见性
        if (!windowVisible) {
            LuckyDogLogger.debug(TAG, "playLottie(), window is invisible");
            pendingLottie = lottieInfo;
            return;
        }

        //设置lottie view的尺寸
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        layoutParams.width = iconView.getLayoutParams().width;
        layoutParams.height = iconView.getLayoutParams().height;
        lottieView.setLayoutParams(layoutParams);

        TabAdaptManager.getInstance().showTabLottie(lottieInfo.lottieLocalPath,
                (int) px2Dip(context, layoutParams.width),
                (int) px2Dip(context, layoutParams.height),
                lottieInfo.repeatable, lottieInfo.dismissible);

        //播放
        repeat = lottieInfo.dismissible;
        rainId = lottieInfo.tabId;
        try {
            File file = new File(lottieInfo.lottieLocalPath);
            FileInputStream inputStream = new FileInputStream(file);

            //设置图片
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset lottieAsset) {
                    String imagePath = TabViewManager.getInstance().getImagesDir(lottieInfo.lottieLocalPath) + lottieAsset.getFileName();
                    Bitmap result = BitmapFactory.decodeFile(imagePath);
                    return result;
                }
            });

            // Loading is asynchronous; both the success and failure listeners close the input
            // stream, so the stream stays open until one of them runs.
            LottieCompositionFactory.fromJsonInputStream(inputStream,
                    lottieInfo.lottieLocalPath)
                    .addListener((LottieComposition composition) -> {
                        onCompositionLoaded(inputStream, lottieInfo, composition);
                    })
                    .addFailureListener((Throwable throwable) -> onLottieLoadFailed(inputStream, throwable));
        } catch (Exception e) {
            LuckyDogLogger.error(TAG, "playLottie exception: " + e.getMessage());
        }
    }

    private void playLottieComposition(LottieComposition composition, boolean repeat) {
        LuckyDogLogger.debug(TAG, "onPlay() called, isRepeat: " + repeat);
        // A null composition reports a failure under the current rainId and leaves the view
        // unchanged.
        if (composition == null) {
            EventReporter.reportLottieShow(rainId, "fail", "lottie composition is null");
            return;
        }
        lottieView.setComposition(composition);
        lottieView.setProgress(0);
        // Repeating compositions loop forever with RESTART; otherwise they play once and
        // onAnimationEnd dismisses the lottie.
        if (repeat) {
            lottieView.setRepeatMode(ValueAnimator.RESTART);
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            lottieView.setRepeatCount(0);
        }
        // Clearing old listeners keeps a replay from stacking handlers, each of which would call
        // dismissLottie and report another show.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator unused) {
                LuckyDogLogger.debug(TAG, "onAnimationEnd is called");
                dismissLottie(false);
            }

            @Override
            public void onAnimationStart(Animator unused) {
                LuckyDogLogger.debug(TAG, "onAnimationStart is called");
                // The view is made opaque and the icon hidden only once playback really starts, so
                // the icon stays in view until the first frame.
                lottieView.setImageAlpha(255); //显示
                iconView.setVisibility(View.INVISIBLE); //隐藏外部的icon
                EventReporter.reportLottieShow(rainId, "success", "");
            }
        });
        lottieView.setVisibility(View.VISIBLE);
        // Visible but fully transparent until onAnimationStart sets alpha back to 255.
        lottieView.setImageAlpha(0); //透明
        lottieView.playAnimation();
    }

    /**
     * Closes the JSON stream once parsing has finished, then plays with the lottie's repeatable
     * flag.
     */
    private void onCompositionLoaded(FileInputStream inputStream, LottieInfo lottieInfo, LottieComposition composition) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        playLottieComposition(composition, lottieInfo.repeatable);
    }

    private void onLottieLoadFailed(FileInputStream inputStream, Throwable throwable) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        EventReporter.reportLottieShow(rainId, "fail", "lottie composition callback fail");
    }

    /**
     * action is true only from a tab click; it decides whether the rain id is recorded as shown.
     */
    public void dismissLottie(boolean action) {
        LuckyDogLogger.debug(TAG, "dismissLottieView() called");
        pendingLottie = null;

        // The icon is always restored, even when no lottie is visible, so a failed or skipped play
        // never leaves the tab without its icon.
        iconView.setVisibility(View.VISIBLE);
        if (lottieView.getVisibility() == View.VISIBLE) {
            LuckyDogLogger.debug(TAG, "dismissLottieView(), mLottieView set gone");
            // Visibility goes to GONE before cancelAnimation, so if cancelling leads back into
            // this method through onAnimationEnd, that call sees a non-visible view and skips the
            // dismiss branch and its report.
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();
            TabAdaptManager.getInstance().dismissTabLottie();

            //雨水点击后，记录下雨id
            if (action && rainId > 0) {
                LocalSettingsHelper.addShownLottieId(rainId);
            }

            repeat = false;
            EventReporter.reportLottieDismiss(rainId, TimeManager.getInstance().getCurrentTimeStamp());
            rainId = 0;
        }
    }

    /**
     * Removes any queued play or end message so a new rain replaces the old schedule rather than
     * running alongside it.
     */
    public void showRainLottie2(RainInfo rainInfo) {
        if (rainInfo == null) {
            return;
        }
        handler.removeMessages(MSG_PLAY_LOTTIE);
        handler.removeMessages(MSG_DISMISS_LOTTIE_TIPS);

        long currentTime = TimeManager.getInstance().getCurrentTimeStamp();

        Message msg = Message.obtain();
        msg.what = MSG_PLAY_LOTTIE;
        msg.obj = rainInfo;

        // Preheat phase: the preheat animation plays now and the main animation is queued for
        // rainStartTime; for example, with now=10000 and start=15000 the play message fires after
        // 5000 ms.
        if (currentTime < rainInfo.rainStartTime) { //预热期
            LuckyDogLogger.debug(TAG, "showRainLottie(), is preheat period");
            LottieInfo lottieInfo = new LottieInfo();
            lottieInfo.dismissible = rainInfo.dismissible;
            lottieInfo.repeatable = rainInfo.repeatable;
            lottieInfo.tabId = rainInfo.tabId;
            lottieInfo.lottieLocalPath = rainInfo.preheatLottiePath;

            playLottie2(lottieInfo);
            handler.sendMessageDelayed(msg, rainInfo.rainStartTime - currentTime);
        } else if (currentTime < rainInfo.rainEndTime) { //进行期
            LuckyDogLogger.debug(TAG, "showRainLottie(), is raining period");
            handler.sendMessageDelayed(msg, 0);
        } else { //消失
            LuckyDogLogger.debug(TAG, "showRainLottie(), is end rain period");
            handler.sendEmptyMessage(MSG_DISMISS_LOTTIE_TIPS);
        }
    }

    public void showTips2(TipsInfo info) {
        LuckyDogLogger.debug(TAG, "showTips() called");
        // An empty text hides the current tip and reports a failure; tab id 0 is used when info is
        // null.
        if (info == null || TextUtils.isEmpty(info.tipsText)) {
            LuckyDogLogger.debug(TAG, "tips content is empty");
            dismissTips2();
            EventReporter.reportTipShow(info != null ? info.tabId : 0, "fail");
            return;
        }

        Bitmap picture = info.tipsBitmap;
        // A tip without a background bitmap is not shown and the current tip, if any, is left as
        // it is.
        if (picture == null) {
            LuckyDogLogger.debug(TAG, "tips background bitmap is empty");
            EventReporter.reportTipShow(info.tabId, "fail");
            return;
        }
        // Checked after content validation, so only a tip that could be shown is parked for later.
        if (!this.windowVisible) {
            LuckyDogLogger.debug(TAG, "showTips(), window is invisible");
            pendingTips = info;
            return;
        }

        tipsView.setText(info.tipsText);
        LuckyDogLogger.debug(TAG, "tips show = " + tipsView.getText().toString());
        // When a tip is already visible only its text changes; the adapter is told it is not a
        // fresh show, and the layout, background, timer and report below run only for the first
        // show.
        boolean isTipsShowing = isTipsShowing();
        TabAdaptManager.getInstance().showTabTips(info.tipsText,
                info.tipsStartTime, info.tipsClosable, !isTipsShowing);

        if (isTipsShowing) {
            return;
        }
        tipsView.setVisibility(View.VISIBLE);
        //设置控件的尺寸和边距
        String tipsSize = info.tipsLink;
        if (!TextUtils.isEmpty(tipsSize)) {
            String[] tipsSizeArray = tipsSize.split(",");
            if (tipsSizeArray.length == 4) {
                try {
                    int marginLeft = Integer.parseInt(tipsSizeArray[0]);
                    int marginTop = Integer.parseInt(tipsSizeArray[1]);
                    int width = Integer.parseInt(tipsSizeArray[2]);
                    int height = Integer.parseInt(tipsSizeArray[3]);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsView.getLayoutParams();
                    if (width > 0) {
                        layoutParams.width = (int) dip2Px(context, width);
                    }
                    if (height > 0) {
                        layoutParams.height = (int) dip2Px(context, height);
                    }
                    if (marginLeft > Integer.MIN_VALUE) {
                        layoutParams.leftMargin = (int) dip2Px(context, marginLeft);
                    }
                    if (marginTop > Integer.MIN_VALUE) {
                        layoutParams.topMargin = (int) dip2Px(context, marginTop);
                    }
                    tipsView.setPadding(0, 0, 0, 0);
                    tipsView.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    LuckyDogLogger.error(TAG, "parse icon size exception:" + e);
                }
            }
        }

        // A positive tipsTextColor is applied as the text size in sp.
        if (info.tipsTextColor > 0) {
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.tipsTextColor);
        }
        // tipsSubText is parsed as a color string; an unparseable value keeps the current text
        // color.
        if (!TextUtils.isEmpty(info.tipsSubText)) {
            try {
                tipsView.setTextColor(Color.parseColor(info.tipsSubText));
            } catch (IllegalArgumentException ignored) {
            }
        }

        //设置tips背景
        byte[] chunk = picture.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            tipsView.setBackground(new NinePatchDrawable(picture, chunk, new Rect(), null));
        } else {
            tipsView.setBackground(new BitmapDrawable(picture));
        }

        ResourceCallback.OpenLock openLock = this.openLock;
        // tipsStartTime is used as the delay in milliseconds before the tip hides itself; 0 or
        // less keeps it until it is dismissed.
        if (info.tipsStartTime > 0) {
            tipsDismissRunnable = new Runnable() {
                @Override
                public void run() {
                    LuckyDogLogger.debug(TAG, "tips show time over");
                    dismissTips2();
                }
            };
            this.handler.postDelayed(tipsDismissRunnable, info.tipsStartTime);
        }
        // tipsClosable decides whether the next tab click hides this tip.
        dismissOnTabClick = info.tipsClosable;

        //记录下当前的tabId，进行埋点上报
        tipsId = info.tabId;
        EventReporter.reportTipShow(tipsId, "success");
    }

    public void dismissTips2() {
        LuckyDogLogger.debug(TAG, "dismissTips() called");
        // Clears any parked tip and cancels the auto-dismiss timer even when nothing is visible,
        // so a hidden or pending tip cannot reappear or fire later.
        pendingTips = null;
        if (tipsDismissRunnable != null) {
            handler.removeCallbacks(tipsDismissRunnable);
            tipsDismissRunnable = null;
        }
        // The dismiss report and adapter callback happen only when a tip was actually visible, so
        // repeated calls report once.
        if (isTipsShowing()) {
            tipsView.setVisibility(View.INVISIBLE);
            tipsView.setText("");

            LuckyDogLogger.debug(TAG, "dismissTips(), mTvTips set invisible and null");
            TabAdaptManager.getInstance().dismissTabTips();
            ResourceCallback.OpenLock openLock = this.openLock;
            EventReporter.reportTipDismiss(tipsId, TimeManager.getInstance().getCurrentTimeStamp());
            tipsId = 0;
        }
    }

    private void onIconClick(View view) {
        onTabClick();
    }

    @Override
    public boolean isTipsShowing() {
        return tipsView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the tip only if it was shown closable and the lottie only if it was shown dismissible;
     * a click-dismissed lottie records its rain id.
     */
    @Override
    public void onTabClick() {
        LuckyDogLogger.debug(TAG, "onClickTab() is called");
        if (dismissOnTabClick) {
            dismissTips2();
        }
        if (repeat) {
            dismissLottie(true);
        }
        EventReporter.reportTabClick();
    }

    /**
     * Used when the rain ends; the lottie goes first, then the tip.
     */
    public void dismissAll() {
        dismissLottie(false);
        dismissTips2();
    }

    public LuckyDogTabViewLayout(Context context) {
        super(context);
        // WeakHandler on the main looper runs every scheduled step on the UI thread.
        handler = new WeakHandler(Looper.getMainLooper(), this);
        // Starts as visible so calls made before the first visibility callback show at once.
        windowVisible = true;
        dismissOnTabClick = true;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        LuckyDogLogger.debug(TAG, "handleMsg(), message.what = " + msg.what);
        // The queued rain animation plays, any tip is hidden, and the end message is queued for
        // rainEndTime; a delay that is already past makes it fire at once.
        if (msg.what == MSG_PLAY_LOTTIE) { //播放lottie

            RainInfo rainInfo = (RainInfo) msg.obj;
            playLottie2(rainInfo);

            dismissTips2();

            //大雨结束消息
            handler.sendEmptyMessageDelayed(MSG_DISMISS_LOTTIE_TIPS,
                    rainInfo.rainEndTime - TimeManager.getInstance().getCurrentTimeStamp());
        } else if (msg.what == MSG_SHOW_INITIAL_TIPS) {

            RainTipsBean rainTipsBean = (RainTipsBean) (msg.obj);
            // Initial phase shows the preheat text, then schedules the switch to countdown at
            // startCountdownTime when one is set.
            rainTipsBean.tipsText = rainTipsBean.preheatTipContent;
            showTips2(rainTipsBean);

            //设置预热消息
            if (rainTipsBean.startCountdownTime > 0) {
                Message showCountdownMsg = handler.obtainMessage();
                showCountdownMsg.obj = rainTipsBean;
                showCountdownMsg.what = MSG_SHOW_COUNTDOWN_TIPS;
                handler.sendMessageDelayed(showCountdownMsg,
                        rainTipsBean.startCountdownTime - TimeManager.getInstance().getCurrentTimeStamp());
            }
        } else if (msg.what == MSG_SHOW_COUNTDOWN_TIPS) {

            RainTipsBean rainTipsBean = (RainTipsBean) (msg.obj);
            // Whole seconds to rain start, placed before the countdown text; for example 4500 ms
            // left gives "4" plus the tip. It repeats every second, and at 0 the tip is hidden.
            long lastSecond = (rainTipsBean.rainStartTime - TimeManager.getInstance().getCurrentTimeStamp()) / 1000;
            rainTipsBean.tipsText = lastSecond + rainTipsBean.startCountdownTip;
            showTips2(rainTipsBean);

            if (lastSecond > 0) {
                Message showCountdownMsg = handler.obtainMessage();
                showCountdownMsg.obj = rainTipsBean;
                showCountdownMsg.what = MSG_SHOW_COUNTDOWN_TIPS;
                handler.sendMessageDelayed(showCountdownMsg, 1000);
            } else {
                dismissTips2();
            }
        } else if (msg.what == MSG_SHOW_RAIN_MINUTES_TIPS) {

            RainTipsBean rainTipsBean = (RainTipsBean) (msg.obj);
            // Whole seconds to rain end; the minute shown is rounded up by adding 1 before
            // concatenation, so 150 s left gives 1 + 2 = 3 followed by the minute tip.
            long lastSecond = (rainTipsBean.rainEndTime - TimeManager.getInstance().getCurrentTimeStamp()) / 1000;
            //以整分钟作为展示的分钟时间
            rainTipsBean.tipsText = 1 + lastSecond / 60 + rainTipsBean.endCountdownMinTip;
            showTips2(rainTipsBean);

            Message showLastSecondMsg = handler.obtainMessage();
            showLastSecondMsg.obj = rainTipsBean;
            //判断是否添加最后一分钟的消息
            if (rainTipsBean.endCountdownSecondTime > 0 && lastSecond - (rainTipsBean.rainEndTime - rainTipsBean.endCountdownSecondTime) / 1000 <= lastSecond % 60) {
                showLastSecondMsg.what = MSG_SHOW_RAIN_LAST_SECONDS_TIPS;
                handler.sendMessageDelayed(showLastSecondMsg, (lastSecond - (rainTipsBean.rainEndTime - rainTipsBean.endCountdownSecondTime) / 1000) * 1000);
            } else if (lastSecond >= 0) {
                showLastSecondMsg.what = MSG_SHOW_RAIN_MINUTES_TIPS;
                handler.sendMessageDelayed(showLastSecondMsg, (1 + lastSecond % 60) * 1000);
            } else {
                dismissTips2();
            }
        } else if (msg.what == MSG_SHOW_RAIN_LAST_SECONDS_TIPS) {

            RainTipsBean rainTipsBean = (RainTipsBean) (msg.obj);
            long lastSecond = (rainTipsBean.rainEndTime - TimeManager.getInstance().getCurrentTimeStamp()) / 1000;
            // Seconds to rain end placed before the seconds text, refreshed every second until it
            // reaches 0, when the tip is hidden.
            rainTipsBean.tipsText = lastSecond + rainTipsBean.endCountdownSecondTip;
            showTips2(rainTipsBean);

            if (lastSecond > 0) {
                Message showLastSecondMsg = handler.obtainMessage();
                showLastSecondMsg.obj = rainTipsBean;
                showLastSecondMsg.what = MSG_SHOW_RAIN_LAST_SECONDS_TIPS;
                handler.sendMessageDelayed(showLastSecondMsg, 1000);
            } else {
                dismissTips2();
            }
        } else if (msg.what == MSG_DISMISS_LOTTIE_TIPS) { //大雨结束消息

            dismissAll();
        }
    }

    /**
     * Cancels every queued tips step, then picks one starting message from the current phase;
     * later steps are chained by handleMsg.
     */
    public void showRainTips2(RainTipsBean rainTipsBean) {
        LuckyDogLogger.debug(TAG, "showRainTips() called");
        if (rainTipsBean == null) {
            return;
        }
        handler.removeMessages(MSG_SHOW_INITIAL_TIPS);
        handler.removeMessages(MSG_SHOW_COUNTDOWN_TIPS);
        handler.removeMessages(MSG_SHOW_RAIN_MINUTES_TIPS);
        handler.removeMessages(MSG_SHOW_RAIN_LAST_SECONDS_TIPS);

        long delayMillis = 0L;
        Message msg = Message.obtain();
        msg.obj = rainTipsBean;
        long currentTimeStamp = TimeManager.getInstance().getCurrentTimeStamp();
        // Before the rain: with a countdown time set, the initial tip shows until
        // startCountdownTime and the countdown shows after it; both are sent at once.
        if (currentTimeStamp < rainTipsBean.rainStartTime) { //预热期
            if (rainTipsBean.startCountdownTime > 0) { //预热起始时间大于0，表示需要做倒计时
                if (currentTimeStamp < rainTipsBean.startCountdownTime) {
                    msg.what = MSG_SHOW_INITIAL_TIPS;
                } else { //现在的时间处于倒计时阶段
                    msg.what = MSG_SHOW_COUNTDOWN_TIPS;
                }
            } else { //不需要倒计时
                msg.what = MSG_SHOW_INITIAL_TIPS;
            }
            handler.sendMessage(msg);
        } else if (currentTimeStamp < rainTipsBean.rainEndTime) { //进行期
            // During the rain with both countdowns set: past the seconds time starts the seconds
            // count now, past the minute time starts the minute count now, and earlier delays the
            // minute count until endCountdownMinTime.
            if (rainTipsBean.endCountdownMinTime > 0 && rainTipsBean.endCountdownSecondTime > 0) { //需要做倒计时
                if (currentTimeStamp >= rainTipsBean.endCountdownSecondTime) {
                    msg.what = MSG_SHOW_RAIN_LAST_SECONDS_TIPS;
                } else if (currentTimeStamp >= rainTipsBean.endCountdownMinTime) {
                    msg.what = MSG_SHOW_RAIN_MINUTES_TIPS;
                } else {
                    msg.what = MSG_SHOW_RAIN_MINUTES_TIPS;
                    delayMillis = rainTipsBean.endCountdownMinTime - currentTimeStamp;
                }
                handler.sendMessageDelayed(msg, delayMillis);
            } else if (rainTipsBean.endCountdownMinTime > 0) { //只需要显示分钟级别的倒计时
                msg.what = MSG_SHOW_RAIN_MINUTES_TIPS;
                if (currentTimeStamp < rainTipsBean.endCountdownMinTime) {
                    delayMillis = rainTipsBean.endCountdownMinTime - currentTimeStamp;
                }
                handler.sendMessageDelayed(msg, delayMillis);
            } else if (rainTipsBean.endCountdownSecondTime > 0) { //只需要秒级倒计时
                msg.what = MSG_SHOW_RAIN_LAST_SECONDS_TIPS;
                if (currentTimeStamp < rainTipsBean.endCountdownSecondTime) {
                    delayMillis = rainTipsBean.endCountdownSecondTime - currentTimeStamp;
                }
                handler.sendMessageDelayed(msg, delayMillis);
            }
        } else { //消失期
            msg.what = MSG_DISMISS_LOTTIE_TIPS;
            handler.sendMessage(msg);
        }
        LuckyDogLogger.debug(TAG, "showRainTips(), message.what = " + msg.what + ", delayMillis = " + delayMillis);
    }
}
