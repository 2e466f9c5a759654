package com.bytedance.ies.bullet.service.base.log;

import android.util.Log;

/**
 * Something that writes log lines tagged with a load stage.
 */
public interface BulletLogger {

    /**
     * The shared way a logger writes: to the Android log under the tag "bullet", at the level the
     * load stage names.
     */
    final class LoggerDefaults {
        private LoggerDefaults() {
        }

        public static void logEvent(BulletLogger logger, String message, LoadStage loadStage, String tag) {
            String line = tag == null ? message : "[" + tag + "] " + message;
            switch (loadStage) {
                case V:
                    Log.v("bullet", line);
                    break;
                case D:
                    Log.d("bullet", line);
                    break;
                case W:
                    Log.w("bullet", line);
                    break;
                case E:
                    Log.e("bullet", line);
                    break;
                default:
                    Log.i("bullet", line);
                    break;
            }
        }

        public static void logError(BulletLogger logger, Throwable th, String message) {
            Log.e("bullet", message, th);
        }
    }
}
