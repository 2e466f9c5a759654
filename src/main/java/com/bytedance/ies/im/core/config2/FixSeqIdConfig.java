/*
 * Gson-mapped flag under key fix_seq_id, which defaults to true.
 */
package com.bytedance.ies.im.core.config2;

import com.google.gson.annotations.SerializedName;

public final class FixSeqIdConfig {
    @SerializedName("fix_seq_id")
    public boolean fixSeqId = true;
}
