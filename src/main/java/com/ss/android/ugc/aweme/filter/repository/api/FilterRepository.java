package com.ss.android.ugc.aweme.filter.repository.api;

/**
 * The filters of one scene, named by its key.
 */
public interface FilterRepository {
    String getKey();
}
