package com.ss.engine.subtitle;

/**
 * Listens to the subtitles of one engine.
 */
public interface SubtitleListener {
}
