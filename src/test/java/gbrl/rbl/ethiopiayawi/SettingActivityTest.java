/*
 * Drives the settings screen under Robolectric, finding its preference fragment in the frame
 * container and clicking list rows or dialog entries as a user would, then checking titles,
 * summaries, the stored language and the intents the activity starts. Each step that posts work is
 * followed by idling the main looper, so fragment commits, clicks and broadcasts have run before
 * assertions read state. The last test builds a network state receiver on its own and checks the
 * order in which its listener hears of connectivity broadcasts.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import gbrl.rbl.ethiopiayawi.interfaces.NetworkStateReceiverListener;
import gbrl.rbl.ethiopiayawi.utils.LocaleHelper;
import gbrl.rbl.ethiopiayawi.utils.NetworkStateReceiver;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Expected text of the shared message and of the browser fallback for rating; the tests
     * compare it with assertEquals, so it must match exactly.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=gbrl.rbl.ethiopiayawi";

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards lets posted
     * work such as the fragment commit finish, so fragment(activity) finds the fragment.
     */
    private SettingActivity start() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private PreferenceFragmentCompat fragment(SettingActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_setting);
    }

    private CharSequence title(SettingActivity activity, String key) {
        return fragment(activity).findPreference(key).getTitle();
    }

    /** Scrolls to the row of the preference list whose title reads the given text and clicks it. */
    private void clickRow(SettingActivity activity, String key, String text) {
        // The RecyclerView only has child views for rows on screen, so the wanted row is scrolled
        // into view and laid out first; getChildAt then indexes visible rows, not preference
        // positions.
        fragment(activity).scrollToPreference(key);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment(activity).getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(android.R.id.title);
            // contentEquals compares characters, so a styled title still matches a plain string;
            // rows with no title view are skipped by the null check.
            if (title != null && text.contentEquals(title.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No row titled " + text);
    }

    /** Opens the language list and picks the entry at the given position. */
    private void chooseLanguage(SettingActivity activity, int position) {
        clickRow(activity, "pref_key_language_preference", "Language");
        // The language choices appear in the dialog opened most recently; performItemClick is
        // given the position both as position and as row id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(choices.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsManifestVersionAsVersionSummary() {
        SettingActivity activity = start();

        assertEquals("1.0", fragment(activity).findPreference("pref_key_application_version")
                .getSummary().toString());
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void restoredAfterTheProcessWasKilledStillShowsTheVersion() throws Exception {
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class).setup();
        // a new process has no static context yet when the fragment is restored
        Field context = SettingActivity.class.getDeclaredField("mContext");
        // set with a null target works only because the field is static; on an instance field it
        // would throw a NullPointerException.
        context.setAccessible(true);
        context.set(null, null);
        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragment is restored rather than freshly added while the static context is still
        // cleared.
        controller.recreate();

        assertEquals("1.0", fragment(controller.get()).findPreference("pref_key_application_version")
                .getSummary().toString());
    }

    @Test
    public void choosingAmharicRelabelsAndEnglishSwitchesBack() {
        SettingActivity activity = start();
        assertEquals("English", fragment(activity).findPreference("pref_key_language_preference")
                .getSummary().toString());

        // Position 0 is Amharic and position 1 English, as the stored codes am and en asserted
        // after each choice show.
        chooseLanguage(activity, 0);

        assertEquals("am", LocaleHelper.getLanguage(activity));
        assertEquals("Amharic", fragment(activity).findPreference("pref_key_language_preference")
                .getSummary().toString());
        // These titles are read from the screen that was already open, so the choice must relabel
        // it without reopening.
        assertEquals("ስለ እኛ", title(activity, "pref_key_about_settings"));
        assertEquals("ስሪት", title(activity, "pref_key_application_version"));
        assertEquals("ያጋሩ", title(activity, "pref_key_share"));
        assertEquals("ደረጃ ይስጡን", title(activity, "pref_key_rate_us"));

        // A screen opened later starts in the stored language.
        SettingActivity reopened = start();
        assertEquals("ስለ እኛ", title(reopened, "pref_key_about_settings"));

        chooseLanguage(reopened, 1);

        assertEquals("en", LocaleHelper.getLanguage(reopened));
        assertEquals("English", fragment(reopened).findPreference("pref_key_language_preference")
                .getSummary().toString());
        assertEquals("About us", title(reopened, "pref_key_about_settings"));
        assertEquals("Rate this app on Google Play", title(reopened, "pref_key_rate_us_preference"));
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        SettingActivity activity = start();

        clickRow(activity, "pref_key_share_preference", "Share this app with your friends");

        // getNextStartedActivity returns the earliest started intent not yet taken, so the share
        // click must start the chooser, wrapping an ACTION_SEND intent, before anything else.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketLinkOrStoreLinkWhenNoAppTakesIt() {
        SettingActivity activity = start();

        clickRow(activity, "pref_key_rate_us_preference", "Rate this app on Google Play");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=gbrl.rbl.ethiopiayawi", market.getDataString());

        // Only a browser: the market link is not resolved, so the https link is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(STORE_LINK)),
                new android.content.pm.ResolveInfo());
        clickRow(activity, "pref_key_rate_us_preference", "Rate this app on Google Play");
        // The failed market start was not recorded, so the next started intent must be the
        // fallback.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(STORE_LINK, browser.getDataString());
    }

    @Test
    public void receiverTellsListenerAboutConnectivityBroadcast() {
        Application context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        receiver.addListener(new NetworkStateReceiverListener() {
            @Override
            public void networkAvailable() {
                heard.add("available");
            }

            @Override
            public void networkUnavailable() {
                heard.add("unavailable");
            }
        });
        // The broadcasts below carry no extras, so the receiver must read the state from the
        // connectivity service, whose active network the shadow sets before each send.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered through the main looper; idling here keeps the first callback
        // ahead of the second state change.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // A disconnected active network must be heard as unavailable and a connected one as
        // available, in the order sent.
        assertEquals(List.of("unavailable", "available"), heard);
    }
}
