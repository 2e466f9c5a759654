package com.bytedance.bus.config;

/**
 * Names the configuration values a router's components read.
 */
public final class Config2 {

    private Config2() {
    }

    /**
     * One configuration value, known by its name; two keys of the same name are the same key.
     */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && name.equals(((Key) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
