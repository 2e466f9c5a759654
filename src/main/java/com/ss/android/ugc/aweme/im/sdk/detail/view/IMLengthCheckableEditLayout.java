/*
 * A ConstraintLayout that wraps an edit field with a remaining-character counter and holds the
 * input to a maximum length. The constructor reads the hint, maxLength and warningContent
 * attributes, inflates the layout and attaches a TextWatcher. On each text change the watcher cuts
 * overlong text back to maxLength and shows a warning toast. After each change it refreshes the
 * counter and then runs afterTextChangedCallback. The watcher reaches the private truncation and
 * counter methods through the static onTextChanged2 and refreshCounter bridges, and child views
 * come from findCachedView, which caches lookups by id.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class IMLengthCheckableEditLayout extends ConstraintLayout {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    public HashMap viewCache;

    public Function1<? super Editable, Unit> afterTextChangedCallback;
    /**
     * Holds the last value given to setText; getText reads the edit field instead, so it returns
     * what the user has typed since.
     */
    public CharSequence text;

    /**
     * Integer.MAX_VALUE means no limit: nothing is ever truncated, and the counter stays hidden
     * because the remaining count stays far above 9.
     */
    public int maxLength = Integer.MAX_VALUE;

    public String hint;

    /**
     * Text of the toast shown each time input is cut back to maxLength.
     */
    public String warningContent;

    /**
     * 每次文字改变之后回调
     */
    public final Function1<Editable, Unit> getAfterTextChangedCallback() {
        // Unchecked cast of the stored callback to the narrower declared type; the same function
        // object is returned.
        return (Function1<Editable, Unit>) afterTextChangedCallback;
    }

    /**
     * 获取输入控件
     */
    public final EditText getInputView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18482);
        if (proxyResult.isSupported) {
            return (EditText) proxyResult.result;
        }
        return ((DmtEditText) findCachedView(R.id.input_view));
    }

    /**
     * 获取输入内容
     */
    public final CharSequence getText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18488);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        return ((DmtEditText) findCachedView(R.id.input_view)).getText();
    }

    private final void truncateToMaxLength() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18483).isSupported) {
            return;
        }
        // Null text, or text no longer than maxLength, leaves the field untouched.
        Editable text = ((DmtEditText) findCachedView(R.id.input_view)).getText();
        if (text != null && text.length() > maxLength) {
            DmtToast.makeWarningToast(getContext(), warningContent).show();
            // The cursor position is read before setText replaces the content, so it can be
            // restored afterwards.
            int selectionEnd = Selection.getSelectionEnd(text);
            String valueOf = String.valueOf(text);
            int i = maxLength;
            if (valueOf != null) {
                // Keeps the first maxLength characters: with maxLength 10 and 13 characters
                // pasted, characters 0 to 9 remain. The setText below fires the watcher again, but
                // that pass finds the length equal to maxLength and stops, so the toast shows once
                // per overflow.
                String substring = valueOf.substring(0, i);
                ((DmtEditText) findCachedView(R.id.input_view)).setText(substring);
                Editable text2 = ((DmtEditText) findCachedView(R.id.input_view)).getText();
                if (text2 == null) {
                    return;
                }
                // The old cursor is clamped to the shortened text: a cursor at 13 becomes 10, and
                // a cursor at 4 stays at 4.
                Selection.setSelection(text2, selectionEnd > text2.length() ? text2.length() : selectionEnd);
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Gap in pixels that depends on whether the counter is showing. When the counter is GONE, the
     * result is 22dp minus the space between the input's bottom and the layout's bottom. When the
     * counter is visible, the result is a fixed 6dp.
     */
    public final int getGapHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18487);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (((DmtTextView) findCachedView(R.id.counter_view)).getVisibility() == View.GONE) {
            // Example at density 2: 22dp is 44px, and with a layout height of 100 and an input
            // bottom of 90 the result is 44 - 10 = 34. The dp values are truncated to int.
            return ((int) UIUtils2.dpToPx(getContext(), 22.0f)) - (getHeight() - ((DmtEditText) findCachedView(R.id.input_view)).getBottom());
        }
        return (int) UIUtils2.dpToPx(getContext(), 6.0f);
    }

    private final void updateCounter() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18485).isSupported) {
            return;
        }
        DmtEditText dmtEditText = (DmtEditText) findCachedView(R.id.input_view);
        Editable text = dmtEditText.getText();
        // A null text counts as length 0, so the remaining count is then maxLength itself.
        int length = text != null ? text.length() : 0;
        int remaining = maxLength - length;
        DmtTextView dmtTextView = (DmtTextView) findCachedView(R.id.counter_view);
        String valueOf = String.valueOf(remaining);
        // Example with maxLength 20: 17 characters leaves 3, shown in colorAccent1; 12 characters
        // leaves 8, shown in colorRed; 5 characters leaves 15, so the counter is hidden with empty
        // text. A negative remaining count also falls into the first branch.
        if (remaining <= 4) {
            ((DmtTextView) findCachedView(R.id.counter_view)).setVisibility(VISIBLE);
            ((DmtTextView) findCachedView(R.id.counter_view)).setTextColor(getResources().getColor(R.color.colorAccent1));
        } else if (remaining <= 9) {
            ((DmtTextView) findCachedView(R.id.counter_view)).setVisibility(VISIBLE);
            ((DmtTextView) findCachedView(R.id.counter_view)).setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            ((DmtTextView) findCachedView(R.id.counter_view)).setVisibility(GONE);
            valueOf = "";
        }
        // dmtTextView is the same cached counter view the branches above styled, so this text goes
        // into the view whose visibility and color were just set.
        dmtTextView.setText(valueOf);
    }

    public final void setAfterTextChangedCallback(Function1<? super Editable, Unit> callback) {
        afterTextChangedCallback = callback;
    }

    public final void setHintRes(String str) {
        hint = str;
    }

    /**
     * Takes effect from the next text change, because both truncation and the counter read
     * maxLength only when the watcher fires.
     */
    public final void setMaxLength(int i) {
        maxLength = i;
    }

    public final void setWarningContent(String str) {
        warningContent = str;
    }

    /**
     * Static bridge that lets the anonymous TextWatcher reach the private truncateToMaxLength;
     * refreshCounter below does the same for updateCounter.
     */
    public static final void onTextChanged2(IMLengthCheckableEditLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, null, quickRedirect, true, 18486).isSupported) {
            return;
        }
        layout.truncateToMaxLength();
    }

    public static final void refreshCounter(IMLengthCheckableEditLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, null, quickRedirect, true, 18490).isSupported) {
            return;
        }
        layout.updateCounter();
    }

    /**
     * 设置输入内容
     *
     * @param charSequence the input content
     */
    public final void setText(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, quickRedirect, false, 18489).isSupported) {
            return;
        }
        // Setting the field's text fires the watcher, so an overlong value is truncated, and the
        // counter and afterTextChangedCallback run just as they do for typed input.
        text = charSequence;
        ((DmtEditText) findCachedView(R.id.input_view)).setText(charSequence);
    }

    public IMLengthCheckableEditLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.NullCheckKt.isNotNull(attributeSet)) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.hint, R.attr.maxLength, R.attr.warningContent});

            hint = obtainStyledAttributes.getString(0);
            // A maxLength attribute left out of the layout falls back to Integer.MAX_VALUE, which
            // leaves input unlimited.
            maxLength = obtainStyledAttributes.getInteger(1, Integer.MAX_VALUE);
            warningContent = obtainStyledAttributes.getString(2);
            obtainStyledAttributes.recycle();
        }
        inflate(context, R.layout.layout_im_length_checkable_edittext, this);
        CharSequence charSequence = hint;
        // A null or empty hint leaves whatever hint the inflated layout already gives the field.
        if (!(charSequence == null || charSequence.length() == 0)) {
            ((DmtEditText) findCachedView(R.id.input_view)).setHint(hint);
        }
        ((DmtEditText) findCachedView(R.id.input_view)).addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onTextChanged(CharSequence charSequence,int i,int i2,int i3) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence,new Integer(i),new Integer(i2),new Integer(i3)}, this, quickRedirect, false, 18479);
                if (proxyResult.isSupported) {
                    return;
                }
                // Truncation runs in onTextChanged, before afterTextChanged, so the counter and
                // the external callback see text already within maxLength.
                IMLengthCheckableEditLayout.onTextChanged2(IMLengthCheckableEditLayout.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 18480);
                if (proxyResult.isSupported) {
                    return;
                }
                // The counter is refreshed before the external callback runs, so the callback sees
                // a counter that already matches the text.
                IMLengthCheckableEditLayout.refreshCounter(IMLengthCheckableEditLayout.this);
                Function1<Editable, Unit> afterTextChangedCallback = getAfterTextChangedCallback();
                if (afterTextChangedCallback == null) {
                    return;
                }
                afterTextChangedCallback.invoke(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence,int i,int i2,int i3) {}
        });
        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    // Bit 2 of mask defaults attributeSet, bit 4 defaults defStyleAttr.
    public IMLengthCheckableEditLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public IMLengthCheckableEditLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public IMLengthCheckableEditLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Same id-keyed lookup cache as the one used by the other layouts: the first call searches
     * with findViewById and stores the result, and later calls reuse it unless the stored value is
     * null.
     */
    public View findCachedView(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18484);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
