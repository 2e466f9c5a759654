/*
 * Sets up the profile page title bar: a visible back button that finishes the host Activity, the
 * share icon passed to setGone, and a bold title taken from the feed request's sourceKey.
 * shouldHide lets the base class run first, then initViews looks up the views before the title is
 * set.
 */
package com.ss.android.ugc.core.profile.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

public final class TitleBarViewHolder extends SicilyBaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    public View backButton;
    public ImageView shareIcon;
    public ImageView moreIcon;
    public TextView titleText;

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, patchRedirect, false, 43233).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Views are looked up again on every call, and the back button's click listener is
        // replaced each time.
        initViews();
        TextView textView = this.titleText;
        // Any Countable that is not FeedRequestParams, including null, sets a null title, which
        // clears the text.
        FeedRequestParams feedRequestParams = (FeedRequestParams) (!(countable instanceof FeedRequestParams) ? null : countable);
        textView.setText((feedRequestParams != null) ? feedRequestParams.sourceKey : null);
        this.titleText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43234).isSupported) {
            return;
        }
        this.backButton = findFluentView(R.id.back_button);
        ViewUtilsKt.show(this.backButton);
        this.titleText = (TextView) findFluentView(R.id.title_bar_title);
        this.shareIcon = (ImageView) findFluentView(R.id.title_bar_share);
        // The share icon goes through setGone; moreIcon is only looked up, and its visibility is
        // not touched here.
        ViewUtilsKt.setGone(this.shareIcon);
        this.moreIcon = (ImageView) findFluentView(R.id.title_bar_more);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 43232).isSupported) {
                    return;
                }
                // The host context is resolved at click time, not when the listener is set; a
                // context that is not an Activity makes the click do nothing.
                Context context = resolveHostContext(TitleBarViewHolder.this);
                Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Static helper through which the anonymous click listener reaches getHostContext, with its
     * own PatchProxy check.
     */
    public static final Context resolveHostContext(TitleBarViewHolder viewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder}, null, patchRedirect, true, 43235);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return viewHolder.getHostContext();
    }
}
