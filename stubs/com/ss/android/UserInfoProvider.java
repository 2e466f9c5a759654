// Stand-in for the maker's account SDK: supplies the session header of the signed-in user.
package com.ss.android;

public interface UserInfoProvider {
    KeyValuePair getSessionHeader(boolean realtime);
}
