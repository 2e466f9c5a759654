/*
 * Renders an outgoing picture message with a bubble and a circular send-status indicator.
 * getSendStatus reads the base status handler as the circle type, and getStatusHandler delegates
 * to it. initHelper builds a send helper from that handler and the progress view. bind refreshes
 * the status icon and binds the helper after the base bind. getUrlModel prefers the first
 * attachment's local file or URI over the content's picture path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import bytedance.io.BdFileSystem;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.io.FileHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.CircleSendStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.util.List;

/**
 * 发送图片
 */
public class PictureSendViewHolder extends PictureMessageHolder {
    /**
     * Set by initHelper and may be null; bind checks for that before binding it to the message.
     */
    public MessageSendStatusHelper sendHelper;
    /**
     * Each method first asks PatchProxy with this redirect and its own id; a supported result
     * replaces the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public SendStatusViewHolder getStatusHandler() {
        return getSendStatus();
    }

    @Override
    public boolean isOutgoing() {
        return true;
    }

    private void showSendStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15791).isSupported) {
            return;
        }
        getSendStatus().updateStatusIcon(extraCallback, itemView.getContext());
    }

    @Override
    public boolean showsBubble() {
        return true;
    }

    @Override
    public SendStatusViewHolder createDefaultStatus() {
        // getSendStatus casts the base handler to this circle type, so a handler of another type
        // would throw ClassCastException there.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15793);
        return proxy.isSupported ? (SendStatusViewHolder) proxy.result : new CircleSendStatusViewHolder();
    }

    /**
     * Reads through super.getStatusHandler because this class's getStatusHandler calls this
     * method, so calling it here would recurse.
     */
    public CircleSendStatusViewHolder getSendStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15792);
        return proxy.isSupported ? (CircleSendStatusViewHolder) proxy.result : (CircleSendStatusViewHolder) super.getStatusHandler();
    }

    @Override
    public void initHelper() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15789).isSupported) {
            return;
        }
        this.sendHelper = getSendStatus().createStateHolder(itemView, progressView);
        if (this.sendHelper != null) {
            // The helper reports status changes back to the same circle handler that created it.
            this.sendHelper.statusListener = getSendStatus();
        }
    }

    @Override
    public UrlModel getUrlModel(Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 15790);
        if (proxy.isSupported) {
            return (UrlModel) proxy.result;
        }
        String picturePath = this.content.getPicturePath();
        List<MessageAttachment> attachments = message.getAttachments();
        String localPath;
        // The conditional binds first, so an absolute path is checked only for existence on disk.
        // Any other string is rejected when empty or when its parsed URI does not exist. An
        // absolute path missing on disk and an empty path both end up as picturePath.
        if (!CollectionUtils.isEmpty(attachments)) {
            // Only the first attachment is considered.
            localPath = attachments.get(0).getLocalPath();
            // Fall back to the picture path when the local file or uri is missing
            if (FileUtils.isAbsolutePath(localPath) ? !FileHelper.exists(localPath)
                    : TextUtils.isEmpty(localPath)
                    || !BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(localPath))) {
                localPath = picturePath;
            }
        } else {
            localPath = picturePath;
        }
        // The medium-size URL and the chosen local path go into one UrlModel.
        return ChatMediaUtils.buildUrlModel(this.content.getUrl("medium"), localPath);
    }

    public PictureSendViewHolder(View view, int i) {
        super(view, i);
        this.sourceTag = "IMPictureSend";
    }

    @Override
    public void bind(Message2 message2, Message2 message22, ImageContent imageContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, imageContent, Integer.valueOf(i)}, this, patchRedirect, false, 15794).isSupported) {
            return;
        }
        // The status icon and send helper use extraCallback as it stands after the base bind.
        super.bind(message2, message22, imageContent, i);
        showSendStatus();
        if (this.sendHelper != null) {
            this.sendHelper.bindMessage(this.extraCallback);
        }
    }
}
