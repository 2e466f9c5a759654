package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.ss.bduploader.BDImageInfo;

import java.util.Map;

/**
 * The end of an image list upload: Success with the info of each path, or Failure with the error.
 */
public abstract class ImageUploadResult {

    public static final class Success extends ImageUploadResult {
        public final Map<String, BDImageInfo> infos;

        public Success(Map<String, BDImageInfo> infos) {
            this.infos = infos;
        }

        @Override
        public String toString() {
            return "Success(" + infos.keySet() + ")";
        }
    }

    public static final class Failure extends ImageUploadResult {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Failure(" + error + ")";
        }
    }
}
