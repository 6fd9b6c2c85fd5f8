package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images bundled under assets.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Decodes an image under assets, skipping pixels by the largest power of two that still leaves
     * it at least width x height; returns null when the asset can't be read or decoded.
     */
    public static Bitmap getBitmapFromAssets(Context context, String fileName, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the image size.
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getAssets().open(fileName)) {
            // With inJustDecodeBounds set, nothing is decoded. Only the image's width and height
            // are filled into options.
            BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open asset " + fileName, e);
            return null;
        }

        // Uses the same power-of-two rule as ImageLoadingUtils.
        options.inSampleSize = ImageLoadingUtils.calculateInSampleSize(options, width, height);

        options.inJustDecodeBounds = false;
        // The asset is opened again because the first pass has already consumed the earlier
        // stream.
        try (InputStream stream = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open asset " + fileName, e);
            return null;
        }
    }
}
