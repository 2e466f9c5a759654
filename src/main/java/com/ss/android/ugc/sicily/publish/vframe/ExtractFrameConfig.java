/*
 * Holds the frame-check switches, the work's type and origin, the photo durations and the frames
 * to upload, and writes all of them as JSON with Gson for the publish request.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Which frames of a work are checked on publish, and the frames to upload, sent as JSON with the
 * publish request.
 */
public final class ExtractFrameConfig {
    private boolean checkVideoFrame;
    private boolean checkAudioFrame;
    private boolean checkImageFrame;
    /**
     * Stays -1 until setVideoType is called, and Gson writes it as it is, so a request built
     * without a type carries -1.
     */
    private int videoType = -1;
    private int videoOrigin;
    private List<Integer> photoDurationList = new ArrayList<>();
    private List<FrameInfo> uploadFrameInfoList = new ArrayList<>();

    public boolean getCheckVideoFrame() {
        return checkVideoFrame;
    }

    public void setCheckVideoFrame(boolean checkVideoFrame) {
        this.checkVideoFrame = checkVideoFrame;
    }

    public boolean getCheckAudioFrame() {
        return checkAudioFrame;
    }

    public void setCheckAudioFrame(boolean checkAudioFrame) {
        this.checkAudioFrame = checkAudioFrame;
    }

    public void setCheckImageFrame(boolean checkImageFrame) {
        this.checkImageFrame = checkImageFrame;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideoOrigin() {
        return videoOrigin;
    }

    public void setPhotoDurationList(List<Integer> photoDurationList) {
        this.photoDurationList = photoDurationList;
    }

    public List<FrameInfo> getUploadFrameInfoList() {
        return uploadFrameInfoList;
    }

    /**
     * Gson reads the private fields by reflection, so fields without a getter are sent too. Each
     * field name is its JSON key, so renaming a field changes the request.
     */
    public String toJSONString() {
        return new Gson().toJson(this);
    }
}
