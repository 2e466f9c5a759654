/*
 * Converts a discover-side Challenge into the AVChallenge type by delegating to the shared
 * ChallengeConverter singleton, after the PatchProxy check that can return a substitute result
 * instead.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.sicily.publish.edit.music.ChallengeConverter;

import kotlin.Metadata;

@Metadata
public final class ChallengeUtilsKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final AVChallenge toAVChallenge(Challenge challenge)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { challenge }, null, changeQuickRedirect, true, 64712);
    if (proxyResult.isSupported) {
      return (AVChallenge)proxyResult.result;
    }
    // Null handling and field mapping are whatever ChallengeConverter.convert does; this wrapper
    // adds nothing to them.
    return ChallengeConverter.INSTANCE.convert(challenge);
  }
}
