/*
 * Adds four argument-free lifecycle hooks (start, page ready, page finish, release) to the load
 * callbacks. It also provides EmptyLoadListener, a base class whose callbacks all do nothing
 * except loadUri, which accepts the URI unchanged.
 */
package com.bytedance.ies.bullet.core;

import android.net.Uri;

import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface LoadListener extends LoadEventListener {

    @Metadata
    public static class EmptyLoadListener implements LoadListener {
        /**
         * Never assigned in this class, so getLynxClient returns null unless a subclass or caller
         * sets it.
         */
        public BulletLifecycle lynxClient;

        @Override
        public void onContainerReady(Uri uri, BulletContainer bulletContainer) {
        }

        @Override
        public void onLoadFailure(Uri uri, Throwable error) {
        }

        @Override
        public void onLoadFailureWithInfo(Uri uri, BulletContext bulletContext, Throwable error) {
        }

        @Override
        public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
        }

        @Override
        public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
        }

        @Override
        public void onPageError(Uri uri, Throwable error) {
        }

        @Override
        public void onPageFinish(Uri uri, BulletContext bulletContext) {
        }

        @Override
        public void onPageStart(Uri uri, BulletContext bulletContext) {
        }

        @Override
        public BulletLifecycle getLynxClient() {
            return lynxClient;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onPageReady() {
        }

        @Override
        public void onPageFinish() {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void loadUri(BulletContext bulletContext, Uri uri, Function1<? super Uri, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
            // Calls onSuccess synchronously with the same URI and never calls onError; a null
            // onSuccess throws.
            onSuccess.invoke(uri);
        }
    }

    /**
     * Distinct from the two-argument onPageFinish in LoadEventListener, so implementations must
     * handle both overloads.
     */
    void onPageFinish();

    void onPageReady();

    void onRelease();

    void onStart();
}
