/*
 * A Kotlin function object that maps a challenge video response to its logPb, returning null for a
 * null response. The one shared INSTANCE is handed to the feed builder as its log_pb provider in
 * TagDetailCombinePage.createFeed, so the feed can read logPb from each ChallengeAwemeResponse.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.challenge;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LogPbExtractor extends Lambda<LogPbStruct> implements Function1<SicilyBffBasicClient.ChallengeAwemeResponse, LogPbStruct> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LogPbExtractor INSTANCE = new LogPbExtractor();

    public LogPbExtractor() {
        // Arity 1 matches the single response argument of invoke.
        super(1);
    }

    @Override
    public final LogPbStruct invoke(SicilyBffBasicClient.ChallengeAwemeResponse challengeAwemeResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeAwemeResponse}, this, changeQuickRedirect, false, 46918);
        if (proxy.isSupported) {
            return (LogPbStruct) proxy.result;
        }
        if (challengeAwemeResponse == null) {
            return null;
        }
        return challengeAwemeResponse.logPb;
    }
}
