/*
 * A view model that owns a DisposableContainer and releases the disposables it holds when the view
 * model is cleared. It exposes add, append, dispose and isDisposed by forwarding each one to that
 * container. Each method first calls PatchProxy.proxy, and when the returned result reports
 * isSupported, that result (or nothing) takes the place of the body.
 */
package com.ss.android.ugc.sicily.base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer;
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable;

import io.reactivex.disposables.Disposable;
import kotlin.Metadata;

@Metadata
public class DisposableViewModel extends TaggedViewModel implements ManagedDisposable {
	/**
	 * Every forwarding method below uses this container, and onCleared disposes it, including when
	 * a subclass such as LiveEventViewModel calls super.onCleared.
	 */
	public final DisposableContainer disposables = new DisposableContainer();
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onCleared() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65479).isSupported) {
			// Disposing before super.onCleared stops the held subscriptions before the base class
			// finishes its own teardown.
			dispose();
			super.onCleared();
		}
	}

	@Override
	public void addDisposable(Disposable disposable) {
		if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 65481).isSupported) {
			this.disposables.addDisposable(disposable);
		}
	}

	public void appendDisposable(Disposable disposable) {
		if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 65482).isSupported) {
			// Forwards to the container's appendDisposable, and how that differs from
			// addDisposable is decided by the container.
			this.disposables.appendDisposable(disposable);
		}
	}

	@Override
	public void dispose() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65483).isSupported) {
			this.disposables.dispose();
		}
	}

	@Override
	public boolean isDisposed() {
		boolean disposed;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				65480);
		if (result.isSupported) {
			disposed = (Boolean) result.result;
		} else {
			// Reflects the container's state, so it reports disposal once onCleared or an explicit
			// dispose has run.
			disposed = this.disposables.isDisposed();
		}
		return disposed;
	}
}
