package com.ralvotix.proxyserver.db;

/**
 * The cache a record belongs to: group 0 is the default cache, group 1 the external one.
 */
public enum ProxyGroup {
    DEFAULT,
    EXTERNAL;

    public static int toGroup(boolean external) {
        return external ? 1 : 0;
    }

    public static ProxyGroup fromGroup(int group) {
        return group == 1 ? EXTERNAL : DEFAULT;
    }
}
