/*
 * Runtime exception that carries an integer upload error code and a text message, built from an
 * image upload info object, a video upload info object or a bare code. Its Companion holds the
 * shared logic: it turns any Throwable into a code, tests a code against USER_NETWORK_BAD_CODES
 * and picks the exception type for a failed image upload, while the static methods at the end only
 * delegate to it. Several methods first ask PatchProxy whether the call is redirected, and if so
 * they return its result instead of running the body.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.bduploader.BDImageInfo;
import com.ss.bduploader.BDVideoInfo;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImageUploadException extends RuntimeException {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);
    /**
     * isUserNetworkBadCode matches by boxed Integer equality, so any listed value returns true
     * whether or not that Integer is cached.
     */
    public static final Integer[] USER_NETWORK_BAD_CODES = {-5, -110, 120000};

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int resolveCode(Throwable throwable) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 64265);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Starts from UploadErrorHelper's code for the throwable, and an ImageUploadException
            // with a nonzero code overrides it, so ImageUploadException(-110) yields -110 while
            // one whose code is 0 falls back to the helper's value.
            int code = UploadErrorHelper.getErrorCode(12, throwable);
            if (throwable instanceof ImageUploadException) {
                ImageUploadException exception = (ImageUploadException) throwable;
                if (exception.getErrorCode() != 0) {
                    code = exception.getErrorCode();
                }
            }
            return code;
        }

        public final boolean isUserNetworkBadCode(int code) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 64267);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return ArraysKt.contains(ImageUploadException.USER_NETWORK_BAD_CODES, Integer.valueOf(code));
        }

        public final RuntimeException buildException(BDImageInfo info, String message) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{info, message}, this, changeQuickRedirect, false, 64266);
            if (proxy.isSupported) {
                return (RuntimeException) proxy.result;
            }
            RuntimeException exception;
            // Without info there is no code to carry, so a plain RuntimeException with the given
            // message is returned; otherwise the code comes from info.
            if (info == null) {
                exception = new RuntimeException(message + " null info errorMsg}");
            } else {
                exception = new ImageUploadException(info);
            }
            return exception;
        }
    }

    /**
     * Leaves errorMsg as the empty string from its field initializer, because field initializers
     * run before each constructor body.
     */
    public ImageUploadException(int code) {
        this.errorCode = code;
    }

    public ImageUploadException(BDImageInfo info) {
        int code;
        String message;
        // Code and message both come from mErrorCode: an error code of 7 gives errorCode 7 and
        // errorMsg "7", and a null info gives 0 and "0".
        if (info != null) {
            code = (int) info.mErrorCode;
        } else {
            code = 0;
        }
        this.errorCode = code;
        if (info == null || (message = String.valueOf(info.mErrorCode)) == null) {
            message = String.valueOf(0);
        }
        this.errorMsg = message;
    }

    public ImageUploadException(BDVideoInfo info) {
        int code;
        JSONObject log;
        String message;
        if (info != null) {
            code = (int) info.mErrorCode;
        } else {
            code = 0;
        }
        this.errorCode = code;
        // The message is the upload log's JSON text; a null info or log falls back to "0", while
        // the code still comes from info whenever info is present.
        if (info == null || (log = info.mLog) == null || (message = log.toString()) == null) {
            message = String.valueOf(0);
        }
        this.errorMsg = message;
    }

    public String errorMsg = "";

    public int errorCode;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setErrorCode(int code) {
        this.errorCode = code;
    }

    public final void setErrorMsg(String message) {
        // Unlike setErrorCode, this setter consults PatchProxy and skips the assignment when the
        // call is redirected.
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 64269).isSupported) {
            this.errorMsg = message;
        }
    }

    public static final boolean isUserNetworkBad(int code) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, null, changeQuickRedirect, true, 64272);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return Companion.isUserNetworkBadCode(code);
    }

    public static final int resolveErrorCode(Throwable throwable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 64270);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Companion.resolveCode(throwable);
    }

    public static final RuntimeException resolveException(BDImageInfo info, String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{info, message}, null, changeQuickRedirect, true, 64271);
        if (proxy.isSupported) {
            return (RuntimeException) proxy.result;
        }
        return Companion.buildException(info, message);
    }
}
