/*
 * Converts contacts between the host model SaasIMContact and the internal IMContact, and turns a
 * host share package into an internal SharePackage. Building the package takes an asynchronous
 * network lookup. The lookup runs on the RxJava io scheduler, and the result is delivered to the
 * invoker on the Android main thread, as a SharePackage or as null on any failure.
 */
package com.ss.android.ugc.aweme.im.saas.share;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasAwemeSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasSharePackage;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeDetailsResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless helper. Both methods are static, and INSTANCE only exposes the object form.
 */
@Metadata
public final class ShareUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareUtil INSTANCE = new ShareUtil();

    /**
     * Converts each contact with ShareUtilKt.toIMContact and drops those that convert to null; the
     * result is a read-only list.
     */
    public static final List<IMContact> convertToIMContactList(List<SaasIMContact> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 10013);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<SaasIMContact> it = list.iterator();
        while (it.hasNext()) {
            IMContact iMContact = ShareUtilKt.toIMContact(it.next());
            if (iMContact != null) {
                arrayList.add(iMContact);
            }
        }
        return CollectionsKt.toList((Iterable) arrayList);
    }

    /**
     * Returns at once, and the invoker is called later on the main thread. If the package's
     * itemType is not AWEME, nothing happens and the invoker is never called.
     */
    public static final void packSharePackage(final Context context, final SaasSharePackage saasSharePackage, final Function1<? super SharePackage, Unit> invoker) {
        if (!PatchProxy.proxy(new Object[]{context, saasSharePackage, invoker}, null, changeQuickRedirect, true, 10012).isSupported) {
            // Reaching this branch requires the package to be a SaasAwemeSharePackage; the cast
            // fails otherwise.
            if (Intrinsics.areEqual((Object) saasSharePackage.itemType, (Object) SaasSharePackage.AWEME)) {
                // Asks for a single id with the "share" tag. The query runs on the io scheduler
                // and its callbacks run on the main thread.
                ImApiUtil.queryBatchAwemeByIds(SetsKt.setOf(((SaasAwemeSharePackage) saasSharePackage).id), "share").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AwemeDetailsResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // io.reactivex.functions.Consumer
                    public final void accept(AwemeDetailsResponse awemeDetails) {
                        if (!PatchProxy.proxy(new Object[]{awemeDetails}, this, changeQuickRedirect, false, 10010).isSupported) {
                            List<? extends Aweme> list = awemeDetails.awemeDetails;
                            if (list != null) {
                                // Only the first returned item is used.
                                Aweme aweme = (Aweme) CollectionsKt.firstOrNull(list);
                                if (aweme != null) {
                                    SharePackage create = AwemeSharePackage.PackageFactory.create$default(AwemeSharePackage.FACTORY, context, aweme, 0, null, null, null, 60, null);
                                    // Copies the host's logExtra into the package extras, skipping
                                    // entries with a null key. Null values are still copied.
                                    for (Map.Entry<String, String> entry : saasSharePackage.logExtra.entrySet()) {
                                        if (entry.getKey() != null) {
                                            create.extras.putString(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    Function1 callback = invoker;
                                    if (callback != null) {
                                        callback.invoke(create);
                                    }
                                    return;
                                }
                            }
                            // An empty or missing awemeDetails list gives the invoker null, the
                            // same as a request error.
                            Function1 callback = invoker;
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // io.reactivex.functions.Consumer
                    public final void accept(Throwable it2) {
                        // Any request failure reaches the invoker as null; the error itself is not
                        // passed on.
                        if (!PatchProxy.proxy(new Object[]{it2}, this, changeQuickRedirect, false, 10011).isSupported) {
                            Function1 callback = invoker;
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    }
                });
            }
        }
    }
}
