/*
 * Abstract base for a chat input bar: subclasses supply the layout id, the views and a channel
 * controller, and bindView builds that controller through createChannel before storing the bound
 * view. The concrete methods first ask PatchProxy and return the proxy's result when isSupported
 * is set; otherwise they read or write the two shared fields. getChannel and getSelectedChannel
 * both return the same channel field, so both are null until bindView has run.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.view.SearchableEditText;

import kotlin.Metadata;

@Metadata
public abstract class InputBarBase {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only by bindView from createChannel; each call to bindView replaces it with a fresh
     * controller.
     */
    public ChannelBarController channel;
    public View view;

    public abstract int getLayoutId();

    public abstract AudioRecordBar getAudioRecordBar();

    public abstract LinearLayout getContainer();

    public abstract SearchableEditText getEditText();

    public abstract View getRootView();

    public abstract ViewStub getViewStub();

    public abstract ChannelBarController createChannel();

    public final ChannelBarController getChannel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12962);
        if (proxyResult.isSupported) {
            return (ChannelBarController) proxyResult.result;
        }
        return this.channel;
    }

    public final View getView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12966);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.view;
    }

    /**
     * Returns the same field as getChannel.
     */
    public final ChannelBarController getSelectedChannel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12967);
        if (proxyResult.isSupported) {
            return (ChannelBarController) proxyResult.result;
        }
        return this.channel;
    }

    public void bindView(View view2) {
        if (PatchProxy.proxy(new Object[]{view2}, this, quickRedirect, false, 12965).isSupported) {
            return;
        }
        // createChannel runs before view is assigned, so a subclass's createChannel sees the
        // previous view (null on the first bind), not the one being bound.
        this.channel = createChannel();
        this.view = view2;
    }
}
