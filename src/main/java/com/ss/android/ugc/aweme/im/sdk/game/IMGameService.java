/*
 * Builds one IMGameApi implementation at class initialization, from the RetrofitFactory service
 * and BASE_URL, and forwards room state requests to it.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusRequest;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusResponse;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class IMGameService {
	public static ChangeQuickRedirect patchRedirect;
	public static final IMGameService INSTANCE = new IMGameService();

	public static String HOST = "api.host.example";
	/**
	 * Built from HOST at class initialization, so changing HOST later changes neither BASE_URL nor
	 * the already built api.
	 */
	public static String BASE_URL = "https://" + HOST + "/tfe/route/";
	public static IMGameApi api = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(BASE_URL).build().create(IMGameApi.class);

	public final Observable<RoomStatusResponse> fetchRoomStatus(RoomStatusRequest request) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 18524);
		if (result.isSupported) {
			return (Observable) result.result;
		}
		// No network call happens here; the request is sent when IMGameManager subscribes to the
		// returned Observable.
		return api.getRoomStatus(request);
	}
}
