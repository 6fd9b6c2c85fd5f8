/*
 * Checks the saved-pictures screen end to end. Pictures written by ImageSavingUtils must be found
 * by EthiopiayawiGalleryUtils and shown as grid cells in list order, and a tap on a cell must open
 * the slideshow dialog at that picture. Each test writes its pictures through the same helper the
 * app uses, starts EthiopiayawiGalleryActivity, and drives it with synthetic touch events. It
 * idles the main looper so that posted work runs. Helpers make solid-colour pictures, compare
 * colours with a tolerance for JPEG, and find the pager page that is on screen.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import gbrl.rbl.ethiopiayawi.adapters.EthiopiayawiGalleryAdapter;
import gbrl.rbl.ethiopiayawi.utils.EthiopiayawiGalleryUtils;
import gbrl.rbl.ethiopiayawi.utils.ImageSavingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EthiopiayawiGalleryActivityTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    /** Two saved pictures show as two cells; a tap on the second opens the slideshow there. */
    @Test
    public void savedPicturesShowInGridAndTapOpensSlideshow() throws Exception {
        // Maps each saved file's path to the colour it was filled with, so a cell or page can be
        // checked against its picture whatever order the paths come back in.
        Map<String, Integer> colourOfPath = new HashMap<String, Integer>();
        for (int colour : new int[] {Color.RED, Color.BLUE}) {
            colourOfPath.put(ImageSavingUtils.saveImageToGallery(mContext, picture(colour)), colour);
        }
        List<String> paths = new EthiopiayawiGalleryUtils(mContext).getFilePaths();
        // The paths are compared as sets, so their order is not tested here. The list order in
        // paths is what the later checks use to match cells to colours.
        assertEquals(colourOfPath.keySet(), new java.util.HashSet<String>(paths));

        EthiopiayawiGalleryActivity activity = Robolectric.buildActivity(EthiopiayawiGalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_ethiopiayawi_gallery);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Cell i must show paths.get(i), so the grid keeps the order that getFilePaths gives.
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.image_gallery_thumbnail);
            Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            // Pixel (5, 5) of a one-colour picture carries that colour wherever it is scaled.
            // assertClose allows for JPEG drift.
            assertClose(colourOfPath.get(paths.get(i)), shown.getPixel(5, 5));
        }

        // Position 1 is the second cell, the one whose picture is paths.get(1).
        tap(grid, grid.getChildAt(1), false);
        // Runs the work the tap left on the main thread, such as the dialog's fragment
        // transaction, before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment slideshow = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertNotNull(slideshow);
        View view = slideshow.requireView();
        ViewPager pager = view.findViewById(R.id.viewpager_slideshow);
        TextView count = view.findViewById(R.id.lbl_slideshow_count);
        // The pager starts at the tapped position, 1. The label counts from one, so it reads "2 of
        // 2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 2", count.getText().toString());
        assertClose(colourOfPath.get(paths.get(1)), shownPage(pager).getPixel(5, 5));

        // Moving back to page 0 must update the label too. Idling runs any work the page change
        // posts.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 of 2", count.getText().toString());
    }

    /** With nothing saved (no folder yet) the grid is empty and the screen still starts. */
    @Test
    public void noSavedPictureGivesEmptyGrid() {
        // getFilePaths must give an empty list here, since size() is called on it.
        assertEquals(0, new EthiopiayawiGalleryUtils(mContext).getFilePaths().size());

        EthiopiayawiGalleryActivity activity = Robolectric.buildActivity(EthiopiayawiGalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_ethiopiayawi_gallery);
        // The adapter itself reports no items, so no cell is created at all.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getChildCount());
    }

    /** Files that are not pictures are left out of the list. */
    @Test
    public void onlyImageFilesAreListed() throws Exception {
        String saved = ImageSavingUtils.saveImageToGallery(mContext, picture(Color.GREEN));
        File folder = new File(saved).getParentFile();
        // Decoys placed in the saved picture's folder: a text file, a directory whose name ends in
        // .jpg, and an image file with an upper-case extension.
        new File(folder, "notes.txt").createNewFile();
        new File(folder, "subfolder.jpg").mkdir();
        File upper = new File(folder, "OTHER.PNG");
        upper.createNewFile();

        List<String> paths = new EthiopiayawiGalleryUtils(mContext).getFilePaths();
        // Only the saved picture and OTHER.PNG count. A directory is skipped even with an
        // image-like name, notes.txt is skipped, and the extension check ignores case.
        assertEquals(2, paths.size());
        assertTrue(paths.contains(saved) && paths.contains(upper.getAbsolutePath()));
    }

    /** A long press on a cell reports onLongClick with its position and no tap follows. */
    @Test
    public void longPressOnCellGivesOnLongClick() throws Exception {
        ImageSavingUtils.saveImageToGallery(mContext, picture(Color.RED));
        EthiopiayawiGalleryActivity activity = Robolectric.buildActivity(EthiopiayawiGalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_ethiopiayawi_gallery);
        final List<String> calls = new ArrayList<String>();
        // The cell is taken before the gesture so onLongClick can be checked to receive that very
        // view.
        final View cell = grid.getChildAt(0);
        // This RecyclerTouchListener is added beside whatever the activity set up, and it records
        // each call so the outcome of one gesture can be counted.
        grid.addOnItemTouchListener(new EthiopiayawiGalleryAdapter.RecyclerTouchListener(mContext, grid,
                new EthiopiayawiGalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        calls.add("click " + position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        assertSame(cell, view);
                        calls.add("long " + position);
                    }
                }));

        tap(grid, cell, true);
        // Exactly one call, the long press at position 0. The up event that ends the press must
        // not also count as a click.
        assertEquals(1, calls.size());
        assertEquals("long 0", calls.get(0));
        // No slideshow tag means the long press did not open the dialog as a tap would.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }

    /** The picture of the page that the pager shows now. */
    private static Bitmap shownPage(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children as well. The page in view is the one
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Saved pictures may be JPEG, so colours are compared per channel with a small margin. */
    private static void assertClose(int expected, int actual) {
        // Red, green and blue sit at bits 16, 8 and 0 of an ARGB int, and alpha is not compared.
        // For example, expected 0xFFFF0000 against actual 0xFFFB0302 differs by 4, 3 and 2, all
        // within the limit of 8.
        int[] shifts = {16, 8, 0};
        for (int shift : shifts) {
            int diff = Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff));
            assertTrue(Integer.toHexString(actual), diff <= 8);
        }
    }

    private static Bitmap picture(int colour) {
        // An opaque 40 by 30 picture of one colour, so any pixel of any scaled copy should carry
        // that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** Touches the centre of a cell; a long press holds it past the long press timeout. */
    private static void tap(RecyclerView grid, View cell, boolean longPress) {
        // Cell edges are relative to the grid, which is the frame that dispatchTouchEvent on the
        // grid expects.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time so they form one gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // The main looper is paused, so time is advanced past the long press timeout while the
            // finger is down. This lets the pending long press fire, and the extra 100 ms keeps
            // clear of the boundary.
            shadowOf(Looper.getMainLooper()).idleFor(
                    java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // For a short tap the up comes 50 ms later, well under the long press timeout.
        long up = SystemClock.uptimeMillis() + 50;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
    }
}
