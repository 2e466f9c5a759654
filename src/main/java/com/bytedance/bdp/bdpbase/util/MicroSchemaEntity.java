/*
 * Holds a launch schema after it was parsed, as fields the constructor sets once and getters
 * return, with no parsing or checks of its own. The three is-methods derive version checks from
 * versionType alone.
 */
package com.bytedance.bdp.bdpbase.util;

import java.util.Map;

/**
 * A mini-app launch schema, already parsed: which host kind it opens, the app id and token, the
 * scene, the version to run, and its query and custom fields.
 */
public class MicroSchemaEntity {

    public enum Host {
        MICROAPP,
        MICROGAME
    }

    /**
     * Only audit, preview and local_dev have an is-method below; current and latest have none.
     */
    public enum VersionType {
        current,
        latest,
        audit,
        preview,
        local_dev
    }

    private final Host host;
    private final String appId;
    private final String token;
    private final String scene;
    private final VersionType versionType;
    /**
     * Both maps are stored as passed in, with no copy, so later changes the caller makes to them
     * show through the getters.
     */
    private final Map<String, Object> query;
    private final Map<String, Object> customFields;

    public MicroSchemaEntity(Host host, String appId, String token, String scene, VersionType versionType,
            Map<String, Object> query, Map<String, Object> customFields) {
        this.host = host;
        this.appId = appId;
        this.token = token;
        this.scene = scene;
        this.versionType = versionType;
        this.query = query;
        this.customFields = customFields;
    }

    public Host getHost() {
        return host;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getScene() {
        return scene;
    }

    public VersionType getVersionType() {
        return versionType;
    }

    public Map<String, Object> getQuery() {
        return query;
    }

    public Map<String, Object> getCustomFields() {
        return customFields;
    }

    /**
     * Compared with ==, so a null versionType makes this and the two checks below false rather
     * than throwing.
     */
    public boolean isAudit() {
        return versionType == VersionType.audit;
    }

    public boolean isPreviewVersion() {
        return versionType == VersionType.preview;
    }

    public boolean isLocalTest() {
        return versionType == VersionType.local_dev;
    }
}
