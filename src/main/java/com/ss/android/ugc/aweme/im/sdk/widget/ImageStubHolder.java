/*
 * Manages a lazily inflated panel whose image and action icon swap visibility as the input text
 * changes. With empty text the image shows and the icon hides; otherwise the icon shows and the
 * image hides. Every public method that touches the views calls inflate() first, and bindView
 * receives the inflated view, looks up both children and loads the image. The image comes either
 * from the easy-emoji sticker configuration or from a fixed drawable. Both views share one click
 * listener and one press-feedback listener.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.StickerModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks;
import com.ss.android.ugc.aweme.im.sdk.download.DownloadManager;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.exview.ExPanel;
import com.ss.android.ugc.aweme.R;

public class ImageStubHolder extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SmartImageView imageView;
    public AutoRTLImageView actionIcon;
    /**
     * Null until bindView runs, then an alias of imageView; setContainerVisible tolerates the
     * null.
     */
    public View container;
    /**
     * Only stored by the second constructor; defaults to the empty string.
     */
    public String label = "";

    public ImageStubHolder(ViewStub viewStub) {
        super(viewStub);
    }

    public ImageStubHolder(ViewStub viewStub, String label) {
        this(viewStub);
        this.label = label;
    }

    public void onTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[] {editable}, this, changeQuickRedirect, false, 30490).isSupported) {
            return;
        }
        // Inflating first guarantees actionIcon is bound before its visibility is changed.
        inflate();
        // TextUtils.isEmpty also treats null text as empty, which shows the image.
        if (TextUtils.isEmpty(editable)) {
            actionIcon.setVisibility(View.GONE);
            setContainerVisible(true);
        } else {
            actionIcon.setVisibility(View.VISIBLE);
            setContainerVisible(false);
        }
    }

    public void setContainerVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[] {new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30492).isSupported) {
            return;
        }
        // Calls made before bindView leave the views as they are.
        if (container == null) {
            return;
        }
        if (visible) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[] {onClickListener}, this, changeQuickRedirect, false, 30493).isSupported) {
            return;
        }
        // Inflating first makes sure both views exist before the listener is set on them.
        inflate();
        imageView.setOnClickListener(onClickListener);
        actionIcon.setOnClickListener(onClickListener);
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 30496).isSupported) {
            return;
        }
        imageView = view.findViewById(R.id.imageview);
        actionIcon = view.findViewById(R.id.action_icon);
        // Starts in the empty-text state: icon hidden, image shown.
        actionIcon.setVisibility(View.GONE);

        // Aliasing the image view means setContainerVisible toggles the image.
        container = imageView;
        setContainerVisible(true);

        if (ImResourceManager.instance.hasEasyEmojiConfig()) {
            StickerModel stickerModel = ImResourceManager.instance.getEasyEmoji();
            // Without a light icon, the action icon stands in for the image.
            if (TextUtils.isEmpty(stickerModel.lightIcon)) {
                actionIcon.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                // Shows lightIcon at once and starts downloading lightUrl; the listener is empty,
                // so the download's outcome does not change this panel.
                Lighten.load(android.net.Uri.parse(stickerModel.lightIcon)).into(imageView).display();
                DownloadManager.getInstance().download(stickerModel.lightUrl, new DownloadCallbacks.DownloadListener() {
                    @Override
                    public void onProgress(double v) {

                    }

                    @Override
                    public void onStart(String s) {

                    }

                    @Override
                    public void onSuccess(String s, UrlModel urlModel) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        } else {
            // Without an easy-emoji config, the image shows a fixed drawable resource.
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView).res(2131232177).config);
        }

        // A single feedback listener is attached to both views.
        TouchFeedbackUtils.PressFeedbackListener pressFeedbackListener = TouchFeedbackUtils.PressFeedbackListener.create();
        pressFeedbackListener.attach(actionIcon);
        pressFeedbackListener.attach(imageView);
    }
}
