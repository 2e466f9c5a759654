/*
 * Shows the error layout main_poi_error_view and turns each click on its retry_btn into a call of
 * whatever retryListener holds at that moment. The constructor attaches one RetryAction to the
 * button. RetryAction reads the listener through getRetryListener on every click, so the listener
 * can be set or replaced after construction, and a null listener makes a click do nothing.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.publish.utils.InflateUtilsKt;
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorRetryView extends FrameLayout {
    /**
     * Public and read on every click, so assigning it directly or through setRetryListener takes
     * effect from the next click on.
     */
    public Function0<Unit> retryListener;

    public final Function0<Unit> getRetryListener() {
        return retryListener;
    }

    public final void setRetryListener(Function0<Unit> retryListener) {
        this.retryListener = retryListener;
    }

    @Metadata
    final class RetryAction extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke() {
            notifyRetry();
            return Unit.INSTANCE;
        }

        public final void notifyRetry() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63268)
                    .isSupported) {
                return;
            }

            Function0<Unit> listener = ErrorRetryView.this.getRetryListener();
            if (listener != null) {
                listener.invoke();
            }
        }

        RetryAction() {
            super(0);
        }
    }

    public ErrorRetryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                          DefaultConstructorMarker marker) {
        // Bit 2 of mask means attributeSet was left out and becomes null, and bit 4 means
        // defStyleAttr becomes 0; for example mask 6 forwards (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ErrorRetryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        InflateUtilsKt.inflate(this, R.layout.main_poi_error_view, false, 2, null);

        // The layout has to be inflated into this view first, because findViewById only searches
        // this view's own descendants.
        final View view = findViewById(R.id.retry_btn);
        ViewAnimationsKt.setOnClickAction(view, new RetryAction());
    }
}
