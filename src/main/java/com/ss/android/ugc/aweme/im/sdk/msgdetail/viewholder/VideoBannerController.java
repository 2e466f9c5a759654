/*
 * Drives the banner and caption overlay of a video message. bindViews inflates both view stubs and
 * must run before bind, tryShowBanner or the caption methods, which all use the inflated views.
 * bind resets state and, for messages from others, fills the banner with the sender's name;
 * bindMedia parses caption data and passes it to the caption view. When controls hide,
 * tryShowBanner either slides the banner in and switches the shared player to the
 * "local_msg_video_tail_media_key" media, or runs the caller's fallback. pendingShow links
 * tryShowBanner to resumeMedia, so the next resumeMedia call after the tail media was already
 * loaded plays the given media.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.FloatTipsInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatDownloadHelper;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.CaptionInfo;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext.CaptionTextView;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.ss.android.ugc.aweme.R;

/**
 * 视频banner逻辑，由 {@link XMsgVideoViewHolder} 使用
 */
public final class VideoBannerController {
    /**
     * Set only by tryShowBanner when the player already holds the tail media. bind and every
     * tryShowBanner call clear it first, and resumeMedia consumes and clears it.
     */
    public boolean pendingShow;

    public VideoFilePlayer2 videoPlayer;
    public Message2 message;
    /**
     * Kept as Object; isXAppVideo tests it with instanceof, so null or any non-VideoContent value
     * counts as not an X app message video.
     */
    public Object content;

    public View bannerView;
    public CaptionTextView captionView;
    /**
     * Set in bindMedia and possibly null; bindCaptions passes it to the caption view only when it
     * is non-null.
     */
    public CaptionInfo captionInfo;

    public void bindViews(View container, VideoFilePlayer2 videoPlayer) {
        this.videoPlayer = videoPlayer;

        // A ViewStub can inflate only once and is then replaced in the hierarchy, so bindViews is
        // meant to be called once per holder.
        bannerView = ((ViewStub) container.findViewById(R.id.im_x_video_banner)).inflate();
        captionView = (CaptionTextView) ((ViewStub) container.findViewById(R.id.im_x_video_tips_stub)).inflate();
        bannerView.setOnClickListener(this::clickBanner);
        // 16dp converted to pixels with a 0.5 rounding offset; at density 2.0 the value passed is
        // 32.5.
        captionView.setTextSize(AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density * 16 + 0.5f);
        captionView.setTextColor(Color.WHITE);
        captionView.setMaxLines(2);
        // The cast applies before doubling, giving 40dp of margin on each side; at density 2.0,
        // (int) 80.5 is 80, times 2 is 160, so a 1080 px wide screen allows 920 px.
        captionView.setMaxExtendWidth(
                UIUtils2.getScreenWidth(captionView.getContext()) -
                        (int) (AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density * 40 + 0.5f) * 2);
    }

    public void bind(Message2 msg, Object content) {
        // Holders are recycled, so the flag and banner visibility from the previous message are
        // reset before the new one is shown.
        pendingShow = false;
        this.message = msg;
        this.content = content;
        bannerView.setVisibility(View.GONE);
        // Sender info is filled only for messages from others, matching tryShowBanner, which
        // animates the banner in only for those messages.
        if (!msg.isSelf()) {
            // The bubble style for this message type supplies the reply template and description
            // text used by bindUserInfo.
            FloatTipsInfo floatTipsInfo = ChatDownloadHelper.instance.getBubbleStyle(msg.getMsgType());
            bindSender(msg, floatTipsInfo);
        }
    }

    private void animateBanner(boolean show) {

        // Skips the animation when the banner already has the target visibility, so repeated show
        // or hide calls never restart it.
        if (show && bannerView.getVisibility() == View.VISIBLE
                || !show && bannerView.getVisibility() == View.GONE) {
            return;
        }
        float fromAlpha = show ? 0.0f : 1.0f;
        float toAlpha = show ? 1.0f : 0.0f;
        // Showing slides up from 152dp below its position and hiding slides down by 150dp; at
        // density 2.0, fromY for showing is 304.5 px.
        float fromY = show ? AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density * 152 + 0.5f : 0.0f;
        float toY = show ? 0.0f : AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density * 150 + 0.5f;

        TranslateAnimation translateAnimation = createTranslateAnimation(150,0f, 0f, fromY, toY);
        AlphaAnimation alphaAnimation = createAlphaAnimation(150, fromAlpha, toAlpha);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The banner becomes VISIBLE at the start of a show so the fade-in is drawn. It
                // becomes GONE only at the end of a hide, so the fade-out stays visible until it
                // finishes.
                if (show) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    bannerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        bannerView.startAnimation(animationSet);
    }

