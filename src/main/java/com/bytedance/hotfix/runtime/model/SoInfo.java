package com.bytedance.hotfix.runtime.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native libraries a so patch brings, as its so-info file lists them.
 */
public class SoInfo {
    public List<SoFile> soFiles;

    /**
     * One library of the patch: its file name and its keys, by key name.
     */
    public static class SoFile {
        public String fileName;
        public Map<String, String> keys = new HashMap<>();

        public SoFile(String fileName) {
            this.fileName = fileName;
        }
    }
}
