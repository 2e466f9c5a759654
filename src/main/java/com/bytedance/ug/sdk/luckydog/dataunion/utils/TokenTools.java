/*
 * Cleans stored values for invalid keys and records which keys were cleaned so that repeat calls
 * skip them. The record is one string in UnionSpStore, built by joinTokens and read back with
 * splitTokens. tryCleanTokens calls cleanValue2 for each key not yet recorded, then replaces the
 * record with the current set. cleanValue2 blanks the stored preference and, per configured
 * channel, the account and file copies.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;

import java.util.HashSet;
import java.util.Set;

public class TokenTools {


    // Joins the tokens with the literal separator "/*"
    public static String joinTokens(Set<String> list) {
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String str : list) {
                if (!TextUtils.isEmpty(str)) {
                    stringBuffer.append(str);
                    stringBuffer.append("/*");
                }
            }
            return stringBuffer.toString();
        }
        return null;
    }

    public static Set<String> splitTokens(String tokens) {
        Set<String> list = new HashSet<>();
        if (TextUtils.isEmpty(tokens)) {
            return list;
        }
        try {
            String[] values = tokens.split("/\\*");
            if (values != null && values.length > 0) {
                for (String str : values) {
                    if (!TextUtils.isEmpty(str)) {
                        list.add(str);
                    }
                }
            }
        } catch (Throwable e) {
            DataUnionLogger.error("TokenTools", e.getLocalizedMessage());
        }
        return list;
    }

    public static void tryCleanTokens(Set<String> tokenList) {
        DataUnionLogger.info("TokenTools", "tryCleanToken() on call;");
        if (tokenList != null && tokenList.size() > 0) {
            Context context = DataUnionManager.getInstance().context;
            if (context == null) {
                return;
            }
            String invalidKeys = UnionSpStore.getInstance(context).getInvalidKeyList();
            String curKey = joinTokens(tokenList);
            // Equal joined strings mean this exact set was already handled; joined order follows
            // set iteration, but recorded keys are still skipped one by one below.
            if (!TextUtils.isEmpty(invalidKeys) && invalidKeys.equals(curKey)) {
                return;
            }
            Set<String> invalidKeyList = splitTokens(invalidKeys);
            for (String invalidKey : tokenList) {
                if (TextUtils.isEmpty(invalidKey)) {
                    continue;
                }
                if (invalidKeyList.contains(invalidKey)) {
                    continue;
                }
                cleanValue2(invalidKey);
            }
            // The record is replaced, not merged, so keys recorded earlier but absent from this
            // set will be cleaned again if they reappear.
            UnionSpStore.getInstance(context).setInvalidKeyList(curKey);
        }
    }


    /**
     * Needs the manager's context; the preference is set to "" rather than removed, and account
     * and file copies are cleared only for configured channels.
     */
    public static void cleanValue2(String key) {
        DataUnionLogger.info("TokenTools", "cleanValue() on call; key = " + key);
        Context context = DataUnionManager.getInstance().context;
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        UnionSpStore.getInstance(context).putValue(key, "");
        DataUnionLogger.info("TokenTools", "cleanValue() DataUnionSettings SP success");

        Set<UnionChannel> channels = UnionConfigManager.getInstance().getChannels();
        if (channels.contains(UnionChannel.UNION_ACCOUNT)) {
            DataUnionAccountUtils.cleanUnionValue(context, key);
            DataUnionLogger.info("TokenTools", "doSetUnionValue() DataUnionAccountUtils;");
        }

        if (channels.contains(UnionChannel.UNION_FILE)) {
            DataUnionFileUtils.deleteTokenFile(context, key);
            DataUnionLogger.info("TokenTools", "doSetUnionValue() DataUnionFileUtils;");
        }
    }

}
