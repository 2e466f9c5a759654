/*
 * Base class for session-list entries. Each subclass supplies an identity, a type, an action and
 * its field setup, and this class holds the shared row state. The constructor runs initFields and
 * then wraps the result of createAction, so both subclass hooks run before the subclass's field
 * initializers. Equality and hashing use only getIdentity. copy makes a shallow clone that gets
 * its own freshly wrapped action.
 */
package com.ss.android.ugc.aweme.im.service.session;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ResultCallback2;

import java.util.HashMap;

public abstract class SessionRequest implements Cloneable {

    public abstract SessionAction createAction();

    public abstract String getIdentity();

    public abstract int getType();

    public abstract void initFields();

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void setKey(String str) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public SessionAction action;
    public boolean enabled;
    public long timestamp;
    public String title;
    public int state;
    /**
     * requestId starts at -1, and lastUpdate and priority start at 0. These initializers run
     * before the constructor body, so initFields can override them.
     */
    public long lastUpdate = 0;
    public long requestId = -1;
    public int priority = 0;
    public int index;
    public int maxCount;
    public boolean needRefresh;
    public String extra;
    /**
     * A shallow copy shares this map and payload with the original, so changing the map's entries
     * through one is seen by the other.
     */
    public HashMap<String, String> extras;
    public String key;
    public Object payload = null;
    /** The row type the list draws it as: 1 is the connecting row, 0 a plain row. */
    public int sessionType;
    /** Set once the row was reported shown; the list clears it to report again. */
    public boolean isShown;

    public String getKey() {
        return this.key;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public String getTag() {
        return null;
    }

    public int getLimit() {
        return -1;
    }

    public int getFlags() {
        return 0;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Subclass overrides of initFields and createAction run here, before the subclass's own field
     * initializers. Those initializers then overwrite any such field that has one.
     */
    public SessionRequest() {
        initFields();
        wrapAction();
    }

    /**
     * Calls createAction once and stores a forwarding wrapper in action. When PatchProxy reports
     * the call as supported, action is left as it was, which is null during construction.
     */
    private void wrapAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31333).isSupported) {
            final SessionAction createAction = createAction();
            this.action = new SessionAction() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doAction(Context context, SessionRequest request, int i, int i2) {
                    if (!PatchProxy.proxy(new Object[]{context, request, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 31332).isSupported) {
                        createAction.doAction(context, request, i, i2);
                    }
                }
            };
        }
    }

    public SessionRequest copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31337);
        if (result.isSupported) {
            return (SessionRequest) result.result;
        }
        try {
            // Object.clone copies fields, so the copy would share action. Calling wrapAction again
            // gives the copy a wrapper around a fresh createAction result.
            SessionRequest sessionRequest = (SessionRequest) super.clone();
            sessionRequest.wrapAction();
            return sessionRequest;
        } catch (CloneNotSupportedException unused) {
            // Returned when cloning throws, so callers of clone and copy must handle null.
            return null;
        }
    }

    /**
     * Two requests are equal when both are SessionRequests whose identities match under
     * TextUtils.equals; type and all other fields are ignored.
     */
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31335);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!(obj instanceof SessionRequest) || !TextUtils.equals(getIdentity(), ((SessionRequest) obj).getIdentity())) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31334);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // getIdentity must not return null here, or this call throws a NullPointerException.
        return getIdentity().hashCode();
    }

    public boolean isValidStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31338);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (getType() == 0 || getType() == 20) {
            return true;
        } else {
            return false;
        }
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    /**
     * Values below 10^10 are taken as seconds and stored as milliseconds.
     */
    public void setTimestamp(long j) {
        // For example, 1700000000 is taken as seconds and becomes 1700000000000, while
        // 1700000000000 is stored as is.
        if (j < 10000000000L) {
            this.timestamp = j * 1000;
        } else {
            this.timestamp = j;
        }
    }

    public void consumeKey(ResultCallback2 resultCallback2) {
        if (!PatchProxy.proxy(new Object[]{resultCallback2}, this, changeQuickRedirect, false, 31336).isSupported) {
            // Passes the current key, which may be null, to the callback; a null callback throws.
            resultCallback2.run(this.key);
        }
    }
}
