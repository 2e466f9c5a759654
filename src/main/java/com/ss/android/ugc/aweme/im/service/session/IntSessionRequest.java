/*
 * SessionRequest variant whose subclasses expose a primitive int value.
 */
package com.ss.android.ugc.aweme.im.service.session;

import kotlin.Metadata;

@Metadata
public abstract class IntSessionRequest extends SessionRequest {

    public abstract int getIntValue();
}
