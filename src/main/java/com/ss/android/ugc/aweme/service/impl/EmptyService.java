/*
 * IService implementation with no members, handed out by ServiceFactory.Companion.create as the
 * default service.
 */
package com.ss.android.ugc.aweme.service.impl;

import imsaas.com.ss.android.ugc.aweme.service.IService;

import kotlin.Metadata;

@Metadata
public final class EmptyService implements IService {
}
