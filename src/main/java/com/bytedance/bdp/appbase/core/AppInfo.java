/*
 * Exposes a mini app's launch details by combining two optional sources. metaInfo holds the app's
 * meta data, and schemeInfo holds the parsed launch schema with its query and custom fields. Most
 * getters read one source and substitute a default when the source or the value is absent: an
 * empty string for many text values, 0 for numbers and false for flags, though some text getters
 * return null instead. A few getters combine both sources, such as the icon, scene and type
 * lookups. toJSON gathers many of these values into one object, and subclasses supply the game
 * flag and extension config.
 */
package com.bytedance.bdp.appbase.core;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.bdpapiextend.BdpBaseAppService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapphost.HostLogger;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public abstract class AppInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Per-instance id, computed by UniqueIdGenerator on the first getUniqueId call and reused
     * afterwards. Kotlin's default lazy is synchronized, so concurrent first calls still see one
     * value.
     */
    public final Lazy uniqueIdLazy = LazyKt.lazy(UniqueIdGenerator.INSTANCE);
    public boolean notRecordRecentUseApps;
    /**
     * Both sources may be null at any time. Every getter other than getState handles a null
     * source.
     */
    public MetaInfo metaInfo;
    public MicroSchemaEntity schemeInfo;

    public String getAdSiteVersionFromMeta() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getAdSiteVersionFromMeta() : null;
    }

    /**
     * Returns a new empty array rather than null when meta has no ad array, so callers can iterate
     * without a null check.
     */
    public JSONArray getAdArray() {
        MetaInfo info = this.metaInfo;
        JSONArray adArray;
        if (info != null) {
            adArray = info.getAdArray();
            if (adArray != null) {
                return adArray;
            }
        }

        adArray = new JSONArray();
        return adArray;
    }

    /**
     * Only a Map stored under ad_params in the schema query is converted. Any other type, a
     * missing value or an exception during conversion yields an empty JSONObject, so the result is
     * never null.
     */
    public JSONObject getAdParams() {
        JSONObject extend = null;
        MicroSchemaEntity entity = this.schemeInfo;
        Object adParams = null;
        if (entity != null) {
            Map<String, Object> query = entity.getQuery();
            if (query != null) {
                adParams = query.get("ad_params");
            }
        }

        try {
            if (adParams instanceof Map) {
                Map map = (Map) adParams;
                extend = new JSONObject(map);
            }
        } catch (Exception e) {
            HostLogger.d("AppInfo", e);
        }

        if (extend == null) {
            extend = new JSONObject();
        }

        return extend;
    }

    public String getAppExtJson() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getAppExtraJson() : null;
    }

    public String getAppId() {
        MicroSchemaEntity entity = this.schemeInfo;
        return entity != null ? entity.getAppId() : null;
    }

    /**
     * Uses the meta icon first. If that icon is null or empty, it reads the schema's custom "icon"
     * field through toString(), otherwise it returns "". Example: a meta icon of "" plus a custom
     * icon field returns the text of that field.
     */
    public String getAppIcon() {
        MetaInfo info = this.metaInfo;
        String icon = null;
        if (info != null) {
            icon = info.getIcon();
        }

        // fall back to the icon passed in the schema's custom fields
        if (icon == null || icon.length() == 0) {
            MicroSchemaEntity entity = this.schemeInfo;
            if (entity == null) {
                return "";
            }

            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields == null) {
                return "";
            }

            Object value = customFields.get("icon");
            if (value == null) {
                return "";
            }

            icon = value.toString();
        }

        return icon != null ? icon : "";
    }

    public String getAppName() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String appName = info.getAppName();
            if (appName != null) {
                return appName;
            }
        }

        return "";
    }

    /**
     * Unlike getAdArray, this returns null when metaInfo is absent.
     */
    public JSONArray getAppUrls() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getAppUrlArray() : null;
    }

    public int getAuthPass() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getAuthPass() : 0;
    }

    /**
     * Custom schema fields hold Object values and are turned into text with toString(). The same
     * lookup pattern serves launch_from, launchType, shareTicket and sub_scene, each defaulting to
     * "".
     */
    public String getBdpLog() {
        MicroSchemaEntity entity = this.schemeInfo;
        if (entity != null) {
            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields != null) {
                Object value = customFields.get("bdp_log");
                if (value != null) {
                    String bdpLog = value.toString();
                    if (bdpLog != null) {
                        return bdpLog;
                    }
                }
            }
        }

        return "";
    }

    public String getDomains() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String domains = info.getDomains();
            if (domains != null) {
                return domains;
            }
        }

        return "";
    }

    public String getEncryptextra() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getEncryptextra() : null;
    }

    public String getExtJson() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getMExtJson() : null;
    }

    public int getGetFromType() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getGetFromType() : 0;
    }

    public String getGtoken() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getGtoken() : null;
    }

    public String getIcon() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String icon = info.getIcon();
            if (icon != null) {
                return icon;
            }
        }

        return "";
    }

    public int getInnertype() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getInnertype() : 0;
    }

    public String getLaunchFrom() {
        MicroSchemaEntity entity = this.schemeInfo;
        if (entity != null) {
            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields != null) {
                Object value = customFields.get("launch_from");
                if (value != null) {
                    String launchFrom = value.toString();
                    if (launchFrom != null) {
                        return launchFrom;
                    }
                }
            }
        }

        return "";
    }

    public String getBizLocation() {
        return "";
    }

    public String getLaunchType() {
        MicroSchemaEntity entity = this.schemeInfo;
        if (entity != null) {
            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields != null) {
                Object value = customFields.get("launchType");
                if (value != null) {
                    String launchType = value.toString();
                    if (launchType != null) {
                        return launchType;
                    }
                }
            }
        }

        return "";
    }

    public int getIsOpenLocation() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.isOpenLocation() : 0;
    }

    public long getLeastVersionCode() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getLeastVersionCode() : 0L;
    }

    public String getLoadingBg() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String loadingBg = info.getLoadingBg();
            if (loadingBg != null) {
                return loadingBg;
            }
        }

        return "";
    }

    public String getLocation() {
        return "";
    }

    /**
     * Forces the lazy on first use, so the generated id stays fixed for this instance.
     */
    private final String getLazyUniqueId() {
        return (String) this.uniqueIdLazy.getValue();
    }

    public String getMd5() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String md5 = info.getMd5();
            if (md5 != null) {
                return md5;
            }
        }

        return "";
    }

    public final MetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    public String getMinJssdk() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getMinJssdk() : null;
    }

    public int getNeedUpdateSettings() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getNeedUpdateSettings() : 0;
    }

    public boolean isNotRecordRecentUseApps() {
        return this.notRecordRecentUseApps;
    }

    public String getPrivacyPolicyUrl() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getPrivacyPolicyUrl() : null;
    }

    public String getRoomid() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String roomid = info.getRoomid();
            if (roomid != null) {
                return roomid;
            }
        }

        return "";
    }

    /**
     * A non-empty schema scene wins. Otherwise a non-empty launch_from value is mapped through the
     * BdpBaseAppService obtained from BdpManager. An empty mapping falls through to the schema
     * value, with null turned into "". Example: with no scene, launch_from "a" and a service that
     * maps "a" to "b", the result is "b".
     */
    public String getScene() {
        MicroSchemaEntity entity = this.schemeInfo;
        String scene;
        if (entity != null) {
            scene = entity.getScene();
        } else {
            scene = null;
        }

        // without a scene in the schema, derive one from the launch source
        if (TextUtils.isEmpty(scene)) {
            String launchFrom = this.getLaunchFrom();
            if (!TextUtils.isEmpty(launchFrom)) {
                String mappedScene = BdpManager.getInst().getService(BdpBaseAppService.class).getScene(launchFrom);
                if (!TextUtils.isEmpty(mappedScene)) {
                    return mappedScene;
                }
            }
        }

        return scene == null ? "" : scene;
    }

    public String getSession() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String session = info.getSession();
            if (session != null) {
                return session;
            }
        }

        return "";
    }

    public final MicroSchemaEntity getSchemeInfo() {
        return this.schemeInfo;
    }

    public int getShareLevel() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getShareLevel() : 0;
    }

    public String getShareTicket() {
        MicroSchemaEntity entity = this.schemeInfo;
        if (entity != null) {
            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields != null) {
                Object value = customFields.get("shareTicket");
                if (value != null) {
                    String shareTicket = value.toString();
                    if (shareTicket != null) {
                        return shareTicket;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Requires both metaInfo and its state to be non-null. If either is missing,
     * Intrinsics.throwNpe raises a NullPointerException instead of returning a default.
     */
    public int getState() {
        MetaInfo info = this.metaInfo;
        Integer state;
        if (info != null) {
            state = info.getState();
            if (state == null) {
                Intrinsics.throwNpe();
            }
        } else {
            state = null;
            Intrinsics.throwNpe();
        }
        return state;
    }

    public String getSubScene() {
        MicroSchemaEntity entity = this.schemeInfo;
        if (entity != null) {
            Map<String, Object> customFields = entity.getCustomFields();
            if (customFields != null) {
                Object value = customFields.get("sub_scene");
                if (value != null) {
                    String subScene = value.toString();
                    if (subScene != null) {
                        return subScene;
                    }
                }
            }
        }

        return "";
    }

    public int getSwitchBitmap() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getSwitchBitmap() : 0;
    }

    /**
     * Text form of getType, for example "0" when neither source supplies a type.
     */
    public String getTechType() {
        return String.valueOf(this.getType());
    }

    public String getTimelineServerUrl() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getTimelineServerUrl() : null;
    }

    public String getToken() {
        MicroSchemaEntity entity = this.schemeInfo;
        return entity != null ? entity.getToken() : null;
    }

    public String getTtBlackCode() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String ttBlackCode = info.getTtBlackCode();
            if (ttBlackCode != null) {
                return ttBlackCode;
            }
        }

        return "";
    }

    public String getTtId() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String ttId = info.getTtId();
            if (ttId != null) {
                return ttId;
            }
        }

        return "";
    }

    public final String getTtid() {
        return null;
    }

    public String getTtSafeCode() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String ttSafeCode = info.getTtSafeCode();
            if (ttSafeCode != null) {
                return ttSafeCode;
            }
        }

        return "";
    }

    /**
     * When metaInfo is present, its type is used and tech_type is ignored, because
     * Integer.parseInt runs only when metaInfo is null. A missing schema, custom-field map or
     * tech_type value defaults the text to "0". Example: no meta and a tech_type of "7" gives 7.
     */
    public int getType() {
        MicroSchemaEntity entity = this.schemeInfo;
        Map<String, Object> customFields;
        Object value;
        String techType;
        if (entity == null || (customFields = entity.getCustomFields()) == null
                || (value = customFields.get("tech_type")) == null || (techType = value.toString()) == null) {
            techType = "0";
        }

        int type = 0;

        try {
            MetaInfo info = this.metaInfo;
            type = info != null ? info.getType() : Integer.parseInt(techType);
        } catch (Exception e) {
            // an unparsable tech_type leaves the type at 0
        }

        return type;
    }

    /**
     * Returns the first app URL from meta. optString gives "" for an empty array, and the result
     * is null only when meta or its URL array is missing.
     */
    public String getDefaultUrl() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            JSONArray appUrls = info.getAppUrlArray();
            if (appUrls != null) {
                return appUrls.optString(0);
            }
        }

        return null;
    }

    public String getUniqueId() {
        return this.getLazyUniqueId();
    }

    public String getVersion() {
        MetaInfo info = this.metaInfo;
        if (info != null) {
            String version = info.getVersion();
            if (version != null) {
                return version;
            }
        }

        return "";
    }

    public long getVersionCode() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getVersionCode() : 0L;
    }

    public int getVersionState() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.getVersionState() : 0;
    }

    /**
     * Returns the enum constant's name, falling back to VersionType.current when the schema or its
     * version type is absent.
     */
    public String getVersionType() {
        MicroSchemaEntity entity = this.schemeInfo;
        MicroSchemaEntity.VersionType versionType;
        if (entity != null) {
            versionType = entity.getVersionType();
            if (versionType != null) {
                return versionType.name();
            }
        }

        versionType = MicroSchemaEntity.VersionType.current;
        return versionType.name();
    }

    public abstract JSONObject getExtConfigInfoJson();

    public boolean isAudit() {
        MicroSchemaEntity entity = this.schemeInfo;
        return entity != null ? entity.isAudit() : false;
    }

    public abstract boolean isGame();

    /**
     * True only when meta is present and innertype equals exactly 1.
     */
    public boolean isInnerApp() {
        MetaInfo info = this.metaInfo;
        return info != null && info.getInnertype() == 1;
    }

    public boolean isLandScape() {
        MetaInfo info = this.metaInfo;
        return info != null ? info.isLandScape() : false;
    }

    public boolean isLocalTest() {
        MicroSchemaEntity entity = this.schemeInfo;
        return entity != null ? entity.isLocalTest() : false;
    }

    /**
     * The second check matters when metaInfo is null, because getType then reads tech_type from
     * the schema. A schema-only launch whose tech_type is 9 therefore also counts.
     */
    public final boolean isLynxApp() {
        MetaInfo info = this.metaInfo;
        return info != null && info.getType() == 9 || this.getType() == 9;
    }

    public boolean isPreviewVersion() {
        MicroSchemaEntity entity = this.schemeInfo;
        return entity != null ? entity.isPreviewVersion() : false;
    }

    /**
     * Replaces the source reference. Every getter reads the field on each call, so the new meta
     * takes effect immediately.
     */
    public final void setMetaInfo(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    public final void setSchemeInfo(MicroSchemaEntity schemeInfo) {
        this.schemeInfo = schemeInfo;
    }

    /**
     * Each value comes from a getter, so the getters' defaults apply. Keys whose getter returns
     * null, such as privacyPolicyUrl or appUrls without meta, are left out, because org.json's put
     * removes a key when given null. A JSONException is printed, and the partly filled object is
     * still returned.
     */
    public JSONObject toJSON() {
        JSONObject res = new JSONObject();

        try {
            res.put("appId", this.getAppId());
            res.put("appName", this.getAppName());
            res.put("appIcon", this.getAppIcon());
            res.put("privacyPolicyUrl", this.getPrivacyPolicyUrl());
            res.put("type", this.getType());
            res.put("appUrls", this.getAppUrls());
            res.put("bdpLog", this.getBdpLog());
            res.put("version", this.getVersion());
            res.put("versionState", this.getVersionState());
            res.put("versionCode", this.getVersionCode());
            res.put("versionType", this.getVersionType());
            res.put("launchFrom", this.getLaunchFrom());
            res.put("location", this.getLocation());
            res.put("bizLocation", this.getBizLocation());
            res.put("session", this.getSession());
            res.put("adArray", this.getAdArray());
            res.put("adParams", this.getAdParams());
            res.put("ttId", this.getTtId());
            res.put("shareTicket", this.getShareTicket());
            res.put("shareLevel", this.getShareLevel());
            res.put("scene", this.getScene());
            res.put("subScene", this.getSubScene());
            res.put("adSiteVersionFromMeta", this.getAdSiteVersionFromMeta());
            res.put("domains", this.getDomains());
            res.put("authPass", this.getAuthPass());
            res.put("roomId", this.getRoomid());
            res.put("session", this.getSession());
            res.put("md5", this.getMd5());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Same effect as setMetaInfo: the old meta is dropped and nothing is merged.
     */
    public final void updateDataFromMeta(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
