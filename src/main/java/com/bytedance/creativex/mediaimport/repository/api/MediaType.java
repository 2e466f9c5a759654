package com.bytedance.creativex.mediaimport.repository.api;

import android.net.Uri;
import android.provider.MediaStore;

public enum MediaType {
    VIDEO,
    IMAGE,
    ALL;

    public Uri getContentUri() {
        switch (this) {
            case VIDEO:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case IMAGE:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            default:
                return MediaStore.Files.getContentUri("external");
        }
    }
}
