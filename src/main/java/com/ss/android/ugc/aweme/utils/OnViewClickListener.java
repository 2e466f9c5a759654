package com.ss.android.ugc.aweme.utils;

import android.view.View;

/**
 * Told which view was clicked.
 */
public interface OnViewClickListener {
    void onClick(View view);
}
