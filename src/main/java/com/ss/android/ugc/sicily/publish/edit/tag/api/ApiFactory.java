/*
 * Supplies the tag network service to TagDataApi's lazy holder: invoke builds a network client
 * with flag false and creates a TagDataApi.Api implementation from it.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import com.ss.android.ugc.sicily.network.api.INetwork.NetworkDefaults;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ApiFactory extends Lambda<TagDataApi.Api> implements Function0<TagDataApi.Api> {
  public static final ApiFactory INSTANCE = new ApiFactory();

  public ApiFactory() {
    // Arity 0 matches Function0, since the factory takes no arguments.
    super(0);
  }

  @Override
  public TagDataApi.Api invoke() {
    return (TagDataApi.Api) NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false),
        TagDataApi.Api.class, null, 2, null);
  }
}
