package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named key-value repositories, one instance per name for the life of the process, each kept on
 * disk in the app's preferences file "keva_" + name. The app context comes from
 * AppContextManager, which the start sets before any repository is read.
 */
public class Keva {
    private static final Map<String, Keva> repos = new ConcurrentHashMap<>();
    private static final Set<String> portedRepos = ConcurrentHashMap.newKeySet();

    private final String name;
    private SharedPreferences prefs;

    protected Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name) {
        Keva repo = repos.get(name);
        if (repo == null) {
            repo = new Keva(name);
            Keva previous = repos.putIfAbsent(name, repo);
            if (previous != null) {
                repo = previous;
            }
        }
        return repo;
    }

    /** The mode (single or multi process) makes no difference to a preferences file. */
    public static Keva getRepo(String name, int mode) {
        return getRepo(name);
    }

    /**
     * Opens the repository that stands for the SharedPreferences file of that name; repositories
     * are kept in preferences already, so the context and mode change nothing.
     */
    public static Keva getRepoFromSp(Context context, String name, int mode) {
        portedRepos.add(name);
        return getRepo(name);
    }

    public static Keva getRepoFromSpSync(Context context, String name, int mode) {
        return getRepoFromSp(context, name, mode);
    }

    /** Whether the SharedPreferences file of that name has been opened as a repo in this process. */
    public static boolean isRepoPorted(String name) {
        return portedRepos.contains(name);
    }

    public static Keva getRepoSync(String name, int mode) {
        return getRepo(name);
    }

    public String name() {
        return name;
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = AppContextManager.getApplicationContext();
            if (context == null) {
                context = KevaBuilder.getInstance().getContext();
            }
            prefs = context.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void storeFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public void storeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void storeString(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void erase(String key) {
        prefs().edit().remove(key).apply();
    }

    /** A double is kept as the bits of a long. */
    public void storeDouble(String key, double value) {
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /** An array is kept as a JSON array text; null removes the key. */
    public void storeStringArray(String key, String[] value) {
        if (value == null) {
            erase(key);
            return;
        }
        org.json.JSONArray array = new org.json.JSONArray();
        for (String item : value) {
            array.put(item);
        }
        prefs().edit().putString(key, array.toString()).apply();
    }

    public String[] getStringArray(String key, String[] defaultValue) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(text);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.isNull(i) ? null : array.getString(i);
            }
            return result;
        } catch (org.json.JSONException e) {
            return defaultValue;
        }
    }

    /** A copy of the stored set, so the caller may change it; the default when none is stored. */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = prefs().getStringSet(key, null);
        return value == null ? defaultValue : new LinkedHashSet<>(value);
    }

    public void storeStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    public int count() {
        return prefs().getAll().size();
    }

    /** Writes every entry of the repo to the log. */
    public void dump() {
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            android.util.Log.d("Keva", name + ": " + entry.getKey() + " = " + entry.getValue());
        }
    }

    public double getDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    /** Bytes are kept as Base64 text; null removes the key. */
    public void storeBytes(String key, byte[] value) {
        storeString(key, value == null ? null : android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP));
    }

    public byte[] getBytes(String key, byte[] defaultValue) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    // The JustDisk forms read and write the file without a memory copy; preferences write through
    // to the file already, so they are the plain forms.
    public void storeStringJustDisk(String key, String value) {
        storeString(key, value);
    }

    public void storeBytesJustDisk(String key, byte[] value) {
        storeBytes(key, value);
    }

    public void storeStringArrayJustDisk(String key, String[] value) {
        storeStringArray(key, value);
    }

    public void storeStringSetJustDisk(String key, Set<String> value) {
        storeStringSet(key, value);
    }

    public String getStringJustDisk(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public byte[] getBytesJustDisk(String key, byte[] defaultValue) {
        return getBytes(key, defaultValue);
    }

    public String[] getStringArrayJustDisk(String key, String[] defaultValue) {
        return getStringArray(key, defaultValue);
    }

    public Set<String> getStringSetJustDisk(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }
}
