/*
 * Extension helpers for ViewModelHolder and MainThreadValue. They trigger back navigation from a
 * holder's context, read a string argument from the holder's fragment, set a value only when it
 * differs, and observe a value for a single delivery. The two holder helpers catch exceptions and
 * fall back to a default result instead of throwing.
 */
package com.ss.android.ugc.sicily.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Metadata
public final class LifecycleUtilsKt {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Returns true only when both the activity lookup and onBackPressed complete, and any
	 * Exception along the way yields false.
	 */
	public static final boolean handleBackPress(ViewModelHolder receiver) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver}, (Object) null, changeQuickRedirect, true,
				65458);
		boolean handled;
		if (result.isSupported) {
			handled = ((Boolean) result.result).booleanValue();
		} else {
			try {
				ViewUtilsKt.findFragmentActivity(receiver.getContext()).onBackPressed();
				handled = true;
			} catch (Exception e) {
				handled = false;
			}
		}

		return handled;
	}

	public static final <T> void setIfChanged(MainThreadValue<T> receiver, T value) {
		if (!PatchProxy.proxy(new Object[]{receiver, value}, (Object) null, changeQuickRedirect, true, 65455)
				.isSupported) {
			// Intrinsics.areEqual is a null-safe equals, so setting null over null, or a value
			// equal to the current one, makes no setValue call.
			if (!Intrinsics.areEqual(value, receiver.getValue())) {
				receiver.setValue(value);
			}
		}
	}

	/**
	 * The result is defaultValue whenever the fragment or its arguments are null, the key is
	 * missing, or reading throws.
	 */
	public static final String getStringArgument(ViewModelHolder receiver,
			String key,
			String defaultValue) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[]{receiver, key, defaultValue}, (Object) null, changeQuickRedirect, true, 65457);
		String value;
		if (result.isSupported) {
			value = (String) result.result;
		} else {
			try {
				Fragment fragment = receiver.fragment;
				if (fragment != null) {
					Bundle arguments = fragment.getArguments();
					if (arguments != null) {
						// Bundle.getString with a default returns that default when the key is
						// absent or maps to null, and the null check below then keeps defaultValue
						// even when that default is itself null.
						String argument = arguments.getString(key, defaultValue);
						if (argument != null) {
							defaultValue = argument;
						}
					}
				}
			} catch (Exception e) {
			}

			value = defaultValue;
		}

		return value;
	}

	// mask 第2位置位时 defaultValue 取默认值 null
	public static String getStringArgumentDefault(ViewModelHolder receiver, String key, String defaultValue, int mask,
			Object marker) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver, key, defaultValue, new Integer(mask), marker},
				(Object) null, changeQuickRedirect, true, 65463);
		String value;
		if (result.isSupported) {
			value = (String) result.result;
		} else {
			// For example, mask 2 replaces the caller's default with null, so a missing key yields
			// null, while mask 0 keeps the caller's default.
			if ((mask & 2) != 0) {
				defaultValue = null;
			}

			value = getStringArgument(receiver, key, defaultValue);
		}

		return value;
	}

	public static final <T> void observeOnce(MainThreadValue<T> receiver,
			LifecycleOwner owner,
			Observer<T> observer) {
		if (!PatchProxy
				.proxy(new Object[]{receiver, owner, observer}, (Object) null, changeQuickRedirect, true, 65456)
				.isSupported) {
			// The observer is held in a Ref so that the anonymous observer can pass itself to
			// removeObserver, since a Java local cannot be referenced inside its own initializer.
			Ref.ObjectRef<Observer<T>> wrapper = new Ref.ObjectRef<>();
			wrapper.element = null;
			wrapper.element = new Observer<T>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final void onChanged(T it) {
					if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 65453).isSupported) {
						// The caller's observer runs first and then this wrapper is removed, so
						// values set after that first delivery no longer reach it.
						observer.onChanged(it);
						receiver.removeObserver(wrapper.element);
					}
				}
			};
			receiver.observe(owner, wrapper.element);
		}
	}
}
