package com.ss.android.ugc.sicily.publishapi.event;

import com.ss.android.ugc.sicily.publishapi.data.Creation;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.io.Serializable;

/**
 * The state of a publish as the publish event bus reports it: status 2 when it starts, 9 when it
 * failed, with the draft to publish again.
 */
public class PublishInfo {
    public final int status;
    public final int progress;
    public final PublishDraft draft;
    public final String message;
    public String tag;
    public Creation creation;
    public Serializable uploadInfo;
    public boolean isLocal;
    public boolean causeByApiServer;
    public boolean isHandled;
    public boolean isCanceled;
    public boolean switchToGlobalTab;

    public PublishInfo(int status, int progress, PublishDraft draft, String message) {
        this.status = status;
        this.progress = progress;
        this.draft = draft;
        this.message = message;
    }

    public PublishInfo(int status) {
        this(status, 0, null, "");
    }
}
