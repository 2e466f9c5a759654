// Stand-in for the maker's photo view library (com.ss.android.photoview, no first-commit file):
// the listener told of a tap on the photo.
package com.ss.android.photoview.listener;

import android.view.View;

public interface PhotoTapListener {
    /**
     * x and y are where the tap fell, as fractions (0 to 1) of the view's width and height.
     */
    void onPhotoTap(View view, float x, float y);
}
