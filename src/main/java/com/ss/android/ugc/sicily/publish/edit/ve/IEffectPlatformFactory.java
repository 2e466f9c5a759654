/*
 * Declares a factory for effect-platform callbacks. It builds an EffectConfig builder from request
 * parameters and lists hosts. It also creates VeEditCallback instances, either from a prepared
 * builder plus a block given the EffectConfig, or from an EffectRequestBuilder, optionally with an
 * access key.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.ss.android.ugc.effectmanager.EffectConfig;
import com.ss.android.ugc.effectmanager.network.host.model.Host;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface IEffectPlatformFactory {
  EffectConfig.EffectConfigBuilder createEffectConfigurationBuilder(EffectRequestBuilder params, boolean checkFpSuffix);

  List<Host> getHosts();

  VeEditCallback create(EffectConfig.EffectConfigBuilder build, Function1<? super EffectConfig, Unit> block);

  VeEditCallback create(EffectRequestBuilder requestBuilder);

  VeEditCallback create(EffectRequestBuilder requestBuilder, boolean withAccessKey);
}
