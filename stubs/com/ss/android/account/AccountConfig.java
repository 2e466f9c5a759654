// Stand-in for the maker's account (passport) SDK: the passport host, as the dependency given to
// AccountSdk.setDependency reports it.
package com.ss.android.account;

public final class AccountConfig {
    private static final AccountConfig instance = new AccountConfig();

    private AccountConfig() {
    }

    public static AccountConfig getInstance() {
        return instance;
    }

    /** Null until AccountSdk.setDependency has run. */
    public String getHost() {
        com.ss.android.AccountConfig dependency = AccountSdk.getDependency();
        return dependency != null ? dependency.getConfigValue() : null;
    }
}
