/*
 * Supplies the like-list page for the tab pager: TabPagerAdapter hands INSTANCE to a Kotlin lazy
 * delegate, which calls invoke once to build the fragment.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.LikeListFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikePageFactory extends Lambda<LikeListFragment> implements Function0<LikeListFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One shared object is enough because the class keeps no per-call state.
     */
    public static final LikePageFactory INSTANCE =
            new LikePageFactory();

    public LikePageFactory() {
        super(0);
    }

    @Override
    public final LikeListFragment invoke() {
        // When the hotfix proxy reports the call as supported, its result is returned in place of
        // the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16108);
        if (result.isSupported) {
            return (LikeListFragment) result.result;
        }
        // Like users are read from ReadersBottomSheet's companion when the page is first built,
        // then passed to LikeListFragment with false as its second argument.
        List<DmLikeItem> likeUsers = ReadersBottomSheet.Companion.getLikeUsers();
        return new LikeListFragment(likeUsers, false);
    }
}
