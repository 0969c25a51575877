/*
 * Stand-in for MMKV (com.tencent:mmkv), a native key-value store with no loadable package here.
 * Keeps the members the app calls on the device's storage: each store ID is a SharedPreferences
 * file ("mmkv_" + ID), opened multi-process when asked, through the app's context holder. Like
 * MMKV, an instance in multi-process mode sees what another process wrote: the file is looked up
 * again on every access, which reloads it when another process changed it.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.xiaomi.aireco.utils.ContextUtil;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private final Context context;
    private final String name;
    private final int spMode;

    private MMKV(Context context, String name, int spMode) {
        this.context = context;
        this.name = name;
        this.spMode = spMode;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        int spMode = mode == MULTI_PROCESS_MODE ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return new MMKV(ContextUtil.getContext(), "mmkv_" + mmapID, spMode);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, spMode);
    }

    /** Copies every entry of the given preferences into this store; returns how many. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), castSet(v));
        }
        editor.commit();
        return all.size();
    }

    @SuppressWarnings("unchecked")
    private static Set<String> castSet(Object v) {
        return (Set<String>) v;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return prefs().edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit();
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Nullable @Override public String getString(String key, @Nullable String defValue) { return prefs().getString(key, defValue); }
    @Nullable @Override public Set<String> getStringSet(String key, @Nullable Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public SharedPreferences.Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().unregisterOnSharedPreferenceChangeListener(l); }

    // Editor: like MMKV, every write is stored at once
    @Override public SharedPreferences.Editor putString(String key, @Nullable String value) { prefs().edit().putString(key, value).commit(); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) { prefs().edit().putStringSet(key, values).commit(); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { prefs().edit().putInt(key, value).commit(); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { prefs().edit().putLong(key, value).commit(); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { prefs().edit().putFloat(key, value).commit(); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).commit(); return this; }
    @Override public SharedPreferences.Editor remove(String key) { prefs().edit().remove(key).commit(); return this; }
    @Override public SharedPreferences.Editor clear() { prefs().edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
