package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The screen size category of the device, from its configuration.
 */
public class DeviceTypeUtils {

    /**
     * Screen size categories; UNDEFINED when the configuration names none.
     */
    public enum ScreenSize {
        SMALL, NORMAL, LARGE, XLARGE, UNDEFINED
    }

    public static ScreenSize getScreenSize(Context context) {
        // The mask keeps only the size bits of screenLayout and drops the others packed into it.
        int screenLayout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenSize.SMALL;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return ScreenSize.NORMAL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenSize.LARGE;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return ScreenSize.XLARGE;
            default:
                return ScreenSize.UNDEFINED;
        }
    }

    /**
     * Large and extra large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        ScreenSize screenSize = getScreenSize(context);
        // NORMAL, SMALL and UNDEFINED screens are not tablets.
        return screenSize == ScreenSize.LARGE || screenSize == ScreenSize.XLARGE;
    }

    public static boolean isSmallScreen(Context context) {
        // UNDEFINED counts as neither small nor a tablet.
        return getScreenSize(context) == ScreenSize.SMALL;
    }
}
