/*
 * Shows an animated Lottie sticker for a chat message and plays it at most once. bind passes the
 * message to bindSticker, which asks LottieResLoader for the side-specific resource and falls back
 * to a static default image when there is none. loadAnimation resets the view, then loads the
 * animation either from bundled assets or by parsing a JSON file from disk through a listener, and
 * both routes end in playIfNeeded. playIfNeeded starts playback only for recent messages and
 * writes a flag into the message ext so later binds skip it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.xplan.LottieResLoader;
import com.ss.android.ugc.aweme.im.sdk.chat.xplan.OeMessageMapper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import java.io.FileInputStream;
import com.ss.android.ugc.aweme.R;

/**
 * Lottie sticker viewholder
 */
public final class LottieStickerViewHolder extends BaseChatViewHolder<BaseContent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up in initViews; all loading and playback methods assume it is set.
     */
    public LottieAnimationView lottieView;

    public LottieStickerViewHolder(View itemView, int msgType) {
        super(itemView, msgType);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15895).isSupported) {
            return;
        }
        super.initViews();
        focusListener = ContentViewContainer.Companion.wrap(itemView.findViewById(R.id.content_container));
        lottieView = (LottieAnimationView) itemView.findViewById(R.id.lav_lottie);
    }

    private void bindSticker(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15896).isSupported) {
            return;
        }
        // The resource depends only on the sender side, not on the message content.
        LottieResLoader.LottieRes res = LottieResLoader.INSTANCE.getLottieRes(message2.isSelf());
        if (res == null) {
            lottieView.setImageResource(R.drawable.p_default_sticker);
        } else {
            loadAnimation(res, message2);
        }
    }

    private void playIfNeeded(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15897).isSupported) {
            return;
        }
        // only messages created within the last 10 seconds are animated
        if (System.currentTimeMillis() - message2.getCreatedAt() > 10*1000)  {
            return;
        }
        // A message created 12000 ms ago exceeds 10*1000 and returns above without playing. The
        // ext flag is saved through MessageUtils.updateMessage after playback starts, so rebinding
        // the same message, even in a recycled view, returns here instead of replaying.
        String anim = message2.getExt().get("ext_animation_is_showing");
        if (!TextUtils.isEmpty(anim) && "true".equals(anim)) {
            return;
        }
        lottieView.playAnimation();
        message2.getExt().put("ext_animation_is_showing", "true");
        MessageUtils.updateMessage(message2);

    }

    private void loadAnimation(LottieResLoader.LottieRes res, Message2 message2) {
        try {
            if (PatchProxy.proxy(new Object[]{res, message2}, this, changeQuickRedirect, false, 15894).isSupported) {
                return;
            }
            // Clears playback left on a recycled view: stop, rewind to the start, and play once
            // with no repeats.
            lottieView.cancelAnimation();
            lottieView.setProgress(0.0f);
            lottieView.setRepeatCount(0);
            if (!res.isAssetRes) {
                // File resources are parsed from a stream, with the composition keyed by the file
                // name's hash so loads of the same file can share the cached result; the
                // composition arrives in the listener, not immediately.
                LottieCompositionFactory.fromJsonInputStream(new FileInputStream(res.fileName), String.valueOf(res.fileName.hashCode())).addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition it) {

                        lottieView.setComposition(it);
                        // Image layers are resolved by the delegate below, which decodes each
                        // bitmap from the interactive animation directory plus the asset's own
                        // folder and file name; a missing file decodes to a null bitmap.
                        lottieView.setImageAssetsFolder(res.fileDirName);
                        lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                            @Override
                            public final Bitmap fetchBitmap(LottieImageAsset asset) {
                                String assetPath = ImPictureHelper.instance.getInteractiveAnimationPath();
                                Bitmap it = BitmapFactory.decodeFile(assetPath + "/" + asset.getDirName() + "/" + asset.getFileName());
                                // This runs on every image fetch, so an animation with several
                                // images calls it repeatedly; the ext flag makes calls after the
                                // first successful one return early.
                                playIfNeeded(message2);
                                return it;
                            }
                        });
                    }
                });
            } else {
                // Asset resources are set by name, and playIfNeeded is called directly instead of
                // from a listener.
                lottieView.setImageAssetsFolder(res.fileDirName);
                lottieView.setAnimation(res.fileName);
                playIfNeeded(message2);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the FileNotFoundException from opening the file, leave
            // through sneakyThrow without being declared; this also covers anything thrown by the
            // PatchProxy check inside the try.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void bind(Message2 currentMessage, Message2 lastMessage, BaseContent content, int position) {
        if (PatchProxy.proxy(new Object[]{currentMessage, lastMessage, content, new Integer(position)}, this, changeQuickRedirect, false, 15900).isSupported) {
            return;
        }
        super.bind(currentMessage, lastMessage, content, position);

        if (currentMessage == null) {
            return;
        }

        bindSticker(currentMessage);

        focusListener.setTag(50331648, Integer.valueOf(48));
        focusListener.setTag(134217728, currentMessage);

        // Reports an impression with an empty status on every bind of a non-null message, rebinds
        // of the same message included.
        OeMessageMapper.Companion.reportAppStatus("", "impression");
    }

    // rethrows checked exceptions (e.g. from opening the animation file) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged; the RuntimeException return type lets callers write throw so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }

}
