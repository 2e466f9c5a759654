package com.bytedance.ies.bullet.service.base;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ies.bullet.service.base.api.IBaseService;
import com.bytedance.ies.bullet.service.base.container.store.EmptyStore;
import com.bytedance.ies.bullet.service.base.container.store.SessionStore;

/**
 * Opens a uri as a page or a popup, and closes the container a page or popup runs in.
 */
public interface IRouterService extends IBaseService {
    /**
     * False when the uri is invalid or no page or popup service could show it.
     */
    boolean openUri(Context context, Uri uri, SessionStore sessionStore);

    /**
     * False when no open container has that id.
     */
    boolean closeContainer(String containerId, EmptyStore store);
}
