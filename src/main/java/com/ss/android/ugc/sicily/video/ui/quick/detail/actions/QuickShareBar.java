/*
 * Drives the share control on a video detail page: it binds the share icon and button, shows the
 * item's share count, and opens the share panel. initViews wires both views to openShare.
 * bindObservers adds a long-press path from the detail view model and, when the host has no share
 * key, a subscription that finishes the activity once the shown item is deleted or disliked.
 * onSicilyChanged refreshes the count text. The share, tracking, long-press and removal paths all
 * read the inherited sicilyStruct, and when it is null no panel opens.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QuickShareBar extends VideoDetailFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * These views are set by initViews. onSicilyChanged and onDetach dereference them, so those
     * methods must run after initViews.
     */
    public ImageView shareIcon;
    public TextView shareCountText;
    public View shareButton;

    /**
     * Opens the share panel for the current item; longPress selects the event page reported to the
     * panel. Any throwable, including the mock crash, is rethrown unchanged through sneakyThrow.
     */
    private final void openShare(View view, boolean longPress) {
        try {
            if (PatchProxy.proxy(new Object[]{view, new Byte(longPress ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 68651).isSupported) {
                return;
            }
            // When the crash-mock setting is on, a deliberate exception is thrown before any panel
            // opens.
            if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                throw new IllegalAccessException("\u6a21\u62df\u5d29\u6e83");
            }
            // Without a bound item the method returns silently, and no panel appears.
            SicilyStruct sicilyStruct = this.sicilyStruct;
            if (sicilyStruct != null) {
                // Fills in the panel parameters and captures longPress and the enclosing bar.
                @Metadata
                final class ShareSheetConfigurer extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object value) {
                        invoke((IShare.ShareParams) value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(IShare.ShareParams params) {
                        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 68642).isSupported) {
                            return;
                        }
                        // Example: a long press reports "long_press", while a tap on the icon or
                        // button reports "share_panel" because those paths pass false.
                        params.setEventPage(longPress ? "long_press" : "share_panel");
                        params.setTitle("\u5206\u4eab\u7ed9\u670b\u53cb");
                        // createTrackingBundle runs each time this configurer is invoked, so the
                        // extras reflect the item at that moment.
                        params.extras = QuickShareBar.access$createTrackingBundle(QuickShareBar.this);
                    }

                    public ShareSheetConfigurer() {
                        super(1);
                    }
                }
                // The panel is hosted in the host fragment's child fragment manager, and its scene
                // comes from getSharePanelType.
                ShareFacade.INSTANCE.show(getHostFragment().getChildFragmentManager(), getSharePanelType(), new SicilyShareItem(sicilyStruct), new ShareSheetConfigurer());
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only ends the catch block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the enter-from source to a share scene; a null or unrecognised source falls back to
     * VIDEO_DETAIL. Example: "chat" gives CHAT_PAGE, and "search" gives VIDEO_DETAIL.
     */
    private final ShareScene getSharePanelType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68654);
        if (result.isSupported) {
            return (ShareScene) result.result;
        }
        String enterFrom = getEnterFrom();
        if (enterFrom != null) {
            switch (enterFrom) {
                case "personal_homepage":
                    return ShareScene.SELF_PROFILE;
                case "chat":
                    return ShareScene.CHAT_PAGE;
                case "others_homepage":
                    return ShareScene.OTHER_PROFILE;
                case "message":
                    return ShareScene.MESSAGE_PAGE;
                default:
                    break;
            }
        }
        return ShareScene.VIDEO_DETAIL;
    }

    /**
     * Builds the tracking extras attached to the share panel from the page's tracking getters and
     * the current item.
     */
    private final Bundle createTrackingBundle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68653);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle createMap = new Bundle();
        createMap.putString("content_type", "video");
        createMap.putString("impr_id", getImprId());
        createMap.putString("enter_from", getEnterFrom());
        createMap.putString("tab_name", getTabName());
        createMap.putString("flow_type", getTrafficSource());
        UserStruct author;
        String uid;
        // author_id falls back to an empty string when the item, its author or the uid is null, so
        // the key is always written with a non-null value.
        String str = "";
        SicilyStruct sicilyStruct = this.sicilyStruct;
        if (sicilyStruct != null && (author = FeedStructKt.getAuthor(sicilyStruct)) != null && (uid = author.getUid()) != null) {
            str = uid;
        }
        createMap.putString("author_id", str);
        SicilyVideo video;
        SicilyStruct sicilyStruct2 = this.sicilyStruct;
        // Unlike author_id, group_id is stored as null when the item or its video is missing.
        createMap.putString("group_id", (sicilyStruct2 == null || (video = sicilyStruct2.getVideo()) == null) ? null : video.getAwemeId());
        return createMap;
    }

    /**
     * Registers the long-press and item-removal listeners. The long-press observer is tied to
     * getLifecycleOwner(), and the removal subscription is handed to addDisposable with
     * ErrorIgnorer as its error callback.
     */
    @Override
    public void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68652).isSupported) {
            return;
        }
        getDetailViewModel().longPressEvent.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                handleMotionEvent((MotionEvent) value);
            }

            public final void handleMotionEvent(MotionEvent event) {
                if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 68638).isSupported) {
                    return;
                }
                // A null event or an item marked deleted is ignored. Otherwise the panel opens
                // with longPress set, so it reports the long-press page.
                if (event != null && !FeedStructKt.isDeleted(QuickShareBar.access$getSicilyStruct$p(QuickShareBar.this))) {
                    QuickShareBar bar = QuickShareBar.this;
                    // The content view is passed as the source view instead of a share control.
                    QuickShareBar.access$openShare(bar, QuickShareBar.access$getContentView(bar), true);
                }
            }
        });
        // Removal watching is skipped entirely when the host fragment carries a share key.
        if (!VideoViewHelper.hasShareKey(getHostFragment())) {
            // Closes the page once the item is deleted or disliked.
            addDisposable(ViewUtilsKt.subscribeOnIo(ISicilyCacheService.Companion.getInstance()
                    .observeItemOperate().filter(DeleteOrDislikeFilter.filter)).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    onItemRemoved((Pair) value);
                }

                public final void onItemRemoved(Pair<InteractionEvent, SicilyStruct> pair) {
                    if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68640).isSupported) {
                        return;
                    }
                    // Only a DISLIKE or DELETE on this bar's own item closes the page.
                    SicilyStruct struct = QuickShareBar.access$getSicilyStruct$p(QuickShareBar.this);
                    // Ids are compared with TextUtils.equals. A removal of any other item, or a
                    // bar with no item bound, leaves the page open.
                    if (struct == null || !TextUtils.equals(FeedStructKt.getAwemeId(struct), FeedStructKt.getAwemeId(pair.getSecond()))) {
                        return;
                    }
                    // Finishing the host activity closes the whole page, not only this bar.
                    QuickShareBar.access$getHostActivity(QuickShareBar.this).finish();
                }
            }, ErrorIgnorer.instance));
        }
    }

    /**
     * Static bridge that lets the inner listeners read the bar's item. The bridges below follow
     * the same pattern, each first offering the call to the patch proxy.
     */
    public static final SicilyStruct access$getSicilyStruct$p(QuickShareBar bar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bar}, null, quickRedirect, true, 68644);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return bar.sicilyStruct;
    }

    public static final View access$getContentView(QuickShareBar bar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bar}, null, quickRedirect, true, 68645);
        if (result.isSupported) {
            return (View) result.result;
        }
        return bar.getContentView();
    }

    public static final FragmentActivity access$getHostActivity(QuickShareBar bar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bar}, null, quickRedirect, true, 68657);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return bar.getHostActivity();
    }

    public static final Bundle access$createTrackingBundle(QuickShareBar bar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bar}, null, quickRedirect, true, 68655);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        return bar.createTrackingBundle();
    }

    /**
     * Looks up the share views and styles the count text with a shadow and fake bold. It then
     * makes both the icon and the button open the share panel as a plain tap.
     */
    @Override
    public void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68648).isSupported) {
            return;
        }
        shareButton = findFluentView(R.id.share_button);
        this.shareIcon = (ImageView) findFluentView(R.id.quick_share_bar_share_icon);
        this.shareCountText = (TextView) findFluentView(R.id.share_count_text);
        TextShadowHelper.applyTextShadow(this.shareCountText);
        // The paint is null-checked before bold is forced.
        TextPaint paint = this.shareCountText.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        // Only the icon receives the scale touch effect here.
        this.shareIcon.setOnTouchListener(TouchEffectUtils.createScaleTouchListener());
        ImageView imageView = this.shareIcon;
        // Function reference to openShare bound to this bar. Each invocation routes through
        // openShare$default with mask 2, so longPress is always false.
        @Metadata
        final class OpenShareFromIcon extends AdaptedFunctionReference implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68636).isSupported) {
                    return;
                }
                QuickShareBar.openShare$default((QuickShareBar) receiver, view, false, 2, null);
            }

            public OpenShareFromIcon(QuickShareBar bar) {
                super(1, bar, QuickShareBar.class, "openShare", "openShare(Landroid/view/View;Z)V", 0);
            }
        }
        OpenShareFromIcon iconAction = new OpenShareFromIcon(this);
        BaseDetailFragment.setSicilyClickListener$default(this, imageView, null, new FunctionClickListener2(iconAction), 1, null);
        View view = this.shareButton;
        @Metadata
        final class OpenShareFromButton extends AdaptedFunctionReference implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object value) {
                invoke((View) value);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68637).isSupported) {
                    return;
                }
                QuickShareBar.openShare$default((QuickShareBar) receiver, view, false, 2, null);
            }

            public OpenShareFromButton(QuickShareBar bar) {
                super(1, bar, QuickShareBar.class, "openShare", "openShare(Landroid/view/View;Z)V", 0);
            }
        }
        OpenShareFromButton buttonAction = new OpenShareFromButton(this);
        BaseDetailFragment.setSicilyClickListener$default(this, view, null, new FunctionClickListener2(buttonAction), 1, null);
    }

    /**
     * Refreshes the share count text for the new item; a missing item, video, statistics or count
     * shows as zero. Example: a null item passes 0 and the default share label to
     * formatCountOrDefault.
     */
    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68650).isSupported) {
            return;
        }
        SicilyVideo video = sicilyStruct != null ? sicilyStruct.getVideo() : null;
        TextView textView = this.shareCountText;
        Long l = 0L;
        AwemeStatisticsStruct statistics;
        if (video != null && (statistics = video.getStatistics()) != null) {
            Long shareCount = statistics.getShareCount();
            if (shareCount != null) {
                l = shareCount;
            }
        }
        textView.setText(VideoViewHelper.formatCountOrDefault(l, getHostContext().getString(R.string.share_button_default)));
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68656).isSupported) {
            return;
        }
        // The superclass detach runs before the button's click listener is cleared.
        super.onDetach();
        this.shareButton.setOnClickListener(null);
    }

    /**
     * Bridge used by the long-press observer; it forwards longPress unchanged.
     */
    public static final void access$openShare(QuickShareBar bar, View view, boolean longPress) {
        if (PatchProxy.proxy(new Object[]{bar, view, new Byte(longPress ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 68646).isSupported) {
            return;
        }
        bar.openShare(view, longPress);
    }

    public static void openShare$default(QuickShareBar bar, View view, boolean longPress, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{bar, view, new Byte(longPress ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, quickRedirect,
                true, 68649).isSupported) {
            return;
        }
        // Bit 2 in mask replaces longPress with false. Example: the click references pass false
        // with mask 2, so openShare gets false; a mask of 0 would keep the given value.
        bar.openShare(view, (mask & 2) != 0 ? false : longPress);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
