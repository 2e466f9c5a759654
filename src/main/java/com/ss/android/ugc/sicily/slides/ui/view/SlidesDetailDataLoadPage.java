/*
 * A full page that covers the slides detail while its data loads, switching between a loading
 * indicator, an error state with a retry button, and the real content. The constructor inflates
 * one of two layouts depending on ReverseFlag, sizes the title bar to the status bar height, and
 * wires the back button and the retry action to DataLoadActionListener. showLoading and showError
 * make the page visible and set the status view's state. showContent clears that state and shows
 * the content view, while resetStatus(true) also hides the whole page.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidesDetailDataLoadPage extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataLoadActionListener actionListener;
    /**
     * This view and statusView are looked up right after inflation in the constructor and stay the
     * same for the page's life.
     */
    public final View contentView;
    public final MultipleStatusView statusView;

    public interface DataLoadActionListener {
        void onClose();

        void onRetry();
    }

    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67752).isSupported) {
            return;
        }
        // The page may have been hidden by resetStatus(true), so it is shown again before its
        // state changes; showError does the same.
        ViewUtilsKt.show(this);
        this.statusView.showLoading();
    }

    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67756).isSupported) {
            return;
        }
        ViewUtilsKt.show(this);
        this.statusView.showError();
    }

    public final void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67758).isSupported) {
            return;
        }
        // Going through the default helper with mask 1 forces hideView to false, so only the
        // status view is reset and the page stays visible for its content.
        resetStatus$default(this, false, 1, null);
        ViewUtilsKt.show(this);
        ViewUtilsKt.show(this.contentView);
    }

    private final int getLayoutId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67755);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The flag is read when the constructor inflates the layout, so changing it later does not
        // affect a page that already exists.
        return ReverseFlag.instance.isEnabled() ? R.layout.page_slides_detail_load_reverse : R.layout.page_slides_detail_load;
    }

    public final void setActionListener(DataLoadActionListener dataLoadActionListener) {
        this.actionListener = dataLoadActionListener;
    }

    /**
     * hideView true makes the whole page gone after the status view is reset; false leaves the
     * page's visibility unchanged.
     */
    public final void resetStatus(boolean hideView) {
        if (PatchProxy.proxy(new Object[]{new Byte(hideView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 67754).isSupported) {
            return;
        }
        this.statusView.showContent();
        if (hideView) {
            ViewUtilsKt.setGone(this);
        }
    }

    /**
     * Mask bit 1 means the caller left hideView out, so it becomes false whatever was passed; the
     * last argument is not read.
     */
    public static void resetStatus$default(SlidesDetailDataLoadPage page, boolean hideView, int mask, Object unused) {
        if (PatchProxy.proxy(new Object[]{page, new Byte(hideView ? (byte) 1 : (byte) 0), new Integer(mask), unused}, null, changeQuickRedirect, true, 67759).isSupported) {
            return;
        }
        if ((mask & 1) != 0) {
            hideView = false;
        }
        page.resetStatus(hideView);
    }

    public SlidesDetailDataLoadPage(Context context) {
        this(context, null, 0, 6, null);
    }

    public SlidesDetailDataLoadPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SlidesDetailDataLoadPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before every findViewById below; the layout is attached directly
        // to this page.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // Status bar placeholder
        findViewById(R.id.slides_title_bar).getLayoutParams().height = StatusBarUtils2.instance.getStatusBarHeight(context);
        // Back button
        findViewById(R.id.slides_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67750).isSupported) {
                    return;
                }
                // With no listener set, a back tap does nothing.
                DataLoadActionListener listener = SlidesDetailDataLoadPage.this.actionListener;
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        this.statusView = (MultipleStatusView) findViewById(R.id.dmt_status_view);
        // The retry state uses the network-unavailable title and message strings and a retry
        // button label. Tapping the button calls onRetry if a listener is set.
        MultipleStatusView.StatusConfig statusConfig = MultipleStatusView.StatusConfig.create(context)
                .setRetryAction(R.string.network_unavailable_title, R.string.network_unavailable_message, R.string.common_retry, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67751).isSupported) {
                    return;
                }
                DataLoadActionListener listener = SlidesDetailDataLoadPage.this.actionListener;
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        // The config has to be applied to the status view before its error state can show the
        // retry action.
        this.statusView.setBuilder(statusConfig);
        this.contentView = findViewById(R.id.slides_content);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
     * the one-argument constructor passes 6, so both defaults apply.
     */
    public SlidesDetailDataLoadPage(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
