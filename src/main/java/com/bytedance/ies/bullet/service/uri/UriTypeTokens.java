/*
 * Holds the singleton ParamAccessor instances that describe URI parts, plus the Uri type itself.
 * UriConvertersKt fetches each one through these getters and attaches a reader and a writer to it.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import com.bytedance.ies.bullet.service.params.ClassKeyedRegistry;
import com.bytedance.ies.bullet.service.params.ParamAccessor;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UriTypeTokens {
    public static final UriTypeTokens INSTANCE = new UriTypeTokens();
    /**
     * Four accessors share String.class as their element class but are separate objects, and
     * UriConvertersKt gives each its own reader and writer pair.
     */
    public static final ParamAccessor<String> authorityType = new ClassKeyedRegistry<>(String.class);
    public static final ParamAccessor<String> joinedPathType = new ClassKeyedRegistry<>(String.class);
    public static final ParamAccessor<String> lastPathSegmentType = new ClassKeyedRegistry<>(String.class);
    /**
     * Built from the raw List.class, so the String element type appears only in the declared
     * generic type.
     */
    public static final ParamAccessor<List<String>> pathSegmentsType = new ClassKeyedRegistry<>(List.class);
    public static final ParamAccessor<String> pathType = new ClassKeyedRegistry<>(String.class);
    public static final ParamAccessor<Uri> uriType = new ClassKeyedRegistry<>(Uri.class);

    public final ParamAccessor<Uri> getUriType() {
        return uriType;
    }

    public final ParamAccessor<String> getAuthorityType() {
        return authorityType;
    }

    public final ParamAccessor<String> getPathType() {
        return pathType;
    }

    public final ParamAccessor<List<String>> getPathSegmentsType() {
        return pathSegmentsType;
    }

    public final ParamAccessor<String> getJoinedPathType() {
        return joinedPathType;
    }

    public final ParamAccessor<String> getLastPathSegmentType() {
        return lastPathSegmentType;
    }
}
