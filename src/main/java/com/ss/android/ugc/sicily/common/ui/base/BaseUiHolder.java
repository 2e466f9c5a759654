package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Abstract base of the tab view factories: each builds one tab view.
 */
public abstract class BaseUiHolder {
    public abstract View createView(Context context, LayoutInflater inflater, int layoutId);
}
