/*
 * Puts off building a real request manager until one is needed, then forwards calls to it. Until
 * then the delegate is a shared placeholder whose operations throw. dispatch, handleResponse and
 * ensureInitialized build the manager through the producer under this object's lock, while stop
 * and cancelRequests do nothing before it exists. A listener set too early is held and handed to
 * the manager when it is built.
 */
package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.trace.Tracer;
import com.bytedance.im.core.internal.request.registry.RequestManagerType;
import com.bytedance.im.core.internal.utils.StateCallback;
import com.bytedance.im.core.proto.Response;

import java.util.List;

public class LazyRequestManager implements RequestManager {

    // Placeholder used until the producer has created the real manager.
    public static final RequestManager DISABLED = new RequestManager() {
        @Override
        public RequestManagerType getType() {
            return null;
        }

        @Override
        public void stop() {
            throw new IllegalStateException("can't access here");
        }


        @Override
        public void setListener(StateCallback listener) {
            throw new IllegalStateException("can't access here");

        }

        @Override
        public void dispatch(ImPacket req) {
            throw new IllegalStateException("can't access here");
        }

        @Override
        public void cancelRequests(List<Long> cid) {
            throw new IllegalStateException("can't access here");

        }

        @Override
        public void handleResponse(Response res, Tracer tracer) {
            throw new IllegalStateException("can't access here");

        }
    };
    public final Producer producer;
    /**
     * Volatile so that threads calling hasDelegate without the lock see the manager as soon as
     * createDelegate assigns it.
     */
    public volatile RequestManager delegate = DISABLED;

    /**
     * Holds a listener given before the delegate exists; if none was set it stays null, and the
     * new delegate receives null.
     */
    public StateCallback pendingListener;

    public LazyRequestManager(Producer producer) {
        if (producer == null) {
            throw new NullPointerException("producer is null");
        }
        this.producer = producer;
    }

    public boolean isInitialized() {
        return hasDelegate();
    }

    @Override
    public RequestManagerType getType() {
        // Before creation this asks the placeholder, so it returns null instead of throwing.
        return delegate.getType();
    }


    private boolean hasDelegate() {
        return delegate != DISABLED;
    }

    public synchronized void ensureInitialized() {
        if (!hasDelegate()) {
            createDelegate();
        }
    }

    @Override
    public void stop() {
        // Does not build the delegate, since there is nothing running to stop yet.
        if (hasDelegate()) {
            delegate.stop();
        }
    }

    /**
     * Checks again under the lock, so two threads that both passed the unlocked check in dispatch
     * or handleResponse still create only one manager.
     */
    private synchronized void createDelegate() {
        if (delegate != DISABLED) {
            return;
        }
        delegate = producer.create();
        // setListener takes the same lock, so a listener cannot be stored as pending after this
        // point and then lost.
        delegate.setListener(pendingListener);
    }

    @Override
    public synchronized void setListener(StateCallback listener) {
        if (hasDelegate()) {
            delegate.setListener(listener);
        } else {
            pendingListener = listener;
        }
    }

    @Override
    public void dispatch(ImPacket req) {
        if (!hasDelegate()) {
            createDelegate();
        }
        delegate.dispatch(req);
    }

    @Override
    public void cancelRequests(List<Long> cid) {
        // Does not build the delegate; ids passed before creation are ignored.
        if (hasDelegate()) {
            delegate.cancelRequests(cid);
        }
    }

    @Override
    public void handleResponse(Response res, Tracer tracer) {
        if (!hasDelegate()) {
            createDelegate();
        }
        delegate.handleResponse(res, tracer);
    }


    public interface Producer {
        RequestManager create();
    }

}
