/*
 * Contract for loading one user's profile as an Observable of UserStruct, keyed by uid or secUid.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface ProfileRepository {
  Observable<UserStruct> fetchUser(String uid, String secUid, int num, int offset);
}
