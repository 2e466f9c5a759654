/*
 * Parses a link string into the fields of a union schema: a union flag from host "luckydog" and
 * path "/union", plus query parameters prefixed "luckydog_".
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

/**
 * 解析 Schema 的实体类
 */
public class LuckyDogSchemaBean {
// 是否为 union schema
    public boolean isUnionSchema;
// 活动 id
    public String activityId;
// token
    public String token;
// Hash
    public String hash;
// 来源 aid
    public int fromAid;
// cross token
    public String crossTokenValue;

    public boolean crossAckTime;

    public boolean crossReackInstall;
// 目标页面
    public String targetPage;

    public static boolean isLuckyDogUnionSchema(String schema) {
        LuckyDogLogger.debug("LuckyDogSchemaBean",
                "isLuckyDogUnionSchema() on call; " +
                        "schema = " + schema);
        if (!TextUtils.isEmpty(schema)) {
            try {
                Uri uri = Uri.parse(schema);
                if (uri != null) {
                    return "luckydog".equals(uri.getHost())
                            && "/union".equals(uri.getPath());
                }
            } catch (Throwable throwable) {
                LuckyDogLogger.error("LuckyDogSchemaBean", throwable.getMessage());
            }
        }
        return false;
    }

    /**
     * Always returns a bean, never null. Fields are set in order, and fromAid is parsed last: a
     * missing or non-numeric luckydog_from_aid throws NumberFormatException, which is caught and
     * logged, leaving fromAid at 0 while the fields before it are kept. The two cross flags are
     * true only for the exact value "1".
     */
    public static LuckyDogSchemaBean parse(String schema) {
        LuckyDogSchemaBean schemaBean = new LuckyDogSchemaBean();
        if (!TextUtils.isEmpty(schema)) {
            try {
                Uri uri = Uri.parse(schema);
                if (uri != null) {
                    schemaBean.isUnionSchema =
                            "luckydog".equals(uri.getHost())
                                    && "/union".equals(uri.getPath());
                    schemaBean.activityId =
                            uri.getQueryParameter("luckydog_activity_id");
                    schemaBean.token = uri.getQueryParameter("luckydog_token");
                    schemaBean.hash = uri.getQueryParameter("luckydog_hash");
                    schemaBean.crossTokenValue =
                            uri.getQueryParameter("luckydog_cross_token");
                    schemaBean.crossAckTime =
                            "1".equals(uri.getQueryParameter("luckydog_cross_ack_time"));
                    schemaBean.crossReackInstall = "1".equals(
                            uri.getQueryParameter("luckydog_cross_reack_install"));
                    schemaBean.targetPage =
                            uri.getQueryParameter("luckydog_target_page");
                    schemaBean.fromAid =
                            Integer.parseInt(uri.getQueryParameter(
                                    "luckydog_from_aid"));
                }
            } catch (Throwable throwable) {
                LuckyDogLogger.error("LuckyDogSchemaBean", throwable.getMessage());
            }
        }
        return schemaBean;
    }

}
