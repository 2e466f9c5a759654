/*
 * Controls a view shown through a FragmentManager under a tag and closed by dismiss, with a
 * settable title, listener registration and access to a PublishCallback.
 */
package com.ss.android.ugc.sicily.publishapi;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;

public interface PublishController {
    void addListener(ControllerListener controllerListener);

    void dismiss();

    PublishCallback getPublishService();

    void setTitle(String title);

    void show(FragmentManager fragmentManager, String tag);
}
