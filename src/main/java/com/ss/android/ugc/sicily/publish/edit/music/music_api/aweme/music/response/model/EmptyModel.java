/*
 * Has no fields or methods, so Gson keeps nothing when it deserializes a body into it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model;

import kotlin.Metadata;

@Metadata
public final class EmptyModel {

}
