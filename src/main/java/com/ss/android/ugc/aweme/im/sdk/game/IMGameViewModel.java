/*
 * Reports a show event for each game card at most once per view model, deduplicating on mpId
 * joined with roomId. Companion.getViewModel hands out the instance scoped to the activity, so the
 * deduplication set lives as long as that activity's view model store.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class IMGameViewModel extends ViewModel implements LifecycleObserver {
	public static ChangeQuickRedirect patchRedirect;

	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

	public final void reportGameCardShow(String mpId, String roomId) {
		try {
			if (PatchProxy.proxy(new Object[]{mpId, roomId}, this, patchRedirect, false, 18551).isSupported) {
				return;
			}
			if (mpId != null && mpId.length() != 0 && roomId != null && roomId.length() != 0) {
				// Example: mpId "12" and roomId "34" give key "1234"; a second call with the same
				// pair sends nothing.
				String key = mpId + roomId;
				if (!this.sentCardKeys.contains(key)) {
					this.sentCardKeys.add(key);
					// The event fields are fixed except mp_id, which varies per card.
					EventReporter.onEvent("mp_show", new JSONObject().put("_param_for_special", "micro_game").put("scene", "024001").put("mp_id", mpId).put("location", "chat_game_card").put("launch_from", "chat"));
				}
			}
		} catch (Throwable throwable) {
			// JSONObject.put declares the checked JSONException; rethrow lets it and any other
			// throwable leave this method unwrapped and undeclared.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchanged, including checked ones.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Metadata
	public static final class Companion {
		public static ChangeQuickRedirect patchRedirect;

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final IMGameViewModel getViewModel(FragmentActivity activity) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 18549);
			if (result.isSupported) {
				return (IMGameViewModel) result.result;
			}
			// Keyed on the activity, so every caller passing the same activity shares one instance
			// and its sentCardKeys.
			return ViewModelProviders.of(activity).get(IMGameViewModel.class);
		}
	}

	/**
	 * Insertion-ordered set that grows by one key per distinct card reported and is never cleared
	 * here.
	 */
	public final Set<String> sentCardKeys = new LinkedHashSet<>();
	public final Lazy apiHolder = LazyKt.lazy(IMGameViewModel$b.INSTANCE);
}
