package com.ss.android.ugc.sicily.publishapi.service;

/**
 * Marks the services that the publish side hands out.
 */
public interface BaseService {
}
