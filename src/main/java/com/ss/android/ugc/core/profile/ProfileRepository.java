package com.ss.android.ugc.core.profile;

import c.a.m_2;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface ProfileRepository {
  /**
   * Loads one user's profile, looked up by uid or secUid.
   */
  m_2<UserStruct> fetchUser(String uid, String secUid, int num, int offset);
}
