package com.ss.android.ugc.aweme.im.sdk.module.session.view;

import android.view.View;

/**
 * Click callback of the message action popup's rows; gets the clicked row's title view.
 */
public interface ThumbnailClickListener {
   void onClick(View view);
}
