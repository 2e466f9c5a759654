/*
 * Supplies rule strategies bundled in the app's assets file ruler_config.json. The first
 * getStrategies call reads the file, parses it with Gson and caches the result, and later calls
 * return the cache. It reports priority 0, against the settings provider's 1.
 */
package com.bytedance.timonlibrary.strategy;

import android.content.Context;

import com.bytedance.config2.strategy.provider.StrategyProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.agilelogger.ALog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

/**
 * 本地策略提供者，从assets目录加载策略文件
 */
@Metadata
public final class LocalStrategyProvider implements StrategyProvider {
    public final Context context;
    /**
     * Null until a first load succeeds, and it stays null if that load failed.
     */
    public JsonObject cachedStrategies;
    public boolean loaded;
    
    public LocalStrategyProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public JsonObject getStrategies() {
        long start;
        // 仅首次调用时读取一次 assets 中的策略文件
        if (!loaded) {
            start = System.nanoTime();
            // Set before reading, so a failed read is not retried and later calls return null.
            loaded = true;
            // try-with-resources closes the reader and then the stream, even if parsing throws.
            try (InputStream inputStream = context.getAssets().open("ruler_config.json");
                 Reader reader = new InputStreamReader(inputStream)) {
                // trimIndent strips the shared leading indentation and any blank first and last
                // lines before parsing.
                String json = StringsKt.trimIndent(TextStreamsKt.readText(new BufferedReader(reader)));
                cachedStrategies = new Gson().fromJson(json, JsonObject.class);
            } catch (Throwable th) {
                // A missing file, IO errors and JSON errors are all swallowed here.
                ResultKt.createFailure(th);
            }
        }
        ALog.d("LocalStrategy", "get strategies:" + cachedStrategies);
        return cachedStrategies;
    }
}
