/*
 * Shows an emoji chat message in one of three ways, chosen in bind from the message type and
 * content type. Content type 505 plays the built-in Lottie animation. Type 506 loads a downloaded
 * Lottie file, or shows a still image and starts the download while the file is absent. Every
 * other type shows a sized image, or a loading image for rip media. bind clears the cached
 * composition and pending handler callbacks each time, and loadLottieFile only accepts a result
 * for the content it started with, so a reused holder never plays an old animation. handleClick
 * replays whichever animation is ready, and the panel trigger opens an EmojiPanelDialog with the
 * conversation and xmoji id saved by bind.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.cache.EmojiPanelDialog;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiEntryHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageTemplateContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.download.DownloadManager;
import com.ss.android.ugc.aweme.im.sdk.download.ResourceDownloadTask;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;
import com.ss.android.ugc.aweme.im.sdk.widget.LottieStubHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class EmojiViewHolder extends BaseChatViewHolder<EmojiContent> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Computed once when the class loads from the application context; bindImage uses it to bound
     * the longer side of ordinary emoji images.
     */
    public static final int EMOJI_MAX_SIZE =
            (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 150);
    /**
     * Width cap that bindImage applies to content type 504 only; height is scaled by the same
     * ratio and not capped separately.
     */
    public static final int EMOJI_LARGE_MAX_SIZE =
            (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 180);
    /**
     * Fixed square size that bindImage gives the still image of types 505 and 506.
     */
    public static final int EMOJI_SMALL_SIZE =
            (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 50);

    /**
     * Composition parsed for type-506 content; bind resets it to null, so handleClick can only
     * replay an animation loaded for the content now shown.
     */
    public LottieComposition composition;
    /**
     * Runs the 200 ms delayed first plays; bind and onRecycle empty its queue, so a delayed play
     * from an earlier message cannot fire on a reused holder.
     */
    public Handler handler;
    public RemoteImageView emojiImage;
    public LottieStubHolder lottiePlayer;
    /**
     * Null until the first attach with a visible trigger, then cached for the holder's life and
     * not checked again.
     */
    public Boolean isEmojiEnabled;
    public View emojiPanelTrigger;
    /**
     * Source of getXmojiId; stays null until an ImageTemplateContent is bound.
     */
    public ImageTemplateContent xmojiMessage;
    /**
     * Replaced with the message's conversation id in bind and passed to EmojiPanelDialog when the
     * trigger is clicked.
     */
    public String conversationId = "";

    public EmojiViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15230).isSupported) {
            return;
        }
        super.initViews();
        emojiImage = itemView.findViewById(R.id.ref_msg_detail_emoji);
        ViewStub stub = itemView.findViewById(R.id.im_emoji_lottie_stub);
        // The Lottie view is only reached through this holder wrapping the stub, and bind shows or
        // hides it through the holder.
        lottiePlayer = new LottieStubHolder(stub);
        // bind uses this container for accessibility announcements and tags, so initViews must
        // have run before any bind.
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.privacy_policy_content));
        // The no-argument Handler uses the Looper of the thread running initViews, so delayed
        // plays run on that thread.
        handler = new Handler();

        emojiPanelTrigger = itemView.findViewById(R.id.im_emoji_panel_trigger);
        View panelTrigger = emojiPanelTrigger;
        if (panelTrigger != null) {
            Context ctx = panelTrigger.getContext();
            // The dialog is shown through the activity's support fragment manager, so the click
            // listener is only installed when the trigger's context is a FragmentActivity;
            // otherwise the trigger has no click handler.
            if (ctx instanceof FragmentActivity) {
                emojiPanelTrigger.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 15220).isSupported) {
                            return;
                        }
                        // The id comes from the most recent ImageTemplateContent and is null if
                        // none has been bound.
                        ChatLogUtils.logXmojiAnchorClick(getXmojiId());
                        // The listener passes availability checks and page opens to
                        // EmojiEntryHelper.instance and logs panel shows and clicks with the
                        // "anchor" source.
                        new EmojiPanelDialog("im_message", conversationId,
                                new EmojiInputListener.EmojiSelectionListener() {

                                    @Override
                                    public boolean isAvailable(Context context) {
                                        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 15219);
                                        if (result.isSupported) {
                                            return (Boolean) result.result;
                                        }
                                        return EmojiEntryHelper.instance.isEmojiAvailable(context);
                                    }

                                    @Override
                                    public void onOpenEmojiPage(Activity activity, String url, String fromName) {
                                        if (PatchProxy.proxy(new Object[]{activity, url, fromName}, this, quickRedirect, false, 15218).isSupported) {
                                            return;
                                        }
                                        ChatLogUtils.logXmojiPanelClick("anchor", getXmojiId());
                                        EmojiEntryHelper.instance.openEmojiPage(activity, url, fromName);
                                    }

                                    @Override
                                    public void onPanelShow() {
                                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15217).isSupported) {
                                            return;
                                        }
                                        ChatLogUtils.logXmojiPanelShow("anchor", getXmojiId());
                                    }
                                })
                                .show(((FragmentActivity) ctx).getSupportFragmentManager(),
                                        EmojiPanelDialog.class.getName());
                    }
                });
            }
        }
    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15222).isSupported) {
            return;
        }
        super.onViewAttached();
        View panelTrigger = emojiPanelTrigger;
        // bind sets the trigger's visibility, so the anchor-show event is logged only for content
        // that showed the trigger at the time of attach.
        if (panelTrigger != null && panelTrigger.getVisibility() == View.VISIBLE) {
            if (isEmojiEnabled == null) {
                // The result is cached in isEmojiEnabled, so later attaches reuse it.
                isEmojiEnabled = EmojiEntryHelper.instance.isEmojiAvailable(
                        AppContextManager.INSTANCE.getApplicationContext());
            }
            ChatLogUtils.logXmojiAnchorShow(getXmojiId(), isEmojiEnabled);
        }
    }

    @Override
    public void onViewDetached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15226).isSupported) {
            return;
        }
        super.onViewDetached();
        // Detaches the press feedback from the container while the view is off screen.
        pressFeedback.detachFrom(focusListener);
    }

    @Override
    public void bind(Message2 message, Message2 preMessage, EmojiContent content, int position) {
        if (PatchProxy.proxy(new Object[] { message, preMessage, content, new Integer(position) }, this, quickRedirect, false, 15238).isSupported) {
            return;
        }
        super.bind(message, preMessage, content, position);
        // Read later by the panel dialog when the trigger is clicked.
        this.conversationId = message.getConversationId();
        if (content instanceof ImageTemplateContent) {
            xmojiMessage = (ImageTemplateContent) content;
        }

        // The previous message's composition and delayed plays are dropped before the new content
        // is drawn.
        composition = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Message type 5 with content type 505 uses the built-in Lottie animation instead of an
        // image.
        if (message.getMsgType() == 5 && content.getType() == 505) {
            lottiePlayer.setVisibility(View.VISIBLE);
            emojiImage.setVisibility(View.GONE);
            // The local flag is set to "false" before the play is scheduled, so the full animation
            // runs once per message; later binds jump straight to the last frame (progress 1.0).
            if (isFirstLiteEmojiMsg()) {
                extraCallback.addLocalExt("ext_first_lite_emoji_msg", "false");
                if (handler == null) {
                    handler = new Handler();
                }
                // Delayed 200 ms; cancelled if the holder is bound again or recycled first.
                handler.postDelayed(this::playAnimation, 200);
            } else {
                lottiePlayer.setAnimationProgress(1.0f);
            }
            AccessibilityUtils.announceText(focusListener.view,
                    itemView.getContext().getResources().getString(R.string.im_lite_emoji_msg_description)
            );
        } else if (message.getMsgType() == 5 && content.getType() == 506) {
            // Type 506 keeps its animation in a local file whose path is derived from the light
            // resource URL.
            String path = ResourceDownloadTask.pathHelper.getPathFor(content.getLightResUrl());
            File lightResFile = new File(path);

            if (lightResFile.exists()) {
                lottiePlayer.setVisibility(View.VISIBLE);
                emojiImage.setVisibility(View.GONE);
                // The composition is parsed from the file, and onCompositionLoaded takes over only
                // if the holder still shows this content.
                loadLottieFile(lightResFile);
            } else {
                lottiePlayer.setVisibility(View.GONE);
                emojiImage.setVisibility(View.VISIBLE);
                // The still image is sized by bindImage to the EMOJI_SMALL_SIZE square, because
                // the content type is 506.
                bindImage();
                setPlaceholder();
                // The download callbacks do nothing, so the file is only used at a later bind that
                // finds it on disk.
                DownloadManager.getInstance().download(content.getLightResUrl(), new DownloadCallbacks.DownloadListener() {
                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSuccess(String url, UrlModel resultModel) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
            AccessibilityUtils.announceText(focusListener.view,
                    itemView.getContext().getResources().getString(R.string.im_lite_emoji_msg_description)
            );

        } else {
            lottiePlayer.setVisibility(View.GONE);
            emojiImage.setVisibility(View.VISIBLE);
            // Rip media gets a fixed loading image instead of its real image, and a tracking event
            // for the conversation.
            final boolean giphy = ReferenceMessageHelper.isRipMedia(message);
            if (giphy) {
                setupLoadingImage();
                ImEventTracker.track("giphy", message.getConversationShortId(), isSelfMessage());
            } else {
                setPlaceholder();
                bindImage();
            }

            // Unlike the 505 and 506 branches, this announcement can include the emoji's display
            // name.
            showEmojiName(content);
        }

        if (emojiPanelTrigger != null) {
            // The trigger is shown only for content that EmojiEntryHelper reports as placeholder
            // content; onViewAttached relies on this visibility.
            emojiPanelTrigger.setVisibility(
                    !EmojiEntryHelper.instance.isEmojiPlaceholderContent(content) ? View.GONE : View.VISIBLE);
        }
        // The container also carries extraCallback under a second key, for code that has the
        // container but not this holder.
        focusListener.setTag(50331648, 10);
        focusListener.setTag(67108864, extraCallback);
    }

    private void setupLoadingImage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15224).isSupported) {
            return;
        }
        // Background, rounded corners and centred scaling are set on the hierarchy before a local
        // drawable resource is shown in place of the media.
        final Resources r = AppContextManager.INSTANCE.getApplicationContext().getResources();
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = emojiImage.getHierarchy();
        hierarchy.setBackgroundImage(r.getDrawable(R.color.notice_tab_bar_bg));
        hierarchy.setRoundingParams(com.facebook.drawee.generic.RoundingParams.fromCornersRadius(r.getDimension(R.dimen.im_group_avatar_corner_radius)));
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER);
        emojiImage.setImageURI(com.facebook.common.util.UriUtil.getUriForResourceId(R.drawable.im_chat_rip_media_image));
        // The view no longer shows a bound URL, so a later bindImage must load it again.
        emojiImage.setTag(67108864, null);

        // The size comes from two dimension resources and overrides any size an earlier bindImage
        // set on this view.
        final ViewGroup.LayoutParams lp = emojiImage.getLayoutParams();
        lp.height = r.getDimensionPixelSize(2131165418);
        lp.width = r.getDimensionPixelSize(2131165419);
        emojiImage.setLayoutParams(lp);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[] { listener }, this, quickRedirect, false, 15223).isSupported) {
            return;
        }
        super.setClickListener(listener);
        // Clicks on the wrapped container go to onViewClick, which replays the animation through
        // handleClick.
        focusListener.setClickListener(this::onViewClick);
    }

    private void onViewClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, quickRedirect, false, 15228).isSupported) {
            return;
        }
        handleClick();
    }

    /**
     * The local URL is preferred over the remote one, and the bound UrlModel is kept as a view
     * tag. A repeat bind of the same URL returns before any layout or load, and nothing changes
     * when both URLs are null.
     */
    private void bindImage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15225).isSupported) {
            return;
        }
        UrlModel url = content.getLocalUrl();
        Object tag = emojiImage.getTag(67108864);
        if (url != null) {
            if (url.equals(tag)) {
                return;
            }
            emojiImage.setTag(67108864, url);
        } else if (content.getUrl() != null) {
            if (content.getUrl().equals(tag)) {
                return;
            }
            emojiImage.setTag(67108864, content.getUrl());
        } else {
            return;
        }

        // Sizes by type: 504 caps only the width, 505 and 506 get a fixed square, and other types
        // fit the longer side to EMOJI_MAX_SIZE. Example with EMOJI_MAX_SIZE = 300 px and a
        // 300x600 image: height 300, width 300*300/600 = 150, truncated by integer division.
        int realWidth = 0;
        int realHeight = 0;
        if (content.getType() == 504) {
            // Example with a 360 px cap: 400x200 becomes 360 and 360*200/400 = 180, while 400x1600
            // becomes 360x1440 because height is never capped. A width of 0 takes the else branch,
            // so no division by zero.
            if (content.getWidth() >= EMOJI_LARGE_MAX_SIZE) {
                realWidth = EMOJI_LARGE_MAX_SIZE;
                realHeight = EMOJI_LARGE_MAX_SIZE * content.getHeight() / content.getWidth();
            } else {
                realWidth = content.getWidth();
                realHeight = content.getHeight();
            }
        } else {
            String imageSize = "width: " + content.getWidth() + "height :" + content.getHeight();
            if (content.getType() != 506 && content.getType() != 505) {
                // A zero side would divide by zero below, so the view is given 0x0 instead.
                if ((content.getHeight() == 0) || (content.getWidth() == 0)) {
                    realHeight = 0;
                    realWidth = 0;
                } else if (content.getWidth() >= content.getHeight()) {
                    realWidth = EMOJI_MAX_SIZE;
                    realHeight = EMOJI_MAX_SIZE * content.getHeight() / content.getWidth();
                } else {
                    realHeight = EMOJI_MAX_SIZE;
                    realWidth = EMOJI_MAX_SIZE * content.getWidth() / content.getHeight();
                }
            } else {
                realWidth = EMOJI_SMALL_SIZE;
                realHeight = EMOJI_SMALL_SIZE;
            }
        }

        ViewGroup.LayoutParams lp = emojiImage.getLayoutParams();
        lp.width = realWidth;
        lp.height = realHeight;
        emojiImage.setLayoutParams(lp);
        // Both URLs are passed on; url is null when only the remote URL was set.
        ImImageLoader.showFallbackImage(emojiImage, realWidth, realHeight, content.getImageType(), url, content.getUrl());
    }

    private void setPlaceholder() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15237).isSupported) {
            return;
        }
        // Types 500 and 501 get no placeholder, and every other type shows emoji_placeholder while
        // loading.
        if (content.getType() == 500 || content.getType() == 501) {
            emojiImage.getHierarchy().setPlaceholderImage((Drawable) null);
        } else {
            emojiImage.getHierarchy().setPlaceholderImage(R.drawable.emoji_placeholder);
        }
    }

    public void handleClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15227).isSupported) {
            return;
        }
        // Type 505 replays the built-in animation, type 506 replays only once its composition has
        // loaded, and other types ignore the click.
        if (content.getType() == 505) {
            lottiePlayer.playAnimation();
        } else if (content.getType() == 506 && composition != null) {
            lottiePlayer.playComposition(composition);
        }
    }

    /**
     * Every composition is first set to its last frame. For the first lite emoji message, the flag
     * is cleared and a full play is scheduled 200 ms later.
     */
    private void onCompositionLoaded(final LottieComposition composition) {
        if (PatchProxy.proxy(new Object[] { composition }, this, quickRedirect, false, 15234).isSupported) {
            return;
        }
        this.composition = composition;
        if (isFirstLiteEmojiMsg()) {
            extraCallback.addLocalExt("ext_first_lite_emoji_msg", "false");
            lottiePlayer.setCompositionProgress(composition, 1f);
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> showComposition(composition), 200);
        } else {
            lottiePlayer.setCompositionProgress(composition, 1f);
        }
    }

    private void playAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15233).isSupported) {
            return;
        }
        lottiePlayer.playAnimation();
    }

    private void showComposition(LottieComposition composition) {
        if (PatchProxy.proxy(new Object[] { composition }, this, quickRedirect, false, 15231).isSupported) {
            return;
        }
        lottiePlayer.playComposition(composition);
    }

    private void loadLottieFile(File lottieFile) {
        if (PatchProxy.proxy(new Object[] { lottieFile }, this, quickRedirect, false, 15232).isSupported) {
            return;
        }
        // Kept so the asynchronous listener can compare it with content and drop results that
        // arrive after a rebind.
        final EmojiContent expectedContent = content;
        try {
            // The file's MD5 is the Lottie cache key, so files with the same bytes reuse one
            // parsed composition.
            LottieCompositionFactory.fromJsonInputStream(new FileInputStream(lottieFile), Md5Utils.md5File(lottieFile))
                    .addListener(composition -> {
                        // Ignored when the holder has since been bound to other content.
                        if (content == expectedContent) {
                            onCompositionLoaded(composition);
                        }
                    });
        } catch (FileNotFoundException ex) {
            // Only a missing file is caught; it is logged and composition stays null, so clicks
            // play nothing.
            ImLog.logError("EmojiViewHolder", "FileNotFoundException = " + ex);
        }

    }

    /**
     * Returns null when no ImageTemplateContent has been bound; the log calls receive that null
     * unchanged.
     */
    private String getXmojiId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15236);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (xmojiMessage != null) {
            return xmojiMessage.getXmojiId();
        }
        return null;
    }

    /**
     * True only when the local ext map holds the exact string "true" under the key; a null
     * callback, a null map, a missing key or "false" all give false.
     */
    private boolean isFirstLiteEmojiMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15221);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return extraCallback != null
                && extraCallback.getLocalExt() != null
                && "true".equals(extraCallback.getLocalExt().get("ext_first_lite_emoji_msg"));
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15239).isSupported) {
            return;
        }
        super.onRecycle();
        // Queued delayed plays are cancelled so none runs after the holder is recycled.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An empty display name gives the generic description, and any other value is formatted into
     * the named description.
     */
    private void showEmojiName(EmojiContent content) {
        if (PatchProxy.proxy(new Object[] { content }, this, quickRedirect, false, 15229).isSupported) {
            return;
        }
        if ("".equals(content.getDisplayName())) {
            AccessibilityUtils.announceText(focusListener.view,
                    itemView.getContext().getResources().getString(R.string.im_emoji_msg_description)
            );
        } else {
            AccessibilityUtils.announceText(focusListener.view,
                    itemView.getContext().getResources().getString(R.string.im_emoji_msg_named_description,
                            content.getDisplayName())
            );
        }
    }
}
