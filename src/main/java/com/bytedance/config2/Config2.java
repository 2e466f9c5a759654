/*
 * Holds one immutable set of settings: the constructor creates a fresh ConfigBuilder, lets the
 * caller's block fill it, then copies each of the builder's eighteen settings into a matching
 * final field. ConfigManager.init reads these fields into its own static state, and several
 * ConfigManager getters keep reading them from the stored instance afterwards.
 */
package com.bytedance.config2;

import android.content.Context;

import com.bytedance.config2.support.Cache;
import com.bytedance.config2.support.Logger;
import com.bytedance.config2.support.Reporter;
import com.bytedance.config2.support.Tracker;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class Config2 {
    public final Cache cache;
    public final Logger logger;
    public final Reporter reporter;
    public final int sampleRate;
    public final int level;
    public final boolean enabled;
    public final boolean logEnabled;
    public final boolean active;
    public final boolean batchEnabled;
    public final boolean crashEnabled;
    public final boolean fpsEnabled;
    public final boolean sceneEnabled;
    public final boolean fallbackEnabled;
    public final Context context;
    public final Tracker tracker;
    public final Long versionCode;
    public final Long timeoutMillis;
    public final JsonObject extras;

    /**
     * The block must run before the copy so its values replace the builder defaults; anything it
     * leaves alone keeps those defaults, such as sampleRate 100 and level 3. Object fields like
     * extras are assigned by reference, so later changes to that JsonObject show up in
     * ConfigManager.getExtraLong.
     */
    public Config2(Function1<? super ConfigBuilder, Unit> block) {
        ConfigBuilder builder = new ConfigBuilder();
        block.invoke(builder);
        this.logger = builder.logger;
        this.reporter = builder.reporter;
        this.cache = builder.cache;
        this.sampleRate = builder.sampleRate;
        this.enabled = builder.enabled;
        this.logEnabled = builder.logEnabled;
        this.active = builder.active;
        this.tracker = builder.tracker;
        this.batchEnabled = builder.batchEnabled;
        this.level = builder.level;
        this.crashEnabled = builder.crashEnabled;
        this.fpsEnabled = builder.fpsEnabled;
        this.sceneEnabled = builder.sceneEnabled;
        this.context = builder.context;
        this.versionCode = builder.versionCode;
        this.timeoutMillis = builder.timeoutMillis;
        this.extras = builder.extras;
        this.fallbackEnabled = builder.fallbackEnabled;
    }
}
