/*
 * Wraps another LoadListener and forwards every callback and loadUri to it unchanged. A subclass
 * can therefore override only some callbacks while the rest still reach the wrapped listener. The
 * only state it adds is lynxClient, which is read from the delegate once, at construction.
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
public class DelegatingLoadListener implements LoadListener {
    public final LoadListener delegate;
    /**
     * Copied once in the constructor, so later changes to the delegate's lynx client are not seen
     * here, and reassigning this field does not affect the delegate.
     */
    public BulletLifecycle lynxClient;

    @Override
    public BulletLifecycle getLynxClient() {
        return this.lynxClient;
    }

    @Override
    public void onStart() {
        this.delegate.onStart();
    }

    @Override
    public void onPageReady() {
        this.delegate.onPageReady();
    }

    /**
     * This no-argument overload and the (Uri, BulletContext) overload are forwarded separately;
     * calling one never triggers the other.
     */
    @Override
    public void onPageFinish() {
        this.delegate.onPageFinish();
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }

    /**
     * The delegate must be non-null, because its getLynxClient is called right away.
     */
    public DelegatingLoadListener(LoadListener delegate) {
        this.delegate = delegate;
        this.lynxClient = this.delegate.getLynxClient();
    }

    @Override
    public void onPageError(Uri uri, Throwable error) {
        this.delegate.onPageError(uri, error);
    }

    @Override
    public void onPageStart(Uri uri, BulletContext context) {
        this.delegate.onPageStart(uri, context);
    }

    @Override
    public void onLoadSuccess(Uri sourceUrl, BulletContext context) {
        this.delegate.onLoadSuccess(sourceUrl, context);
    }

    @Override
    public void onContainerReady(Uri uri, BulletContainer container) {
        this.delegate.onContainerReady(uri, container);
    }

    @Override
    public void onPageFinish(Uri uri, BulletContext context) {
        this.delegate.onPageFinish(uri, context);
    }

    @Override
    public void onLoadFailure(Uri sourceUrl, Throwable error) {
        this.delegate.onLoadFailure(sourceUrl, error);
    }

    @Override
    public void onLoadSuccessWithInfo(Uri uri, BulletContext context, ParamContainer pContainer) {
        this.delegate.onLoadSuccessWithInfo(uri, context, pContainer);
    }

    @Override
    public void onLoadFailureWithInfo(Uri sourceUrl, BulletContext context, Throwable error) {
        this.delegate.onLoadFailureWithInfo(sourceUrl, context, error);
    }

    @Override
    public void loadUri(BulletContext context, Uri sourceUri, Function1<? super Uri, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        this.delegate.loadUri(context, sourceUri, onSuccess, onError);
    }
}
