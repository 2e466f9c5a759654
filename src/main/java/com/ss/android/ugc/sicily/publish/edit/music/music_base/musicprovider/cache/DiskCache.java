/*
 * Marks a cache that can be closed; it adds nothing beyond close() from Closeable.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.cache;

import java.io.Closeable;

public interface DiskCache extends Closeable {
}
