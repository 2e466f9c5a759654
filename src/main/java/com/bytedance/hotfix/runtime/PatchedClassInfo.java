package com.bytedance.hotfix.runtime;

/**
 * One class a java patch replaces: its name in the host and the name of the patch class that
 * takes over its methods.
 */
public class PatchedClassInfo {
    public String patchedClassName;
    public String patchClassName;

    public PatchedClassInfo(String patchedClassName, String patchClassName) {
        this.patchedClassName = patchedClassName;
        this.patchClassName = patchClassName;
    }
}
