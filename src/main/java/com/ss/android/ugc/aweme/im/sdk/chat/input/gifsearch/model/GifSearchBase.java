/*
 * Declares an empty model class with no fields or methods.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model;

public class GifSearchBase {
}
