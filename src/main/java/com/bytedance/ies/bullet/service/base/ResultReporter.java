package com.bytedance.ies.bullet.service.base;

/**
 * Told once whether a pre-render succeeded, or why it failed.
 */
public interface ResultReporter {
    void succeed();

    void fail(ErrorCode code, String message);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 1 of mask leaves the message empty.
         */
        public static void failWithDefaults(ResultReporter reporter, ErrorCode code, String message, int mask, Object marker) {
            if ((mask & 2) != 0) {
                message = "";
            }
            reporter.fail(code, message);
        }
    }
}
