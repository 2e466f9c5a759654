/*
 * Holds the data passed into and returned from a video compile. CompileParam carries the raw video
 * path and the source width and height, and its output width and height start at -1 until set.
 * CompileResult carries the produced video and thumbnail paths, the MD5, the check picture and the
 * size, with width and height starting at -1 and the strings null. Only rawVideoPath is final, and
 * every other field can be reassigned by callers.
 */
package com.ss.android.ugc.aweme.services.compile;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CompileModels {

    @Metadata
    public static final class CompileParam {
        public static ChangeQuickRedirect quickRedirect;
        public int outputHeight;
        public int outputWidth;
        public final String rawVideoPath;
        public int videoHeight;
        public int videoWidth;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36744);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The output width and height are left out of this text.
            return "CompileParam{rawVideoPath=" + this.rawVideoPath + ", videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + '}';
        }

        public CompileParam(String rawVideoPath, int videoWidth, int videoHeight) {
            this.rawVideoPath = rawVideoPath;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.outputWidth = -1;
            this.outputHeight = -1;
        }
    }

    @Metadata
    public static final class CompileResult {
        public static ChangeQuickRedirect quickRedirect;
        public int width;
        public int height;
        public String videoMd5;
        public String checkPic;
        public String videoPath;
        public String thumbnailPath;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36745);
            if (result.isSupported) {
                return (String) result.result;
            }
            // All six data fields appear, so a result that was never filled in prints null paths
            // and sizes of -1.
            return "CompileResult{videoPath=" + this.videoPath + ", videoMd5=" + this.videoMd5 + ", checkPic=" + this.checkPic + ", thumbnailPath=" + this.thumbnailPath + ", width=" + this.width + ", height=" + this.height + '}';
        }

        public CompileResult() {
            this.width = -1;
            this.height = -1;
        }
    }
}
