package com.ss.android.ugc.aweme.userservice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.model.BlockRequestModel;
import com.ss.android.ugc.aweme.userservice.model.BlockResponse2;
import com.ss.android.ugc.aweme.userservice.model.FollowObserveConfig;
import com.ss.android.ugc.core.profile.api.ProfileApi;
import com.ss.android.ugc.sicily.gateway.sicily.BlockOperation;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

/**
 * The user relation requests of the app, run on the calling thread, and the follow changes they
 * report.
 */
public final class UserServiceClient {
    /** The latest follow change; observers get each one the follow requests report. */
    private static final MutableLiveData<FollowStatus> followStatusLive = new MutableLiveData<>();

    private UserServiceClient() {
    }

    /** Publishes a follow change (from any thread) to the follow-status observers. */
    public static void updateFollowStatus(FollowStatus followStatus) {
        followStatusLive.postValue(followStatus);
    }

    /** Observes follow changes, for as long as the config's lifecycle owner lives when it has one. */
    public static void observeFollowStatus(FollowObserveConfig config, Observer<FollowStatus> observer) {
        if (config.lifecycleOwner != null) {
            followStatusLive.observe(config.lifecycleOwner, observer);
        } else {
            followStatusLive.observeForever(observer);
        }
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
