package gbrl.rbl.ethiopiayawi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the pictures that ImageSavingUtils saved, for the gallery screen.
 */
public class EthiopiayawiGalleryUtils {

    /**
     * Only files with one of these extensions are shown; the check ignores case.
     */
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png"};

    private Context mContext;

    public EthiopiayawiGalleryUtils(Context context) {
        mContext = context;
    }

    /**
     * The absolute paths of the image files in the folder that ImageSavingUtils saves into, sorted
     * by file name. A missing or empty folder gives an empty list.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();

        // Must name the folder ImageSavingUtils writes into, which is why both take it from
        // getNameOfFolder.
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + ImageSavingUtils.getNameOfFolder());
        // listFiles gives null when the folder does not exist yet (nothing saved so far).
        File[] files = directory.listFiles();
        if (files == null) {
            return filePaths;
        }

        // All entries share one folder, so this is file-name order. Saved names share a prefix and
        // a millisecond time stamp, so they come out oldest first.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && isSupportedFile(file.getName())) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        return filePaths;
    }

    private boolean isSupportedFile(String fileName) {
        // "photo.JPG" gives "jpg". A name with no dot is taken whole as its extension.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1)
                .toLowerCase(Locale.ROOT);
        return Arrays.asList(IMAGE_EXTENSIONS).contains(extension);
    }
}
