/*
 * Shows a shared video post in a chat bubble and reports show, click and play-duration events.
 * initViews runs findViews and then initViews(parent) under contentView or itemView, looking up
 * the views and creating the bubble tip binder. bind then stores the content and position, hides
 * and refills the bubble, loads the cover, tags focusListener for click handling, picks the play
 * icon from the aweme type and resizes the layout to the video's aspect ratio. playStartTime links
 * the parts: bind clears it, recordPlayStart sets it when the texture surface becomes available
 * while pendingPlay is set, and the click handler uses it to report how long the video played.
 * shareConfig, given at construction, controls aspect adaptation, subtitle display and whether
 * play timing is recorded.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.listener.SurfaceTextureCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatManager;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareDisplayConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ShareCacheUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoSizeHelper;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;
import com.ss.android.ugc.aweme.R;

/**
 * 主要用于share消息的收和发两种状态
 */
public class ShareVideoViewHolder extends BaseChatViewHolder<ShareAwemeContent> {

    public ImageView closeIcon;
    public SmartImageView coverImage;
    public KeepSurfaceTextureView textureView;
    public TextView subtitleText;
    public ImageView shareIcon;
    public ImageView videoIcon;
    public View contentContainer;
    public TextView titleText;

    public View playerContainer;
    public Animation fadeAnimation;

    public ChatShareTipHolder bubbleBinder;

    /**
     * When true, the next onSurfaceTextureAvailable records a play start and sets this back to
     * false.
     */
    public boolean pendingPlay;
    public RemoteImageView thumbnail;
    public FrameLayout bubbleLayout;
    public View playIcon;

    /**
     * Holds the same object as content after bind; the click handler reads its item id for the
     * play-duration event.
     */
    public ShareAwemeContent shareContent;

    public ShareDisplayConfig shareConfig;

    /**
     * Play start in System.currentTimeMillis milliseconds, or 0 when no start is recorded; bind
     * resets it, so a recycled holder does not report the previous item's play time.
     */
    public long playStartTime;
    /**
     * Extra value of the cover image load; the send subclass replaces it in its constructor.
     */
    public String bizTag = "IMShareAwemeRecv";
    /**
     * Adapter position from the last bind, -1 before any bind.
     */
    public int position = -1;
    /**
     * Stays empty for group chats; the first private-chat bind fills it from buildEnterFrom, and
     * later binds keep it. Sent with the show and click events.
     */
    public String enterFrom = "";

    public static ChangeQuickRedirect redirect;

    public ShareVideoViewHolder(View itemView, int viewType, ShareDisplayConfig config) {
        super(itemView, viewType);
        this.shareConfig = config;
    }

