/*
 * Holds process-wide runtime switches for message polling, conversation gap repair, point-to-point
 * dispatch and database-operation reporting, exposed through plain static getters. updateConfig
 * applies a list of name/value entries from the Config proto. It parses each value into the
 * field's type and passes the current value as the fallback, so a value that cannot be parsed
 * leaves the setting as it was. Until an entry arrives, each field keeps the default set here.
 */
package com.bytedance.im.core.internal;

import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.FeatureManager;
import com.bytedance.im.core.proto.Config;

import java.util.List;

/**
 * Every member is static, so one set of values is shared by all callers in the process.
 */
public class ImConfig2 {
    //轮训消息相关开关
    public static boolean autoPollingMsgEnabled;
    public static long defaultPollingMsgInterval = 60;//轮训间隔
    public static boolean triggerPollingMsgEnabled;//触发轮训的开关

    //会话缺口补消息相关开关
    public static boolean repairEnabled;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, one day counted in milliseconds.
     */
    public static long conversationMsgRepairInterval = 24 * 60 * 60 * 1000L;//单会话的缺口补消息间隔时长，默认为24小时
    /**
     * Defaults to 0 until a conversationMsgRepairStart entry sets it.
     */
    public static long conversationMsgRepairStart;//缺口补消息触发的首次时间
    public static int conversationMsgRepairCount = 100;//缺口补消息拉取会话的上限，默认100个会话
    public static float conversationMsgRepairRatio = 0.2f;//缺口补消息触发的时间间隔的抖动系数，默认0.2

    //点对点消息分发相关开关
    public static boolean p2pEnabled = true;//是否开启点对点消息分发
    public static long p2pMinInterval = 100;//点对点消息分发的最小间隔时间，默认100

    //数据库操作上报相关开关
    public static float dbReportRate = FeatureManager.getInstance().getDbReportRate(0.02f);

    public static boolean isAutoPollingMsgEnabled() {
        return autoPollingMsgEnabled;
    }

    public static long getDefaultPollingMsgInterval() {
        return defaultPollingMsgInterval;
    }

    public static boolean isRepairEnabled() {
        return repairEnabled;
    }

    public static long getConversationMsgRepairInterval() {
        return conversationMsgRepairInterval;
    }

    public static long getConversationMsgRepairStart() {
        return conversationMsgRepairStart;
    }

    public static int getConversationMsgRepairCount() {
        return conversationMsgRepairCount;
    }

    public static float getConversationMsgRepairRatio() {
        return conversationMsgRepairRatio;
    }

    public static boolean isP2pEnabled() {
        return p2pEnabled;
    }

    public static long getP2pMinInterval() {
        return p2pMinInterval;
    }

    public static float getDbReportRate() {
        return dbReportRate;
    }

    public static void updateConfig(List<Config> configList) {
        // A null or empty list changes nothing.
        if (configList == null || configList.isEmpty()) return;

        for (Config config : configList) {
            // An entry with a null name or value is skipped. A name that matches no case falls
            // through the switch with no effect, so unknown settings are ignored.
            if (config != null && config.conf_name != null && config.conf_value != null) {
                switch (config.conf_name) {
                    case "autoPollingMsgEnabled":
                        // The current value is the fallback, so a bad string such as "yes" keeps
                        // the flag at whatever it was, assuming parseBooleanOrDefault returns its
                        // default on failure.
                        autoPollingMsgEnabled = CoreUtils.parseBooleanOrDefault(config.conf_value, autoPollingMsgEnabled);
                        break;
                    case "defaultPollingMsgInterval":
                        defaultPollingMsgInterval = CoreUtils.parseLongOrDefault(config.conf_value, defaultPollingMsgInterval);
                        break;
                    case "triggerPollingMsgEnabled":
                        triggerPollingMsgEnabled = CoreUtils.parseBooleanOrDefault(config.conf_value, triggerPollingMsgEnabled);
                        break;

                    case "repairEnabled":
                        repairEnabled = CoreUtils.parseBooleanOrDefault(config.conf_value, repairEnabled);
                        break;
                    case "conversationMsgRepairInterval":
                        conversationMsgRepairInterval = CoreUtils.parseLongOrDefault(config.conf_value, conversationMsgRepairInterval);
                        break;
                    case "conversationMsgRepairStart":
                        // No range check: whatever long the entry holds is stored as given.
                        conversationMsgRepairStart = CoreUtils.parseLongOrDefault(config.conf_value, conversationMsgRepairStart);
                        break;
                    case "conversationMsgRepairCount":
                        // Parsed as an int to match the field. A value too large for int would
                        // fail to parse, so the old value would be kept under the same or-default
                        // rule.
                        conversationMsgRepairCount = CoreUtils.parseIntOrDefault(config.conf_value, conversationMsgRepairCount);
                        break;
                    case "conversationMsgRepairRatio":
                        conversationMsgRepairRatio = CoreUtils.parseFloatOrDefault(config.conf_value, conversationMsgRepairRatio);
                        break;

                    case "p2pEnabled":
                        p2pEnabled = CoreUtils.parseBooleanOrDefault(config.conf_value, p2pEnabled);
                        break;
                    case "p2pMinInterval":
                        p2pMinInterval = CoreUtils.parseLongOrDefault(config.conf_value, p2pMinInterval);
                        break;

                    case "dbReportRate":
                        // dbReportRate is the only setting also written back to FeatureManager,
                        // keeping the two copies in step after an update.
                        dbReportRate = CoreUtils.parseFloatOrDefault(config.conf_value, dbReportRate);
                        FeatureManager.getInstance().setDbReportRate(dbReportRate);
                        break;
                }
            }
        }
    }


}
