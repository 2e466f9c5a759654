/*
 * obtain looks a key up in a static map and, on a miss, stores an anonymous repository that only
 * reports that key, so later calls return the same instance.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main;

import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one filter repository per scene key, the same one on every call.
 */
public final class FilterRepositoryProvider {
    /**
     * A plain HashMap, kept consistent only because obtain is synchronized on the class; entries
     * are never removed.
     */
    private static final Map<String, FilterRepository> repositories = new HashMap<>();

    private FilterRepositoryProvider() {
    }

    public static synchronized FilterRepository obtain(final String key) {
        FilterRepository repository = repositories.get(key);
        if (repository == null) {
            repository = new FilterRepository() {
                @Override
                public String getKey() {
                    return key;
                }
            };
            repositories.put(key, repository);
        }
        return repository;
    }
}
