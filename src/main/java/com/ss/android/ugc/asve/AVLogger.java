/*
 * Four-level string logging contract; AVEnvLogger implements it and VELogCallback feeds it.
 */
package com.ss.android.ugc.asve;

import kotlin.Metadata;

@Metadata
public interface AVLogger {
    void debug(String str);

    void error(String str);

    void info(String str);

    void warn(String str);
}
