/*
 * Push-to-talk text view that starts a recording on finger down and finishes it on finger up or
 * cancel, notifying the registered AudioRecordListeners and driving an optional
 * AudioRecordStateHolder panel. All gestures go through onTouch. A first press without record
 * permission only asks for permission and starts nothing. While pressed, a vertical drag of at
 * least cancelDistance from the press point switches the panel to its cancel display, and dragging
 * back restores it. Text, color and background swap between idle and pressed resources read from
 * XML attributes, and releaseTouch ends a press from code with a synthetic up event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioPermissionHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordBar extends DmtTextView implements View.OnTouchListener {
    public int idleTextResId;
    public int pressedTextResId;
    public int idleTextColorResId;
    public int pressedTextColorResId;
    public int idleBackgroundResId;
    public int pressedBackgroundResId;

    public boolean recording;
    public boolean hasRecordPermission;
    public boolean requestingPermission;
    public boolean cancelled;

    /**
     * Optional and may stay null; every use checks it first.
     */
    public AudioRecordStateHolder stateView;

    /**
     * Uptime in milliseconds of the last press that was accepted, used to drop repeat presses.
     */
    public long lastPressTime;

    public float touchX;
    public float touchY;

    public List<AudioRecordListener> listeners;

    /**
     * Vertical distance in pixels from startY at which a drag counts as cancel.
     */
    public int cancelDistance;
    public float startY;

    public AudioRecordBar(Context context) {
        super(context);
        init(context, null);
    }

    public AudioRecordBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioRecordBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setStateView(AudioRecordStateHolder view) {
        this.stateView = view;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOnTouchListener(this);//important: 处理给定 View 的 touch 事件。
        hasRecordPermission = AudioPermissionHelper.hasRecordPermission(context);//检查是否有录音权限
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioRecordBar);
        idleTextResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarIdleText, -1);
        // Each pressed resource falls back to its idle counterpart when the attribute is absent.
        pressedTextResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarPressedText,
                idleTextResId);
        idleTextColorResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarIdleTextColor, -1);
        pressedTextColorResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarPressedTextColor,
                idleTextColorResId);
        idleBackgroundResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarIdleBackground, -1);
        pressedBackgroundResId = typedArray.getResourceId(R.styleable.AudioRecordBar_recordBarPressedBackground,
                idleBackgroundResId);

        // Falls back to 50 pixels when the attribute is not set.
        cancelDistance = typedArray.getDimensionPixelOffset(R.styleable.AudioRecordBar_recordBarCancelDistance, 50);

        typedArray.recycle();
        applyIdleStyle();
    }

    private void applyIdleStyle() {
        setText(idleTextResId);
        setContentDescription(getContext().getResources().getString(idleTextResId));
        setTextColor(getResources().getColor(idleTextColorResId));
        if (idleBackgroundResId != -1) {
            setBackgroundResource(idleBackgroundResId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {//当前 View 会尝试将 touch 事件分发给接收方
        // Stops a scrolling parent from taking the gesture mid-recording, which would send
        // ACTION_CANCEL and end the recording early.
        if (recording) {
            getParent().requestDisallowInterceptTouchEvent(true);//requestDisallowInterceptTouchEvent()强求父 View 和祖先 View 不要拦截事件
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Clears the cancel flag, then feeds an ACTION_UP at the last touch position through
     * dispatchTouchEvent, so onTouch runs stopRecording as if the finger had lifted.
     */
    public void releaseTouch() {
        cancelled = false;
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        touchX,
                        touchY,
                        0);
        dispatchTouchEvent(motionEvent);
    }

    private void startRecording() {
        // Makes a repeated start a no-op, so listeners get exactly one onRecordStart per
        // recording.
        if (recording) {
            return;
        }
        recording = true;
        setText(pressedTextResId);
        setContentDescription(getContext().getResources().getString(pressedTextResId));
        setTextColor(getResources().getColor(pressedTextColorResId));
        if (pressedBackgroundResId != -1) {
            setBackgroundResource(pressedBackgroundResId);
        }

        if (stateView != null) {
            // The panel opens in its recording display with a remaining-seconds value of 0.
            stateView.showRecording(0);
        }

        if (listeners != null && !listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onRecordStart();
            }
        }
    }

    private void showCancelState() {
        if (stateView != null) {
            stateView.showCancel();
        }
    }

    private void stopRecording() {
        // Skips a stop with no recording running, such as an up event after an ignored press, so
        // onRecordFinish is never sent without a matching start.
        if (!recording) {
            return;
        }
        recording = false;
        setText(idleTextResId);
        setContentDescription(getContext().getResources().getString(idleTextResId));
        setTextColor(getResources().getColor(idleTextColorResId));
        if (idleBackgroundResId != -1) {
            setBackgroundResource(idleBackgroundResId);
        }

        if (listeners != null && !listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onRecordFinish();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without permission a press is swallowed; a second press while the request is pending is
        // also swallowed rather than requesting again.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !hasRecordPermission) {
            if (requestingPermission) {
                return true;
            }
            requestingPermission = true;
            // The cast needs the view to sit in an Activity context; the callback stores the
            // result, so the next press records once permission was granted.
            AudioPermissionHelper.requestRecordPermission((Activity) v.getContext(), new ResultCallback2<Boolean>() {
                @Override
                public void run(Boolean result) {
                    hasRecordPermission = result;
                    requestingPermission = false;
                }
            });
            return true;
        }
        touchX = event.getX();//实时获取触摸位置
        touchY = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // For example, with the last accepted press at 5000 ms and a new one at 5800 ms, 800
            // is less than 1000, so it is ignored and lastPressTime stays 5000.
            if (SystemClock.uptimeMillis() - lastPressTime < 1000) {// 再次确认是否防多次点击
                return true;
            }
            lastPressTime = SystemClock.uptimeMillis();
            startY = event.getY();
            startRecording();
        }else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecording();
            ImLog.logInfo("AudioRecordBar", " onTouch stop ");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves are consumed without effect when there is no panel or no recording.
            if (stateView == null || !recording) return true;
            // With startY 300 and cancelDistance 50, a move to 240 (distance 60) enters cancel; a
            // later move to 270 (distance 30) meets the branch below and restores the recording
            // display.
            if (!cancelled && (Math.abs(event.getY() - startY) >= cancelDistance)) {// 达到取消录音触发条件
                cancelled = true;
                showCancelState();
                ImLog.logInfo("AudioRecordBar", " onTouch cancel ");
            } else if (cancelled && Math.abs(event.getY() - startY) < cancelDistance) {// 达到恢复提示状态条件
                stateView.dismiss();
                cancelled = false;
            }
            ImLog.logInfo("AudioRecordBar", " onTouch  ACTION_MOVE " + touchX + "   " + touchY);
        }
        return true;
    }

    /**
     * Ignores null and listeners already present by equals, and creates the list on first add.
     */
    public void addListener(AudioRecordListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
