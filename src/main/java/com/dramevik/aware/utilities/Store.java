package com.dramevik.aware.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store over SharedPreferences, one preference file for each Pref. Models are kept as
 * their JSON text.
 */
public class Store {

    /**
     * ACCOUNT is cleared at log-out; SETTING (the first-start consent) is kept.
     */
    public enum Pref {
        ACCOUNT, SETTING
    }

    private final Context mContext;
    private final Gson mGson = new Gson();

    public Store(Context context) {
        mContext = context.getApplicationContext();
    }

    private SharedPreferences prefs(Pref pref) {
        return mContext.getSharedPreferences("store_" + pref.name().toLowerCase(), Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never set or its file was cleared.
     */
    public String getString(Pref pref, String key) {
        return prefs(pref).getString(key, null);
    }

    public void setString(Pref pref, String key, String value) {
        prefs(pref).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public <T> T getModel(Pref pref, String key, Class<T> type) {
        String json = getString(pref, key);
        return json == null ? null : mGson.fromJson(json, type);
    }

    public void setModel(Pref pref, String key, Object model) {
        setString(pref, key, model == null ? null : mGson.toJson(model));
    }

    public void clear(Pref pref) {
        prefs(pref).edit().clear().apply();
    }
}
