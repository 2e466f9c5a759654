/*
 * An edit text with an optional leading search icon and a trailing clear icon that empties the
 * field on tap, plus helpers that insert and read user mention spans. The searchable flag gates
 * both icons. Focus and text changes call updateClearIcon, so the clear icon shows only while the
 * field is focused and not empty. onTouchEvent hit-tests the end drawable on ACTION_UP, using the
 * left or right edge depending on the default locale's direction. insertMention adds MentionSpan
 * objects to the Editable, getMentionSpans reads them back with their current ranges, and
 * getMentionIds maps them to uids.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.text.TextUtilsCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;
import com.ss.android.ugc.sicily.common.ui.text.MentionSpanParam;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchableEditText
extends DmtEditText {
    public static ChangeQuickRedirect quickRedirect;
    public boolean searchable;
    /**
     * Both drawables are loaded when the field initializers run, before the constructor body
     * mirrors them.
     */
    public Drawable clearDrawable = this.getResources().getDrawable(2131231988);
    public Drawable searchDrawable = this.getResources().getDrawable(2131232098);

    public SearchableEditText(Context context) {
        this(context, null);
    }

    public SearchableEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SearchableEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Auto-mirrored drawables flip in right-to-left layouts.
        this.clearDrawable.setAutoMirrored(true);
        this.searchDrawable.setAutoMirrored(true);
    }

    // In right-to-left layouts the clear icon sits at the left edge.
    private void onClearLeftTouch(Drawable drawable, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{drawable, motionEvent}, this, quickRedirect, false, 15006).isSupported) return;
        // Example: with paddingLeft 12 and an icon 48 wide, a touch x from 12 to 60 clears the
        // text. A null drawable means the icon is hidden and the tap is ignored.
        if (drawable != null && motionEvent.getX() >= (float)this.getPaddingLeft()
                && motionEvent.getX() <= (float)(this.getPaddingLeft() + drawable.getBounds().width())) {
            // Clearing fires onTextChanged with empty text, which hides the clear icon again.
            this.setText((CharSequence)"");
        }
    }

    private void onClearRightTouch(Drawable drawable, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{drawable, motionEvent}, this, quickRedirect, false, 15003).isSupported) return;
        // Example: with width 400, paddingRight 12 and an icon 48 wide, a touch x from 340 to 388
        // clears the text.
        if (drawable != null && motionEvent.getX() <= (float)(this.getWidth() - this.getPaddingRight())
                && motionEvent.getX() >= (float)(this.getWidth() - this.getPaddingRight() - drawable.getBounds().width())) {
            this.setText((CharSequence)"");
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Object[] objectArray = new Object[]{focused ? (byte)1 : (byte)0, direction, previouslyFocusedRect};
        if (PatchProxy.proxy(objectArray, this, quickRedirect, false, 15002).isSupported) {
            return;
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        boolean showClear = focused && this.getText().length() > 0;
        this.updateClearIcon(showClear);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        Object[] objectArray = new Object[]{charSequence, start, lengthBefore, lengthAfter};
        if (PatchProxy.proxy(objectArray, this, quickRedirect, false, 15009).isSupported) {
            return;
        }
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        // isFocused keeps the icon hidden when the text is changed while the field is unfocused.
        boolean showClear = this.isFocused() && charSequence.length() > 0;
        this.updateClearIcon(showClear);
    }

    public void setSearchDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 15005).isSupported) {
            return;
        }
        // The compound drawables are not refreshed here, so the new icon appears only at the next
        // setSearchable call.
        this.searchDrawable = drawable;
        this.searchDrawable.setAutoMirrored(true);
    }

    public void setSearchable(boolean searchable) {
        if (PatchProxy.proxy(new Object[]{searchable ? (byte)1 : 0}, this, quickRedirect, false, 15010).isSupported) {
            return;
        }
        this.searchable = searchable;
        // Relative slots are 0 start, 1 top, 2 end and 3 bottom; only the start slot is replaced.
        Drawable drawable = this.searchable ? this.searchDrawable : null;
        Drawable[] drawableArray = this.getCompoundDrawablesRelative();
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawableArray[1], drawableArray[2], drawableArray[3]);
    }

    public void updateClearIcon(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte)1 : 0}, this, quickRedirect, false, 15004).isSupported) return;
        // The clear icon needs both searchable and show, so a non-searchable field never shows it.
        Drawable drawable = this.searchable && show ? this.clearDrawable : null;
        Drawable[] drawableArray = this.getCompoundDrawablesRelative();
        // Intrinsic bounds set the drawable's bounds, whose width the touch hit tests read.
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableArray[0], drawableArray[1], drawable, drawableArray[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 15008);
        if (patchProxyResult.isSupported) return (Boolean)patchProxyResult.result;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Slot 2 is the end drawable, which is null while the clear icon is hidden.
            Drawable drawable = this.getCompoundDrawablesRelative()[2];
            // The value 1 means right-to-left. It is taken from the default locale, not from the
            // view's own layout direction.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                this.onClearLeftTouch(drawable, motionEvent);
            } else {
                this.onClearRightTouch(drawable, motionEvent);
            }
        }
        // The event always reaches super as well, so the tap keeps its normal editing behavior.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean showContextMenu() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15007);
        if (patchProxyResult.isSupported) {
            return (Boolean)patchProxyResult.result;
        }
        // Only logs; the menu itself is left to super.
        ImLog.logInfo("SearchableEditText", "showContextMenu: without params");
        return super.showContextMenu();
    }

    @Override
    public boolean showContextMenu(float x, float y) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, quickRedirect, false, 15011);
        if (patchProxyResult.isSupported) return (Boolean)patchProxyResult.result;
        ImLog.logInfo("SearchableEditText", "showContextMenu: with params:" + x);
        return super.showContextMenu(x, y);
    }

    /**
     * The mention spans of the text in text order, each with its range set to where it stands now.
     */
    public List<MentionEditText.MentionSpan> getMentionSpans() {
        final Editable text = getText();
        // A null Editable yields an empty list, never null.
        if (text == null) {
            return new ArrayList<>();
        }
        MentionEditText.MentionSpan[] spans = text.getSpans(0, text.length(), MentionEditText.MentionSpan.class);
        for (MentionEditText.MentionSpan span : spans) {
            // Each span's range is updated in place, so the span objects carry their positions as
            // of this call.
            span.range.start = text.getSpanStart(span);
            span.range.end = text.getSpanEnd(span);
        }
        // Sorting by start gives text order; getSpans does not guarantee it.
        Arrays.sort(spans, (first, second) -> first.range.start - second.range.start);
        // A new ArrayList, so the caller can change the list without touching the text.
        return new ArrayList<>(Arrays.asList(spans));
    }

    /** The uids of the mentioned users, in text order. */
    public List<String> getMentionIds() {
        // One id per span in the same order, so a user mentioned twice appears twice.
        List<String> ids = new ArrayList<>();
        for (MentionEditText.MentionSpan span : getMentionSpans()) {
            ids.add(span.uid);
        }
        return ids;
    }

    /**
     * Inserts "@name " at the caret; the "@name" part is marked as a mention of the user.
     */
    public void insertMention(String name, String uid) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        String mention = "@" + name;
        // getSelectionStart returns -1 with no selection, and the max clamps that to 0, which
        // inserts at the beginning.
        int start = Math.max(0, getSelectionStart());
        text.insert(start, mention + " ");
        MentionEditText.MentionSpan span = new MentionEditText.MentionSpan(
                new MentionSpanParam(getCurrentTextColor(), mention, uid, TextSegmentType.UserText, "", "", 0));
        // Example: name "abc" at caret 5 inserts "@abc " at 5..10, and the span covers 5..9, so
        // the trailing space is not part of it. EXCLUSIVE_EXCLUSIVE keeps text typed at either
        // edge out of the span.
        text.setSpan(span, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
