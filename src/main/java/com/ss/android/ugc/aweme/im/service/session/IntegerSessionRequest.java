/*
 * SessionRequest variant whose subclasses expose a boxed Integer value instead of a primitive int.
 */
package com.ss.android.ugc.aweme.im.service.session;

import kotlin.Metadata;

@Metadata
public abstract class IntegerSessionRequest extends SessionRequest {

    public abstract Integer getIntegerValue();
}
