package com.ss.android.ugc.aweme.userservice.model;

/**
 * One block or unblock request: how the user is named (idType), the user's ids, where the request
 * comes from, the block type (1 block, 0 unblock) and any extra text for the server.
 */
public class BlockRequestModel {
    public final String idType;
    public final String uid;
    public final String secUid;
    public final int source;
    public final int blockType;
    public final String extra;

    public BlockRequestModel(String idType, String uid, String secUid, int source, int blockType, String extra) {
        this.idType = idType;
        this.uid = uid;
        this.secUid = secUid;
        this.source = source;
        this.blockType = blockType;
        this.extra = extra;
    }
}
