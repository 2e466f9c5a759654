package com.ss.android.ugc.aweme.im.service;

import android.content.Context;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

/**
 * Makes the observers that show a user's online state on an avatar's status flag.
 */
public interface UserActiveStatusProvider {
    ActiveStatusObserver bindView(ImageView statusFlag, PullScene scene, Context context);

    /** Makes the fetcher that asks for the online state of the contacts shown in the scene. */
    ActiveStatusFetcher createViewModel(Context context, PullScene scene);
}
