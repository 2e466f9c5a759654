/*
 * Binds a chat message carrying XPlanOeVideoCardContent into a list row, drawing either the
 * inherited card or a story layout with a poster image. bindContent picks the branch for each
 * message. Story rows check the static playedMsgIds map so that the transition from the normal
 * container to the story container runs once per message id, and never while lastOeState is still
 * "-1". When the transition ends, onTransitionEnd shows the status text and posts a ScrollRvEvent
 * for the stored position. initViews must run before any bind because it looks up the container
 * and poster fields that binding uses.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ScrollRvEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.XPlanOeVideoCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.ResourceUrlCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatDownloadHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.view.RecyclerViewGradualItemLayoutX;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows an XPlanOeVideoCardContent either as the normal card or as a story video,
 * with a one-time transition for messages not yet seen.
 */
public final class StoryVideoViewHolder extends XplanCardViewHolder implements RecyclerViewGradualItemLayoutX.TransitionListener {
    public static final Companion Companion = new Companion(null);
    // ids of messages whose story layout has already been shown
    public static final Map<Long, Boolean> playedMsgIds = new LinkedHashMap<>();
    public ImageView playIcon;
    public SmartImageView posterImage;
    public TextView statusText;
    public LinearLayout normalLayout;
    public FrameLayout storyLayout;
    public RecyclerViewGradualItemLayoutX gradualLayout;
    /**
     * "-1" marks a holder that has not bound content since creation or reset; bindContent skips
     * the animation while it holds this value.
     */
    public String lastOeState = "-1";
    /**
     * Position to scroll to once the transition ends; -1 means no scroll. Only the animated story
     * path sets it.
     */
    public int currentPosition = -1;

    @Override
    public void bindContent(
            Message2 message, Message2 nextMessage,
            BaseContent content, int tryId) {
        // Other content types and a null message leave the row and lastOeState untouched.
        if (content instanceof XPlanOeVideoCardContent && message != null) {
            XPlanOeVideoCardContent videoContent = (XPlanOeVideoCardContent) content;
            if (videoContent.getStoryVideoContent() != null && ReferenceMessageHelper.isStoryVideoMessage(message)) {
                boolean animate = false;
                // First bind: the message is marked played without animating. For example, a fresh
                // holder binding message 42 marks it and shows the story layout at once; a later
                // holder binding 42 finds it played, so animate stays false.
                if (Intrinsics.areEqual((Object) this.lastOeState, (Object) "-1")) {
                    markPlayed(message);
                    animate = false;
                } else if (!isPlayed(message)) {
                    markPlayed(message);
                    animate = true;
                }
                bindStory(message, nextMessage, videoContent, tryId, animate);
            } else {
                bindNormal(videoContent, message, nextMessage, tryId);
            }
            // Recorded after either branch, so from the second bind on, unseen story messages can
            // animate.
            lastOeState = ((XPlanOeVideoCardContent) content).getOeState();
        }
    }

    @Override
    public void setClickListener(
            View.OnClickListener onClickListener) {
        super.setClickListener(onClickListener);
        // With a null listener, press feedback is not attached.
        if (onClickListener != null) {
            pressFeedback.attachTo(focusListener);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Restores the sentinel so the next bind is treated as a first bind and does not animate.
        lastOeState = "-1";
        currentPosition = -1;
    }

    /**
     * Puts both containers back to full opacity before the normal card is shown.
     */
    private void resetViews() {
        LinearLayout linearLayout = normalLayout;
        if (linearLayout != null) {
            linearLayout.setAlpha(1f);
        }
        FrameLayout frameLayout = storyLayout;
        if (frameLayout != null) {
            frameLayout.setAlpha(1f);
        }
    }

    @Override
    public void onTransitionStart() {
    }

    @Override
    public void onTransitionEnd() {
        // Passes relayout true so the text requests a layout if it was still unmeasured after the
        // transition.
        showStatusText(true);
        int position = currentPosition;
        if (position != -1) {
            EventBusUtils.postEvent(new ScrollRvEvent(position));
        }
    }

    private void showGradualLayout() {
        LinearLayout linearLayout = normalLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }

        if (storyLayout != null) {
            storyLayout.setVisibility(View.VISIBLE);
        }

        if (gradualLayout != null) {
            // Registering this holder makes onTransitionEnd fire here. The transition is started
            // on the returned layout only when it is non-null.
            RecyclerViewGradualItemLayoutX layoutX = gradualLayout.setListener(this);
            if (layoutX != null) {
                layoutX.startTransition(normalLayout, storyLayout, normalLayout, storyLayout);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        normalLayout = itemView.findViewById(R.id.trans_container_left);
        storyLayout = itemView.findViewById(R.id.trans_container_right);
        playIcon = contentView.findViewById(R.id.chat_xplan_oe_play_video_icon);
        posterImage = contentView.findViewById(R.id.chat_xplan_oe_video_poster);
        statusText = contentView.findViewById(R.id.chat_xplan_oe_press_message_operation);
        // 使用 findViewById 查找是否存在渐变动画布局
        View rItemLayoutX = itemView.findViewById(R.id.vh_transition_root);
        if (rItemLayoutX instanceof RecyclerViewGradualItemLayoutX) {
            gradualLayout = (RecyclerViewGradualItemLayoutX) rItemLayoutX;
        }
    }

    /**
     * Scales a 174 by 283 dp poster: a ratio of 1 gives 174 × 283 dp, which is then converted to
     * pixels. The change is posted to the poster's queue, and the cast assumes a FrameLayout
     * parent.
     */
    private void updateSize(float widthRatio) {
        posterImage.post(new Runnable() {
            @Override
            public final void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) posterImage.getLayoutParams();
                params.width =
                        (int) UIUtils2.dip2Px(posterImage.getContext(), (float) 174 * widthRatio);
                params.height =
                        (int) UIUtils2.dip2Px(posterImage.getContext(), (float) 283 * widthRatio);
                posterImage.setLayoutParams(params);
            }
        });
    }

