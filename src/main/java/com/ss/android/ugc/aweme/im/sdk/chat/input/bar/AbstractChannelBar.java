/*
 * Connects an input bar's inflated view to a ChannelBarController. bindView looks up the primary
 * and secondary containers and the edit text, then gives the controller the channel panel view as
 * its anchor and passes it the edit text. Channel item views are registered afterwards through
 * addChannel or addChannelById. A channel that is not selectable is hidden rather than registered.
 * The view getters search the bound view on every call, so they depend on getView returning it.
 * Every method first asks PatchProxy for a supported result and runs its own body only when there
 * is none.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.view.SearchableEditText;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;

import kotlin.Metadata;

@Metadata
public abstract class AbstractChannelBar extends InputBarBase {
    public static ChangeQuickRedirect patchRedirect;
    public LinearLayout primaryContainer;
    public LinearLayout secondaryContainer;
    public SearchableEditText editText;
    /**
     * Panel parameters handed to each controller this bar creates.
     */
    public final InputPanelParams host;

    @Override
    public ChannelBarController createChannel() {
        // Builds a new controller that shares this bar's panel parameters; its anchor and edit
        // text are supplied later in bindView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12990);
        return proxy.isSupported ? (ChannelBarController) proxy.result : new ChannelBarController(this.host);
    }

    @Override
    public LinearLayout getContainer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12997);
        // Returns the primary container, which stays null until bindView has run.
        return proxy.isSupported ? (LinearLayout) proxy.result : this.primaryContainer;
    }

    @Override
    public SearchableEditText getEditText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12998);
        return proxy.isSupported ? (SearchableEditText) proxy.result : this.editText;
    }

    @Override
    public View getRootView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12995);
        // Each call looks the view up again and does not cache it.
        return proxy.isSupported ? (View) proxy.result : getView().findViewById(R.id.im_input_bar_root);
    }

    public View getChannelPanel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12992);
        return proxy.isSupported ? (View) proxy.result : getView().findViewById(R.id.im_input_channel_panel);
    }

    @Override
    public ViewStub getViewStub() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12999);
        return proxy.isSupported ? (ViewStub) proxy.result : (ViewStub) getView().findViewById(R.id.im_at_friend_ref_stub);
    }

    @Override
    public AudioRecordBar getAudioRecordBar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12987);
        return proxy.isSupported ? (AudioRecordBar) proxy.result : (AudioRecordBar) getView().findViewById(R.id.im_input_audio_record_bar);
    }

    public AbstractChannelBar(InputPanelParams inputPanelParams) {
        this.host = inputPanelParams;
    }

    @Override
    public void bindView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12996).isSupported) {
            super.bindView(view);
            this.primaryContainer = (LinearLayout) view.findViewById(2131296950);
            this.secondaryContainer = (LinearLayout) view.findViewById(R.id.im_input_secondary_container);
            this.editText = (SearchableEditText) view.findViewById(R.id.im_input_edit_text);
            // The controller shows or hides the channel panel as its anchor from typed text and
            // pending media, and it reads the current text through the edit text set on the next
            // line.
            getChannel().bindAnchor(getChannelPanel());
            getChannel().setEditText(getEditText());
        }
    }

    public final void addChannelById(int i, BaseChannel baseChannel) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseChannel}, this, patchRedirect, false, 12994).isSupported) {
            // The found view is cast to InputChannelItemView, so an id naming another view type
            // throws ClassCastException. An id that is not found yields null, which fails as soon
            // as a selectable channel is registered with it.
            addChannel((InputChannelItemView) getView().findViewById(i), baseChannel);
        }
    }

    public final void addChannel(InputChannelItemView inputChannelItemView, BaseChannel baseChannel) {
        if (!PatchProxy.proxy(new Object[]{inputChannelItemView, baseChannel}, this, patchRedirect, false, 12988).isSupported) {
            // Unavailable channels are hidden and never registered.
            if (!baseChannel.isSelectable()) {
                ViewUtils.hide(inputChannelItemView);
                return;
            }
            // Registration binds the item and routes its clicks through the controller's shared
            // dispatcher.
            getChannel().addChannelView(inputChannelItemView, baseChannel);
        }
    }
}
