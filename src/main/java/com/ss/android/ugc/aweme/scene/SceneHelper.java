package com.ss.android.ugc.aweme.scene;

import kotlin.Metadata;

/**
 * Has no members. The lifecycle observer is SceneHelper$1.
 */
@Metadata
public final class SceneHelper {}
