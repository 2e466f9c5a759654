package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's placeholder service: the host looks it up by this type, and it declares nothing
 * of its own.
 */
public interface IImPlaceholderService {
}
