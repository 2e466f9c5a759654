/*
 * A retained Fragment that keeps lists of ResultCallback3 entries keyed by request code and
 * removes the newest entry for a code when an activity result for that code arrives. takeCallback
 * keeps the map free of empty lists. Destroying the fragment drops every stored callback, and
 * destroying its view clears the separate cachedValues map. toString adds the fragment's and the
 * activity's class names to the default text.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ResultFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A raw map that is emptied in onDestroyView; no code in this class assigns it, so it stays
     * null unless set from outside.
     */
    public HashMap cachedValues;
    /**
     * Each list is ordered with the newest entry last; no code in this class adds to it.
     */
    public final HashMap<Integer, List<ActivityResultKeys.ResultCallback3>> callbacksByRequestCode = new HashMap<>();

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57258).isSupported) {
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy and drops every pending callback, so none outlives the
        // fragment.
        callbacksByRequestCode.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 57248).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // A retained instance survives configuration changes, so the callback map is kept when the
        // activity is recreated.
        setRetainInstance(true);
    }

    private final ActivityResultKeys.ResultCallback3 takeCallback(int requestCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 57250);
        if (result.isSupported) {
            return (ActivityResultKeys.ResultCallback3) result.result;
        }
        List<ActivityResultKeys.ResultCallback3> callbacks = callbacksByRequestCode.get(requestCode);
        ActivityResultKeys.ResultCallback3 callback;
        // Last in, first out: [A, B] yields B and leaves [A]; taking A next empties the list and
        // removes the key.
        if (callbacks != null && !callbacks.isEmpty()) {
            callback = callbacks.remove(callbacks.size() - 1);
            if (callbacks.isEmpty()) {
                callbacksByRequestCode.remove(Integer.valueOf(requestCode));
            }
        } else {
            // A missing or empty list also has its key removed, so no empty lists linger, and null
            // is returned.
            callbacksByRequestCode.remove(Integer.valueOf(requestCode));
            callback = null;
        }
        return callback;
    }

    public static String describeFragment(ResultFragment fragment) {
        // Static, so the hook is called with a null receiver and the static flag set.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 57254);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses super.toString through defaultToString, because calling fragment.toString here
        // would lead straight back into this method.
        String description = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment reports the literal "null" as its activity name.
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + description + ")";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 57256).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the newest callback registered for this request code from the map.
        takeCallback(requestCode);
    }

    public void clearCachedValues() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57247).isSupported) {
            return;
        }
        HashMap cachedValues = this.cachedValues;
        if (cachedValues != null) {
            cachedValues.clear();
        }
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57252);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57259).isSupported) {
            return;
        }
        super.onDestroyView();
        // Runs after the superclass has torn down the view.
        clearCachedValues();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57255);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }
}
