/*
 * Keeps the image group frame list in a MutableLiveData, which holds no value until one is set,
 * and getFrames exposes it typed as read-only LiveData.
 */
package com.ss.android.ugc.sicily.publish.edit.bean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImageGroupFramesViewModel extends ViewModel {
    public final MutableLiveData<List<ImageGroupFrameItem>> frames = new MutableLiveData<>();

    public final LiveData<List<ImageGroupFrameItem>> getFrames() {
        return this.frames;
    }
}
