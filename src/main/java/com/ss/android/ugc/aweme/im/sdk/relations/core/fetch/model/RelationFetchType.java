package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model;

/**
 * Why the relation list is fetched: the full list at cold start, a diff at cold start, a diff
 * pushed over the websocket, a diff when the app comes to the front, or a diff asked by a loader.
 * Each kind has its own minimum interval (RelationFetchFrequencyConfig).
 */
public enum RelationFetchType {
    COLDUP_FULL,
    COLDUP_DIFF,
    WS_DIFF,
    FONT_DIFF,
    LOADER_DIFF
}
