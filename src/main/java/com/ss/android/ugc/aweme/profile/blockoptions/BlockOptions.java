/*
 * Options for one block action, set with chained setters.
 */
package com.ss.android.ugc.aweme.profile.blockoptions;

public class BlockOptions {

    public String reason;

    public boolean showDialog;

    /**
     * Passed by the helpers as the request delay, so -1, the default, means no request is sent.
     */
    public int blockType = -1;

    public BlockOptions setBlockType(int blockType) {
        this.blockType = blockType;
        return this;
    }

    public BlockOptions setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
