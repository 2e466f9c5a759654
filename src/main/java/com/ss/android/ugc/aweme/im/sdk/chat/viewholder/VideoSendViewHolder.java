/*
 * Shows an outgoing video message with a circular send-status indicator and progress.
 * getNetService returns the base status handler as the circle type, and getStatusHandler delegates
 * to it. initHelper builds a progress helper from the item, progress and image views and sets its
 * listener to statusHandler. bind runs the base bind, refreshes the status icon, binds the helper
 * to extraCallback and tags the content container.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.SendStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.CircleSendStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusViewHolder;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class VideoSendViewHolder extends VideoMessageViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null when createProgressHolder returns null; initHelper and bind both check for that.
     */
    public SendStatusHelper videoSendHelper;

    @Override
    public boolean isOutgoing() {
        return true;
    }

    @Override
    public SendStatusViewHolder getStatusHandler() {
        return getNetService();
    }

    /**
     * Refreshes the circle status icon from extraCallback and the item view's context; bind calls
     * it after the base bind.
     */
    private final void initTrackParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15833).isSupported) {
            return;
        }
        getNetService().updateStatusIcon(this.extraCallback, this.itemView.getContext());
    }

    @Override
    public SendStatusViewHolder createDefaultStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15835);
        // getNetService casts the base handler to this circle type, so returning another type
        // would make that cast throw.
        return proxy.isSupported ? (SendStatusViewHolder) proxy.result : new CircleSendStatusViewHolder();
    }

    public CircleSendStatusViewHolder getNetService() {
        SendStatusViewHolder sendStatusViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15834);
        if (proxy.isSupported) {
            return (CircleSendStatusViewHolder) proxy.result;
        }
        // Made by createDefaultStatus on first use, so the circle type. A handler of any other type
        // throws ClassCastException.
        sendStatusViewHolder = super.getStatusHandler();
        // A null handler throws TypeCastException instead of returning null.
        if (sendStatusViewHolder != null) {
            return (CircleSendStatusViewHolder) sendStatusViewHolder;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    @Override
    public void initHelper() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15831).isSupported) {
            return;
        }
        this.videoSendHelper = getNetService().createProgressHolder(this.itemView, getProgressView(), getImageView());
        SendStatusHelper sendStatusHelper = this.videoSendHelper;
        if (sendStatusHelper != null) {
            // Status changes reported by the helper go to statusHandler.
            sendStatusHelper.listener = this.statusHandler;
        }
    }

    public VideoSendViewHolder(View view, int i) {
        super(view, i);
        setEventTag("IMVideoSend");
    }

    @Override
    public void bind(Message2 message2, Message2 message22, VideoContent videoContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, videoContent, Integer.valueOf(i)}, this, patchRedirect, false, 15832).isSupported) {
            return;
        }
        super.bind(message2, message22, videoContent, i);
        initTrackParams();
        SendStatusHelper sendStatusHelper = this.videoSendHelper;
        if (sendStatusHelper != null) {
            sendStatusHelper.bindMessage(this.extraCallback);
        }
        // Same tag key that StoryReplyViewHolder2 sets, here with the value 28, refreshed on every
        // bind.
        this.focusListener.setTag(50331648, 28);
    }
}
