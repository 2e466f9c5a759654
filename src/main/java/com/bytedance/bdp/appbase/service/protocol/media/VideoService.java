/*
 * Abstract contract for choosing videos from the camera or the gallery and for saving a video to
 * the album. chooseVideo takes a SOURCE_ code and a maximum duration and delivers a list of
 * strings through ResultCallback. saveVideoToAlbum reports only success or a failure cause through
 * ResultLessCallback. The codes live in non-final static fields mirrored by Companion getters.
 */
package com.bytedance.bdp.appbase.service.protocol.media;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* 视频选择与保存service */
@Metadata
public abstract class VideoService extends ContextService<BaseAppContext> {

    /**
     * Built through the marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Values 1 and 2 are passed as chooseVideo's source argument.
     */
    public static int SOURCE_CAMERA = 1;
    public static int SOURCE_GALLERY = 2;
    /**
     * Cause codes are not contiguous: 1, 2 and 3, then 6 and 7, with 4 and 5 not defined in this
     * class. CAUSE_CANCEL (7) lets a caller tell a cancellation apart from the error causes.
     */
    public static int CAUSE_NO_SUCH_FILE = 1;
    //文件操作
    public static int CAUSE_FILE_PERMISSION_DENIED = 2;
    public static int CAUSE_INTERNAL_ERROR = 3;
    public static int CAUSE_FORMAT_NOT_SUPPORT = 6;
    public static int CAUSE_CANCEL = 7;


    public VideoService(BaseAppContext context) {
        super(context);
    }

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
     * Both the source code and maxDuration are passed through as given, and the result arrives
     * only through resultCallback.
     */
    public abstract void chooseVideo(int source, int maxDuration, ResultCallback<List<String>> resultCallback);

    public abstract void saveVideoToAlbum(String videoPath, ResultLessCallback resultCallback);

    /**
     * Each getter reads its static field at call time.
     */
    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public final int getSOURCE_CAMERA() {
            return VideoService.SOURCE_CAMERA;
        }

        public final int getSOURCE_GALLERY() {
            return VideoService.SOURCE_GALLERY;
        }

        /* chooseVideo和saveVideo的错误原因 */
        public final int getCAUSE_NO_SUCH_FILE() {
            return VideoService.CAUSE_NO_SUCH_FILE;
        }

        public final int getCAUSE_FILE_PERMISSION_DENIED() {
            return VideoService.CAUSE_FILE_PERMISSION_DENIED;
        }

        public final int getCAUSE_FORMAT_NOT_SUPPORT() {
            return VideoService.CAUSE_FORMAT_NOT_SUPPORT;
        }

        public final int getCAUSE_INTERNAL_ERROR() {
            return VideoService.CAUSE_INTERNAL_ERROR;
        }

        public final int getCAUSE_CANCEL() {
            return VideoService.CAUSE_CANCEL;
        }

        /**
         * Called only by the static Companion initializer, with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
