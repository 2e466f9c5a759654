package com.bytedance.hotfix.runtime;

/**
 * Which kinds of patch a bundle may apply.
 */
public class Options {
    public boolean enableJavaFix;
    public boolean enableSoFix;
}
