/*
 * Stateless helper that turns an edit-result Intent into a photo or video message payload and
 * sends it, and that pushes media selections through the activity's chooser view model.
 * sendFromIntent builds the payload and sends it by runtime type: a photo goes through
 * ImMessageSender as a one-item list and a video goes through VideoMessageSender. sendSelection
 * first resets the shared selection to an empty result, then sends the given selection's items.
 * The string argument is passed as the conversation id to the senders.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gallery;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ChatMediaEncoder;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ImMessageSender;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.VideoMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.VideoMessageSender;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel2;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class GalleryMessages {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The methods are static, so callers do not need this instance.
     */
    public static final GalleryMessages INSTANCE = new GalleryMessages();

    private GalleryMessages() {
    }

    public static final void sendFromIntent(String str, Intent intent) {
        Object buildMessageFromIntent;
        // Nothing is sent when the proxy handles the call or when the intent yields no payload,
        // such as a null intent or an unknown type.
        if (PatchProxy.proxy(new Object[]{str, intent}, null, quickRedirect, true, 13345).isSupported || (buildMessageFromIntent = buildMessageFromIntent(intent)) == null) {
            return;
        }
        // buildMessageFromIntent returns only these two types or null, so no other case reaches
        // here.
        if (buildMessageFromIntent instanceof EmojiAddParamsFactory) {
            ImMessageSender.getInstance().sendInBackground(str, CollectionsKt.listOf((EmojiAddParamsFactory) buildMessageFromIntent));
        } else if (buildMessageFromIntent instanceof VideoMessageContent) {
            VideoMessageSender.INSTANCE.sendVideoAsync(str, (VideoMessageContent) buildMessageFromIntent);
        }
    }

    public static final void sendSelection(FragmentActivity host, String str, ChooseResult chooseResult) {
        if (PatchProxy.proxy(new Object[]{host, str, chooseResult}, null, quickRedirect, true, 13346).isSupported) {
            return;
        }
        // The reset to an empty, non-raw selection is published before sending. The chooseResult
        // argument is not touched, so its list is still sent in full afterwards.
        submitSelection(host, new ChooseResult(false, new ArrayList<MediaItem2>()));
        ChatMediaEncoder.sendMediaList$default(str, chooseResult.getSelectedList(), chooseResult.getSendRaw(), null, null, 24, null);
    }

    public static final void submitSelection(FragmentActivity host, ChooseResult chooseResult) {
        if (PatchProxy.proxy(new Object[]{host, chooseResult}, null, quickRedirect, true, 13347).isSupported) {
            return;
        }
        // The view model is looked up per activity, so every observer of that activity's selection
        // sees the new value.
        MediaChooseViewModel2.Companion.of(host).getSelection().setValue(chooseResult);
    }

    public static final Object buildMessageFromIntent(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, quickRedirect, true, 13348);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        } else if (intent == null) {
            return null;
        } else {
            // A missing list extra gives null texts, missing ints default to 0 and missing strings
            // are null; all are set on the payload as read.
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("im_edit_texts");
            int intExtra = intent.getIntExtra("im_is_from_gallery", 0);
            int intExtra2 = intent.getIntExtra("im_height", 0);
            int intExtra3 = intent.getIntExtra("im_width", 0);
            String stringExtra = intent.getStringExtra("im_local_path");
            String stringExtra2 = intent.getStringExtra("im_type");
            // TextUtils.equals accepts a null type, which matches neither branch and returns null.
            if (TextUtils.equals(stringExtra2, "im_photo")) {
                EmojiAddParamsFactory emojiAddParamsFactory = new EmojiAddParamsFactory();
                emojiAddParamsFactory.setFromGallery(intExtra);
                emojiAddParamsFactory.setCheckTexts(stringArrayListExtra);
                emojiAddParamsFactory.setPath(stringExtra);
                emojiAddParamsFactory.setHeight(intExtra2);
                emojiAddParamsFactory.setWidth(intExtra3);
                return emojiAddParamsFactory;
            } else if (!TextUtils.equals(stringExtra2, "im_video")) {
                return null;
            } else {
                // Frame, cover and MD5 extras are read only for videos. The shared im_local_path
                // becomes the video path here, but the image path for photos.
                String stringExtra3 = intent.getStringExtra("im_src_frame_path");
                String stringExtra4 = intent.getStringExtra("im_video_cover");
                String stringExtra5 = intent.getStringExtra("im_src_video_md5");
                VideoMessageContent videoMessageContent = new VideoMessageContent();
                videoMessageContent.setThumbnailPath(stringExtra4);
                videoMessageContent.setFromGallery(intExtra);
                videoMessageContent.setSrcVideoMD5(stringExtra5);
                videoMessageContent.setCheckTexts(stringArrayListExtra);
                videoMessageContent.setCheckPic(stringExtra3);
                videoMessageContent.setVideoPath(stringExtra);
                videoMessageContent.setHeight(intExtra2);
                videoMessageContent.setWidth(intExtra3);
                return videoMessageContent;
            }
        }
    }
}
