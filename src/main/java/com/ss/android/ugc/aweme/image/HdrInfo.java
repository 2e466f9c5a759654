/*
 * Holds one boolean, serialized by Gson as enableHDRNet, that the constructor or setter sets and
 * the getter reads; nothing else happens.
 */
package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HdrInfo implements Serializable {

    public boolean getEnableHDRNet() {
        return enableHDRNet;
    }

    public void setEnableHDRNet(boolean enableHDRNet) {
        this.enableHDRNet = enableHDRNet;
    }


    @SerializedName("enableHDRNet")
    public boolean enableHDRNet;

    public HdrInfo(boolean enableHDRNet) {
        this.enableHDRNet = enableHDRNet;
    }

}
