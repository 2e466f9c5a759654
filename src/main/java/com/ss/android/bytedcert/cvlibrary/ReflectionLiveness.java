/*
 * Java binding for a native reflection liveness library, loaded once when the class initializes.
 * Every native method except creation takes the long handle returned by native_RL_CreateHandler.
 * The handle is configured with model, config and reset calls, then driven with predictions on
 * image bytes, and finally freed with native_RL_ReleaseHandle.
 */
package com.ss.android.bytedcert.cvlibrary;

import com.ss.android.bytedcert.bean.ReflectionLogs;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.registry.ErrorType;
import com.ss.android.bytedcert.utils.CrashReporter;

public class ReflectionLiveness {
	public ReflectionLiveness() {
	}

	/**
	 * Returns the native handle that every other native method here takes as its first argument.
	 */
	public native long native_RL_CreateHandler();

	public native int native_RL_ReleaseHandle(long handle);

	public native int native_RL_SetModel(long handle, int modelType, String modelPath);

	public native String native_FL_GetSdkData(long handle, String[] keys, String value);

	public native int native_RL_SetConfig(long handle, int type, float value);

	public native int native_RL_ResetHandle(long handle, float value);

	public native int native_RL_DoPredict(long handle, byte[] image, int pixelFormat, int width, int height, int stride, int orientation, int[] result);

	public native int native_RL_GetBestFrame(long handle, byte[] image, int[] imageInfo, byte[] extraImage, int[] extraInfo);

	public native int native_RL_GetLogs(long handle, ReflectionLogs logs);

	static {
		// The native library is only loaded when the config does not disable it
		if (!ConfigManager.getInstance().disableNativeLoad) {
			// Load failures are caught and reported, so the class still initializes; later native
			// calls would then throw UnsatisfiedLinkError.
			try {
				// Android resolves this name to the libsmash.so shared library.
				System.loadLibrary("smash");
				System.err.println("FaceLivess: library load!");
			} catch (Exception e) {
				CrashReporter.report(e, ErrorType.ErrorLevel.LOAD_LIBRARY_ERROR);
				System.err.println("WARNING: FaceLivess Could not load library!");
			} catch (UnsatisfiedLinkError e) {
				CrashReporter.report(new Exception(e), ErrorType.ErrorLevel.LOAD_LIBRARY_ERROR);
				System.err.println("WARNING: FaceLivess Could not load library!");
			}
		}

	}
}
