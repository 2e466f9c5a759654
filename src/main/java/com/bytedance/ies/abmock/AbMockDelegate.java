/*
 * Thin facade over the AbMockDataCenter singleton: every read, typed or raw, is forwarded to it
 * unchanged, and the result is cast to the caller's type. AbMockSdk.init calls init here only
 * after storing its callback, because init pulls the config through AbMockSdk.getConfig, which
 * reads that callback.
 */
package com.bytedance.ies.abmock;

import android.app.Application;

import com.bytedance.ies.abmock.datacenter.AbMockCallback;
import com.bytedance.ies.abmock.datacenter.AbMockDataCenter;

public class AbMockDelegate{
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static AbMockDelegate instance = null;
    public static final Float FLOAT_CONSTANT = 0.74347335F;
    public static final Double DOUBLE_CONSTANT = 0.7434733377752801d;
    public static final Integer INT_CONSTANT = 2690237;
    public static final Long LONG_CONSTANT = 992354881878L;
    public static final Boolean BOOLEAN_CONSTANT = false;

    public static AbMockDelegate getInstance() {
        if (instance == null) {
            synchronized (AbMockDelegate.class) {
                if (instance == null) {
                    instance = new AbMockDelegate();
                }
            }
        }
        return instance;
    }

    /**
     * Unchecked cast: a stored value of another type surfaces as a ClassCastException at the
     * caller's assignment, not here.
     */
    public <T> T getObject(String key, boolean refresh) {
        return (T) AbMockDataCenter.getInstance().getObject(key, refresh);
    }


    /**
     * Requires AbMockSdk's callback to be set already, since getConfig and isEnabled both
     * dereference it.
     */
    public void init(AbMockCallback callback, Application application) {
        AbMockDataCenter.getInstance().init(callback, AbMockSdk.getInstance().getConfig());
        if (AbMockSdk.getInstance().isEnabled()) {
            AbMockSdk.getInstance();
        }
    }

    /**
     * Forwards refresh in the throwException position of getTypedValue, with splitTrim false.
     */
    public <T> T getObjectOfType(String key, boolean refresh, Class propertyType) {
        return getTypedValue(key, refresh, false, propertyType);
    }

    public int getInt(String key, int defValue, boolean lockExp) {
        return AbMockDataCenter.getInstance().getInt(key, defValue, lockExp);
    }

    public long getLong(String key, long defValue, boolean lockExp) {
        return AbMockDataCenter.getInstance().getLong(key, defValue, lockExp);
    }

    public String getString(String key, String defValue, boolean lockExp) {
        return AbMockDataCenter.getInstance().getString(key, defValue, lockExp);
    }

    public boolean getBoolean(String key, boolean defValue, boolean lockExp) {
        return AbMockDataCenter.getInstance().getBoolean(key, defValue, lockExp);
    }

    public <T> T getTypedValue(String key, boolean throwException, boolean splitTrim, Class type) {
        return (T) AbMockDataCenter.getInstance().getTypedValue(key, throwException, splitTrim, type);
    }
}
