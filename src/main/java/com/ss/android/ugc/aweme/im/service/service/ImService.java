package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's service as other modules find it through the provided services; the IM module
 * adds nothing to it beyond its presence.
 */
public interface ImService {
}
