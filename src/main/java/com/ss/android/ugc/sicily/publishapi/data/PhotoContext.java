package com.ss.android.ugc.sicily.publishapi.data;

/**
 * The creation a photo publish hands over in the extra "extra_photo_publish_args".
 */
public class PhotoContext implements Creation {
}
