/*
 * A singleton no-argument function that clears ShareHelper's dialog reference and pending message
 * id and returns Unit. shareMediaMessage passes it to the share dialog factory.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 清除分享弹窗引用与待处理的消息 id
 */
public final class ResetShareState extends Lambda implements Function0 {

    public static final ResetShareState INSTANCE = new ResetShareState();

    public Object invoke() {
        resetShareState();
        return Unit.INSTANCE;
    }

    public final void resetShareState() {
        ShareHelper.INSTANCE.setShareDialogRef(null);
        ShareHelper.INSTANCE.setPendingMsgId(0L);
    }

    public ResetShareState() {
        super(0);
    }
}
