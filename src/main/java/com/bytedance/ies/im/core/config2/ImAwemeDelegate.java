/*
 * Implements the delegate interface without adding any members, so every method it has comes from
 * the interface.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.ss.android.ugc.aweme.delegate.AwemeDelegate;

public final class ImAwemeDelegate implements AwemeDelegate {}
