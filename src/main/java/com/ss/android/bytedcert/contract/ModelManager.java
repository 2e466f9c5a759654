/*
 * Model contract: init takes a context and string config, getModelPath maps names to paths, update
 * reports asynchronously.
 */
package com.ss.android.bytedcert.contract;

import android.content.Context;

import java.util.HashMap;

/**
 * 模型管理
 */
public interface ModelManager {

	void init(Context context, HashMap<String, String> config);

	void clearCache();

	String getModelPath(String modelName);

	void update(Context context, ModelManager.UpdateCallback2 callback);

	/**
	 * Both methods carry the success flag; onError also passes the Throwable.
	 */
	interface UpdateCallback2 {
		void onResult(boolean success);

		void onError(boolean success, Throwable error);
	}
}