    public void hideViews() {
        // Hides both views at once with no animation; the holder calls this on pause.
        bannerView.setVisibility(View.GONE);
        captionView.setVisibility(View.GONE);
    }

    public void onCaptionProgress(int currentPosition, int duration) {

        VideoFilePlayer2 vivo = videoPlayer;
        // While the tail media is loaded, progress is ignored, so captions do not advance against
        // the tail clip's timeline.
        if (Intrinsics.areEqual(vivo != null ? vivo.mediaKey : null, "local_msg_video_tail_media_key")) {
            return;
        }
        captionView.setProgress(currentPosition);
    }

    public void bindMedia(VideoPlayInfo videoModel) {
        // A null play model passes null as the JSON. Captions are rebound against the content
        // stored by bind.
        captionInfo = GsonHelper.fromJson(videoModel != null ? videoModel.caption : null, CaptionInfo.class);
        Object content = this.content;
        bindCaptions((VideoContent) content);

    }

    /**
     * 满足条件时展示banner并播放尾部视频，否则执行 notShownAction
     */
    public void tryShowBanner(@NonNull Function0<Unit> notShownAction) {
        // Cleared first so a stale flag from an earlier call cannot survive into a branch that
        // does not set it.
        pendingShow = false;
        // First case: an X app video whose tail media is not loaded yet and whose message type
        // passes the isTextEmpty check. It shows the banner, logs the event, hides captions and
        // plays the tail media, and the fallback is not run. A tail media already loaded sets
        // pendingShow before running the fallback; any other case only runs the fallback.
        if (isXAppVideo() && !Intrinsics.areEqual(videoPlayer != null ? videoPlayer.mediaKey : null, "local_msg_video_tail_media_key")
                && ChatDownloadHelper.instance.isTextEmpty(message != null ? message.getMsgType() : null)) {
            if (message != null && !message.isSelf()) {
                animateBanner(true);
            }
            ChatLogUtils.logActionEvent("duoshan_video_banner_show", ImContextHelper.getImContext(bannerView.getContext()));
            captionView.setVisibility(View.GONE);

            VideoFilePlayer2 vivo = videoPlayer;
            if (vivo != null) {
                // The message type's summary becomes the media source under the tail key, which
                // other branches and onCaptionProgress test through mediaKey.
                vivo.setMediaSource("local_msg_video_tail_media_key", ChatDownloadHelper.instance.getSummary(message != null ? message.getMsgType() : null));
            }

            VideoFilePlayer2 vivo2 = videoPlayer;
            if (vivo2 != null) {
                vivo2.start();
            }
        } else if (isXAppVideo() && Intrinsics.areEqual(videoPlayer != null ? videoPlayer.mediaKey : null, "local_msg_video_tail_media_key")) {
            pendingShow = true;
            notShownAction.invoke();
        } else {
            notShownAction.invoke();
        }
    }

    public void resumeMedia(String filePath, String mediaKey) {
        // Plays the given media at most once per pending flag, then clears it; without the flag
        // the call does nothing.
        if (pendingShow) {
            VideoFilePlayer2 vivo = videoPlayer;
            if (vivo != null) {
                vivo.playMedia(filePath, mediaKey);
            }
            pendingShow = false;
        }
    }

    public final boolean isXAppVideo() {
        VideoContent videoContent = (VideoContent) (!(content instanceof VideoContent) ? null : content);
        return videoContent != null ? videoContent.isXAppMsgVideo() : false;
    }

    private String truncateName(String str) {
        // Names longer than five characters keep their first five plus "...", so "Alexander"
        // becomes "Alexa..." and "Sam" is returned unchanged.
        if (str.length() > 0 && str.length() > 5) {
            StringBuilder sb = new StringBuilder();
            String substring = str.substring(0, 5);
            sb.append(substring).append("...");
            return sb.toString();
        }
        return str;
    }

