/*
 * Holds a composite of Rx subscriptions for a lifecycle observer to dispose.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Metadata;

@Metadata
public class DisposableHolder {

  public CompositeDisposable disposable;

}
