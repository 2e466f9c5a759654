/*
 * Declares the IPC client contract: binding to a remote service, creating proxies for interface
 * types, registering local objects and finding call adapters. Builder collects the target package,
 * action or class name, call adapter factories and dispatcher, checks them in build() and produces
 * a BdpIPCImpl. BindCallback receives bind, unbind and binder-death events once it is set through
 * setBindCallback.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface BdpIPC {
    public interface BindCallback {
        void binderDied();

        boolean isBindEnable();

        void onBind(boolean success);

        void onUnBind();
    }

    public static final class Builder {
        public List<CallAdapter.Factory> mAdapterFactories = new ArrayList<>();
        public String mAction;
        public String mClassName;
        public Context mContext;
        public IDispatcher mDispatcher;
        public String mPackageName;

        /**
         * Keeps the application context rather than the passed one, so the built client does not
         * hold on to an activity.
         */
        public Builder(Context context) {
            this.mContext = context.getApplicationContext();
        }

        public Builder action(String action) {
            this.mAction = action;
            return this;
        }

        public Builder className(String className) {
            this.mClassName = className;
            return this;
        }

        public Builder packageName(String packageName) {
            this.mPackageName = packageName;
            return this;
        }

        public Builder dispatcher(IDispatcher dispatcher) {
            this.mDispatcher = dispatcher;
            return this;
        }

        /**
         * The package name defaults to the context's own. At least one of action or className must
         * be set, otherwise build() throws IllegalStateException. A missing dispatcher is filled
         * in from DefaultDispatcherProvider.
         */
        public BdpIPC build() {
            if (IpcUtils.isEmpty(this.mPackageName)) {
                this.mPackageName = this.mContext.getPackageName();
            }
            if (IpcUtils.isEmpty(this.mPackageName)) {
                throw new IllegalStateException("Package name required.");
            } else if (IpcUtils.isEmpty(this.mAction) && IpcUtils.isEmpty(this.mClassName)) {
                throw new IllegalStateException("You must set one of the action or className.");
            } else {
                if (this.mDispatcher == null) {
                    this.mDispatcher = DefaultDispatcherProvider.get();
                }
                return new BdpIPCImpl(this.mContext, this.mPackageName, this.mAction, this.mClassName, this.mAdapterFactories, this.mDispatcher);
            }
        }

        /**
         * Factories are kept in the order they were added, and a null factory is rejected.
         */
        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            this.mAdapterFactories.add(IpcUtils.checkNotNull(factory, "factory == null"));
            return this;
        }
    }

    void bind();

    <T> T create(Class<T> cls);

    CallAdapter<?, ?> findCallAdapter(Type type, Annotation[] annotations);

    boolean isConnected();

    void registerObject(Object obj);

    void setBindCallback(BindCallback bindCallback);

    void unRegisterObject(Object obj);

    void unbind();
}
