package com.ss.android.ugc.aweme.im.service.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An entry of the IM contact lists: a user, a conversation or a list placeholder. Each kind says
 * how it is named and shown; type tells the lists which kind of row it is.
 */
public abstract class IMContact implements Serializable {
    private int type;
    private Map<String, Object> extras;

    public abstract String getDisplayName();

    public abstract String getNickName();

    public abstract UrlModel getDisplayAvatar();

    public abstract String getSecUid();

    public abstract String getUserName();

    public abstract String toUidString();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getExtra(String key) {
        return extras != null ? extras.get(key) : null;
    }

    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }
}
