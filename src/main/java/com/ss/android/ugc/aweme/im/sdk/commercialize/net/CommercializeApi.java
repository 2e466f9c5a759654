/*
 * Uploads an image file for an IM target through a multipart POST, using a Retrofit service that
 * is created once during class initialization against the main API host. Callers use
 * INSTANCE.uploadIllegalImage, which wraps the file as an image part and hands back the service's
 * Observable; a hotfix patch can supply that result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.commercialize.net;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.mime.TypedFile;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.config.ApiHosts;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class CommercializeApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is resolved in the static initializer, so a RetrofitFactory must be obtainable from the
     * service locator by the time this class is first used.
     */
    public static final RealApi realApi = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ApiHosts.API_HOST).build().create(RealApi.class);
    public static final CommercializeApi INSTANCE = new CommercializeApi();

    @Metadata
    public interface RealApi {
        /**
         * The target id travels as the sec_to_uid query parameter, and the file travels as the
         * multipart part named image.
         */
        @Multipart
        @POST("/aweme/v1/saiyan/im/illegal/image/upload/")
        Observable<BaseResponse> imIllegalImageUpload(@Query("sec_to_uid") String str, @Part("image") TypedFile typedFile);
    }

    public final Observable<BaseResponse> uploadIllegalImage(String targetId, File path) {
        // A hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetId, path}, this, changeQuickRedirect, false, 16397);
        if (result.isSupported) {
            return (Observable<BaseResponse>) result.result;
        }
        return realApi.imIllegalImageUpload(targetId, new TypedFile("image/*", path));
    }
}
