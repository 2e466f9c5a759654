/*
 * Drops its NetworkApi from MockNetwork when the observed owner is destroyed, unregistering itself
 * first so the removal happens once per owner.
 */
package com.ss.android.ugc.sicily.network.impl.mock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import com.ss.android.ugc.sicily.network.api.NetworkApi

class MockNetworkObserver(private val networkApi: NetworkApi) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            MockNetwork.removeInterceptor(networkApi)
        }
    }
}
