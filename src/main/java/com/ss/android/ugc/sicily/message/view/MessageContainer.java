/*
 * A row container for one notice that detects taps itself instead of relying on View click
 * handling. The mode depends on the notice. With no notice, or with a vcdAuthStatus of exactly 1,
 * dispatchTouchEvent keeps every event from its children, shows the pressed state, and on a tap
 * shows the configured toast and calls clickListener. With any other status, events still reach
 * the children, and a tap only calls clickListener if one is set. Every constructor also installs
 * a touch listener that applies the same status test.
 */
package com.ss.android.ugc.sicily.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.config.VcdToastConfig;

import kotlin.Metadata;

@Metadata
public final class MessageContainer extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Called on a tap in either mode. In the non-1 status mode, a null listener hands all touch
     * handling back to ConstraintLayout.
     */
    public View.OnClickListener clickListener;
    /**
     * Screen coordinates taken at ACTION_DOWN; later events measure movement from them.
     */
    public float downX;
    public float downY;
    /**
     * Reset on ACTION_DOWN and never cleared before the next one. Coming back inside the slop does
     * not turn the gesture back into a tap.
     */
    public boolean moved;
    /**
     * Read on every event, so changing it takes effect at the next touch.
     */
    public BaseNoticeStructV2 notice;
    /**
     * A gesture that moves more than this many pixels on either axis is no longer a tap. With a
     * slop of 16 and a down at x 100, an up at x 110 is a tap, but x 120 is not.
     */
    public final int touchSlop;

    public final void setClickCallback(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public MessageContainer(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Consumes touches when there is no notice or its VCD auth status is 1.
        setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = true;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 54114);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                BaseNoticeStructV2 baseNoticeStructV2 = MessageContainer.this.notice;
                if (baseNoticeStructV2 != null) {
                    Long vcdAuthStatus = baseNoticeStructV2.getVcdAuthStatus();
                    // A null status counts as not 1, so the listener lets the event pass.
                    if (vcdAuthStatus == null || vcdAuthStatus.longValue() != 1L) {
                        consumed = false;
                    }
                }
                return consumed;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean handled = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 54115);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        BaseNoticeStructV2 baseNoticeStructV2 = this.notice;
        // true when there is no notice or its status equals 1. This matches the test in the
        // constructors' touch listener.
        boolean vcdAuthorized = true;
        if (baseNoticeStructV2 != null) {
            Long vcdAuthStatus = baseNoticeStructV2.getVcdAuthStatus();
            if (vcdAuthStatus == null || vcdAuthStatus.longValue() != 1L) {
                vcdAuthorized = false;
            }
        }
        View.OnClickListener onClickListener = this.clickListener;
        // With neither the status nor a listener, this view adds nothing to touch handling.
        if (!vcdAuthorized && onClickListener == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
            if (vcdAuthorized) {
                setPressed(true);
            }
            this.moved = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL always counts as moved, so a cancelled gesture never toasts or clicks.
            if (action == MotionEvent.ACTION_CANCEL || Math.abs(motionEvent.getRawX() - this.downX) > ((float) this.touchSlop) || Math.abs(motionEvent.getRawY() - this.downY) > ((float) this.touchSlop)) {
                this.moved = true;
            }
            if (vcdAuthorized) {
                if (!this.moved) {
                    // The toast appears before the click listener is called.
                    ToastUtils.show(getContext(), VcdToastConfig.INSTANCE.getVcdToastText());
                }
                setPressed(false);
            }
            // A tap calls the listener in both modes.
            if (!this.moved) {
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE && (Math.abs(motionEvent.getRawX() - this.downX) > ((float) this.touchSlop) || Math.abs(motionEvent.getRawY() - this.downY) > ((float) this.touchSlop))) {
            if (vcdAuthorized) {
                setPressed(false);
            }
            this.moved = true;
        }
        // In the status-1 mode the event never reaches super, so children see no touches and the
        // method returns true. Otherwise the children's result is returned.
        if (!vcdAuthorized) {
            handled = super.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }

    /**
     * Same setup as the single-argument constructor, including its status-checking touch listener.
     */
    public MessageContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = true;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 54114);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                BaseNoticeStructV2 baseNoticeStructV2 = MessageContainer.this.notice;
                if (baseNoticeStructV2 != null) {
                    Long vcdAuthStatus = baseNoticeStructV2.getVcdAuthStatus();
                    if (vcdAuthStatus == null || vcdAuthStatus.longValue() != 1L) {
                        consumed = false;
                    }
                }
                return consumed;
            }
        });
    }

    /**
     * Same setup as the other constructors, with a default style attribute.
     */
    public MessageContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = true;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 54114);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                BaseNoticeStructV2 baseNoticeStructV2 = MessageContainer.this.notice;
                if (baseNoticeStructV2 != null) {
                    Long vcdAuthStatus = baseNoticeStructV2.getVcdAuthStatus();
                    if (vcdAuthStatus == null || vcdAuthStatus.longValue() != 1L) {
                        consumed = false;
                    }
                }
                return consumed;
            }
        });
    }
}
