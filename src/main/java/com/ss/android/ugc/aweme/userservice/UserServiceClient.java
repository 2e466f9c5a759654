package com.ss.android.ugc.aweme.userservice;

import com.ss.android.ugc.aweme.userservice.model.BlockRequestModel;
import com.ss.android.ugc.aweme.userservice.model.BlockResponse2;
import com.ss.android.ugc.core.profile.api.ProfileApi;
import com.ss.android.ugc.sicily.gateway.sicily.BlockOperation;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

/**
 * The user relation requests of the app, run on the calling thread.
 */
public final class UserServiceClient {
    private UserServiceClient() {
    }

    /**
     * Sends a block (block type 1) or unblock (0) request and waits for its answer. On success the
     * answer's block status is the one asked for.
     */
    public static BlockResponse2 block(BlockRequestModel request) throws Exception {
        boolean block = request.blockType == BlockOperation.Block.getValue();
        SicilyBffBasicClient.UserBlockResponse response = block
                ? ProfileApi.INSTANCE.block(request.uid, request.secUid).blockingFirst()
                : ProfileApi.INSTANCE.unblock(request.uid, request.secUid).blockingFirst();
        BlockResponse2 result = new BlockResponse2();
        result.status_code = response.getStatusCode();
        result.status_msg = response.getStatusMsg();
        result.message = response.getStatusMsg();
        result.error_code = response.getStatusCode();
        result.blockStatus = response.getStatusCode() == 0 ? request.blockType : (block ? 0 : 1);
        return result;
    }
}
