package com.ss.android.ugc.aweme.lego.factory;

import kotlin.Metadata;

/**
 * The lego task factory held by LegoExecutors.taskFactory$delegate; built once, on first use.
 */
@Metadata
public final class TaskFactory {
}
