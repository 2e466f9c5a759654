/*
 * An edit text whose touch handling first lets the patch proxy answer, and otherwise runs the
 * parent's handler, turning any exception it throws into an unhandled result. The shorter
 * constructors all end in the three-argument parent constructor.
 */
package com.ss.android.ugc.sicily.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentMentionEditText extends MentionEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentMentionEditText(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style default, to null and
        // 0.
        this(context, null, 0, 6, null);
    }

    // Default-arguments constructor: bit 2 of the mask defaults the attribute set, bit 4 the style
    public CommentMentionEditText(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public CommentMentionEditText(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and defaults only the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public CommentMentionEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 47901);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            // Returning false reports the event as not consumed, instead of letting the exception
            // reach the caller.
            return false;
        }
    }
}
