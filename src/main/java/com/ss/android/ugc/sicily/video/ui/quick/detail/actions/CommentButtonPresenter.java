/*
 * Shows a video's comment count beside a comment icon, and opens the comment panel when the icon
 * or its surrounding layout is tapped. initViews looks up the three views and wires both click
 * targets to handleOpenComment. That method calls openComment, which builds a
 * CommentRefreshRequest from the current item and its logging fields, shows the panel and sends a
 * click event. The count text is set on two paths: onSicilyChanged reads it from the item's video
 * statistics, and the observer added in bindObservers rewrites the same TextView when the comment
 * status manager reports a new count for the current item id. Both paths format through
 * VideoViewHelper, with a string resource as fallback.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager.StatusManagerDefaults;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentButtonPresenter extends VideoDetailFragment {
    /**
     * Set only by initViews and then written by onSicilyChanged and the count observer without a
     * null check, so those must run after initViews.
     */
    public TextView commentCountView;
    public ImageView iconView;
    public View actionView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindObservers() {
        // When the patch proxy reports the call as supported, the method returns at once without
        // running its own body; each method and callback in these files opens with the same check
        // under its own key.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68618).isSupported) {
            return;
        }
        super.bindObservers();
        // The item id is passed as a supplier that calls getSicilyId each time it is invoked,
        // rather than as a fixed string.
        StatusManagerDefaults.observeCountUpdateWithDefaults(ICommentService.Companion.getInstance().getCommentStatusManager(), getViewModel(), new Function0<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68607);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                String itemId = accessItemId(CommentButtonPresenter.this);
                // A missing id becomes the empty string, so the supplier never returns null.
                return itemId == null ? "" : itemId;
            }
        }, false, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void updateCount(CountInfo countInfo) {
                if (PatchProxy.proxy(new Object[]{countInfo}, this, changeQuickRedirect, false, 68608).isSupported) {
                    return;
                }
                // Formats the reported count with the comment_button_default resource as fallback;
                // the static access helpers let this inner class reach the presenter's view and
                // context.
                accessCommentCountView(CommentButtonPresenter.this).setText(VideoViewHelper.formatCountOrDefault(countInfo.count, accessHostContext(CommentButtonPresenter.this).getString(R.string.comment_button_default)));
            }

            @Override
            public final void onChanged(Object obj) {
                // The Observer is raw, so the value arrives as Object and is cast to CountInfo; a
                // value of any other type would throw ClassCastException.
                updateCount((CountInfo) obj);
            }
        }, 4, null);
    }

    @Override
    public final void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 68615).isSupported) {
            return;
        }
        // All three lookups must yield views, because the shadow, paint, touch listener and click
        // listeners below are applied to them without null checks.
        this.actionView = findFluentView(R.id.comment_layout);
        this.iconView = (ImageView) findFluentView(R.id.comment_button_icon);
        this.commentCountView = (TextView) findFluentView(R.id.comment_count_view);
        TextShadowHelper.applyTextShadow(this.commentCountView);
        TextPaint paint = this.commentCountView.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        // Only the icon gets the scale touch effect; the surrounding layout gets a click listener
        // but no touch effect.
        this.iconView.setOnTouchListener(TouchEffectUtils.createScaleTouchListener());
        final ImageView imageView = this.iconView;
        // The icon and the layout get separate but identical callbacks, so a tap on either one
        // ends in handleOpenComment and then openComment.
        Function1<View, Unit> iconClickFunction = new Function1<View, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Unit invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68605).isSupported) {
                    return Unit.INSTANCE;
                }
                CommentButtonPresenter.handleOpenComment(CommentButtonPresenter.this, view);
                return Unit.INSTANCE;
            }
        };
        // FunctionClickListener adapts the Kotlin function to View.OnClickListener; the 1 and
        // trailing null follow Kotlin's $default calling convention, so the argument passed as
        // null takes its declared default.
        setSicilyClickListener$default(this, imageView, null, new FunctionClickListener(iconClickFunction), 1, null);
        View view = this.actionView;
        Function1<View, Unit> actionClickFunction = new Function1<View, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Unit invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68606).isSupported) {
                    return Unit.INSTANCE;
                }
                CommentButtonPresenter.handleOpenComment(CommentButtonPresenter.this, view);
                return Unit.INSTANCE;
            }
        };
        setSicilyClickListener$default(this, view, null, new FunctionClickListener(actionClickFunction), 1, null);
    }

    /**
     * Builds the request from the bound sicilyStruct plus the enter-from, tab name, impression id
     * and traffic-source values, then shows the comment panel on the host activity. The
     * click_comment_button event is sent only after showCommentPanel returns without throwing.
     */
    private void openComment(View view) {
        try {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68614).isSupported) {
                return;
            }
            // Debug switch that simulates a crash.
            if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                throw new IllegalAccessException("模拟崩溃");
            }
            SicilyStruct sicilyStruct = this.sicilyStruct;
            CommentRefreshRequest request = new CommentRefreshRequest(sicilyStruct).mobExtra(new MobExtra().enterFrom(getEnterFrom()).tabName(getTabName()).imprId(getImprId()).flowType(getTrafficSource()));
            ICommentService.Companion.getInstance().showCommentPanel(getHostActivity(), request);
            EventLogger.newEvent().send("click_comment_button");
        } catch (Throwable th) {
            // Any throwable, the simulated one included, leaves through rethrow unwrapped, so the
            // caller sees the original exception type rather than a wrapper.
            throw rethrow(th);
        }
    }

    @Override
    public final void onSicilyChanged(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 68617).isSupported) {
            return;
        }
        SicilyVideo video;
        // A null item, or a missing video, statistics or comment count, leaves count at 0. setText
        // still runs, so the previous item's number is always replaced.
        if (sicilyStruct != null) {
            video = sicilyStruct.getVideo();
        } else {
            video = null;
        }
        TextView textView = this.commentCountView;
        AwemeStatisticsStruct statistics;
        Long commentCount;
        long count = 0;
        if (!(video == null || (statistics = video.getStatistics()) == null || (commentCount = statistics.getCommentCount()) == null)) {
            count = commentCount.longValue();
        }
        textView.setText(VideoViewHelper.formatCountOrDefault(count, getHostContext().getString(R.string.comment_button_default)));
    }

    @Override
    public final void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68613).isSupported) {
            return;
        }
        super.onDetach();
        // Dereferences actionView, so initViews must have run before detach.
        this.actionView.setOnClickListener(null);
    }

    /**
     * These static accessors let the anonymous callbacks reach the presenter's item id, count view
     * and host context.
     */
    public static final String accessItemId(CommentButtonPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68612);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getSicilyId();
    }

    public static final TextView accessCommentCountView(CommentButtonPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68616);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return presenter.commentCountView;
    }

    public static final Context accessHostContext(CommentButtonPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68611);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return presenter.getHostContext();
    }

    /**
     * The shared entry point for both click callbacks; it forwards to the private openComment.
     */
    public static final void handleOpenComment(CommentButtonPresenter presenter, View view) {
        if (PatchProxy.proxy(new Object[]{presenter, view}, null, changeQuickRedirect, true, 68610).isSupported) {
            return;
        }
        presenter.openComment(view);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
