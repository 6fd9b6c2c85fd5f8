package gbrl.rbl.ethiopiayawi.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Gives bitmaps other outlines.
 */
public class ImageShapingUtils {

    /**
     * A copy of the bitmap, same size, whose corners are cut round with the given radius in
     * pixels; the cut-off parts are transparent.
     */
    public static Bitmap getRoundedCornerImage(Bitmap bitmap, int radius) {
        // ARGB_8888 gives the output an alpha channel, so the cut corners can be transparent
        // whatever the source's configuration.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);

        // Draw the rounded shape, then keep only the part of the bitmap that falls inside it.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded shape was drawn, taking its
        // antialiased edge. A radius of 0 gives a plain copy.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
