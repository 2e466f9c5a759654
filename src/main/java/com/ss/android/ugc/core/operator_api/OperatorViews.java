/*
 * The root view plus the image and text views that an operator is bound to.
 */
package com.ss.android.ugc.core.operator_api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface OperatorViews {
    ImageView getImageView();

    View getRootView();

    TextView getTextView();
}
