// Stand-in for the Lynx engine (the Lynx renderer is not served): an element drawn by an Android view
// that holds the views of its child elements.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class UIGroup<T extends View> extends LynxUI<T> {
    protected final List<LynxBaseUI> mChildren = new ArrayList<>();

    public UIGroup(Context context) {
        super(context);
    }

    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(index, child);
        child.setParent(this);
        if (child instanceof LynxUI && mView instanceof ViewGroup) {
            ((ViewGroup) mView).addView(((LynxUI<?>) child).mView, index);
        }
    }

    public void removeChild(LynxBaseUI child) {
        mChildren.remove(child);
        child.setParent(null);
        if (child instanceof LynxUI && mView instanceof ViewGroup) {
            ((ViewGroup) mView).removeView(((LynxUI<?>) child).mView);
        }
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public LynxBaseUI getChildAt(int index) {
        return mChildren.get(index);
    }
}
