/*
 * Converts between dp and pixels with the display density; at density 2.0, 16 dp becomes 32 px and
 * 32 px becomes 16 dp.
 */
package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;

public class UnitUtils {

    public static float toPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float toDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
