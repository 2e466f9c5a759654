/*
 * Unchecked exception that carries a numeric upload error code alongside its message; its
 * companion object holds no members.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UploadException
        extends RuntimeException {
    public static final UploadException.Companion Companion = new UploadException.Companion(null);
    /**
     * Fixed at construction and read back through getErrorCode.
     */
    public final int errorCode;

    public UploadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
