/*
 * A FrameLayout that inflates a fixed inner layout into itself when constructed and copies its own
 * visibility onto the inflated inner view. initView stores the view found by id in that layout,
 * and setVisibility updates the frame first and then forwards the same value to innerView, so
 * callers change one view and both follow.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

public class InnerFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View innerView;

    public InnerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 71997).isSupported) {
            return;
        }
        // Because attachToRoot is true, inflate returns this frame, and findViewById searches the
        // freshly added children for layout_inner.
        innerView = LayoutInflater.from(context).inflate(R.layout.layout_main_vew_pager_inner, this, true)
                .findViewById(R.id.layout_inner);
    }

    // 子类无须再将本view的子view设置显隐,仅需对inflate的innerview设置显隐
    @Override
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 71998).isSupported) {
            return;
        }
        super.setVisibility(visibility);
        // innerView is null until initView assigns it, and stays null if the id is not found; in
        // either case only the frame itself changes.
        if (innerView == null) {
            return;
        }
        innerView.setVisibility(visibility);
    }

}
