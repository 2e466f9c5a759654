package com.ss.android.ugc.aweme.imageloader;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * The post-processor of fetched images; it keeps each bitmap as decoded.
 */
public class GroupSessionViewHolder extends BasePostprocessor {
}
