/*
 * An IOException that can carry a numeric database code. The code stays -1 when built from a
 * message and cause, and is set only by the code-and-message constructor.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import java.io.IOException;

public final class DatabaseException extends IOException {
    public long databaseCode = -1;

    public final long getDatabaseCode() {
        return this.databaseCode;
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseException(long code, String message) {
        super(message);
        this.databaseCode = code;
    }
}
