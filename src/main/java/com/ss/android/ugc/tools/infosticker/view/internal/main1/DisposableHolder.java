/*
 * Holds one CompositeDisposable for the destroy observer to dispose.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import kotlin.Metadata;

/**
 * 持有在生命周期销毁时释放的订阅
 */
@Metadata
public class DisposableHolder {
  public io.reactivex.disposables.CompositeDisposable disposable;
}
