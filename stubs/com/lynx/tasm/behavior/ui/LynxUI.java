// Stand-in for the Lynx engine (the Lynx renderer is not served): an element of a page's UI tree
// drawn by an Android view of its own (mView), which it creates when it is made.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lynx.react.bridge.ReadableMap;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
    public T mView;

    public LynxUI(Context context) {
        super(context);
        this.mView = createView(context);
    }

    public abstract T createView(Context context);

    public T createView(Context context, Object param) {
        return createView(context);
    }

    public T getView() {
        return mView;
    }

    @Override
    public void updateLayout(int left, int top, int width, int height, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
            int marginBottom, int borderLeftWidth, int borderTopWidth, int borderRightWidth,
            int borderBottomWidth, Rect bound) {
        updateLayoutInfo(left, top, width, height, paddingLeft, paddingTop, paddingRight, paddingBottom,
                marginLeft, marginTop, marginRight, marginBottom, borderLeftWidth, borderTopWidth,
                borderRightWidth, borderBottomWidth, bound);
        super.updateLayout(left, top, width, height, paddingLeft, paddingTop, paddingRight, paddingBottom,
                marginLeft, marginTop, marginRight, marginBottom, borderLeftWidth, borderTopWidth,
                borderRightWidth, borderBottomWidth, bound);
    }

    /** Lays the view out at the element's place and pads it. */
    public void updateLayoutInfo(int left, int top, int width, int height, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
            int marginBottom, int borderLeftWidth, int borderTopWidth, int borderRightWidth,
            int borderBottomWidth, Rect bound) {
        if (mView != null) {
            mView.setPadding(paddingLeft + borderLeftWidth, paddingTop + borderTopWidth,
                    paddingRight + borderRightWidth, paddingBottom + borderBottomWidth);
            mView.layout(left, top, left + width, top + height);
        }
    }

    @Override
    public void scrollIntoView(ReadableMap params) {
        if (mView != null) {
            mView.requestRectangleOnScreen(new Rect(0, 0, mView.getWidth(), mView.getHeight()));
        }
    }
}
