/*
 * Swaps a shared-content card in a chat row for an inflated tip when the message's state is
 * invalid, and swaps back when it becomes valid, optionally animating the change through a
 * RecyclerViewGradualItemLayout. bindViews must run first: it captures the layout, the card
 * container, the bubble and the text view, and without the layout bindMessage does nothing.
 * bindMessage cancels any running animation, toggles card and tip visibility, and only animates
 * when the first payload is the "payload_tag_aweme_invalid" tag. The transition is started at once
 * or posted through GradualLayoutRunnable when the tip text just changed. The holder is also the
 * layout's animation callback, flattening the bubble corners while a transition runs and restoring
 * them at its end.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.RichTextHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RichTextInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.view.RecyclerViewGradualItemLayout;
import com.ss.android.ugc.aweme.im.sdk.view.TransitionConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分享内容失效时用提示替换分享卡片，并在两者之间执行过渡动画
 */
@Metadata
public final class ChatShareTipHolder implements RecyclerViewGradualItemLayout.AnimationCallback {

    /**
     * Passed to every PatchProxy.proxy call; whenever the proxy reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only by bindViews, and only when the share_awesome_layout view is a
     * RecyclerViewGradualItemLayout; while null, hasLayout is false and bindMessage returns
     * immediately.
     */
    public RecyclerViewGradualItemLayout gradualLayout;
    /**
     * The shared-content card; its visibility is the one the tip replaces.
     */
    public View container;
    public View innerContainer;

    /**
     * Points at whichever share_msg_bubble view was found last: first the one under the row passed
     * to bindViews, then, after the first invalid bind, the one inside tipView.
     */
    public View bubbleView;
    public DmtTextView tipText;
    /**
     * Stays null until the first invalid bind inflates the stub, so null here also means the card
     * has never been replaced.
     */
    public View tipView;
    /**
     * Receives long clicks on the inflated tip.
     */
    public ContentViewContainer listener;

    private final boolean hasLayout() {
        return gradualLayout != null;
    }

