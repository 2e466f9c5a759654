/*
 * Carries one event record (name, label, value, extra string, long and JSON) through chained
 * setters that return this. Instances are recycled from a synchronized pool through obtain, and
 * toString prints every field for logging.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class MusicEvent {

	public static ChangeQuickRedirect authSuccess;
	/**
	 * SynchronizedPool makes acquire safe across threads. The size of 5 caps how many released
	 * instances are kept, not how many can exist.
	 */
	public static final androidx.core.util.Pools.SynchronizedPool<MusicEvent> pool = new androidx.core.util.Pools.SynchronizedPool<>(5);
	public String category;
	public String eventName;
	public JSONObject extJson;
	public long extValueLong;
	public String extValueStr;
	public String labelName;
	public String value;

	// Takes an instance from the pool, or creates one when the pool is empty.
	public static MusicEvent obtain() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object) null, authSuccess, true, 56902);
		if (patchProxyResult.isSupported) {
			return (MusicEvent) patchProxyResult.result;
		}
		MusicEvent event = pool.acquire();
		// A pooled instance comes back with the field values it held before, because nothing here
		// clears them, so callers should set every field they read.
		return event == null ? new MusicEvent() : event;
	}

	public MusicEvent setEventName(String str) {
		this.eventName = str;
		return this;
	}

	public MusicEvent setExtJson(JSONObject jSONObject) {
		this.extJson = jSONObject;
		return this;
	}

	public MusicEvent setExtValueStr(String str) {
		this.extValueStr = str;
		return this;
	}

	public MusicEvent setLabelName(String str) {
		this.labelName = str;
		return this;
	}

	public MusicEvent setValue(String str) {
		this.value = str;
		return this;
	}

	@Override
	public String toString() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, authSuccess, false, 56905);
		return patchProxyResult.isSupported ? (String) patchProxyResult.result : "MobClick{eventName='" + this.eventName + '\'' + ", labelName='" + this.labelName + '\'' + ", value='" + this.value + '\'' + ", ext_value_str='" + this.extValueStr + '\'' + ", ext_value_long=" + this.extValueLong + ", category='" + this.category + '\'' + ", ext_json=" + this.extJson + '}';
	}
}