    private void clickBanner(View view) {
        // Rapid repeat clicks are dropped using the debouncer's default interval. Otherwise the
        // click is logged and, when a message is bound, download handling starts with the source
        // "video_banner".
        if (ClickDebouncer.isRapidClick$default(ClickDebouncer.INSTANCE, view, 0L, 2, null)) {
            return ;
        }
        ChatLogUtils.logActionEvent("duoshan_video_banner_click", ImContextHelper.getImContext(bannerView.getContext()));
        if (message != null) {
            ChatDownloadHelper.instance.handleDownload(bannerView.getContext(), message, "video_banner");
        }
    }

    private void bindCaptions(VideoContent videoContent) {
        // In both branches the caption view starts hidden. When captions apply, the listener shows
        // it only while the current caption text is non-empty.
        if (videoContent.isXAppMsgVideo() && videoContent.hasCaptions()) {
            CaptionTextView.CaptionListener captionListener = new CaptionTextView.CaptionListener() {
                @Override
                public void onCaptionChanged(@NonNull String text) {
                    captionView.setVisible(text.length() > 0);
                }
            };
            captionView.setVisibility(View.GONE);
            if (captionInfo != null) {
                captionView.setCaptions(captionInfo, captionListener);
            }
        } else {
            captionView.setVisibility(View.GONE);
        }
    }

    private void bindSender(Message2 msg, FloatTipsInfo floatTipsInfo) {
        // Group chats read the display name synchronously from the group member lookup and use ""
        // when it is absent. Other conversations query the user asynchronously.
        if (msg.getConversationType() == ConversationType2.GROUP_CHAT) {
            String secUId = msg.getSecSender();
            FansGroupMember groupMember = GroupManager.Companion.getSharedInstance().getGroupMember(msg.getConversationId(), msg.getSender(), secUId,
                    "XMsgVideoViewHolder-FloatView");
            String memberDisplayName = groupMember != null ? groupMember.getMemberDisplayName() : null;
            bindUserInfo(floatTipsInfo, memberDisplayName != null ? memberDisplayName : "");
        } else {
            String sender = String.valueOf(msg.getSender());
            String secSender = msg.getSecSender();
            IMUserCache.queryUser(sender, secSender, "XMsgVideoViewHolder-FloatView", new UserQueryCallback() {
                @Override
                public void onQueryResult(IMUser iMUser) {
                    // The result can arrive after the holder has been rebound, so the identity
                    // check drops results for a message that is no longer bound. A null user
                    // leaves the banner text as it was, and query errors change nothing.
                    if (iMUser == null || VideoBannerController.this.message != msg) {
                        return;
                    }
                    String displayName = iMUser.getDisplayName();
                    bindUserInfo(floatTipsInfo, displayName != null ? displayName : "");
                }
                @Override
                public void onQueryError(Throwable th) {
                }
            });
        }

    }

    private void bindUserInfo(FloatTipsInfo floatTipsInfo, String str) {
        Object obj;
        // With no reply template, the string resource formats the truncated name. With a template,
        // every "xxx" is replaced, so "Reply to xxx" with the name "Alexander" gives "Reply to
        // Alexa...".
        String str2 = floatTipsInfo != null ? floatTipsInfo.reply : null;
        // 文案中的 xxx 替换为发送者名称
        if (str2 == null || str2.length() <= 0) {
            obj = bannerView.getResources().getString(R.string.im_video_reply_to, truncateName(str));
        } else if (str2 != null && (obj = StringsKt.replace(str2, "xxx", truncateName(str), false)) != null) {
        } else {
            obj = bannerView.getResources().getString(R.string.im_video_reply_to, truncateName(str));
        }
        ((DmtTextView) bannerView.findViewById(R.id.dmtTvReply2)).setText((CharSequence) obj);
        // A missing description sets "" so text from a previously bound message is not kept.
        String desc = floatTipsInfo != null ? floatTipsInfo.desc : null;
        ((DmtTextView) bannerView.findViewById(R.id.dmtTvDesc)).setText(desc != null ? desc : "");
    }

    /**
     * Both helpers build linearly interpolated animations; animateBanner uses 150 ms for both the
     * slide and the fade.
     */
    private AlphaAnimation createAlphaAnimation(int duration, float fromAlpha, float toAlpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        return alphaAnimation;
    }

    private TranslateAnimation createTranslateAnimation(int duration, float fromXValue, float toXValue, float fromYValue, float toYValue) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        return translateAnimation;
    }

}