    /**
     * Corners go to 0 while a transition runs.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15535).isSupported) {
            return;
        }
        setBubbleRadius(false);
    }

    /**
     * Restores the corner radius from TransitionConfig once the transition ends.
     */
    @Override
    public void onEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15536).isSupported) {
            return;
        }
        setBubbleRadius(true);
    }

    /**
     * Only a GradientDrawable background is changed; a null bubble or any other drawable type is
     * left as is.
     */
    private final void setBubbleRadius(boolean hasRadius) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasRadius ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15532).isSupported) {
            return;
        }
        View view = bubbleView;
        if (view != null) {
            Drawable background = view.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(hasRadius
                        ? TransitionConfig.getCornerRadius()
                        : 0.0f);
            }
        }
    }

    /**
     * 根据分享内容和message状态刷新TipView
     *
     * @return 提示是否有变化
     */
    private final boolean bindTip(Message2 message3, ShareAwemeContent content) {
        // Rebuilds the tip text and reports whether it differs from what is shown; bindMessage
        // uses the result to choose between starting the transition now or posting it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message3, content}, this, changeQuickRedirect, false, 15533);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        boolean hasChange = false;
        DmtTextView dmtTextView = tipText;
        // Without a tip text view nothing is built and false is returned.
        if (dmtTextView != null) {
            CharSequence builderText = buildTipText(dmtTextView.getContext(), message3, content);
            if (!Intrinsics.areEqual(dmtTextView.getText(), builderText)) {
                dmtTextView.setText(builderText);
                hasChange = true;
            }
        }
        return hasChange;
    }

    /**
     * True only when the first payload is exactly the string "payload_tag_aweme_invalid"; a null
     * or empty list gives null from getOrNull and so false. Example: ["payload_tag_aweme_invalid",
     * x] gives true, [x, "payload_tag_aweme_invalid"] gives false.
     */
    private final boolean hasInvalidPayload(boolean isFirst, List<? extends Object> payloads) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), payloads}, this, changeQuickRedirect, false, 15530);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        Object firstPayload = payloads != null ? CollectionsKt.getOrNull(payloads, 0) : null;
        return firstPayload instanceof String
                && firstPayload.equals("payload_tag_aweme_invalid");
    }

    /**
     * If share_awesome_layout is missing or is another type, no field is assigned and later
     * bindMessage calls do nothing.
     */
    public final void bindViews(View view, ContentViewContainer listener) {

        if (PatchProxy.proxy(new Object[]{view, listener}, this, changeQuickRedirect, false, 15534).isSupported) {
            return;
        }

        View findViewById = view.findViewById(R.id.share_awesome_layout);

        if (findViewById instanceof RecyclerViewGradualItemLayout) {
            this.gradualLayout = (RecyclerViewGradualItemLayout) findViewById;
            this.container = view.findViewById(R.id.aweme_share_layout);
            this.listener = listener;
            View view2 = this.container;
            this.innerContainer = view2 != null ? view2.findViewById(R.id.share_aweme_container) : null;
            View findViewById2 = view.findViewById(R.id.share_msg_bubble);
            if (findViewById2 != null) {
                // mutate() gives this view its own drawable state, so the corner-radius changes
                // made by setBubbleRadius do not reach other views using the same resource.
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.im_land_shape_chat_bubble_share_highlight);
                findViewById2.setBackground(drawable != null ? drawable.mutate() : null);
            }
            this.bubbleView = findViewById2;
            // Throws ClassCastException if share_msg_text is not a DmtTextView.
            this.tipText = (DmtTextView) view.findViewById(R.id.share_msg_text);
        }
    }

    /**
     * Chooses the tip text from the message's state value: a null message gives the generic
     * invalid string, otherwise the value is matched against the string form of several
     * ChatSettings values, and no match also gives the generic string.
     */
    private final CharSequence buildTipText(Context context, Message2 message, ShareAwemeContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, content}, this, changeQuickRedirect, false, 15529);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }

        CharSequence desc;
        if (message == null) {
            desc = context.getString(R.string.im_share_aweme_invalid);
        } else {
            // A null or empty content name becomes "", so the formatted strings and highlight
            // lengths still work.
            String pInfo = MessageStatusHelper.instance.getStateValue(message);
            String name;
            if (content == null || (name = content.getContentName()) == null) {
                name = "";
            }
            // Matching is string equality, so a state value matches only the exact decimal text
            // produced by String.valueOf.
            if (Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxRecentChats()))) {
                desc = buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_name, name), 6, name);
            } else {
                // Branches are tested in order and the first match wins; if two ChatSettings
                // values are equal, the later branch can never be reached. Example: a state equal
                // to String.valueOf(getMaxTextLength()) gives im_share_aweme_invalid_text
                // highlighted from index 2.
                desc = Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getBatchSize())) ? context.getString(R.string.im_share_aweme_invalid_batch) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxImageCount())) ? context.getString(R.string.im_share_aweme_invalid_picture) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxFileSize())) ? context.getString(R.string.im_share_aweme_invalid_picture) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxAudioSeconds())) ? buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_audio, name), 7, name) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxVideoCount())) ? buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_video, name), 7, name) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxTextLength())) ? buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_text, name), 2, name) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxGroupMembers())) ? buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_group_members, name), 0, name) : Intrinsics.areEqual((Object) pInfo, (Object) String.valueOf(ChatSettings.INSTANCE.getMaxReactions())) ? buildHighlightedText(context, content != null ? content.getUser() : null, context.getString(R.string.im_share_aweme_invalid_reactions, name), 7, name) : context.getString(R.string.im_share_aweme_invalid);
            }
        }
        return desc;
    }

    /**
     * 根据用户信息构建Text
     *
     * @param prefix  用户id，如果为空则直接返回source
     * @param source  文本
     * @param index   需要高亮的token
     * @param name    需要高亮的文本
     * @return SpannableString
     */
    private final SpannableString buildHighlightedText(Context context, String prefix, String source, int index, String name) {
        // A null prefix (no user on the content) yields the source text with no spans.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prefix, source, Integer.valueOf(index), name}, this, changeQuickRedirect, false, 15531);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        if (prefix == null) {
            return new SpannableString(source);
        }
        // Two spans share the same index and length, the length being two characters more than the
        // name: one carries the "uid" attribute and one a font_weight of 2. Example: name "Ann" at
        // index 7 gives 7 and 5 for both.
        ArrayList<RichTextInfo> arrayList = CollectionsKt.arrayListOf(new RichTextInfo(MapsKt.hashMapOf(TuplesKt.to("uid", prefix)), 1, index, name.length() + 2),
                new RichTextInfo(MapsKt.hashMapOf(TuplesKt.to("font_weight", 2)), 2, index, name.length() + 2));
        RichTextHelper companion = RichTextHelper.INSTANCE;
        DmtTextView dmtTextView = this.tipText;
        // The base color is the tip text's current color, or the im_share_tip_text resource when
        // there is no text view; a null result from the helper falls back to plain text.
        SpannableString spannableString = companion.buildSpannable(dmtTextView != null ? dmtTextView.getCurrentTextColor() : ContextCompat.getColor(context, R.color.im_share_tip_text), source, arrayList);
        return spannableString != null ? spannableString : new SpannableString(source);
    }

    /**
     * bind and changePayload
     *
     * @param message     当前消息
     * @param preMessage  前一个消息
     * @param content     分享消息的内容
     * @param position    消息位置
     */
    public final void bindMessage(View view, Message2 message,
                                  Message2 preMessage, ShareAwemeContent content,
                                  Integer position, List<? extends Object> payloads) {

        // Returns early when the proxy handled the call, when message or view is null, when
        // bindViews found no gradual layout, or when ChatSettings is disabled.
        if (PatchProxy.proxy(new Object[]{view, message, preMessage, content, position, payloads}, this, changeQuickRedirect, false, 15537).isSupported
                || message == null
                || view == null
                || !hasLayout()
                || !ChatSettings.INSTANCE.getEnabled()) {
            return;
        }
        // 结束正在执行的动画
        RecyclerViewGradualItemLayout recyclerViewGradualItemLayout = this.gradualLayout;
        if (recyclerViewGradualItemLayout != null) {
            // Cancelling first keeps a rebind during a running transition from leaving its views
            // in a half-animated state.
            recyclerViewGradualItemLayout.cancelAnimation();
        }

        if (MessageStatusHelper.instance.isStateValid(message)) {
            // 分享内容恢复
            int containerVisibilityState = 8;
            View view2 = this.container;
            if (view2 != null) {
                containerVisibilityState = view2.getVisibility();
            }
            View view3 = this.container;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }

            View view4 = this.tipView;
            if (view4 == null) {
                // No tip was ever inflated, so the card was never hidden and there is nothing to
                // hide or animate.
                return;
            }
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
            // 只在有动效时才执行动画
            if (hasInvalidPayload(true, payloads) && containerVisibilityState != 0) {
                RecyclerViewGradualItemLayout layout = this.gradualLayout;
                if (layout != null) {
                    // setCallback returns the layout for chaining; a null result ends the bind
                    // without a transition.
                    RecyclerViewGradualItemLayout callbackLayout = layout.setCallback(this);
                    if (callbackLayout == null) {
                        return;
                    }
                    View view5 = this.tipView;
                    if (view5 == null) {
                        // Intrinsics.throwNpe throws NullPointerException, so every view handed to
                        // startTransition must already exist.
                        Intrinsics.throwNpe();
                    }
                    View view6 = this.container;
                    if (view6 == null) {
                        Intrinsics.throwNpe();
                    }
                    View view7 = this.bubbleView;
                    if (view7 == null) {
                        Intrinsics.throwNpe();
                    }
                    View view8 = this.container;
                    if (view8 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Starts with tipView first, the reverse of the order used when the tip
                    // replaces the card.
                    callbackLayout.startTransition(view5, view6, view7, view8);
                    return;
                }
                return;
            }
            return;
        }

        // 分享内容无效
        // 首次显示内容
        boolean isFirst = false;
        // The ViewStub is inflated at most once; inflate() removes the stub from the hierarchy, so
        // the cached tipView is what prevents a second lookup and inflate.
        if (this.tipView == null) {
            isFirst = true;
            View findViewById = view.findViewById(R.id.share_msg_tip);
            if (findViewById == null) {
                // A missing stub throws TypeCastException; a view with that id that is not a
                // ViewStub throws ClassCastException on the cast below.
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            ViewStub viewStub = (ViewStub) findViewById;

            View inflateView = viewStub.inflate();
            // Long clicks are forwarded to the listener and always consumed, even when no listener
            // is set.
            inflateView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public final boolean onLongClick(View it) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 15527);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    }
                    ContentViewContainer contentListener = ChatShareTipHolder.this.listener;
                    if (contentListener != null) {
                        contentListener.longClick();
                    }
                    return true;
                }

            });
            this.tipView = inflateView;

            View findViewById2 = null;
            // Read after tipView is assigned, so the bubble and text found here are the tip's own,
            // and later bindTip and setBubbleRadius calls act on the tip rather than the card.
            View view9 = this.tipView;
            if (view9 != null) {
                findViewById2 = view9.findViewById(R.id.share_msg_bubble);
            }
            if (findViewById2 != null) {
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.im_land_shape_chat_bubble_share_highlight);
                findViewById2.setBackground(drawable != null ? drawable.mutate() : null);
            }
            this.bubbleView = findViewById2;
            this.tipText = view9 != null ? (DmtTextView) view9.findViewById(R.id.share_msg_text) : null;
        }
        // Tip visibility is recorded before binding; defaults to 8 (GONE) if there is no tip.
        int tipVisibilityState = 8;
        View view7 = this.tipView;
        if (view7 != null) {
            tipVisibilityState = view7.getVisibility();
        }
        // Binding before the decision lets the changed flag choose between an immediate and a
        // posted transition.
        boolean bindTipChangeFlag = bindTip(message, content);
        // 只在有动效时才执行动画
        if (!hasInvalidPayload(false, payloads) || (!isFirst && tipVisibilityState == 0)) {
            View view10 = this.tipView;
            if (view10 != null) {
                view10.setVisibility(View.VISIBLE);
            }
            View view15 = this.container;
            if (view15 != null) {
                view15.setVisibility(View.GONE);
                return;
            }
            return;
        }
        RecyclerViewGradualItemLayout layout2 = this.gradualLayout;
        if (layout2 != null) {
            View view11 = this.tipView;
            if (view11 != null) {
                // INVISIBLE keeps the tip in layout, unlike GONE, while it waits for the
                // transition to reveal it.
                view11.setVisibility(View.INVISIBLE);
            }
            layout2.setCallback(this);
            // Unchanged text: the transition from the card to the tip starts at once.
            if (!bindTipChangeFlag) {
                View view12 = this.container;
                if (view12 == null) {
                    Intrinsics.throwNpe();
                }
                View view13 = this.tipView;
                if (view13 == null) {
                    Intrinsics.throwNpe();
                }
                View view14 = this.container;
                if (view14 == null) {
                    Intrinsics.throwNpe();
                }
                View view15 = this.bubbleView;
                if (view15 == null) {
                    Intrinsics.throwNpe();
                }
                layout2.startTransition(view12, view13, view14, view15);
                return;
            }

            // Changed text: the transition is posted to the layout's message queue instead of
            // started now.
            layout2.post(new GradualLayoutRunnable(layout2, this, bindTipChangeFlag));
        }
    }

    /**
     * Carries a posted transition from the card to the tip; it holds the holder, not its views.
     */
    public static final class GradualLayoutRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final RecyclerViewGradualItemLayout layout;
        public final ChatShareTipHolder holder;
        public final boolean flag;

        public GradualLayoutRunnable(RecyclerViewGradualItemLayout layout, ChatShareTipHolder holder2, boolean flag2) {
            this.layout = layout;
            this.holder = holder2;
            this.flag = flag2;
        }

        // 提示文本变化后，延后到下一次消息循环再执行过渡动画
        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15528).isSupported) {
                return;
            }

            // Views are read from the holder when the runnable runs, so they reflect any rebinding
            // since it was posted, and a view that is null by then throws NullPointerException.
            RecyclerViewGradualItemLayout layout = this.layout;
            View view = this.holder.container;
            if (view == null) {
                Intrinsics.throwNpe();
            }
            View view2 = this.holder.tipView;
            if (view2 == null) {
                Intrinsics.throwNpe();
            }
            View view3 = this.holder.container;
            if (view3 == null) {
                Intrinsics.throwNpe();
            }
            View view4 = this.holder.bubbleView;
            if (view4 == null) {
                Intrinsics.throwNpe();
            }
            layout.startTransition(view, view2, view3, view4);
        }

    }
}
