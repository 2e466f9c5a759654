package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.model;

import java.io.Serializable;

/**
 * The search-word record the server attaches to a search result, under "word_record".
 */
public final class SearchWordRecord implements Serializable {
}
