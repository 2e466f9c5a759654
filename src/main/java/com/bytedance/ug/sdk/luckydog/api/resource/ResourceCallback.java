package com.bytedance.ug.sdk.luckydog.api.resource;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The campaign entry view handed to ResourceHandler observers; a subclass lays out its own
 * children in initView.
 */
public abstract class ResourceCallback extends RelativeLayout {
    public Context context;

    public ResourceCallback(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public abstract void initView(Context context);

    public abstract boolean isTipsShowing();

    public abstract void onTabClick();
}
