package com.ss.android.ugc.core.profile.avatar;

import android.os.Handler;
import android.os.Message;

/**
 * Carries the results of an avatar update back to the edit presenter's handler, on that handler's
 * looper; the message keeps its type and payload.
 */
public class AvatarHandler extends Handler {
    public final Handler target;

    public AvatarHandler(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        target.handleMessage(msg);
    }
}
