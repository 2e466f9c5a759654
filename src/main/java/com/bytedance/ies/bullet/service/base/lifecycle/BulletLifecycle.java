/*
 * The set of callbacks a Bullet container gets over its life: create, attach, load, data, message,
 * ready, render, resize-free warnings and errors, stop and destroy, plus resolve for strings. Each
 * callback except render receives the BulletContext. BulletLifecycleAdapter gives every method a
 * default, so a listener can extend it and override only the events it needs.
 */
package com.bytedance.ies.bullet.service.base.lifecycle;

import android.content.Context;

import com.bytedance.ies.bullet.builder.BulletContext;

import javax.xml.transform.Transformer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * 一套生命周期
 */
@Metadata
public interface BulletLifecycle {

    /**
     * Every callback here does nothing, resolve returns null, and onRender completes at once, so a
     * subclass changes only the methods it overrides.
     */
    @Metadata
    public abstract class BulletLifecycleAdapter implements BulletLifecycle {
        /**
         * Does no rendering; it calls the listener right away with a null result and a null error.
         * Callers that wait on the listener therefore continue at once.
         */
        @Override
        public void onRender(BulletContext bulletContext, Context context, String url, String data, float width, float height, Transformer transformer, Function2<Object, ? super Throwable, Unit> listener) {
            listener.invoke(null, null);
        }

        @Override
        public String resolve(String str) {
            return null;
        }

        @Override
        public void onCreate(BulletContext bulletContext) {
        }

        @Override
        public void onAttach(BulletContext bulletContext, LynxParams lynxParams) {
        }

        @Override
        public void onError(BulletContext bulletContext, String str) {
        }

        @Override
        public void onData(BulletContext bulletContext, JSONObject json) {
        }

        @Override
        public void onDestroy(BulletContext bulletContext) {
        }

        @Override
        public void onLoad(BulletContext bulletContext, String str) {
        }

        @Override
        public void onMessage(BulletContext bulletContext, JSONObject json) {
        }

        @Override
        public void onReady(BulletContext bulletContext) {
        }

        @Override
        public void onWarn(BulletContext bulletContext, String str) {
        }

        @Override
        public void onStop(BulletContext bulletContext) {
        }
    }

    void onAttach(BulletContext bulletContext, LynxParams lynxParams);

    void onCreate(BulletContext bulletContext);

    void onData(BulletContext bulletContext, JSONObject json);

    void onDestroy(BulletContext bulletContext);

    void onError(BulletContext bulletContext, String str);

    void onLoad(BulletContext bulletContext, String str);

    void onMessage(BulletContext bulletContext, JSONObject json);

    void onReady(BulletContext bulletContext);

    /**
     * The listener receives a result object and a Throwable, one of which may be null.
     */
    void onRender(BulletContext bulletContext, Context context, String url, String data, float width, float height, Transformer transformer, Function2<Object, ? super Throwable, Unit> listener);

    void onStop(BulletContext bulletContext);

    void onWarn(BulletContext bulletContext, String str);

    /**
     * The adapter's default returns null.
     */
    String resolve(String str);
}
