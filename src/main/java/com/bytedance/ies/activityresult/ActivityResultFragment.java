/*
 * Headless fragment that turns activity and permission results into coroutine resumptions. A
 * caller parks a Continuation, plus a mapping function for activity results, in a map under a
 * request code; the matching callback removes the entry and resumes it. Activity results with no
 * parked entry fall through to ActivityResultRegistry, whose key-to-code table is saved with the
 * instance state and restored in onCreate, so its routing survives recreation while the parked
 * continuations do not.
 */
package com.bytedance.ies.activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActivityResultFragment extends androidx.fragment.app.Fragment {
    public final java.util.concurrent.atomic.AtomicInteger nextRequestCode = new AtomicInteger(0);
    /**
     * Maps a request code to a pair: a function that turns (resultCode, data) into the resume
     * value, and the continuation waiting for that value.
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.Integer, kotlin.Pair<kotlin.jvm.functions.Function2<java.lang.Integer, android.content.Intent, java.lang.Object>, kotlin.coroutines.Continuation<java.lang.Object>>> pendingActivityResults = new ConcurrentHashMap<>();
    /**
     * Maps a request code to the continuation waiting for the list of granted permissions.
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.Integer, kotlin.coroutines.Continuation<java.util.List<java.lang.String>>> pendingPermissionResults = new ConcurrentHashMap<>();
    public final com.bytedance.ies.activityresult.ActivityResultRegistry registry = new ActivityResultRegistry();
    /**
     * Nullable and never created here, so clearCachedViews has to tolerate null.
     */
    @org.jetbrains.annotations.Nullable()
    public java.util.HashMap cachedViews;
    public static final com.bytedance.ies.activityresult.ActivityResultFragment.Companion Companion = new Companion(null);
    
    /**
     * Runs the registry restore after super.onCreate so that keys saved by onSaveInstanceState map
     * back to their request codes.
     */
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation savedInstanceState is null, and the registry starts empty.
        registry.restoreState(savedInstanceState);
    }
    
    @java.lang.Override()
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        registry.saveState(outState);
    }
    
    /**
     * Builds from defaultToString rather than toString, which calls back here and would recurse
     * without end; a fragment with no activity prints activity(null).
     */
    public static java.lang.String describeFragment(@org.jetbrains.annotations.NotNull()
    com.bytedance.ies.activityresult.ActivityResultFragment fragment) {
        String defaultString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because the entry is removed first, a repeated result for the same code finds nothing
        // and goes to the registry; a parked entry whose continuation is null still swallows the
        // result.
        Pair<kotlin.jvm.functions.Function2<Integer, Intent, Object>, Continuation<Object>> pending = pendingActivityResults.remove(Integer.valueOf(requestCode));
        if (pending != null) {
            Continuation<Object> continuation = pending.getSecond();
            if (continuation != null) {
                // Result.success(value) is represented by the value itself
                continuation.resumeWith(pending.getFirst().invoke(resultCode, data));
            }
            return;
        }
        // Reached only when no pair was parked for this request code.
        registry.handleResult(requestCode, resultCode, data);
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Removed rather than read so that each continuation is resumed at most once.
        Continuation<List<String>> continuation = pendingPermissionResults.remove(Integer.valueOf(requestCode));
        // With an empty permissions array the entry is removed and the continuation is
        // resumed with an empty list.
        if (continuation != null) {
            List<String> granted = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so the index picks this
            // permission's outcome. Example: permissions [CAMERA, LOCATION] with grantResults [0,
            // -1] resumes with [CAMERA].
            for (IndexedValue<String> permission : ArraysKt.withIndex(permissions)) {
                // 0 is PackageManager.PERMISSION_GRANTED
                if (grantResults[permission.getIndex()] == 0) {
                    granted.add(permission.getValue());
                }
            }
            continuation.resumeWith(granted);
        }
    }
    
    public void clearCachedViews() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public String defaultToString() {
        return super.toString();
    }
    
    /**
     * Drops the cached views together with the view so that none outlive it.
     */
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return describeFragment(this);
    }
    
    public ActivityResultFragment() {
        super();
    }
    
    @Metadata
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
