/*
 * Stores, reads and clears a string value by key in AccountManager user data, so one app can
 * publish a value that others can pick up. setUnionValue4 and cleanUnionValue write only to the
 * first account whose type equals the caller's own package name. getUnionValue4 scans every
 * visible account whose type is in the configured key set, returns the first non-empty value and
 * reports it through DataUnionEventUtils. The account list for reads comes from getAccounts, which
 * lets the ApiNames hooks replace or observe the result. Exceptions are logged and swallowed, so a
 * failure shows up to callers only as a no-op or a null.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;

import java.util.Set;

public class DataUnionAccountUtils {

    public static void setUnionValue4(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String pkgName = context.getPackageName();
            // Looking up accounts by a type equal to the package name limits the write to an
            // account this app registered itself. If there is none, nothing is stored and only a
            // log line is written.
            Account[] accounts = AccountManager.get(context).getAccountsByTypeForPackage(pkgName, pkgName);
            if (accounts != null && accounts.length > 0) {
                Account account = accounts[0];
                // Only the first matching account receives the value; any other accounts of the
                // same type are left untouched.
                AccountManager.get(context).setUserData(account, key, value);
                DataUnionLogger.info("DataUnionAccountUtils", "setUnionValue() success; pkgName = "
                        + pkgName
                        + "; setUserData(); value = " + value);
            } else {
                DataUnionLogger.info("DataUnionAccountUtils", "setUnionValue() accounts is null; "
                        + " pkgName = "
                        + pkgName
                        + "; setUserData(); value = " + value);
            }
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionAccountUtils", e.getMessage());
        }
    }

    public static String getUnionValue4(Context context, String key) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The configured set holds the account types whose data may be read. With an empty set the
        // account lookup is skipped entirely.
        Set<String> list =  UnionConfigManager.getInstance().getKeys();
        if (list == null || list.size() <= 0) {
            DataUnionLogger.info("DataUnionAccountUtils", "getUnionValue() return: pkgList.size()" + list.size());
            return null;
        }
        try {
            Account[] accounts = getAccounts(AccountManager.get(context));
            boolean isOk = (accounts != null && accounts.length > 0);
            if (!isOk) {
                DataUnionLogger.info("DataUnionAccountUtils", "getUnionValue() isOk false: return");
                return null;
            }
            // Accounts are checked in the order the system returns them, so when two listed types
            // both hold a value, the earlier one wins.
            for (Account account : accounts) {
                DataUnionLogger.info("DataUnionAccountUtils", "getUnionValue（） account.type = " + account.type);
                if (list.contains(account.type)) {
                   String value = AccountManager.get(context).getUserData(account, key);
                   // An empty string counts as absent, which is how a value blanked by
                   // cleanUnionValue stops being returned.
                   if (!TextUtils.isEmpty(value)) {
                       DataUnionLogger.info("DataUnionAccountUtils", "getUnionValue(); value = " + value + ", account.type = " + account.type);
                       // The find is reported before returning, so each successful read produces
                       // one tracking event and one stored history record.
                       DataUnionEventUtils.reportUnionEvent(key, value, account.type, UnionChannel.UNION_ACCOUNT);
                       return value;
                   }
                }
            }

        } catch (Throwable e) {
            DataUnionLogger.info("DataUnionAccountUtils", e.getMessage());
        }
        return null;
    }

    public static void cleanUnionValue(Context context, String key) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String pkgName = context.getPackageName();
            Account[] accounts = AccountManager.get(context).getAccountsByTypeForPackage(pkgName, pkgName);
            if (accounts != null && accounts.length > 0) {
                Account account = accounts[0];
                // Writing an empty string instead of removing the entry is enough, because
                // getUnionValue4 skips empty values.
                AccountManager.get(context).setUserData(account, key, "");
                DataUnionLogger.info("DataUnionAccountUtils", "cleanValue() success; pkgName = "
                        + pkgName
                        + "; setUserData();");
            } else {
                DataUnionLogger.info("DataUnionAccountUtils", "cleanValue() accounts is null; "
                        + " pkgName = "
                        + pkgName
                        + "; setUserData();");
            }
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionAccountUtils", e.getMessage());
        }
    }

    // Account lookup routed through the Helios interception hooks
    public static Account[] getAccounts(AccountManager accountManager) {
        com.bytedance.helios.sdk.ApiNames.enter(102500);
        // beforeCall can short-circuit: when the first element of its pair is true, the second
        // element is returned in place of the real account list, and afterCall is not run.
        Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(accountManager, new Object[0], 102500, "android.accounts.Account[]",
                false, null);
        if ((Boolean) pair.first) {
            return (Account[]) pair.second;
        }
        Account[] accounts = accountManager.getAccounts();
        // afterCall receives the real result after the system call, under the same id passed to
        // enter and beforeCall.
        com.bytedance.helios.sdk.ApiNames.afterCall(accounts, accountManager, new Object[0], 102500,
                "com_bytedance_ug_sdk_luckydog_dataunion_utils_DataUnionAccountUtils_android_accounts_AccountManager_getAccounts(Landroid/accounts/AccountManager;)[Landroid/accounts/Account;");
        return accounts;
    }

}
