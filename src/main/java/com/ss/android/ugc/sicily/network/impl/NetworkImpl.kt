package com.ss.android.ugc.sicily.network.impl

import android.app.Application
import android.content.Context
import com.bytedance.common.utility.NetworkClient
import com.bytedance.retrofit2.e
import com.bytedance.retrofit2.rxjava2.adapter.g
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.ugc.ServiceLookup
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils
import com.ss.android.ugc.sicily.network.api.INetwork
import com.ss.android.ugc.sicily.network.impl.client.ClientNetwork
import com.ss.android.ugc.sicily.network.impl.interceptors.ResponseInterceptor
import com.ss.android.ugc.sicily.network.impl.listenable.ListenableCallAdapterFactory
import com.ss.android.ugc.sicily.network.impl.mock.MockNetwork
import com.ss.android.ugc.sicily.network.impl.task.TaskCallAdapterFactory
import com.ss.android.ugc.sicily.network.impl.ttnet.AppNetConfig
import com.ss.android.ugc.sicily.network.impl.ttnet.ApplogNetworkListener
import com.ss.android.ugc.sicily.network.impl.ttnet.TncHostConfig
import com.ss.android.ugc.sicily.network.impl.ttnet.TtnetEventReporter
import org.chromium.d_2

class NetworkImpl : INetwork {

  override fun provideNetworkClient(): INetwork.NetworkClient {
    return ClientNetwork.instance
  }

  override fun provideNetworkEnv(): INetwork.NetworkEnv {
    return MockNetwork
  }

  override fun init(application: Context) {
    NetworkClient.a(ClientNetwork.httpClient)

    d_2.a().setAdapter(AppNetConfig.INSTANCE)
    org.chromium.c_2.a().a(AppNetConfig.INSTANCE)
    MockNetwork.initContext(application)
    TTNetInit.setTTNetDepend(TncHostConfig(application))
    // This cast throws if AppInfo2's context is not an Application.
    TTNetInit.tryInitTTNet(
      application, AppInfo2.instance.context as Application, ApplogNetworkListener(), TtnetEventReporter(),
      null, true, false
    )
    TTNetInit.preInitCronetKernel()
    RetrofitUtils.a(ResponseInterceptor())
  }

  override fun <T : Any> createService(clazz: Class<T>, baseUrl: String?): T {
    // results are not used
    ArrayList<Any>().add(g.a())
    arrayListOf(g.a())
    val serverBaseUrl = when {
      // A null baseUrl falls back to https plus the configured host. A given baseUrl is used
      // exactly as passed.
      baseUrl == null -> "https://${AppInfo2.stringHolder.text}"
      else -> baseUrl
    }
    // Every service built here carries the env-switch interceptor from MockNetwork.
    val interceptors = arrayListOf<com.bytedance.retrofit2.intercept.Interceptor>(MockNetwork.interceptor)
    val converterFactories = arrayListOf<e.a_2>(
      com.bytedance.frameworks.baselib.network.http.retrofit.a.a.a_2.a(JsonUtils.INSTANCE.gson)
    )
    val rxJava2CallAdapterFactory = g.a()
    // As in Retrofit, factories are tried in list order, and the first that accepts a method's
    // return type handles it.
    val callAdapterFactories = arrayListOf<com.bytedance.retrofit2.c_2.a_2>(
      rxJava2CallAdapterFactory,
      ListenableCallAdapterFactory.getInstance(),
      TaskCallAdapterFactory.getInstance()
    )

    return RetrofitUtils.a(
      serverBaseUrl,
      interceptors,
      converterFactories,
      callAdapterFactories
    ).a(clazz)
  }

  companion object {
    @JvmStatic
    fun createINetworkbyMonsterPlugin(isMonsterpluginVersion: Boolean): INetwork {
      // A service found by lookup always wins. Otherwise a shared NetworkImpl is used, so
      // cachedNetwork must only ever hold a NetworkImpl or the cast below fails.
      val service = ServiceLookup.getService(
        INetwork::class.java, isMonsterpluginVersion
      )
      if (service != null) {
        return service as INetwork
      }
      if (ServiceLookup.cachedNetwork == null) {
        synchronized(INetwork::class.java) {
          // Checked again under the lock so threads that passed the first check together don't
          // each create an instance.
          if (ServiceLookup.cachedNetwork == null) {
            ServiceLookup.cachedNetwork = NetworkImpl()
          }
        }
      }
      return ServiceLookup.cachedNetwork as NetworkImpl
    }
  }
}