    /**
     * Defers to MessageStatusHelper with extraCallback; when the redirect handles the call, its
     * boxed result is returned instead.
     */
    @Override
    public boolean isMessageStateValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15539);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return MessageStatusHelper.instance.isStateValid(extraCallback);
    }

    @Override
    public void onViewAttached() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15540);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewAttached();
        // The show event is reported on every attach, before the message is handed to ChatManager,
        // so a view attached several times reports several shows.
        reportShow();
        ChatManager.addMessage(extraCallback);
    }

    public void reportShow() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15555);
        if (proxyResult.isSupported) {
            return;
        }
        // Event arguments in order: chat kind from isGroupMessage, a fixed "0", the conversation
        // id, the fixed "share_video" label, whether the message is the user's own, enterFrom, and
        // the message id as a string.
        ImEventTracker.trackEvent(
                "chat_video_share_show",
                isGroupMessage(extraCallback) ? "group" : "private",
                String.valueOf(0),
                extraCallback.getConversationId(),
                "share_video",
                isSelfMessage(),
                enterFrom,
                extraCallback.getMsgId() + ""
        );
    }

    @Override
    public void bind(Message2 message, Message2 prevMessage, ShareAwemeContent content, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, prevMessage, content, Integer.valueOf(position)}, this, redirect, false, 15545);
        if (proxyResult.isSupported) {
            return;
        }
        super.bind(message, prevMessage, content, position);
        // Both fields point to the new content, so the click handler and the rest of the class see
        // the same item.
        shareContent = content;
        this.content = content;
        this.position = position;
        playStartTime = 0;
        // Hides the text bubble layout and caches the content before the views are refilled.
        resetBubble(content);

        // 供点击处理读取的tag
        focusListener.setTag(50331648, 2);
        focusListener.setTag(67108864, content.getItemId());
        focusListener.setTag(134217728, message);
        // The message and the aweme type are tagged too, so the click handler can read them from
        // the clicked view.
        focusListener.setTag(50331649, content.getAwemeType());

        final ImageLoadConfig coverImgConfig = new ImageLoadConfig(coverImage);
        coverImgConfig.setExtra(bizTag);
        coverImgConfig.urlModel = content.getCoverUrl();
        coverImgConfig.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        coverImgConfig.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
        ImFrescoHelper.displayWithLighten(coverImgConfig);

        // When MessageStatusHelper has a legal title for the message, it overwrites the content's
        // own title before bindBubble, so the subtitle shows that title instead.
        if (MessageStatusHelper.instance.getLegalTitle(message) != null) {
            content.setTitle(MessageStatusHelper.instance.getLegalTitle(message));
        }
        bindBubble(content);

        userBinder.bindUser(String.valueOf(extraCallback.getSender()), extraCallback.getSecSender());
        // The close icon is hidden on every bind.
        closeIcon.setVisibility(View.GONE);

        // Type 68 shows the large play button and hides the small video icon; every other type
        // shows the small icon instead.
        if (content.getAwemeType() == 68) {
            playIcon.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.GONE);
            videoIcon.setVisibility(View.VISIBLE);
        }

        adjustLayoutForAspect(content.getWidth(), content.getHeight());

        // enterFrom is built only once, on the first private-chat bind; once it is no longer
        // empty, later binds skip this.
        if (!isGroupMessage(extraCallback) && enterFrom.equals("")) {
            enterFrom = buildEnterFrom();
        }
    }

    @Override
    public void bind(Message2 message, Message2 prevMessage, ShareAwemeContent content, int position, List<Object> payloads) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, prevMessage, content, Integer.valueOf(position), payloads}, this, redirect, false, 15551);
        if (proxyResult.isSupported) {
            return;
        }
        super.bind(message, prevMessage, content, position, payloads);

        // Forwards the same arguments to bubbleBinder, which only exists after initViews has run.
        bubbleBinder.bindMessage(itemView, message, prevMessage, content, position, payloads);
    }

    /**
     * Does nothing when shareConfig.adaptAspect is off. Otherwise VideoSizeHelper resizes
     * focusListener within the configured videoWidth and videoHeight for the item's width and
     * height. The subtitle then gets up to two lines for a ratio that is not wide, and one line
     * for a wide one.
     */
    private void adjustLayoutForAspect(float width, float height) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{width, height}, this, redirect, false, 15559);
        if (proxyResult.isSupported) {
            return;
        }
        if (shareConfig.adaptAspect) {
            VideoSizeHelper.INSTANCE.resize(focusListener, shareConfig.videoWidth,
                    shareConfig.videoHeight, width, height);
            if (!VideoSizeHelper.INSTANCE.isWideRatio(width, height)) {
                subtitleText.setMaxLines(2);
            } else {
                subtitleText.setSingleLine(true);
            }
            // After the resize, the texture view is set back to MATCH_PARENT in both directions so
            // it fills the new size; its layout params must be RelativeLayout params, or the cast
            // throws.
            if (textureView != null) {
                // 强行刷下textureview大小
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textureView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sets the values under two tag keys to null on the given view; the focusListener click
     * handler calls it before forwarding the click.
     */
    private void clearTags(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15543);
        if (proxyResult.isSupported) {
            return;
        }
        view.setTag(50331652, null);
        view.setTag(50331653, null);
    }

    private void resetBubble(ShareAwemeContent content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, redirect, false, 15549);
        if (proxyResult.isSupported) {
            return;
        }
        ActivityUtils.setVisibility(bubbleLayout, View.GONE);

        // Hands the content to ShareCacheUtils on each bind.
        ShareCacheUtils.INSTANCE.cacheContent(content);
    }

    private void findViews(View parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, redirect, false, 15541);
        if (proxyResult.isSupported) {
            return;
        }

        contentContainer = parent.findViewById(R.id.content_container);

        thumbnail = parent.findViewById(R.id.ivThumbnail);

        titleText = parent.findViewById(R.id.tvName);
        subtitleText = parent.findViewById(R.id.tvTitle);
        // Applies the density-based padding from ImDensityUtils to the content container once it
        // has been found.
        ImDensityUtils.applyPadding(contentContainer);
    }

    /**
     * 更新Bubble部分布局
     */
    private void bindBubble(ShareAwemeContent content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, redirect, false, 15561);
        if (proxyResult.isSupported) {
            return;
        }
        // 缩略图
        ImFrescoHelper.loadImageFromModel(thumbnail, content.getContentThumb());
        // 文字内容
        String title = content.getContentName();
        titleText.setText(title);

        // 子标题
        if (subtitleText != null) {
            // The subtitle needs shareConfig.showTitle and a non-empty title; with showTitle off,
            // even a legal title set in bind stays hidden.
            String subTitle = content.getTitle();
            ImLog.logInfo("AutoPlay", "bindBubbleLayout:" + subTitle + "content:" + title);
            if (shareConfig.showTitle && !TextUtils.isEmpty(subTitle)) {
                subtitleText.setText(subTitle);
                subtitleText.setVisibility(View.VISIBLE);
            } else {
                subtitleText.setVisibility(View.GONE);
            }
        }

        // 绑定数据到view
        thumbnail.setTag(50331648, 4);
        thumbnail.setTag(100663296, content);

        titleText.setTag(50331648, 4);
        titleText.setTag(100663296, content);
    }

    @Override
    public void initViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15554);
        if (proxyResult.isSupported) {
            return;
        }
        super.initViews();
        // A set contentView takes precedence over itemView as the root that views are looked up in.
        if (contentView != null){
            findViews(contentView);
            initViews(contentView);
        } else {
            findViews(itemView);
            initViews(itemView);
        }
    }

    private void initViews(View parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, redirect, false, 15550);
        if (proxyResult.isSupported) {
            return;
        }
        // focusListener wraps the split view; bind tags it and setClickListener gives it the
        // wrapping click handler.
        focusListener = ContentViewContainer.wrap(parent.findViewById(R.id.split));
        coverImage = (SmartImageView) parent.findViewById(R.id.iv_cover_image);
        textureView = (KeepSurfaceTextureView) parent.findViewById(R.id.m_play_texture_view);
        // The texture view's corners get a radius of 8 dp, converted by DpUtils.
        ImDensityUtils.applyRadius(textureView, (float) DpUtils.dp(8.0));

        playerContainer = parent.findViewById(R.id.player_container);
        videoIcon = (ImageView) parent.findViewById(R.id.iv_video_play);
        shareIcon = (ImageView) parent.findViewById(R.id.iv_share_logo);
        closeIcon = parent.findViewById(R.id.iv_close_video);
        bubbleLayout = (FrameLayout) parent.findViewById(R.id.ll_text_layout);
        playIcon = parent.findViewById(R.id.big_play_btn);
        fadeAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in_out);

        // A new tip binder is bound to the same parent and focusListener; the payload bind relies
        // on it.
        bubbleBinder = new ChatShareTipHolder();
        bubbleBinder.bindViews(parent, focusListener);
    }

    @Override
    public void bindSurface() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15546);
        if (proxyResult.isSupported) {
            return;
        }
        super.bindSurface();
        // 初始化TextureView
        textureView.setSurfaceTextureListener(new SurfaceTextureCallback() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surface, width, height}, this, redirect, false, 15538);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // Records a start only when a play was pending as the surface becomes
                        // available; clearing the flag keeps a later surface from recording it
                        // again.
                        if (pendingPlay) {
                            recordPlayStart(false);
                            pendingPlay = false;
                        }
                    }
                }
        );
    }

    /**
     * Stores the current time as play start only when isPlayable; otherwise playStartTime keeps
     * its old value, which is 0 after bind.
     */
    private void recordPlayStart(boolean isUserClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isUserClick ? (byte) 1 : (byte) 0)}, this, redirect, false, 15547);
        if (proxyResult.isSupported) {
            return;
        }
        if (!isPlayable()) {
            return;
        }
        playStartTime = System.currentTimeMillis();
    }

    private boolean isPlayable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15558);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Either shareConfig.playable or shareConfig.inlinePlayable is enough.
        return shareConfig.playable || shareConfig.inlinePlayable;
    }

    @Override
    public void setClickListener(final View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, redirect, false, 15542);
        if (proxyResult.isSupported) {
            return;
        }
        super.setClickListener(listener);
        // thumbnail and titleText get the listener directly, and pressFeedback later attaches to
        // them and to focusListener.
        thumbnail.setOnClickListener(listener);
        titleText.setOnClickListener(listener);
        // focusListener gets a wrapping handler instead of the listener: it clears the two tags,
        // forwards the click when a listener exists, and then reports play duration and the click
        // event. The events are sent even when listener is null.
        focusListener.setClickListener(view -> {
            clearTags(view);
            if (listener != null) {
                listener.onClick(view);
            }
            // Example: a start at 10000 ms and a click at 14500 ms report 4500 ms; with
            // playStartTime 0 the subtraction still runs, but no duration event is sent.
            long playDuration = System.currentTimeMillis() - playStartTime;
            if (shareContent != null && playStartTime > 0) {
                ImEventTracker.trackPlayDuration(shareContent.getItemId(), playDuration);
            }
            ImEventTracker.trackEvent(
                    "chat_video_share_click",
                    isGroupMessage(extraCallback) ? "group" : "private",
                    String.valueOf(0),
                    extraCallback.getConversationId(),
                    "share_video",
                    isSelfMessage(),
                    enterFrom,
                    extraCallback.getMsgId() + ""
            );
        });

        pressFeedback.attach(thumbnail, titleText);
        pressFeedback.attachTo(focusListener);
    }
}
