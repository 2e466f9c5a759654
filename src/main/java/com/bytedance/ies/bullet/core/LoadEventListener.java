/*
 * Declares the callbacks a page load reports to: container ready, page start, finish and error,
 * and load success or failure. The success and failure callbacks come both in a plain form and in
 * a form that also carries the BulletContext, and the success form adds a ParamContainer. loadUri
 * gives the listener a URI and two callbacks, answered with a URI on success or a Throwable on
 * failure.
 */
package com.bytedance.ies.bullet.core;

import android.net.Uri;

import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.LynxClientProvider;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface LoadEventListener extends LynxClientProvider {
    void loadUri(BulletContext bulletContext, Uri uri, Function1<? super Uri, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    void onContainerReady(Uri uri, BulletContainer bulletContainer);

    void onLoadFailure(Uri uri, Throwable error);

    void onLoadFailureWithInfo(Uri uri, BulletContext bulletContext, Throwable error);

    void onLoadSuccess(Uri uri, BulletContext bulletContext);

    void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer);

    void onPageError(Uri uri, Throwable error);

    void onPageFinish(Uri uri, BulletContext bulletContext);

    void onPageStart(Uri uri, BulletContext bulletContext);

    BulletLifecycle getLynxClient();
}
