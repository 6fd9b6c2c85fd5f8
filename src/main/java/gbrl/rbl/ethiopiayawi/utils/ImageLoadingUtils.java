package gbrl.rbl.ethiopiayawi.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * Decodes images sampled down toward a requested size, to keep memory low.
 */
public class ImageLoadingUtils {

    /**
     * The temporary cropped image that the flag screen loads and later deletes.
     */
    private static final String CROPPED_IMAGE_NAME = "CropImage.jpeg";

    /**
     * Decodes CropImage.jpeg in the given folder under external storage.
     *
     * @return the sampled bitmap, or null when there is no such file or it can't be decoded
     */
    public static Bitmap decodeSampledBitmapFromFile(String folderName, int reqWidth, int reqHeight) {
        File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + folderName, CROPPED_IMAGE_NAME);
        // A missing file returns null without trying to decode it.
        if (!imageFile.isFile()) {
            return null;
        }
        // First read only the bounds, then decode with the sample size they give.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(imageFile.getPath(), options);

        // If the bounds could not be read, the sizes stay below the request and the sample size
        // stays 1.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFile.getPath(), options);
    }

    /**
     * Decodes a drawable resource the same way as decodeSampledBitmapFromFile.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The largest power of two that keeps both sides of the decoded image at least as large as
     * the requested ones; 1 when the image is already smaller.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // reqWidth and reqHeight are expected to be above zero.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // For example, 4000 × 3000 asked for 1000 × 750 gives 4, which decodes to 1000 × 750. A
        // sample size of 8 would give 500 × 375, below the request.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Testing the halved sizes before doubling means the result never takes a side below
            // the requested one.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
