package gbrl.rbl.ethiopiayawi;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import gbrl.rbl.ethiopiayawi.databinding.ActivitySettingBinding;
import gbrl.rbl.ethiopiayawi.interfaces.NetworkStateReceiverListener;
import gbrl.rbl.ethiopiayawi.utils.GoogleServicesUtils;
import gbrl.rbl.ethiopiayawi.utils.LocaleHelper;
import gbrl.rbl.ethiopiayawi.utils.NetworkStateReceiver;

/**
 * Settings screen that hosts UserSettingsFragment and keeps a connectivity receiver registered
 * while the activity is in the foreground.
 */
public class SettingActivity extends AppCompatActivity implements NetworkStateReceiverListener
{

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Static so the static getApplicationVersionName can reach a Context; it is the application
     * context, set at the top of onCreate, so it keeps no activity alive.
     */
    private static Context mContext = null;

    private NetworkStateReceiver mNetworkStateReceiver;

    private ActivitySettingBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must be assigned before super.onCreate, which recreates a restored settings fragment,
        // because the fragment's onCreatePreferences reads the version through this static context.
        mContext = getApplicationContext();
        super.onCreate(savedInstanceState);

        mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.activity_title_settings));
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout_setting,
                        new UserSettingsFragment())
                .commit();

        // Builds the receiver here; onResume registers it and onPause unregisters it.
        startNetworkBroadcastReceiver(this);
    }

    @Override
    public void networkAvailable()
    {
    }

    @Override
    public void networkUnavailable() {
    }

    /**
     * The context is cast to NetworkStateReceiverListener, so any caller must pass an object that
     * implements that interface or a ClassCastException is thrown.
     */
    public void startNetworkBroadcastReceiver(Context currentContext) {
        mNetworkStateReceiver = new NetworkStateReceiver();
        mNetworkStateReceiver.addListener((NetworkStateReceiverListener) currentContext);
    }

    public void registerNetworkBroadcastReceiver(Context currentContext) {
        currentContext.registerReceiver(mNetworkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkBroadcastReceiver(Context currentContext) {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not currently
        // registered with the context.
        currentContext.unregisterReceiver(mNetworkStateReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterNetworkBroadcastReceiver(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkBroadcastReceiver(this);
    }

    // Helper method to retrieve application version from manifest file
    public static String getApplicationVersionName()
    {
        // Returns an empty string rather than null when the package lookup fails.
        String appVersion = "";
        PackageManager packageManager = mContext.getPackageManager();
        try
        {
            String packageName = mContext.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
        }
        catch (Exception e)
        {
            return "";
        }

        return appVersion;
    } // getApplicationVersionName()


    // UserSettings Fragment view
    public static class UserSettingsFragment extends PreferenceFragmentCompat
    {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            setPreferencesFromResource(R.xml.pref_user_settings, rootKey);

            // Retrieve all preference views into variables so that we can change their display
            // based on the change of application language
            final PreferenceCategory aboutCategory =
                    findPreference("pref_key_about_settings");
            final Preference versionPreference =
                    findPreference("pref_key_application_version");
            // Needs SettingActivity.mContext already set; the activity sets it before its
            // super.onCreate, which may recreate this fragment.
            versionPreference.setSummary(getApplicationVersionName());
            final Preference developerPreference =
                    findPreference("pref_key_application_developer");

            final PreferenceCategory shareCategory =
                    findPreference("pref_key_share");
            final Preference sharePreference = findPreference("pref_key_share_preference");

            final PreferenceCategory rateCategory =
                    findPreference("pref_key_rate_us");
            final Preference rateUsPreference = findPreference("pref_key_rate_us_preference");

            // Language change listener
            ListPreference langPref =
                    findPreference("pref_key_language_preference");
            // Returning true from the listener lets the new value be saved.
            langPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    return onLanguageChanged(aboutCategory, versionPreference,
                            developerPreference, shareCategory, sharePreference,
                            rateCategory, rateUsPreference,
                            preference, newValue);
                }
            });

            // Share this app and rate this app listeners
            sharePreference.setOnPreferenceClickListener(preference -> {
                GoogleServicesUtils.shareAppLink(getActivity());
                return true;
            });

            rateUsPreference.setOnPreferenceClickListener(preference -> {

                GoogleServicesUtils.openAppInGooglePlay(getActivity());

                return true;
            });

            // Applies the stored language once at startup so the titles match before the user
            // changes anything.
            updateViewLabels(LocaleHelper.getLanguage(getActivity()),
                    aboutCategory, versionPreference, developerPreference,
                    shareCategory, sharePreference,
                    rateCategory, rateUsPreference);

        } // onCreatePreferences()

        /**
         * Only "am" and "en" change the summary, the locale and the titles; any other value leaves
         * them as they are but is still accepted because the method returns true.
         */
        boolean onLanguageChanged(PreferenceCategory aboutCategory, Preference versionPreference,
                                     Preference developerPreference,
                                     PreferenceCategory shareCategory, Preference sharePreference,
                                     PreferenceCategory rateCategory, Preference rateUsPreference,
                                Preference preference, Object newValue) {
            // Update preference titles based on the selected language
            switch (newValue.toString()) {
                case "am":

                    preference.setSummary("Amharic");
                    preference.setDefaultValue("am");

                    // Set application locale for the newly selected language
                    LocaleHelper.setLocale(getActivity(), "am");

                    updateViewLabels(newValue.toString(), aboutCategory, versionPreference,
                            developerPreference, shareCategory, sharePreference,
                            rateCategory, rateUsPreference);
                    break;

                case "en":

                    preference.setSummary("English");
                    preference.setDefaultValue("en");

                    // Set application locale for the newly selected language
                    LocaleHelper.setLocale(getActivity(), "en");

                    updateViewLabels(newValue.toString(), aboutCategory, versionPreference,
                            developerPreference, shareCategory, sharePreference,
                            rateCategory, rateUsPreference);

                    break;

                default:
                    // Nothing to do here
            }

            return true;
        }

        /**
         * Every title and summary is read from the Resources of the context that setLocale
         * returns, not from the fragment's own resources, so the text follows the language
         * straight away.
         */
        private void updateViewLabels(String language,
                                      PreferenceCategory aboutCategory, Preference versionPreference,
                                      Preference developerPreference,
                                      PreferenceCategory shareCategory, Preference sharePreference,
                                      PreferenceCategory rateCategory, Preference rateUsPreference) {
            // Update preference titles based on the selected language

            Resources prefResources = LocaleHelper.setLocale(getActivity(), language).getResources();

            // About us category (about, version, developer)
            aboutCategory.setTitle(prefResources.getString(R.string.about_us));
            versionPreference.setTitle(prefResources.getString(R.string.version));
            developerPreference.setTitle(prefResources.getString(R.string.developer));
            developerPreference.setSummary(prefResources.getString(R.string.copy_right));

            // Share this app category
            shareCategory.setTitle(prefResources.getString(R.string.share));
            sharePreference.setTitle(prefResources.getString(R.string.pref_share_summary));

            // Rate us category
            rateCategory.setTitle(prefResources.getString(R.string.rate_us));
            rateUsPreference.setTitle(prefResources.getString(R.string.pref_rate_us_summary));

        } // updateViewLabels()

        // Sync the language list preference summary and locale with the current language
        @Override
        public void onResume() {
            super.onResume();

            // The language is read again on resume, because it may have changed while this screen
            // was not shown.
            final String currentLanguage = LocaleHelper.getLanguage(getActivity());
            final ListPreference langPref =
                    findPreference("pref_key_language_preference");

            setLanguagePreference(currentLanguage, langPref);
        }


        @Override
        public void onPause() {
            super.onPause();

            // Repeats the same sync as onResume, so the summary and locale are set from the stored
            // language on both resume and pause.
            final String currentLanguage = LocaleHelper.getLanguage(getActivity());
            final ListPreference langPref =
                    findPreference("pref_key_language_preference");

            setLanguagePreference(currentLanguage, langPref);
        }


        /**
         * Unknown language codes fall through to default and leave the summary and locale
         * unchanged.
         */
        private void setLanguagePreference(String language, ListPreference langPref) {
            // Show the current language as the summary of the language list preference
            switch (language) {
                case "am":

                    // Set the new label value
                    langPref.setSummary("Amharic");
                    langPref.setDefaultValue("am");

                    // Set application locale for the newly selected language
                    LocaleHelper.setLocale(getActivity(), "am");

                    break;

                case "en":

                    // Set the new label value
                    langPref.setSummary("English");
                    langPref.setDefaultValue("en");

                    // Set application locale for the newly selected language
                    LocaleHelper.setLocale(getActivity(), "en");

                    break;

                default:
                    // Nothing to do here
            }

        }

    } // UserSettingsFragment

} // SettingActivity
