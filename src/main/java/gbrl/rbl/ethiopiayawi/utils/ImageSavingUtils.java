package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the app's pictures into its own folder on external storage.
 */
public class ImageSavingUtils {

    /**
     * The folder under external storage that holds the saved pictures (and the temporary
     * CropImage.jpeg).
     */
    private static final String NAME_OF_FOLDER = "Ethiopiyawi";

    /**
     * The gallery builds its folder path from this, so a new name changes where it looks too.
     */
    public static String getNameOfFolder() {
        return NAME_OF_FOLDER;
    }

    /**
     * Writes the bitmap as a new JPEG file in the app's folder and tells the media scanner about it.
     *
     * @return the absolute path of the new file, or null when the folder or the file can't be written
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + NAME_OF_FOLDER);
        // isDirectory is checked first because mkdirs also returns false when the folder already
        // exists.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }

        // A time stamp names the file; a counter keeps two saves in the same millisecond apart.
        String baseName = NAME_OF_FOLDER + "_" + System.currentTimeMillis();
        File imageFile = new File(folder, baseName + ".jpg");
        // The first name is Ethiopiyawi_<millis>.jpg. If that is taken, the next tries are
        // Ethiopiyawi_<millis>_1.jpg, then _2, and so on.
        for (int i = 1; imageFile.exists(); i++) {
            imageFile = new File(folder, baseName + "_" + i + ".jpg");
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality. On failure the stream is closed before the
            // file is deleted, and out is set to null so the finally block does not close it
            // again.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.close();
                out = null;
                imageFile.delete();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partly written file so the gallery never lists it.
            imageFile.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Let the device's gallery apps see the new picture.
        MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()},
                new String[]{"image/jpeg"}, null);

        return imageFile.getAbsolutePath();
    }
}
