/*
 * Lets a class log through a LoggerWrapper it exposes. The DefaultImpls helpers implement printLog
 * and printReject by forwarding to that wrapper, which adds its prefix.
 */
package com.bytedance.ies.bullet.service.base.log;

/**
 * Something that logs through its own LoggerWrapper.
 */
public interface ILoggable {
    LoggerWrapper getLoggerWrapper();

    void printLog(String message, LoadStage stage, String tag);

    void printReject(Throwable throwable, String extra);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void printLog(ILoggable loggable, String message, LoadStage stage, String tag) {
            // An empty tag reaches LoggerWrapper.format, which then leaves out the tag brackets.
            loggable.getLoggerWrapper().printLog(message, stage, tag);
        }

        /**
         * Bit 1 of mask leaves stage at I, bit 2 leaves tag empty.
         */
        public static void printLog$default(ILoggable loggable, String message, LoadStage stage, String tag, int mask, Object marker) {
            if ((mask & 2) != 0) {
                stage = LoadStage.I;
            }
            if ((mask & 4) != 0) {
                tag = "";
            }
            // Goes through the interface method, so an implementation that overrides printLog
            // still sees defaulted calls.
            loggable.printLog(message, stage, tag);
        }

        public static void printReject(ILoggable loggable, Throwable throwable, String extra) {
            loggable.getLoggerWrapper().printReject(throwable, extra);
        }
    }
}
