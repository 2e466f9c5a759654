/*
 * Action run for a SessionRequest, given a Context and two int arguments.
 */
package com.ss.android.ugc.aweme.im.service.session;

import android.content.Context;

public interface SessionAction {
    void doAction(Context context, SessionRequest sessionRequest, int i, int i2);
}
