/*
 * Concrete input bar that inflates im_layout_input_bar and, when bound, registers three channels
 * keyed by their switch button ids: audio, none and misc. Each channel is built from the shared
 * host params and gets its display flags before it is added. After the parent's binding,
 * registration runs in a fixed order of audio, none, then misc, and ends by recording a
 * logic-change marker through ImSaasHelper. No camera channel is registered by this bar.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AudioChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.MiscChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.NoneChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class InputBarPanel extends AbstractChannelBar {
    public static ChangeQuickRedirect quickRedirect;
    public final Context context;

    @Override
    public int getLayoutId() {
        return R.layout.im_layout_input_bar;
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 12968).isSupported) {
            return;
        }
        // Parent binding runs first, before any channel is added for this view.
        super.bindView(view);
        InputPanelParams inputPanelParams = this.host;
        AudioChannel audioChannel = new AudioChannel(inputPanelParams);
        // Audio is marked visible and new.
        audioChannel.isVisible = true;
        audioChannel.isNew = true;
        addChannelById(R.id.im_btn_audio_input_switch, audioChannel);
        InputPanelParams inputPanelParams2 = this.host;
        NoneChannel noneChannel = new NoneChannel(inputPanelParams2);
        // The none channel is marked hidden and new, but not visible, unlike audio.
        noneChannel.isHidden = true;
        noneChannel.isNew = true;
        addChannelById(R.id.im_btn_none_input_switch, noneChannel);
        InputPanelParams inputPanelParams3 = this.host;
        MiscChannel miscChannel = new MiscChannel(inputPanelParams3);
        // Misc gets visible, new and hidden all set to true.
        miscChannel.isVisible = true;
        miscChannel.isNew = true;
        miscChannel.isHidden = true;
        addChannelById(R.id.im_btn_misc_input_switch, miscChannel);
        // The marker string notes that this layout leaves out the shooting entry, matching the
        // absence of a camera channel above.
        ImSaasHelper.markLogicModify("输入栏布局隐藏拍摄");
    }

    public InputBarPanel(Context context2, InputPanelParams inputPanelParams) {
        // The params go to the parent, and bindView later reads them back through host.
        super(inputPanelParams);
        this.context = context2;
    }
}
