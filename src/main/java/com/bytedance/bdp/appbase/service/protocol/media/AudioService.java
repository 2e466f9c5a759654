/*
 * Abstract audio contract covering player instances and an audio track editor. A caller creates an
 * instance, receives its int ID through ResultCallback, then passes that ID to operateAudio,
 * getAudioState and destroyAudioInstance. Commands and failure causes are plain int codes in
 * static fields, mirrored by Companion getters for Kotlin-style access.
 */
package com.bytedance.bdp.appbase.service.protocol.media;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpAudioState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;

@Metadata
public abstract class AudioService extends ContextService<BaseAppContext> {

    /**
     * Built through the marker constructor with null, which delegates to the no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Codes 1 to 4 go in operateAudio's command argument. The fields are not final, so assigning
     * to them elsewhere also changes what the Companion getters return.
     */
    public static int COMMAND_PLAY = 1;
    public static int COMMAND_PAUSE = 2;
    public static int COMMAND_STOP = 3;
    public static int COMMAND_SEEK = 4;
    /**
     * Causes passed to onFailed. They reuse the values 1 and 2 from the command codes, so a number
     * only has meaning in its own role.
     */
    public static int CAUSE_UNKNOWN_COMMAND = 1;
    public static int CAUSE_INTERNAL_ERROR = 2;


    /**
     * Used for calls that produce a value, such as the new instance ID from createAudioInstance.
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
     * Each getter reads its static field at call time rather than keeping a copy.
     */
    @Metadata
    public static final class Companion {

        public Companion() {
        }

        /*  音频可执行的操作指令 */
        //播放
        public final int getCOMMAND_PLAY() {
            return AudioService.COMMAND_PLAY;
        }

        public final int getCOMMAND_PAUSE() {
            return AudioService.COMMAND_PAUSE;
        }

        public final int getCOMMAND_STOP() {
            return AudioService.COMMAND_STOP;
        }

        public final int getCOMMAND_SEEK() {
            return AudioService.COMMAND_SEEK;
        }

        /* 操作错误的原因 */
        public final int getCAUSE_UNKNOWN_COMMAND() {
            return AudioService.CAUSE_UNKNOWN_COMMAND;
        }

        public final int getCAUSE_INTERNAL_ERROR() {
            return AudioService.CAUSE_INTERNAL_ERROR;
        }

        /**
         * Overload taking DefaultConstructorMarker; it is called only by the static Companion
         * initializer, with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AudioService(BaseAppContext context) {
        super(context);
    }

    //音频播放器
    public abstract void createAudioInstance(ResultCallback<Integer> resultCallback);

    public abstract void destroyAudioInstance(int instanceID, ResultLessCallback callback);

    /**
     * paramsArr holds extra arguments whose meaning depends on the command; their layout is
     * defined by the implementation.
     */
    public abstract void operateAudio(int instanceID, int command, ResultLessCallback callback,Object... paramsArr);

    public abstract void setAudioState(String instanceID, ResultLessCallback callback);

    /**
     * Returns the state directly, unlike the other instance methods, which answer through
     * callbacks.
     */
    public abstract BdpAudioState getAudioState(int instanceID);

    //音频剪辑器
    @Metadata
    public interface MediaEditListener {
        /**
         * onSuccess gives the path of the produced audio and its duration; progress and failure
         * are reported separately.
         */
        void onProgress(int progress);

        void onFail(String msg);

        void onSuccess(String newAudioPath, long duration);
    }

    /**
     * Returns a String directly, while the result of the edit comes later through the listener.
     */
    public abstract String addAudioTrack(String filePath, JSONArray trackList, MediaEditListener callback);

}
