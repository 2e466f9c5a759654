/*
 * Gson-mapped fields that ThreadConfigProvider copies into an SdkThreadConfig. A null coreCmdList
 * becomes an empty set there.
 */
package com.bytedance.ies.im.core.config2;

import com.google.gson.annotations.SerializedName;

public final class RemoveSerialConfig {
    @SerializedName("core_cmd_list")
    public Integer[] coreCmdList;
    @SerializedName("delay_inst_core_rm")
    public boolean delayInstCoreRm;
    @SerializedName("enable_remove_serial")
    public boolean enableRemoveSerial = false;
    @SerializedName("fall_back_to_default_rm")
    public boolean fallBackToDefaultRm;
}
