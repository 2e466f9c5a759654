/*
 * Immutable start config filled through the nested builder a_2 from c_2.a(). Setters overload on
 * argument type: a(int) sets aid, a(JSONObject) the header, the String setters a to d the device
 * id, version name, update version code and channel, and the boolean setters a to f one switch
 * each. a() builds the config by copying every field.
 */
package com.bytedance.apm.config;

import org.json.JSONObject;

/**
 * The APM start config, built by c_2.a(): the app's identity, the common header, the host's
 * dynamic values, and six switches kept as the host gives them.
 */
public final class c_2 {
    public final JSONObject header;
    public final int aid;
    public final String deviceId;
    public final String versionName;
    public final String updateVersionCode;
    public final String channel;
    public final com.bytedance.apm.core.b_2 dynamicParams;
    public final boolean[] switches;
    public final com.bytedance.apm.g.b_2 statusListener;

    c_2(a_2 builder) {
        this.header = builder.header;
        this.aid = builder.aid;
        this.deviceId = builder.deviceId;
        this.versionName = builder.versionName;
        this.updateVersionCode = builder.updateVersionCode;
        this.channel = builder.channel;
        this.dynamicParams = builder.dynamicParams;
        // The array is cloned so builder calls made after a() cannot change a built config; the
        // other fields, the header object included, are shared references.
        this.switches = builder.switches.clone();
        this.statusListener = builder.statusListener;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        /**
         * Starts as an empty object, so a config built without a(JSONObject) has a non-null header
         * unless null is passed.
         */
        JSONObject header = new JSONObject();
        int aid;
        String deviceId;
        String versionName;
        String updateVersionCode;
        String channel;
        com.bytedance.apm.core.b_2 dynamicParams;
        /**
         * Fixed at six; setters a to f write indices 0 to 5 in that order, so f(true) sets
         * switches[5], and unset switches stay false.
         */
        final boolean[] switches = new boolean[6];
        com.bytedance.apm.g.b_2 statusListener;

        public a_2 a(JSONObject value) {
            header = value;
            return this;
        }

        public a_2 a(int value) {
            aid = value;
            return this;
        }

        public a_2 a(String value) {
            deviceId = value;
            return this;
        }

        public a_2 b(String value) {
            versionName = value;
            return this;
        }

        public a_2 c(String value) {
            updateVersionCode = value;
            return this;
        }

        public a_2 d(String value) {
            channel = value;
            return this;
        }

        /**
         * Overloads are picked by argument type, so passing a bare null literal to a(...) is
         * ambiguous and needs a cast.
         */
        public a_2 a(com.bytedance.apm.core.b_2 value) {
            dynamicParams = value;
            return this;
        }

        public a_2 a(boolean value) {
            switches[0] = value;
            return this;
        }

        public a_2 b(boolean value) {
            switches[1] = value;
            return this;
        }

        public a_2 c(boolean value) {
            switches[2] = value;
            return this;
        }

        public a_2 a(com.bytedance.apm.g.b_2 value) {
            statusListener = value;
            return this;
        }

        public a_2 d(boolean value) {
            switches[3] = value;
            return this;
        }

        public a_2 e(boolean value) {
            switches[4] = value;
            return this;
        }

        public a_2 f(boolean value) {
            switches[5] = value;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
