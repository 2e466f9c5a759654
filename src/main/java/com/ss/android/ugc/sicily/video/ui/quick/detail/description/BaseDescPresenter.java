/*
 * Base fragment for a video description view. Subclasses give the view id through getLayoutId;
 * shouldHide looks that view up, stores it in descView and applies the shared styling, and
 * onDetach resets it. Each implemented method first asks PatchProxy with its own key. When the
 * result is supported, the method returns that result or stops instead of running its own body.
 * sicilyStruct is left for subclasses to fill and is only read here, to build the key returned by
 * getStructKey.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.description;

import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.ClickableSpanMovementMethod;
import com.ss.android.ugc.sicily.common.ui.text.ExpandMentionTextView;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;

import kotlin.Metadata;

@Metadata
public abstract class BaseDescPresenter extends SicilyBaseFragment {
    public static ChangeQuickRedirect quickRedirect;

    public SicilyStruct sicilyStruct;
    public ExpandMentionTextView descView;

    public abstract int getLayoutId();

    public ExpandMentionTextView getDescView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68664);
        if (proxy.isSupported) {
            return (ExpandMentionTextView) proxy.result;
        }
        return this.descView;
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68662).isSupported) {
            return;
        }
        super.onDetach();
        // Depends on shouldHide having stored the view first; if it never ran, descView is null
        // and this call throws a NullPointerException.
        getDescView().resetView(false);
    }

    public final String getStructKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68661);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SicilyStruct sicilyStruct = this.sicilyStruct;
        if (sicilyStruct != null) {
            // Gives null when no struct has been assigned, so callers that publish this key must
            // accept null.
            return FeedStructKt.getAwemeId(sicilyStruct);
        }
        return null;
    }

    public void setDescView(ExpandMentionTextView expandMentionTextView) {
        if (PatchProxy.proxy(new Object[]{expandMentionTextView}, this, quickRedirect, false, 68665).isSupported) {
            return;
        }
        this.descView = expandMentionTextView;
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68660).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Must come before the getDescView calls below, since they all act on the view stored
        // here; the cast assumes the id names an ExpandMentionTextView.
        setDescView((ExpandMentionTextView) findFluentView(getLayoutId()));
        getDescView().setJustSpanClick(false);
        TextShadowHelper.applyTextShadow(getDescView());
        // setBreakStrategy exists only from API 23, where 0 is Layout.BREAK_STRATEGY_SIMPLE.
        if (Build.VERSION.SDK_INT >= 23) {
            getDescView().setBreakStrategy(0);
        }
        getDescView().setSpanStyle(1);
        getDescView().setSpanColor(-1);
        getDescView().setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
    }
}
