/*
 * Records lynx lifecycle callbacks as has* flags plus their latest payloads, and replays them
 * later to the lynx clients of queued listeners. Each callback overwrites its stored value, so
 * only the most recent message, params or data survives. BulletEventBuffer creates one as its
 * default lynx client and calls replayEvents at the end of its own replay. Replay follows a fixed
 * order rather than arrival order, and it skips listeners whose getLynxClient returns null. The
 * flags are never reset, while the payloads, context and url are cleared after each replay.
 */
package com.bytedance.ies.bullet.core;

import android.content.Context;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;
import com.bytedance.ies.bullet.service.base.lifecycle.LynxParams;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.transform.Transformer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@Metadata
public final class ReplayLynxClient implements BulletEventBuffer.FlushableLynxClient {
    /**
     * Context and url come only from onLoad; the context arguments of every other callback are
     * discarded.
     */
    public String url;
    public BulletContext context;
    /**
     * Each has* flag marks that its callback arrived at least once. The flag, not a null check,
     * decides whether the callback is replayed, so a null payload is forwarded as null.
     */
    public boolean hasLoadUrl;
    public boolean hasCreateView;
    public boolean hasPageStarted;
    public boolean hasPageFinished;
    public String errorMessage;
    public boolean hasErrorMessage;
    /**
     * Holds the message given to onWarn and is replayed through onWarn.
     */
    public String finishUrl;
    public boolean hasFinishUrl;
    public LynxParams loadParams;
    public boolean hasLoadParams;
    public JSONObject initData;
    public boolean hasInitData;
    public JSONObject updateData;
    public boolean hasUpdateData;
    public boolean hasDestroyed;

    @Override
    public void onCreate(BulletContext context) {
        this.hasCreateView = true;
    }

    @Override
    public void onDestroy(BulletContext context) {
        this.hasDestroyed = true;
    }

    @Override
    public void onMessage(BulletContext context, JSONObject data) {
        this.hasUpdateData = true;
        this.updateData = data;
    }

    @Override
    public void onAttach(BulletContext context, LynxParams params) {
        this.hasLoadParams = true;
        this.loadParams = params;
    }

    @Override
    public void onLoad(BulletContext context, String uri) {
        this.hasLoadUrl = true;
        this.context = context;
        this.url = uri;
    }

    @Override
    public void onReady(BulletContext context) {
        this.hasPageStarted = true;
    }

    @Override
    public void onStop(BulletContext context) {
        this.hasPageFinished = true;
    }

    @Override
    public void onWarn(BulletContext context, String error) {
        this.hasFinishUrl = true;
        this.finishUrl = error;
    }

    @Override
    public void onError(BulletContext context, String error) {
        this.hasErrorMessage = true;
        this.errorMessage = error;
    }

    @Override
    public void onData(BulletContext context, JSONObject data) {
        this.hasInitData = true;
        this.initData = data;
    }

    @Override
    public String resolve(String uri) {
        return null;
    }

    /**
     * Render requests are neither recorded nor replayed, so listeners added later never receive
     * them.
     */
    @Override
    public void onRender(BulletContext context, Context creator, String initData, String errorMsg, float screenWidth, float screenHeight, Transformer containerID, Function2<Object, ? super Throwable, Unit> callback) {
    }

    // Replays the recorded lynx events to the lynx clients of the given listeners.
    @Override
    public void replayEvents(ConcurrentLinkedQueue<LoadListener> listeners) {
        // The order is fixed: onLoad, onCreate, onReady, onStop, onError, onWarn, onAttach,
        // onData, onMessage, onDestroy. For example, onCreate followed by onLoad is replayed as
        // onLoad then onCreate. Every call gets the context saved by onLoad, or null if onLoad
        // never arrived.
        if (hasLoadUrl) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onLoad(context, url);
                }
            }
        }
        if (hasCreateView) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onCreate(context);
                }
            }
        }
        if (hasPageStarted) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onReady(context);
                }
            }
        }
        if (hasPageFinished) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onStop(context);
                }
            }
        }
        if (hasErrorMessage) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onError(context, errorMessage);
                }
            }
            // The payload is cleared but hasErrorMessage stays set, so a second replay sends
            // onError with null; the same holds for the payload blocks below.
            errorMessage = null;
        }
        if (hasFinishUrl) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onWarn(context, finishUrl);
                }
            }
            finishUrl = null;
        }
        if (hasLoadParams) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onAttach(context, loadParams);
                }
            }
            loadParams = null;
        }
        if (hasInitData) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onData(context, initData);
                }
            }
            initData = null;
        }
        if (hasUpdateData) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onMessage(context, updateData);
                }
            }
            updateData = null;
        }
        // onDestroy is replayed last, after all data and messages.
        if (hasDestroyed) {
            for (LoadListener it : listeners) {
                BulletLifecycle lynxClient = it.getLynxClient();
                if (lynxClient != null) {
                    lynxClient.onDestroy(context);
                }
            }
        }
        // With context and url cleared, a later replay passes null to every call, onLoad included,
        // unless onLoad runs again.
        context = null;
        url = null;
    }
}
