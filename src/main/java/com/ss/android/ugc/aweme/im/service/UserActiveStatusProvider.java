package com.ss.android.ugc.aweme.im.service;

import android.content.Context;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

/**
 * Makes the observers that show a user's online state on an avatar's status flag.
 */
public interface UserActiveStatusProvider {
    ActiveStatusObserver createObserver(ImageView statusFlag, PullScene scene, Context context);
}
