/*
 * Specializes the message video holder for messages that can show a banner and hands banner and
 * caption work to a VideoBannerController. initViews builds the controller with the holder's
 * player. State changes rebind it, the video model feeds its captions, progress updates drive
 * captions, hiding controls tries the banner, and pausing plays any pending media before the base
 * pause. Play-state handling skips play-time tracking while the tail media is loaded and leaves
 * the overlay untouched in one case: an X app video that passes the type's isTextEmpty check stops
 * on its own media.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatDownloadHelper;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.ss.android.ugc.aweme.R;

/**
 * X端私信视频消息视图，可展示视频banner
 */
public final class XMsgVideoViewHolder extends MessageVideoViewHolder {

    /**
     * Created in initViews; every override that uses it assumes initViews has already run.
     */
    public VideoBannerController bannerController;

    public static final Factory Companion = new Factory(null);

    public XMsgVideoViewHolder(View view, RecyclerView recyclerView) {
        super(view, recyclerView);
    }

    @Override
    public void onLayoutChanged(int currentPosition, int duration) {
        // The controller ignores this progress while the tail media is playing.
        bannerController.onCaptionProgress(currentPosition, duration);
    }

    @Override
    public boolean shouldShowBanner() {
        return super.shouldShowBanner();
    }

    @Override
    public void hideControls() {
        // The overlay is hidden only through the fallback. When the banner is shown instead, the
        // player switches to the tail media and the overlay is left alone.
        bannerController.tryShowBanner(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showOverlay(false);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public void pausePlayback() {
        // Runs before the base pause so a reload left pending by tryShowBanner is issued first;
        // with no pending flag, nothing is played.
        bannerController.resumeMedia(messageUuid, localVideoPath);
        super.pausePlayback();
    }


    @Override
    public void onStateChanged(MediaContent2<BaseContent> mediaContent) {
        super.onStateChanged(mediaContent);
        // The controller is rebound after the base handling, receiving the message and the
        // holder's content field.
        bannerController.bind(mediaContent.msg, content);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        bannerController = new VideoBannerController();
        bannerController.bindViews(view, player);
    }

    @Override
    public void onVideoModelReady(VideoPlayInfo videoModel) {
        bannerController.bindMedia(videoModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerController.hideViews();
        showPlayIcon();
    }

    @Override
    public void onPlayStateSwitch(boolean isPlaying) {
        VideoFilePlayer2 vivo = player;

        // Play-time tracking covers only the message's own video, so tail playback neither clears
        // pendingPlay and autoPlay nor records time.
        if (!Intrinsics.areEqual(vivo != null ? vivo.mediaKey : null, "local_msg_video_tail_media_key")) {
            if (isPlaying) {
                pendingPlay = false;
                autoPlay = false;
                trackPlayTime(true);
            } else {
                trackPlayTime(false);
            }
        }
        // An X app video that stops on its own media and passes the type's isTextEmpty check
        // returns early, leaving the status view and overlay unchanged. Playing, or stopping on
        // the tail media, falls through.
        if (!isPlaying && bannerController.isXAppVideo() &&
                ChatDownloadHelper.instance.isTextEmpty(mediaContent != null && mediaContent.msg != null ? mediaContent.msg.getMsgType() : null)
                && !Intrinsics.areEqual(
                        player != null ? player.mediaKey : null,
                        "local_msg_video_tail_media_key")) {
            return;
        }
        getStatusView().hide();
        if (isPlaying) {
            // The cover turns fully transparent once playback starts so the video frames show.
            getCoverImage().setAlpha(0.0f);
            showOverlay(true);
        } else {
            showOverlay(false);
        }
    }

    @Override
    public void onSizeChanged(int videoWidth, int videoHeight) {
        super.onSizeChanged(videoWidth, videoHeight);
        setVideoSize(videoWidth, videoHeight);
    }

    /**
     * Builds holders from the X video layout; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final class Factory {
        public Factory() {}

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final XMsgVideoViewHolder create(ViewGroup parent, RecyclerView recyclerView) {
            // attachToRoot is false because RecyclerView attaches holder views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_mbvp_fragment_x_video, parent, false);
            XMsgVideoViewHolder videoViewHolder = new XMsgVideoViewHolder(view, recyclerView);
            return videoViewHolder;
        }
    }
}
