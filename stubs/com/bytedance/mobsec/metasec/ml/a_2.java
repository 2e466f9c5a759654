// Stand-in for the maker's MetaSec security SDK (not available): its init config and builder.
package com.bytedance.mobsec.metasec.ml;

public final class a_2 {
    public final String appId;
    public final String license;
    public final int clientType;
    public final String token;
    public final String channel;
    public final java.util.Map<String, String> customInfo;

    a_2(a_3 builder) {
        this.appId = builder.appId;
        this.license = builder.license;
        this.clientType = builder.clientType;
        this.token = builder.token;
        this.channel = builder.channel;
        // The map is copied and wrapped, so later puts on the builder leave a built config
        // unchanged, and the config's map cannot be changed.
        this.customInfo = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(builder.customInfo));
    }

    public static final class a_3 {
        final String appId;
        final String license;
        int clientType;
        String token;
        String channel;
        final java.util.Map<String, String> customInfo = new java.util.LinkedHashMap<>();

        public a_3(String appId, String license) {
            this.appId = appId;
            this.license = license;
        }

        public a_3(String appId, String license, int clientType) {
            this(appId, license);
            this.clientType = clientType;
        }

        /** Adds a custom key and value the SDK reports with its data. */
        public a_3 a(String key, String value) {
            this.customInfo.put(key, value);
            return this;
        }

        public a_3 a(int clientType) {
            this.clientType = clientType;
            return this;
        }

        public a_3 b(String token) {
            this.token = token;
            return this;
        }

        /**
         * This shares its name with the two-argument a; one String argument sets the channel.
         */
        public a_3 a(String channel) {
            this.channel = channel;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
