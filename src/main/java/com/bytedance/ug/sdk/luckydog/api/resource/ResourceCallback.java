package com.bytedance.ug.sdk.luckydog.api.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The campaign entry view handed to ResourceHandler observers; a subclass lays out its own
 * children in initView.
 */
public abstract class ResourceCallback extends RelativeLayout {
    public Context context;
    /** The entry's icon; a subclass finds it in initView. */
    public ImageView iconView;
    /** Set by the host while the entry must not open its page; null when unlocked. */
    public OpenLock openLock;
    public String tabName;

    /** Held by the host while it does not let the entry open its page. */
    public interface OpenLock {
    }

    public ResourceCallback(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public abstract void initView(Context context);

    public abstract boolean isTipsShowing();

    public abstract void onTabClick();

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /** Shows the icon bitmap; the description, when given, is what accessibility reads. */
    public void showIcon(Bitmap icon, String description) {
        if (iconView == null) {
            return;
        }
        iconView.setImageBitmap(icon);
        if (!TextUtils.isEmpty(description)) {
            iconView.setContentDescription(description);
        }
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float px2Dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
