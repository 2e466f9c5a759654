/*
 * Produces the ordered list of channels shown in the input panel grid, deciding from
 * InputPanelParams which entries appear. Only one entry type is built: an AlbumChannel tagged
 * "in", added when sending pictures is enabled, and otherwise the list is empty. EmojiPanel calls
 * it through the singleton INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AlbumChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ItemListBuilder {
    public static final ItemListBuilder INSTANCE = new ItemListBuilder();
    public static ChangeQuickRedirect quickRedirect;

    public final List<ChatChannel> buildItems(InputPanelParams inputPanelParams, InputView inputView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputPanelParams, inputView}, this, quickRedirect, false, 13362);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list on every call; ChatInputAdapter.setItems copies its elements into the
        // adapter's own list.
        List<ChatChannel> list = new ArrayList<>();
        if (inputPanelParams.isSendPicEnabled()) {
            BaseChannel albumChannel = new AlbumChannel(inputPanelParams, inputView);
            albumChannel.setTag("in");
            list.add(albumChannel);
        }
        // Records a note through ImSaasHelper and adds nothing to the list.
        ImSaasHelper.markLogicModify("Saas化需要屏蔽拍摄入口");
        return list;
    }
}
