/*
 * Reads query parameter names or single values from a URI, returning null for non-hierarchical
 * URIs, on which Android's Uri query getters throw UnsupportedOperationException.
 */
package com.bytedance.ies.bullet.service.schema;

import android.net.Uri;

import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class UriQueries {
    public static final Set<String> getQueryParameterNames(Uri uri) {
        Set<String> set;
        if (!uri.isHierarchical() || uri == null || (set = uri.getQueryParameterNames()) == null) {
            return null;
        }
        return set;
    }

    public static final String getQueryParameter(Uri uri, String key) {
        String queryParameter;
        if (!uri.isHierarchical() || uri == null || (queryParameter = uri.getQueryParameter(key)) == null) {
            return null;
        }
        return queryParameter;
    }
}
