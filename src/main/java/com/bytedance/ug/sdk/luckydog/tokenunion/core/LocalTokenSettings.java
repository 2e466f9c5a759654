package com.bytedance.ug.sdk.luckydog.tokenunion.core;

/**
 * Token data kept by an older SDK version on this device, handed over at init so that it can be
 * migrated.
 */
public class LocalTokenSettings {

    public static class Settings {
        /** Key under which the act token is stored in the union store. */
        public String actTokenKey;
        public String actBase;
        public String actData;
        /** The act list as JSON text. */
        public String actListJson;
        public boolean enabled;

        public static class Builder {
            public Settings settings = new Settings();

            public Builder setActBase(String actBase) {
                settings.actBase = actBase;
                return this;
            }

            public Builder setActData(String actData) {
                settings.actData = actData;
                return this;
            }

            public Builder setActivityInfos(String activityInfos) {
                settings.actListJson = activityInfos;
                return this;
            }

            public Builder setDeviceModel(String validKey) {
                settings.actTokenKey = validKey;
                return this;
            }

            public Builder setLogin(boolean login) {
                settings.enabled = login;
                return this;
            }
        }
    }
}
