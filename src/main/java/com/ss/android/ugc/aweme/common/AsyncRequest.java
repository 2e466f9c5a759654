package com.ss.android.ugc.aweme.common;

/**
 * Joins a model to a view: load sends the model's request, and the model's result comes back to
 * handleSuccess or handleError, which a subclass passes on to the view.
 */
public class AsyncRequest<M extends BaseModel, V> implements ViewCallback {
    public M model;
    public V view;

    public void setModel(M model) {
        if (this.model != null && this.model.host == this) {
            this.model.host = null;
        }
        this.model = model;
        if (model != null) {
            model.host = this;
        }
    }

    public void setView(V view) {
        this.view = view;
    }

    /**
     * The view gets no more callbacks.
     */
    public void detach() {
        this.view = null;
    }

    /**
     * Sends the model's request; updateView runs once it is sent. False when there is no model or
     * the model refuses the arguments.
     */
    public boolean load(Object... args) {
        if (model == null || !model.sendRequest(args)) {
            return false;
        }
        updateView();
        return true;
    }

    /**
     * called when a request has been sent
     */
    public void updateView() {
    }

    @Override
    public void handleSuccess() {
    }

    @Override
    public void handleError(Exception e) {
    }
}
