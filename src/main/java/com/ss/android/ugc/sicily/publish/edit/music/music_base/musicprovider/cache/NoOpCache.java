/*
 * A DiskCache whose close() does nothing, for callers that need a cache object with no storage
 * behind it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.cache;

public class NoOpCache implements DiskCache {

    @Override
    public void close() {
    }
}
