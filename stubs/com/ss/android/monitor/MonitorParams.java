// Stands for the performance-monitor SDK's start parameters: the build facts the monitor tags
// its reports with.
package com.ss.android.monitor;

public final class MonitorParams {
    public enum BuildType {
        DEBUG, RELEASE
    }

    public final String gitBranch;
    public final String gitSha;
    public final String channel;
    public final BuildType buildType;
    public final String deviceId;
    public final String versionName;
    public final int versionCode;
    public final int appId;

    MonitorParams(Builder builder) {
        gitBranch = builder.gitBranch;
        gitSha = builder.gitSha;
        channel = builder.channel;
        buildType = builder.buildType;
        deviceId = builder.deviceId;
        versionName = builder.versionName;
        versionCode = builder.versionCode;
        appId = builder.appId;
    }

    public static final class Builder {
        String gitBranch;
        String gitSha;
        String channel;
        BuildType buildType = BuildType.RELEASE;
        String deviceId;
        String versionName;
        int versionCode;
        int appId;

        public Builder setGitInfo(String branch, String sha) {
            gitBranch = branch;
            gitSha = sha;
            return this;
        }

        public Builder setChannel(String value) {
            channel = value;
            return this;
        }

        public Builder setBuildType(BuildType value) {
            buildType = value;
            return this;
        }

        public Builder setDeviceId(String value) {
            deviceId = value;
            return this;
        }

        public Builder setVersionName(String value) {
            versionName = value;
            return this;
        }

        public Builder setVersionCode(int value) {
            versionCode = value;
            return this;
        }

        public Builder setAppId(int value) {
            appId = value;
            return this;
        }

        public MonitorParams build() {
            return new MonitorParams(this);
        }
    }
}
