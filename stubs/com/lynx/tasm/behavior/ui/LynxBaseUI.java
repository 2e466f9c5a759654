// Stand-in for the Lynx engine (the Lynx renderer is not served): one element of a page's UI tree:
// its context, sign, parent, events, overflow and bounds.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Rect;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.v;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LynxBaseUI {
    private static final AtomicInteger NEXT_SIGN = new AtomicInteger(1);
    /** Method results given to a callback: success, and a method the element does not have. */
    public static final int OK = 0;

    public j mContext;
    private final int sign = NEXT_SIGN.getAndIncrement();
    private LynxBaseUI parent;
    private Map events;
    private int overflow;
    protected int mLeft;
    protected int mTop;
    protected int mWidth;
    protected int mHeight;

    public LynxBaseUI(Context context) {
        this.mContext = context instanceof j ? (j) context : null;
    }

    public int getSign() {
        return sign;
    }

    public LynxBaseUI getParentBaseUI() {
        return parent;
    }

    public void setParent(LynxBaseUI parent) {
        this.parent = parent;
    }

    public void setEvents(Map events) {
        this.events = events;
    }

    public Map getEvents() {
        return events;
    }

    public int getOverflow() {
        return overflow;
    }

    public void setOverflow(int overflow) {
        this.overflow = overflow;
    }

    /** The bounds the element may draw in: its own, grown to the parent's where it overflows. */
    public Rect getBoundRectForOverflow() {
        if (overflow == 0) {
            return new Rect(0, 0, mWidth, mHeight);
        }
        return new Rect(-mLeft, -mTop, parent != null ? parent.mWidth - mLeft : mWidth,
                parent != null ? parent.mHeight - mTop : mHeight);
    }

    public void initialize() {
    }

    public void onPropsUpdated() {
    }

    public void afterPropsUpdated(v props) {
        onPropsUpdated();
    }

    public void updateExtraData(Object data) {
    }

    public void onLayoutUpdated() {
    }

    public void updateLayout(int left, int top, int width, int height, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
            int marginBottom, int borderLeftWidth, int borderTopWidth, int borderRightWidth,
            int borderBottomWidth, Rect bound) {
        this.mLeft = left;
        this.mTop = top;
        this.mWidth = width;
        this.mHeight = height;
        onLayoutUpdated();
    }

    public void onDetach() {
    }

    /** Answers the element's position and size, in the page's units. */
    public void boundingClientRect(ReadableMap params, Callback callback) {
        JavaOnlyMap result = new JavaOnlyMap();
        result.putInt("left", mLeft);
        result.putInt("top", mTop);
        result.putInt("right", mLeft + mWidth);
        result.putInt("bottom", mTop + mHeight);
        result.putInt("width", mWidth);
        result.putInt("height", mHeight);
        callback.invoke(OK, result);
    }

    /** Answers the element's sign and size. */
    public void requestUIInfo(ReadableMap params, Callback callback) {
        JavaOnlyMap result = new JavaOnlyMap();
        result.putInt("sign", sign);
        result.putInt("width", mWidth);
        result.putInt("height", mHeight);
        callback.invoke(OK, result);
    }

    public void scrollIntoView(ReadableMap params) {
    }
}
