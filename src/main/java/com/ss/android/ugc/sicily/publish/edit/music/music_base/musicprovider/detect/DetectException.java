/*
 * Unchecked exception that carries another Throwable in realThrowable; nothing is passed to
 * RuntimeException, so its own message and cause stay null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

public final class DetectException extends RuntimeException {
    public final Throwable realThrowable;

    public final Throwable getRealThrowable() {
        return this.realThrowable;
    }

    public DetectException(Throwable th) {
        this.realThrowable = th;
    }
}
