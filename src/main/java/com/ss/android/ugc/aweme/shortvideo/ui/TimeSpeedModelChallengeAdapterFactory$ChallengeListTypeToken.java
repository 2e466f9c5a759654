/*
 * Captures the full generic type List<AVChallenge> so the factory can compare requested Gson type
 * tokens against it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class TimeSpeedModelChallengeAdapterFactory$ChallengeListTypeToken
  extends TypeToken<List<AVChallenge>>
{}
