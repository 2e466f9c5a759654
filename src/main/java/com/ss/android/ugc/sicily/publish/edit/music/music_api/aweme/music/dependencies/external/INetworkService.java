/*
 * Defines the network contract: a URL prefix, a Gson instance, and creation of an API object from
 * a class, with an optional URL prefix.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import com.google.gson.Gson;

import kotlin.Metadata;

@Metadata
public interface INetworkService {

  String provideApiUrlPrefix();

  Gson provideGson();

  <T> T createApi(Class<T> cls);

  <T> T createApi(Class<T> cls, String urlPrefix);
}
