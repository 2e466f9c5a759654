/*
 * Mutable holder of disk-monitoring settings: an on/off flag, byte limits for disk, folder and
 * file, caps on report counts, an interval in milliseconds, included and ignored relative path
 * lists and a sample flag. Its only behaviour is toString.
 */
package com.bytedance.apm6.disk;

import java.util.List;

public class DiskConfig {

    public boolean enabled;
    public long diskThresholdBytes;
    public long folderThresholdBytes;
    public long fileThresholdBytes;
    public int reportMaxCount;
    public int reportMaxOutdatedCount;
    public int reportMaxTopCount;
    public int reportExceptionDirMaxCount;
    public long outdatedIntervalMs;

    public List<String> customRelativePaths;
    public List<String> ignoredRelativePaths;

    public boolean sample;

    /**
     * Labels enabled and sample as isEnable and isSample, so the logged text differs from the
     * field names; an unset path list prints as null.
     */
    @Override
    public String toString() {
        return "DiskConfig{" +
                "isEnable=" + enabled +
                ", diskThresholdBytes=" + diskThresholdBytes +
                ", folderThresholdBytes=" + folderThresholdBytes +
                ", fileThresholdBytes=" + fileThresholdBytes +
                ", reportMaxCount=" + reportMaxCount +
                ", reportMaxOutdatedCount=" + reportMaxOutdatedCount +
                ", reportMaxTopCount=" + reportMaxTopCount +
                ", reportExceptionDirMaxCount=" + reportExceptionDirMaxCount +
                ", outdatedIntervalMs=" + outdatedIntervalMs +
                ", customRelativePaths=" + customRelativePaths +
                ", ignoredRelativePaths=" + ignoredRelativePaths +
                ", isSample=" + sample +
                '}';
    }
}
