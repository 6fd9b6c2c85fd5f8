package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the application language ("am" or "en") in the default shared preferences, under the key
 * of the language list preference of the settings screen, and gives contexts whose resources are in
 * that language.
 */
public class LocaleHelper {

    /** Key of the language ListPreference in pref_user_settings.xml. */
    private static final String SELECTED_LANGUAGE = "pref_key_language_preference";

    /** Default value of the language ListPreference in pref_user_settings.xml. */
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * Returns the stored language code, or the list preference's default value when none is
     * stored.
     */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * Stores the language and returns a context whose resources are in that language.
     */
    public static Context setLocale(Context context, String language) {
        // The code is stored before the context is built, so getLanguage returns it even if the
        // caller drops the returned context.
        persist(context, language);

        // Works on a copy, so only the locale differs and the caller's own context keeps its
        // configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background, but the stored value can be read at once.
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply();
    }
}
