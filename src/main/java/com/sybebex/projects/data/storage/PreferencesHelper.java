/*
 * Persists the user session, a token and a card string in three separate preference files. Each
 * file is opened as EncryptedSharedPreferences under an AES256-GCM master key and falls back to a
 * plain private SharedPreferences of the same name if creation throws. Every save opens a fresh
 * editor, stores it in a static field and commits synchronously, and every read reopens the file
 * and returns "" when the key is missing. The user travels as a JSON string through JsonUtils in
 * both directions. clearSession empties only the user-session file.
 */
package com.sybebex.projects.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.domain.model.User;
import com.sybebex.projects.data.utils.JsonUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class PreferencesHelper {

    protected static final String PATH = "com.sybebex.projects.gasonetred";
    /**
     * Key for the user JSON inside the PATH file.
     */
    protected static String USER_SESSION = PATH + ".user";

    protected static String TOKEN_PREFERENCE = "com.sybebex.projects.token";
    protected static String TOKEN = TOKEN_PREFERENCE + ".token";

    protected static String CARD_PREFERENCE = "com.sybebex.projects.card";
    /**
     * The key name is built from TOKEN_PREFERENCE, yet it is written only to the CARD_PREFERENCE
     * file, so it cannot collide with TOKEN.
     */
    protected static String CARD = TOKEN_PREFERENCE + ".card";

    protected static SharedPreferences mSettings;

    /**
     * These static editors are shared by all instances and are replaced by a new editor on each
     * save.
     */
    protected static SharedPreferences.Editor mEditor;
    protected static SharedPreferences.Editor mEditorToken;
    protected static SharedPreferences.Editor mEditorCard;

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    private static SharedPreferences.Editor getEditorToken(Context context) {
        return getSharedPreferencesToken(context).edit();
    }
    private static SharedPreferences.Editor getEditorCard(Context context) {
        return getSharedPreferencesCard(context).edit();
    }

    /**
     * A new EncryptedSharedPreferences is built on each call; MasterKeys.getOrCreate reuses the
     * existing master key after the first call. On GeneralSecurityException or IOException the
     * stack trace is printed and the plain file of the same name is returned, so callers always
     * get a SharedPreferences.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        try {
            return EncryptedSharedPreferences.create(
                    PATH,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return context.getSharedPreferences(PATH, Context.MODE_PRIVATE);
    }

    /**
     * Same create-or-fall-back sequence as getSharedPreferences, applied to the token file.
     */
    private static SharedPreferences getSharedPreferencesToken(Context context) {
        try {
            return EncryptedSharedPreferences.create(
                    TOKEN_PREFERENCE,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return context.getSharedPreferences(TOKEN_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Same create-or-fall-back sequence as getSharedPreferences, applied to the card file.
     */
    private static SharedPreferences getSharedPreferencesCard(Context context) {
        try {
            return EncryptedSharedPreferences.create(
                    CARD_PREFERENCE,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return context.getSharedPreferences(CARD_PREFERENCE, Context.MODE_PRIVATE);
    }

    public void saveUserSession(Context context, User user) {
        mEditor = getEditor(context);
        // The user is stored as its JSON text, which getUserSession reads back through JsonUtils.
        mEditor.putString(USER_SESSION, JsonUtils.generateJSONObject(user).toString());
        // commit writes to disk synchronously before returning, unlike apply.
        mEditor.commit();
    }

    public User getUserSession(Context context) {
        // Returns "" when no session was ever saved, and that value goes straight to JsonUtils.
        String userSession = getSharedPreferences(context).getString(USER_SESSION, "");
        return (User) JsonUtils.jsonStringToObject(userSession, User.class);
    }

    public void saveToken(Context context, String token){
        mEditorToken = getEditorToken(context);
        mEditorToken.putString(TOKEN, token);
        mEditorToken.commit();
    }

    public String getToken(Context context){
        // Returns "" when no token has been saved.
        return getSharedPreferencesToken(context).getString(TOKEN, "");
    }

    public void saveCard(Context context, String card){
        mEditorCard = getEditorCard(context);
        mEditorCard.putString(CARD, card);
        mEditorCard.commit();
    }

    public String getCard(Context context){
        // Returns "" when no card has been saved.
        return getSharedPreferencesCard(context).getString(CARD, "");
    }

    public void clearSession(Context context) {
        // Opens the PATH file directly rather than through EncryptedSharedPreferences and clears
        // every entry in it; the token and card files are left untouched.
        mEditor = context.getSharedPreferences(PATH, Context.MODE_PRIVATE).edit();
        mEditor.clear();
        mEditor.commit();
    }

}
