/*
 * A CommonItemView row tied to a key of any type, showing a title as its left text and a right
 * icon while selected. A tap on an unselected row with a non-null key passes that key to
 * onClickedCallback. The row does not mark itself selected, so its owner must call setSelect to
 * move the mark.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.views.CommonItemView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SelectableItemView<Key> extends CommonItemView {
    public static ChangeQuickRedirect quickRedirect;
    public Key key;
    public Function1<? super Key, Unit> onClickedCallback;
    public boolean selected;
    public String title;

    public final Key getKey() {
        return this.key;
    }

    public final Function1<Key, Unit> getOnClickedCallback() {
        return (Function1<Key, Unit>) this.onClickedCallback;
    }

    public final boolean getSelect() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setKey(Key key2) {
        this.key = key2;
    }

    public final void setOnClickedCallback(Function1<? super Key, Unit> function1) {
        this.onClickedCallback = function1;
    }

    /**
     * Stores the title and mirrors it to the left text, unless PatchProxy handles the call.
     */
    public final void setTitle(String str) {
        Object[] objArr = {str};
        if (!PatchProxy.proxy(objArr, this, quickRedirect, false, 18461).isSupported) {
            this.title = str;
            setLeftText(str);
        }
    }

    public final void setSelect(boolean z) {
        // The boolean is boxed as a Byte 1 or 0 for the PatchProxy argument array. Resource 0
        // clears the right icon.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        if (!PatchProxy.proxy(objArr, this, quickRedirect, false, 18459).isSupported) {
            this.selected = z;
            if (this.selected) {
                setRightIconRes(2131232388);
            } else {
                setRightIconRes(0);
            }
        }
    }

    public SelectableItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Function1<Key, Unit> onClickedCallback;
                Object[] objArr = {view};
                // Taps on an already selected row are ignored, so the callback fires only for a
                // change of selection, and never when the key or the callback is null.
                if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18458).isSupported && !SelectableItemView.this.getSelect()) {
                    Key key = SelectableItemView.this.getKey();
                    if (key != null && (onClickedCallback = SelectableItemView.this.getOnClickedCallback()) != null) {
                        onClickedCallback.invoke(key);
                    }
                }
            }
        });
        // The title field starts empty. The left text is set only through setTitle.
        this.title = "";
    }

    /**
     * Default-argument constructor: bit 2 of the mask replaces attributeSet with null, and bit 4
     * replaces the style with 0. A mask of 6 therefore gives (context, null, 0) whatever values
     * are passed.
     */
    public SelectableItemView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
