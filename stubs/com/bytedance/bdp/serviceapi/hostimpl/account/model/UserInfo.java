// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host's signed-in user: whether one is signed in, the ids and the session.
package com.bytedance.bdp.serviceapi.hostimpl.account.model;

public class UserInfo {
    public boolean login;
    public String userId;
    public String secUserId;
    public String sessionId;
}