    private void bindNormal(
            XPlanOeVideoCardContent content, Message2 message, Message2 nextMessage, int position) {
        if (normalLayout != null) {
            normalLayout.setVisibility(View.VISIBLE);
        }
        if (storyLayout != null) {
            storyLayout.setVisibility(View.GONE);
        }

        resetViews();

        // The normal card is drawn entirely by the superclass after the story container is hidden.
        super.bindContent(message, nextMessage, content, position);
    }

    private boolean isPlayed(Message2 message) {
        // Comparing with true makes a missing id, where get returns null, count as not played.
        return Intrinsics.areEqual(playedMsgIds.get(message.getMsgId()), true);
    }

    private void markPlayed(Message2 message) {
        playedMsgIds.put(message.getMsgId(), true);
    }

    /**
     * Follows the Kotlin default-argument pattern: when bit 0 of mask is set, relayout is forced
     * to its default of false. With mask 1, as in bindStory, the passed value is ignored.
     */
    public static void showStatusText$default(
            StoryVideoViewHolder holder, boolean relayout, int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            relayout = false;
        }

        holder.showStatusText(relayout);
    }

    private void showStatusText(boolean relayout) {
        statusText.post(new Runnable() {
            @Override
            public final void run() {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(ChatDownloadHelper.instance.getActionText(
                        extraCallback.getMsgType()));
                // Requests layout only when asked to and when the text still reports zero width.
                if (relayout && (statusText.getWidth() == 0 || statusText.getMeasuredWidth() == 0)) {
                    statusText.requestLayout();
                }
            }
        });
    }

    private void bindStory(
            Message2 message, Message2 nextMessage,
            XPlanOeVideoCardContent content, int position, boolean canAnimate) {
        // The superclass binds first; the story views are then shown over that state.
        super.bindContent(message, nextMessage, content, position);

        // 显示内容
        if (canAnimate) {
            currentPosition = position;
            // 显示 gradual
            showGradualLayout();
        } else {
            if (normalLayout != null) {
                normalLayout.setVisibility(View.GONE);
            }
            if (storyLayout != null) {
                storyLayout.setVisibility(View.VISIBLE);
            }
            // The size is set only on the non-animated path, at the full 174 × 283 dp.
            updateSize(1f);
        }

        final VideoContent videoContent = content.getStoryVideoContent();
        StoryVideoViewHolder.showStatusText$default(this, false, 1, null);

        // Both layout switching and status text have already happened, so a missing video only
        // skips loading the poster and setting the tags.
        if (message == null || videoContent == null) {
            return;
        }

        final EncryptUrlModel posterUrl = videoContent.getPoster();
        // If the URLs are already present, the poster loads at once; otherwise they are fetched
        // asynchronously and the poster loads on success. A failure is only logged and the poster
        // stays empty, and a null poster model loads nothing.
        if (posterUrl != null && posterUrl.hasUrlList("")) {
            loadPoster(videoContent, "");
        } else if (posterUrl != null) {
            posterUrl.fetchUrlList("", new ResourceUrlCallback() {
                @Override
                public void onSuccess(UrlResult result) {
                    loadPoster(videoContent, "");
                }

                @Override
                public void onFailure(Throwable error) {
                    ImLog.logError("OeVideoXPlan", "Failed fetching url_list! size = " + "");
                }
            });
        }

        if (storyLayout != null) {
            // These tags are set on focusListener only when storyLayout exists, and they pass the
            // poster view, the video content and the message along with it.
            focusListener.setTag(50331648, 62);
            focusListener.setTag(67108864, posterImage);
            focusListener.setTag(100663296, content.getStoryVideoContent());
            focusListener.setTag(134217728, message);
        }
    }

    private void loadPoster(VideoContent videoContent, String key) {
        // Builds one model from the display poster URLs and the local poster, then logs the number
        // of URLs and each URL before loading.
        UrlModel poster =
                ChatMediaUtils.buildUrlModel(videoContent.getDisplayPoster(key), videoContent.getLocalPoster());
        AppLogger.log("storyVideo url size " + (poster.getUrlList() != null ?
                poster.getUrlList().size() : 0));
        List urlList = poster.getUrlList();
        if (null != urlList) {
            Iterable iter = urlList;
            Iterator iterator = iter.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                String evpUrl = (String) element;
                AppLogger.log("storyVideo url is " + evpUrl);
            }
        }

        ImageLoadConfig builder = new ImageLoadConfig(posterImage);
        builder.urlModel = poster;
        builder.setExtra("OeVideoXPlan");
        // Loading goes through the lighten helper, tagged with "OeVideoXPlan" as its extra.
        ImFrescoHelper.displayWithLighten(builder);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
