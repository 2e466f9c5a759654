// Stands for the IM SaaS SDK's host service that follows or unfollows a user for the IM screens
// and tells the outcome.
package imsaas.com.ss.android.ugc.aweme.host.service;

import com.ss.android.ugc.aweme.userservice.FollowStatusUser;

public interface IProfileUpdateService {
    void send(String id, String type, int profileFrom, Callback listener);

    void send(String sourceId, String id, String type, int followType, Callback callback);

    interface Callback {
        void onSuccess(FollowStatusUser followStatus);

        void onFailure(Exception e);
    }
}
