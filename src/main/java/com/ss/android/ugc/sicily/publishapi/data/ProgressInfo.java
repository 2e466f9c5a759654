/*
 * Plain mutable record for one progress entry; only enabled is set when constructed.
 */
package com.ss.android.ugc.sicily.publishapi.data;

public class ProgressInfo {
    public String label;
    public String name;
    public String path;
    public int index;
    public boolean selected;
    public boolean enabled;

    public ProgressInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
