package com.ss.android.ugc.aweme.im.sdk.media.choose.query;

/**
 * What an image query of the media store takes in: GIFs are left out unless includeGif is set.
 */
public final class ImageQueryParams {
    public boolean includeGif;
}
