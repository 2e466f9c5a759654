/*
 * A stateless singleton zero-argument function that SpotReadState gives to LazyKt.lazy as the
 * initializer of its member list; super(0) sets the Lambda arity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SpotReadStateListFactory
        extends Lambda<List<FansGroupMember>>
        implements Function0<List<FansGroupMember>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SpotReadStateListFactory INSTANCE =
            new SpotReadStateListFactory();

    public SpotReadStateListFactory() {
        super(0);
    }

    @Override
    public final List<FansGroupMember> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12101);

        //noinspection unchecked
        return result.isSupported ? (List<FansGroupMember>) result.result : new ArrayList();
    }
}
