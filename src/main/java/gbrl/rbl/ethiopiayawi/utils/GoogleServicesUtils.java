package gbrl.rbl.ethiopiayawi.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import gbrl.rbl.ethiopiayawi.R;

/**
 * Shares the app's Google Play link and opens the app's page in Google Play.
 */
public class GoogleServicesUtils {

    private static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";
    private static final String MARKET_LINK = "market://details?id=";

    /**
     * Sends the app's Google Play link as text through a chooser.
     */
    public static void shareAppLink(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The link ends with the running package name, so it follows whatever package the app is
        // built under.
        shareIntent.putExtra(Intent.EXTRA_TEXT, PLAY_STORE_LINK + activity.getPackageName());
        // The chooser lets the user pick the target app on every share.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
    }

    /**
     * Opens the app's page in the Google Play app, or in the browser when no app takes the market
     * link.
     */
    public static void openAppInGooglePlay(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme is handled by a store app. When none is installed, the https link
            // opens in a browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_LINK + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK + packageName)));
        }
    }
}
