/*
 * Settings passed to DataUnionManager.init, which UnionConfigManager.applyConfig copies field by
 * field. The Builder fills a single instance, and its setters return the builder so they can be
 * chained. It has no build method, so callers read the finished object from its config field.
 * Unset sets stay null and unset flags false; UnionConfigManager turns null sets into empty ones.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.c;

import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionHost;

import java.util.Set;

public class UnionConfig {
    public UnionHost host;
    public Set<String> keys;
    public Set<UnionChannel> channels;
    public boolean autoPaste;
    public boolean debug;

    public static class Builder {

        public UnionConfig config;

        public Builder() {
            config = new UnionConfig();
        }

        public Builder setHost(UnionHost host) {
            config.host = host;
            return this;
        }

        public Builder setChannels(Set<UnionChannel> channels) {
            // The set is stored by reference, so later changes to the caller's set show through
            // the config.
            config.channels = channels;
            return this;
        }

        public Builder setKeys(Set<String> keys) {
            config.keys = keys;
            return this;
        }

        public Builder setAutoPaste(boolean autoPaste) {
            config.autoPaste = autoPaste;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

    }
}
