/*
 * Reads and writes typed values in named SharedPreferences files, each opened on demand in private
 * mode from the Context passed in. The generic get and put methods take a file name and a key. The
 * named helpers fix a file such as USER, store, Decoration or DATE and delegate to the generic
 * ones. Decoration entries are kept per store: their keys start with the id read by getStoreId, so
 * values saved under one store id are not seen once the id changes. Every write goes through
 * getEditor and ends with commit().
 */
package com.rennofen.store.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static void putstr(Context activity, String xmlName, String key, String value) {
        // Each put opens a fresh editor and commits a single key. commit() writes synchronously on
        // the calling thread and returns a success flag, which is ignored here.
        SharedPreferences.Editor editor = getEditor(activity, xmlName);
        editor.putString(key, value);
        editor.commit();
    }

    public static void put(Context activity, String xmlName, String key, int value) {
        SharedPreferences.Editor ed = getEditor(activity, xmlName);
        ed.putInt(key, value);
        ed.commit();
    }

    private static SharedPreferences getPrefs(Context activity, String xmlName) {
        // The file is looked up by name on every call; Android keeps one SharedPreferences object
        // per name, so repeated calls share it.
        SharedPreferences preferences = activity.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        return preferences;
    }

    public static void putRobotInfo(Context activity, String key, String value) {
        putstr(activity, "ROBOTINFO", key, value);
    }

    public static void putUserInfo(Context activity, String key, String value) {
        // USERINFO is also the file putUserInfos writes, with several keys in one commit.
        putstr(activity, "USERINFO", key, value);
    }

    public static String getUserMobile(Context activity) {
        return getstr(activity, "USER", "mobile");
    }

    public static void putSpaImgJson(Context activity, String value) {
        // The key is the store id joined to a fixed suffix, e.g. store id 12 gives 12spaImgJson.
        // With no stored id it becomes 0spaImgJson.
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "spaImgJson", value);
    }

    public static String getStoreFlag(Context activity) {
        return PrefsHelper.getstr(activity, "USER", "storeFlag");
    }

    public static String getStoreId(Context activity) {
        // storeId must be saved as an int, for example through put or putInt, because getInt
        // throws ClassCastException if a string sits under that key. A missing id yields the text
        // 0.
        return String.valueOf(PrefsHelper.geti(activity, "store", "storeId", 0));
    }

    public static String getStoreIntroduce(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "storeIntroduce");
    }

    public static String getStoreSn(Context activity) {
        return PrefsHelper.getstr(activity, "store", "storeSn");
    }

    public static String getStoreVisualImg(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "storeVisualImg");
    }

    public static String getToken(Context activity) {
        return PrefsHelper.getstr(activity, "USER", "token");
    }

    public static boolean isBoss(Context activity) {
        // Calling equalsIgnoreCase on the literal makes the check case-insensitive. An unset flag
        // reads back as an empty string, so both isBoss and isStaff return false.
        if ("boss".equalsIgnoreCase(getLoginFlag(activity))) {
            return true;
        }
        return false;
    }

    public static boolean isStaff(Context activity) {
        if ("staff".equalsIgnoreCase(getLoginFlag(activity))) {
            return true;
        }
        return false;
    }

    public static void putPicture(Context activity, String key, String value) {
        putstr(activity, "PICTURE", key, value);
    }

    public static void putFrontImgJson(Context activity, String value) {
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "frontImgJson", value);
    }

    public static String getLoginFlag(Context activity) {
        return PrefsHelper.getstr(activity, "USER", "loginFlag");
    }

    public static void putIndoorImgJson(Context activity, String value) {
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "indoorImgJson", value);
    }

    public static String getSpaImgJson(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "spaImgJson");
    }

    public static void putStoreIntroduce(Context activity, String value) {
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "storeIntroduce", value);
    }

    public static void putStoreVisualImg(Context activity, String value) {
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "storeVisualImg", value);
    }

    public static String getHeadImgJson(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "headImgJson");
    }

    public static String getIndoorImgJson(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "indoorImgJson");
    }

    public static void putHeadImgJson(Context activity, String value) {
        PrefsHelper.putstr(activity, "Decoration", getStoreId(activity) + "headImgJson", value);
    }

    /**
     * keys and value are parallel arrays. A value array shorter than keys throws
     * ArrayIndexOutOfBoundsException before commit, so none of the pairs are saved; extra values
     * are ignored.
     */
    public static void putStrings(Context activity, String xmlName, String[] keys, String[] value) {
        SharedPreferences.Editor editor = getEditor(activity, xmlName);
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], value[i]);
        }
        editor.commit();
    }

    public static void putBoolean(Context activity, String xmlName, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(activity, xmlName);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putFloat(Context activity, String xmlName, String key, float value) {
        SharedPreferences.Editor editor = getEditor(activity, xmlName);
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * getInt on a key stored with another type throws ClassCastException instead of returning the
     * default.
     */
    public static int geti(Context activity, String xmlName, String key, int defaultValue) {
        return getPrefs(activity, xmlName).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context activity, String xmlName, String key, boolean defaultValue) {
        return getPrefs(activity, xmlName).getBoolean(key, defaultValue);
    }

    public static void putLong(Context activity, String xmlName, String key, long value) {
        SharedPreferences.Editor editor = getEditor(activity, xmlName);
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getstr(Context activity, String xmlName, String key) {
        // A missing key returns an empty string rather than null.
        return getPrefs(activity, xmlName).getString(key, "");
    }

    private static SharedPreferences.Editor getEditor(Context activity, String xmlName) {
        return getPrefs(activity, xmlName).edit();
    }

    public static float getFloat(Context activity, String xmlName, String key, float defaultValue) {
        return getPrefs(activity, xmlName).getFloat(key, defaultValue);
    }

    public static void putDate(Context activity, String key, String value) {
        // DATE is the fixed file for date strings; putDates writes several of them in one commit
        // through putStrings.
        putstr(activity, "DATE", key, value);
    }

    public static void putUserInfos(Context context, String[] keys, String[] values) {
        putStrings(context, "USERINFO", keys, values);
    }

    public static long getLong(Context activity, String xmlName, String key, long defaultValue) {
        return getPrefs(activity, xmlName).getLong(key, defaultValue);
    }

    public static void putNewFriend(Context activity, String key, boolean value) {
        putBoolean(activity, "NEWFRIEND", key, value);
    }

    public static String getFrontImgJson(Context activity) {
        return PrefsHelper.getstr(activity, "Decoration", getStoreId(activity) + "frontImgJson");
    }

    public static void putDates(Context activity, String[] key, String[] value) {
        putStrings(activity, "DATE", key, value);
    }

    public static void putAppInfo(Context context, String string, boolean b) {
        putBoolean(context, "APPINFO", string, b);
    }

    public static void clearPrefs(Context context, String name) {
        SharedPreferences.Editor editor = getEditor(context, name);
        // clear() drops every key in the named file, and the removal takes effect on commit.
        editor.clear();
        editor.commit();
    }

    public static String getBossId(Context activity) {
        // bossId is read as an int from the USER file with default 0 and returned as text, so an
        // absent id reads as 0.
        return String.valueOf(PrefsHelper.geti(activity, "USER", "bossId", 0));
    }

    public static void putString(Context activity, String xmlName, String key, String value) {
        putstr(activity, xmlName, key, value);
    }

    public static void putInt(Context activity, String xmlName, String key, int value) {
        put(activity, xmlName, key, value);
    }

    public static String getString(Context activity, String xmlName, String key) {
        return getstr(activity, xmlName, key);
    }

    public static String getString2(Context activity, String xmlName, String key) {
        return getstr(activity, xmlName, key);
    }

    public static int getInt(Context activity, String xmlName, String key, int defaultValue) {
        // getInt, getInt2 and getInt3 each return geti's result unchanged for the same file, key
        // and default.
        return geti(activity, xmlName, key, defaultValue);
    }

    public static int getInt2(Context activity, String xmlName, String key, int defaultValue) {
        return geti(activity, xmlName, key, defaultValue);
    }

    public static int getInt3(Context activity, String xmlName, String key, int defaultValue) {
        return geti(activity, xmlName, key, defaultValue);
    }

    public static boolean getBoolean2(Context activity, String xmlName, String key, boolean defaultValue) {
        return getBoolean(activity, xmlName, key, defaultValue);
    }

}
