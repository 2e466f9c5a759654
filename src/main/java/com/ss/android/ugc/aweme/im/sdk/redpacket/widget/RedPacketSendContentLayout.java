/*
 * A FrameLayout whose two touch hooks each build a text holding the event's action code and then
 * return the FrameLayout result. Touch handling therefore matches a plain FrameLayout unless a
 * patch answers one of the hooks through PatchProxy, in which case the patch's result is returned
 * and the FrameLayout method is not called.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketSendContentLayout extends FrameLayout {

    /**
     * The companion object has no members.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A supported patch result becomes the return value, so the patch alone decides whether
        // the event is consumed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 26065);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The text is built but not used.
        String message = "dispatchTouchEvent: " + motionEvent.getAction();
        // Returning super's result keeps normal delivery to the children.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The same patch rule applies here: a supported result decides interception on its own.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 26067);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The text is built but not used.
        String message = "onInterceptTouchEvent: " + motionEvent.getAction();
        // Interception is left to FrameLayout's default behavior.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public RedPacketSendContentLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public RedPacketSendContentLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0, so the shorter
        // constructors pass 6 or 4 to get those defaults.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public RedPacketSendContentLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public RedPacketSendContentLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
