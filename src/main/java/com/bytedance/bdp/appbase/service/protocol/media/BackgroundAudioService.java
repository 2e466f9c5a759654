/*
 * Abstract contract for a context's background audio player. Unlike AudioService,
 * operateBackgroundAudio and getBackgroundAudioState take no instance ID and act on a single
 * player. obtainManager delivers an int through ResultCallback. The command and cause codes have
 * the same values as AudioService's but are separate static fields, so changing one class's value
 * leaves the other unchanged.
 */
package com.bytedance.bdp.appbase.service.protocol.media;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpBackgroundAudioState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* 背景音频service */
@Metadata
public abstract class BackgroundAudioService extends ContextService<BaseAppContext> {

    /**
     * Built through the marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Codes 1 to 4 go in operateBackgroundAudio's command argument; the fields are not final.
     */
    public static int COMMAND_PLAY = 1;
    public static int COMMAND_PAUSE = 2;
    public static int COMMAND_STOP = 3;
    public static int COMMAND_SEEK = 4;
    /**
     * Causes passed to onFailed; their values 1 and 2 overlap the command codes.
     */
    public static int CAUSE_UNKNOWN_COMMAND = 1;
    public static int CAUSE_INTERNAL_ERROR = 2;


    /**
     * Same shape as AudioService.ResultCallback but a separate type, so an object of one cannot be
     * passed where the other is expected.
     */
    @Metadata
    public interface ResultCallback<T> {
        void onSucceed(T obj);

        void onFailed(int cause, String msg);
    }

    @Metadata
    public interface ResultLessCallback {
        void onSucceed();

        void onFailed(int cause, String msg);
    }


    /**
     * Each getter reads its static field at call time.
     */
    @Metadata
    public static final class Companion {

        public Companion() {
        }

        /*  音频可执行的操作指令 */
        //播放
        public final int getCOMMAND_PLAY() {
            return BackgroundAudioService.COMMAND_PLAY;
        }

        public final int getCOMMAND_PAUSE() {
            return BackgroundAudioService.COMMAND_PAUSE;
        }

        public final int getCOMMAND_STOP() {
            return BackgroundAudioService.COMMAND_STOP;
        }

        public final int getCOMMAND_SEEK() {
            return BackgroundAudioService.COMMAND_SEEK;
        }

        /* 操作错误的原因 */
        public final int getCAUSE_UNKNOWN_COMMAND() {
            return BackgroundAudioService.CAUSE_UNKNOWN_COMMAND;
        }

        public final int getCAUSE_INTERNAL_ERROR() {
            return BackgroundAudioService.CAUSE_INTERNAL_ERROR;
        }

        /**
         * Called only by the static Companion initializer, with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BackgroundAudioService(BaseAppContext context) {
        super(context);
    }

    public abstract void obtainManager(ResultCallback<Integer> resultCallback);

    /**
     * Takes a String instance ID, while the other operations here take no ID.
     */
    public abstract void setBackgroundAudioState(String mInstanceID, ResultLessCallback callback);

    /**
     * paramsArr holds extra arguments whose meaning depends on the command.
     */
    public abstract void operateBackgroundAudio(int command, ResultLessCallback callback,Object... paramsArr);

    /**
     * Returns the state directly rather than through a callback.
     */
    public abstract BdpBackgroundAudioState getBackgroundAudioState();

}
