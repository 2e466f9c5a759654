/*
 * Collects a camera session setup in a Builder and turns it into a snapshot with build. The
 * builder holds the mode, the configure parameters, the preview and picture stream lists and the
 * video size. PreviewConfig and PictureConfig each hold one stream's values. A builder can be
 * reused after build, because each config gets its own copies of the map and lists.
 */
package com.oplus.ocs.camera;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration a camera session is created with: the mode name and the configure parameters,
 * by key name.
 */
public class CameraDeviceConfig {
    /**
     * A preview stream: the camera it comes from, its size and the request template.
     */
    public static class PreviewConfig {
        public final String mCameraType;
        public final Size mSize;
        public final int mTemplateType;

        public PreviewConfig(String cameraType, Size size, int templateType) {
            mCameraType = cameraType;
            mSize = size;
            mTemplateType = templateType;
        }
    }

    /**
     * A picture stream: the camera it comes from, its size and image format.
     */
    public static class PictureConfig {
        public final String mCameraType;
        public final Size mSize;
        public final int mFormat;

        public PictureConfig(String cameraType, Size size, int format) {
            mCameraType = cameraType;
            mSize = size;
            mFormat = format;
        }
    }

    public final String mMode;
    public final Map<String, Object> mParameters;
    public final List<PreviewConfig> mPreviewConfigs;
    public final List<PictureConfig> mPictureConfigs;
    public final Size mVideoSize;

    /**
     * Only the Builder calls this. The map and lists are copied so later builder calls leave a
     * built config unchanged, though the stream objects and values inside them are shared.
     */
    private CameraDeviceConfig(Builder builder) {
        mMode = builder.mMode;
        mParameters = new HashMap<>(builder.mParameters);
        mPreviewConfigs = new ArrayList<>(builder.mPreviewConfigs);
        mPictureConfigs = new ArrayList<>(builder.mPictureConfigs);
        mVideoSize = builder.mVideoSize;
    }

    public static class Builder {
        private String mMode;
        private final Map<String, Object> mParameters = new HashMap<>();
        private final List<PreviewConfig> mPreviewConfigs = new ArrayList<>();
        private final List<PictureConfig> mPictureConfigs = new ArrayList<>();
        private Size mVideoSize;

        public Builder setMode(String mode) {
            mMode = mode;
            return this;
        }

        /**
         * Values are stored under the key's name, so setting the same key again replaces the
         * earlier value.
         */
        public <T> Builder setParameter(CameraParameter.ConfigureKey<T> key, T value) {
            mParameters.put(key.getKeyName(), value);
            return this;
        }

        /**
         * Replaces the whole preview list rather than adding to it. For example, calling it with
         * [a] and then [b] leaves only b.
         */
        public Builder setPreviewConfig(List<PreviewConfig> previewConfigs) {
            mPreviewConfigs.clear();
            mPreviewConfigs.addAll(previewConfigs);
            return this;
        }

        public Builder setPictureConfig(List<PictureConfig> pictureConfigs) {
            mPictureConfigs.clear();
            mPictureConfigs.addAll(pictureConfigs);
            return this;
        }

        public Builder setVideoSize(Size videoSize) {
            mVideoSize = videoSize;
            return this;
        }

        /**
         * Fields that were never set stay null, mode and video size included, and the parameter
         * map and lists are empty.
         */
        public CameraDeviceConfig build() {
            return new CameraDeviceConfig(this);
        }
    }
}
