/*
 * Builds a DmLikeViewHolder for a like panel view and returns it as a LikePanelView. All holders
 * share one emoji config, read once when the class loads. Each holder is stored on its view as a
 * keyed tag, so it stays reachable from that view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.lazy.DmLikeExprView;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.EmojiConfig;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.LikeRepositoryProvider;

import kotlin.Metadata;

@Metadata
public final class LikeViewHolderFactory {
    public static ChangeQuickRedirect quickRedirect;
    public static final LikeViewHolderFactory INSTANCE=new LikeViewHolderFactory();
    /**
     * Read once at class initialization; every holder this factory builds shares this config.
     */
    public static final EmojiConfig likeRepository=LikeRepositoryProvider.Companion.getConfig();

    public final LikePanelView createLikeHolder(DmLikeExprView dmLikeExprView,int n,ChatParams chatParams,View view,BaseChatViewHolder<?> chatViewHolder) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{dmLikeExprView,Integer.valueOf(n),chatParams,view,chatViewHolder},this,quickRedirect,false,15983);
        if(result.isSupported)return (LikePanelView)result.result;
        DmLikeViewHolder dmLikeViewHolder=new DmLikeViewHolder(dmLikeExprView,n,likeRepository,chatViewHolder,chatParams);
        // Stores the holder on the view under a keyed tag.
        dmLikeExprView.setTag(167772160,dmLikeViewHolder);
        return dmLikeViewHolder;
    }

}
