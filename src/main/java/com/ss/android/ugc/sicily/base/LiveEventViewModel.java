/*
 * A view model that stores values by key and lazily creates a MainThreadValue stream for each
 * observed key. putValue writes into the values map and pushes the value into the matching stream
 * if one exists, reposting itself to the main thread when called from any other thread. observe
 * and observeWithReplay create the stream on demand, seeded with any value already stored. Both
 * maps are emptied when the view model is cleared, after its disposables are released.
 */
package com.ss.android.ugc.sicily.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.MainThreadValue;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LiveEventViewModel extends DisposableViewModel {
	/**
	 * Holds the latest value for each key, and a key mapped to null still counts as present when a
	 * stream is seeded.
	 */
	public final HashMap<String, Object> values = new HashMap<String, Object>();
	/**
	 * Holds one stream per key, created on the first observe of that key and reused afterwards.
	 */
	public final HashMap<String, MainThreadValue<Object>> liveEvents = new HashMap<String, MainThreadValue<Object>>();
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Built on first use with LazyThreadSafetyMode.NONE, so the Lazy itself takes no lock.
	 */
	public final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.INSTANCE);

	private Handler getMainHandler() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65468);
		return result.isSupported ? (Handler) result.result : (Handler) this.mainHandler.getValue();
	}

	private <T> MainThreadValue<T> getLiveEvent(String key) {
		MainThreadValue liveEvent = null;

		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 65467);
		MainThreadValue event;
		if (result.isSupported) {
			event = (MainThreadValue) result.result;
		} else {
			// The instanceof check also filters out a missing entry, because null is not an
			// instance of any type.
			Object cached = this.liveEvents.get(key);
			if (cached instanceof MainThreadValue) {
				liveEvent = (MainThreadValue) cached;
			}

			if (liveEvent == null) {
				liveEvent = new MainThreadValue();
				// Uses containsKey rather than a null check, so a key stored with a null value
				// still seeds the new stream with null.
				if (this.values.containsKey(key)) {
					Object value = this.getValue(key);
					liveEvent.setValue(value);
				}

				this.liveEvents.put(key, liveEvent);
			}

			event = liveEvent;
		}

		return event;
	}

	public final <T> T getValue(String key) {
		T value = null;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 65473);
		if (result.isSupported) return (T) result.result;

		Object stored = this.values.get(key);
		// This test fails only for null, and the cast to T is unchecked, so a value of another
		// type fails where the caller uses it, not here.
		if (stored instanceof Object) {
			value = (T) stored;
		}
		return value;
	}

	public final LiveEventViewModel putValue(final String key, final Object value) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 65466);
		LiveEventViewModel viewModel;
		if (result.isSupported) {
			viewModel = (LiveEventViewModel) result.result;
		} else {
			// Off the main thread the write is posted to the main looper and this returns at once,
			// before the value is stored, so a getValue right afterwards can still see the old
			// value.
			if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
				this.getMainHandler().post(new Runnable() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void run() {
						if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65465).isSupported) {
							LiveEventViewModel.this.putValue(key, value);
						}
					}
				});
				viewModel = this;
			} else {
				this.values.put(key, value);
				// Only an existing stream is updated, and a key that nobody observes yet keeps its
				// value in the map until getLiveEvent seeds a stream from it.
				MainThreadValue<Object> liveEvent = this.liveEvents.get(key);
				if (liveEvent != null) {
					liveEvent.setValue(value);
				}

				viewModel = this;
			}
		}

		return viewModel;
	}

	public final <T> LiveEventViewModel observe(LifecycleOwner owner, String key, Observer<T> observer) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{owner, key, observer}, this, changeQuickRedirect,
				false, 65477);
		// Plain observe passes replayEvent as false.
		return result.isSupported ? (LiveEventViewModel) result.result : observeWithReplay(owner, key, false, observer);
	}

	public final <T> LiveEventViewModel observeWithReplay(LifecycleOwner owner,
			String key,
			boolean replayEvent,
			Observer<T> observer) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[]{owner, key, new Byte((byte) (replayEvent ? 1 : 0)), observer}, this,
						changeQuickRedirect, false, 65475);
		LiveEventViewModel viewModel;
		if (result.isSupported) {
			viewModel = (LiveEventViewModel) result.result;
		} else if (key.length() == 0) {
			viewModel = this;
		} else {
			// The replay flag is passed unchanged to MainThreadValue.observe, together with the
			// owner and the observer.
			this.<T>getLiveEvent(key).observe(owner, observer, replayEvent);
			viewModel = this;
		}

		return viewModel;
	}

	@Override
	public void onCleared() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65472).isSupported) {
			// super.onCleared disposes the container first, and then both maps are cleared,
			// dropping every stored value and stream reference.
			super.onCleared();
			this.values.clear();
			this.liveEvents.clear();
		}
	}
}
