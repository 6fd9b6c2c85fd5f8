/*
 * Each test writes a grey JPEG to the file the flag screen reads, CropImage.jpeg in the
 * Ethiopiyawi folder of external storage. It then starts FlagOnImageActivity and drives it through
 * its thumbnail strip and its menu. Results are read from the shown bitmap, the files written
 * beside the crop, the latest toast and the share intent. setUp first clears FileProvider's cached
 * roots, because sharing builds a content Uri for a file in this run's fresh storage.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import gbrl.rbl.ethiopiayawi.components.HorizontalScrollLayout;

/**
 * The flag screen: the cropped photo with a strip of overlays; a tap blends one over the photo,
 * Save writes it once, Share sends the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlagOnImageActivityTest {

    /**
     * The value of every channel of the crop. assertBlended starts its arithmetic from it.
     */
    private static final int GREY = 100;
    /** The blue of the flag_of_afar_region_svg placeholder (index 1 of the strip). */
    private static final int AFAR_BLUE = Color.rgb(0x00, 0x5B, 0xBB);

    private final Context mContext = RuntimeEnvironment.getApplication();
    private File mFolder;
    private File mCrop;

    @Before
    public void setUp() throws Exception {
        MainActivityTest.forgetFileProviderRoots();
        mFolder = new File(Environment.getExternalStorageDirectory(), "Ethiopiyawi");
        mCrop = new File(mFolder, "CropImage.jpeg");
    }

    private void writeCrop() throws Exception {
        // The folder may already exist. If it doesn't, it must be creatable, or the write below
        // has nowhere to go.
        assertTrue(mFolder.isDirectory() || mFolder.mkdirs());
        Bitmap crop = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        crop.eraseColor(Color.rgb(GREY, GREY, GREY));
        try (OutputStream out = new FileOutputStream(mCrop)) {
            // A flat grey at JPEG quality 100 decodes at or very near 100 per channel, which the
            // blend tolerance absorbs.
            crop.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private FlagOnImageActivity start() {
        return Robolectric.buildActivity(FlagOnImageActivity.class).setup().get();
    }

    /** Files in the folder other than the crop. */
    private File[] savedFiles() {
        // The filter leaves the crop out, so only pictures the screen saved are counted. listFiles
        // gives null when the folder is missing or is a plain file, hence the empty array.
        File[] files = mFolder.listFiles((dir, name) -> !name.equals("CropImage.jpeg"));
        return files == null ? new File[0] : files;
    }

    /** The grey crop with the overlay colour drawn over it at alpha 88. */
    private static void assertBlended(int overlay, int pixel) {
        int[] expected = new int[3];
        int[] overlayRgb = {Color.red(overlay), Color.green(overlay), Color.blue(overlay)};
        for (int i = 0; i < 3; i++) {
            // Drawing at alpha 88 of 255 moves each channel 88/255 of the way from grey to the
            // overlay. For AFAR_BLUE, red is 100 + (0 - 100) * 88 / 255 = 65.49, so 65. Green is
            // 100 + (91 - 100) * 88 / 255 = 96.9, so 97. Blue is 100 + (187 - 100) * 88 / 255 =
            // 130.0, so 130.
            expected[i] = Math.round(GREY + (overlayRgb[i] - GREY) * 88 / 255f);
        }
        int[] actual = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        for (int i = 0; i < 3; i++) {
            // A margin of 4 per channel covers JPEG and blending rounding.
            assertEquals("channel " + i, expected[i], actual[i], 4);
        }
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void tappingAThumbnailBlendsItsOverlayOverTheCrop() throws Exception {
        writeCrop();
        FlagOnImageActivity activity = start();
        HorizontalScrollLayout strip = activity.findViewById(R.id.filterGallery);
        ImageView photo = activity.findViewById(R.id.filteredImageView);

        // Once the crop loads, the strip holds 17 overlay thumbnails.
        assertEquals(17, strip.getChildCount());
        // Thumbnails keep their overlay's colour inside rounded, transparent corners.
        Bitmap thumbnail = bitmapOf((ImageView) strip.getChildAt(1));
        // Pixel (30, 20) lies inside the rounded shape, and (0, 0) lies in a cut-off corner.
        assertEquals(AFAR_BLUE, thumbnail.getPixel(30, 20));
        assertEquals(0, Color.alpha(thumbnail.getPixel(0, 0)));

        // performClick runs the thumbnail's click listener directly, without touch events.
        strip.getChildAt(1).performClick();

        Bitmap shown = bitmapOf(photo);
        // The blend keeps the crop's 200 by 150 size, and the overlay covers all of it, so both
        // the centre and the corner carry the blend.
        assertEquals(200, shown.getWidth());
        assertEquals(150, shown.getHeight());
        assertBlended(AFAR_BLUE, shown.getPixel(100, 75));
        assertBlended(AFAR_BLUE, shown.getPixel(0, 0));
        // Online, the banner is shown.
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // Robolectric's connectivity manager reports an active network unless told otherwise, so
        // the banner's first child is visible.
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }

    @Test
    public void saveWritesEachOverlayOnceAndShareSendsThatFile() throws Exception {
        writeCrop();
        FlagOnImageActivity activity = start();
        HorizontalScrollLayout strip = activity.findViewById(R.id.filterGallery);
        strip.getChildAt(1).performClick();

        // clickMenuItem calls the activity's menu handler with that item id.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        File[] saved = savedFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new FileInputStream(saved[0])) {
            assertBlended(AFAR_BLUE, BitmapFactory.decodeStream(in).getPixel(100, 75));
        }
        assertEquals(activity.getString(R.string.toast_saved_image), ShadowToast.getTextOfLatestToast());
        // A successful save also deletes the crop, so savedFiles sees only the new picture.
        assertFalse(mCrop.exists());

        // The same overlay again: nothing written, no toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(1, savedFiles().length);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Share sends the saved file without writing another.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream must be the FileProvider Uri of the file saved above, under the app's
        // authority. This shows Share reuses that file.
        assertEquals(FileProvider.getUriForFile(activity, MainActivity.FILE_PROVIDER_AUTHORITY, saved[0]),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, savedFiles().length);

        // Another overlay is a new picture.
        strip.getChildAt(5).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(2, savedFiles().length);
    }

    @Test
    public void saveThatCannotWriteToastsTheFailure() throws Exception {
        writeCrop();
        FlagOnImageActivity activity = start();
        ((HorizontalScrollLayout) activity.findViewById(R.id.filterGallery)).getChildAt(1).performClick();
        // A plain file where the folder should be: the picture can't be written.
        assertTrue(mCrop.delete() && mFolder.delete() && mFolder.createNewFile());

        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertEquals(activity.getString(R.string.toast_cannot_save_image), ShadowToast.getTextOfLatestToast());
        // The failed save must leave the blocking file in place, not turn it into a folder.
        assertTrue(mFolder.isFile());
    }

    @Test
    public void withoutACropTheScreenToastsAndShowsNoOverlays() {
        FlagOnImageActivity activity = start();

        // Started with no crop on disk, the screen shows this toast and builds no thumbnails.
        assertEquals(activity.getString(R.string.toast_cannot_retrieve_selected_image),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.filterGallery)).getChildCount());
    }

    @Test
    public void offlineTheBannerIsHidden() throws Exception {
        writeCrop();
        ConnectivityManager connectivity = mContext.getSystemService(ConnectivityManager.class);
        // A null active network makes the connectivity check report offline before the activity
        // starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FlagOnImageActivity activity = start();

        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }
}
