// Stands for the build-info holder of the maker's app-info SDK: what build a process runs
// (git branch and commit, channel, build type, versions, app and device ids).
package com.ss.android.info;

public final class BuildInfo {
    public final String gitBranch;
    public final String gitSha;
    public final String channel;
    public final BuildType buildType;
    public final String deviceId;
    public final String versionName;
    public final int versionCode;
    public final int appId;

    private BuildInfo(Builder builder) {
        this.gitBranch = builder.gitBranch;
        this.gitSha = builder.gitSha;
        this.channel = builder.channel;
        this.buildType = builder.buildType;
        this.deviceId = builder.deviceId;
        this.versionName = builder.versionName;
        this.versionCode = builder.versionCode;
        this.appId = builder.appId;
    }

    public enum BuildType {
        DEBUG,
        RELEASE
    }

    public static final class Builder {
        private String gitBranch;
        private String gitSha;
        private String channel;
        private BuildType buildType = BuildType.RELEASE;
        private String deviceId;
        private String versionName;
        private int versionCode;
        private int appId;

        public Builder setGitInfo(String branch, String sha) {
            this.gitBranch = branch;
            this.gitSha = sha;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setBuildType(BuildType buildType) {
            this.buildType = buildType;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public BuildInfo build() {
            return new BuildInfo(this);
        }
    }
}
