/*
 * Abstract contract for opening a document from a file path, a file type and a display name,
 * reporting through ResultLessCallback. Failure causes are int codes 1 to 6 in non-final static
 * fields, mirrored by Companion getters that read them at call time.
 */
package com.bytedance.bdp.appbase.service.protocol.media;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* 文件能力Service */
@Metadata
public abstract class DocumentService extends ContextService<BaseAppContext> {

    @Metadata
    public interface ResultLessCallback {
        void onSucceed();

        void onFailed(int cause, String msg);
    }

    public DocumentService(BaseAppContext context) {
        super(context);
    }

    /**
     * Success or failure arrives on the callback. The CAUSE_ codes below are the cause values this
     * class defines for onFailed.
     */
    public abstract void openDocument(String filePath, String fileType, String fileName, ResultLessCallback callback);

    /**
     * Initialized before the CAUSE_ fields because it comes first in the source. This does not
     * matter, since the Companion holds no copies of them.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Codes 1 to 6 are distinct within this class. CAUSE_FORMAT_NOT_SUPPORT is 4 here but 6 in
     * VideoService, so compare against the owning class's field rather than a literal.
     */
    public static int CAUSE_NO_SUCH_FILE = 1;
//文件操作
    public static int CAUSE_FILE_PERMISSION_DENIED = 2;
    public static int CAUSE_INTERNAL_ERROR = 3;
    public static int CAUSE_FORMAT_NOT_SUPPORT = 4;
    public static int CAUSE_NATIVE_EXCEPTION = 5;
    public static int CAUSE_FEATURE_NOT_SUPPORT = 6;


    @Metadata
    public static final class Companion {
        public Companion() {
        }

        //文件操作
        public final int getCAUSE_NO_SUCH_FILE() {
            return DocumentService.CAUSE_NO_SUCH_FILE;
        }

        public final int getCAUSE_FILE_PERMISSION_DENIED() {
            return DocumentService.CAUSE_FILE_PERMISSION_DENIED;
        }

        public final int getCAUSE_INTERNAL_ERROR() {
            return DocumentService.CAUSE_INTERNAL_ERROR;
        }

        public final int getCAUSE_FORMAT_NOT_SUPPORT() {
            return DocumentService.CAUSE_FORMAT_NOT_SUPPORT;
        }

        public final int getCAUSE_NATIVE_EXCEPTION() {
            return DocumentService.CAUSE_NATIVE_EXCEPTION;
        }

        public final int getCAUSE_FEATURE_NOT_SUPPORT() {
            return DocumentService.CAUSE_FEATURE_NOT_SUPPORT;
        }

        /**
         * Called only by the static Companion initializer, with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
