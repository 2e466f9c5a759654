/*
 * A mutable holder for session settings. extras, tags, config and navigation start as empty or
 * builder objects and are never null at first, while index, plugins and state start as null.
 */
package com.bytedance.ies.bullet.service.base.container.store;

import android.os.Bundle;

import com.bytedance.ies.bullet.service.base.ServicePlugin;
import com.bytedance.ies.bullet.service.base.SessionConfig;
import com.bytedance.ies.bullet.service.base.model.NavigationConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SessionStore {
    public Integer index;
    public List<? extends ServicePlugin> plugins;
    public Bundle state;
    public Bundle extras = new Bundle();
    public List<String> tags = new ArrayList<>();
    public SessionConfig config = new SessionConfig.Builder();
    public NavigationConfig navigation = new NavigationConfig.Builder();
}
