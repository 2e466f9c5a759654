/*
 * Abstract recorder contract. A caller registers a Callback, then drives the recorder with
 * operateRecorder using command codes 1 to 4. Recorded data comes back as byte frames, with a flag
 * on the last one, and state changes come as a state string and a message. The Companion is
 * created in a static block, and its getters read the non-final static codes at call time.
 */
package com.bytedance.bdp.appbase.service.protocol.media;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class RecorderService extends ContextService<BaseAppContext> {

    public static final Companion Companion;

    static {
        // The static block comes before the code fields in the source, so it runs first. The
        // Companion's getters read those fields later, so this order has no effect on the values
        // they return.
        Companion = new Companion(null);
    }

    /**
     * Distinct values 1 to 4 for operateRecorder's commandFlag.
     */
    public static int COMMAND_START = 1;
    public static int COMMAND_PAUSE = 2;
    public static int COMMAND_RESUME = 3;
    public static int COMMAND_STOP = 4;

    /**
     * Cause codes share the values 1 and 2 with COMMAND_START and COMMAND_PAUSE, so the two sets
     * must not be mixed.
     */
    public static int CAUSE_UNKNOWN_COMMAND = 1;
    public static int CAUSE_INTERNAL_ERROR = 2;

    public RecorderService(BaseAppContext context) {
        super(context);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        //开始录音
        public final int getCOMMAND_START() {
            return RecorderService.COMMAND_START;
        }

        //暂停录音
        public final int getCOMMAND_PAUSE() {
            return RecorderService.COMMAND_PAUSE;
        }

        //继续录音
        public final int getCOMMAND_RESUME() {
            return RecorderService.COMMAND_RESUME;
        }

        //停止录音
        public final int getCOMMAND_STOP() {
            return RecorderService.COMMAND_STOP;
        }

        //操作错误的原因
        public final int getCAUSE_UNKNOWN_COMMAND() {
            return RecorderService.CAUSE_UNKNOWN_COMMAND;
        }

        //操作错误的原因
        public final int getCAUSE_INTERNAL_ERROR() {
            return RecorderService.CAUSE_INTERNAL_ERROR;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public interface Callback {
        /**
         * isLastFrame is true on the final buffer, so a consumer can tell when the stream ends.
         */
        void onFrameRecorded(byte[] frameBuffer, boolean isLastFrame);

        void onRecorderStateChange(String state, String msg);
    }

    /**
     * args holds extra arguments whose meaning depends on commandFlag.
     */
    public abstract void operateRecorder(int commandFlag, Object... args);

    /**
     * How many callbacks can be registered, and whether a later one replaces an earlier one, is up
     * to the implementation.
     */
    public abstract void registerRecorderCallback(Callback callback);

}
