/*
 * Starts PhotoEditorActivity on a 40 by 30 PNG of one colour written to the cache folder. Each
 * test presses an option button and works the bottom sheet it shows. It checks the effect in
 * PhotoEditorView through the source picture's pixel, the views placed on the photo, or the
 * drawing view's brush. Sheets are found with their class's simple name as fragment tag. Their
 * RecyclerViews are measured and laid out by hand so the wanted item has a holder to click. The
 * main looper is idled after clicks so posted fragment work runs. start builds a fresh activity
 * for each test and finish takes it down.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.fragments.*;

import java.io.*;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;

import ja.burhanrashid52.photoeditor.*;
import ja.burhanrashid52.photoeditor.shape.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The editor's options and menu through the real sheets, then the sheets' own rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    /**
     * Every pixel of the start picture has this colour. The filter and adjust checks compare
     * against it.
     */
    static final int PIXEL = Color.rgb(100, 120, 140);
    ActivityController<PhotoEditorActivity> mController;
    PhotoEditorActivity mActivity;
    PhotoEditorView mEditorView;

    @Before
    public void start() throws Exception {
        MainActivityTest.forgetFileProviderRoots();
        // The editor reads the picture to edit from the intent's data Uri.
        mController = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent().setData(picture("start.png", 40, 30, PIXEL))).setup();
        mActivity = mController.get();
        mEditorView = mActivity.findViewById(R.id.photo_editor_view);
    }

    @After
    public void finish() {
        // Each activity is taken through pause, stop and destroy, so none outlives its own test.
        mController.pause().stop().destroy();
    }

    /**
     * Writes a solid picture as PNG, which is lossless, so exact pixel checks hold, and returns a
     * file Uri to it.
     */
    Uri picture(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the option and gives the sheet it shows (null when it shows none). */
    View option(int buttonId, Class<? extends Fragment> sheet) {
        mActivity.findViewById(buttonId).performClick();
        idle();
        // A class never used as a tag, such as Fragment, gives null. That suits options that start
        // another activity instead of a sheet.
        Fragment shown = mActivity.getSupportFragmentManager().findFragmentByTag(sheet.getSimpleName());
        return shown == null ? null : shown.getView();
    }

    static View item(View sheet, int recyclerId, int position) {
        RecyclerView recycler = sheet.findViewById(recyclerId);
        // Without a real screen the list has no size and lays out no rows. A 3000 square holds
        // enough rows that findViewHolderForAdapterPosition finds the position asked for.
        int size = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY);
        recycler.measure(size, size);
        recycler.layout(0, 0, 3000, 3000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    int shownPixel() {
        // Reads the top-left pixel of the picture shown now. The start picture is one colour, so
        // one pixel shows the whole effect.
        return ((BitmapDrawable) mEditorView.getSource().getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** The views placed on the photo (texts, emoji, pictures), after the editor's own three. */
    List<View> placed() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mEditorView.getChildCount(); i++) views.add(mEditorView.getChildAt(i));
        // The source image, drawing view and filter view are the editor's own children. Everything
        // else was placed by an option.
        views.removeIf(v -> v == mEditorView.getSource() || v instanceof DrawingView || v instanceof ImageFilterView);
        return views;
    }

    static TextView text(View placedView) {
        return placedView.findViewById(R.id.tvPhotoEditorText);
    }

    DrawingView drawingView() {
        // The drawing view's getter is Kotlin-internal, so from Java it is reached under its
        // module-suffixed name.
        return mEditorView.getDrawingView$photoeditor_release();
    }

    @Test
    public void filters_pickShowsThePictureThroughThatFilter() throws Exception {
        View sheet = option(R.id.btn_filters_list, FiltersListFragment.class);
        RecyclerView recycler = sheet.findViewById(R.id.recycler_view);
        // the thumbnails are made on a thread of their own
        for (int i = 0; i < 100 && recycler.getAdapter().getItemCount() < 2; i++, idle()) Thread.sleep(50);
        item(sheet, R.id.recycler_view, 1).performClick();
        // Item 1 is a real filter, so the pixel changes. Item 0 then brings back the unfiltered
        // picture.
        assertNotEquals(PIXEL, shownPixel());
        item(sheet, R.id.recycler_view, 0).performClick();
        assertEquals(PIXEL, shownPixel());
    }

    @Test
    public void adjust_progressMapsToSubFilterValues() {
        View sheet = option(R.id.btn_adjust, AdjustImageFragment.class);
        // brightness progress 150 gives +50
        ((SeekBar) sheet.findViewById(R.id.seek_bar_brightness)).setProgress(150);
        // Brightness adds 50 to each channel, so 100, 120 and 140 become 150, 170 and 190.
        assertEquals(Color.rgb(150, 170, 190), shownPixel());
        // contrast progress 20 gives 3.0, progress 0 gives 1.0
        ((SeekBar) sheet.findViewById(R.id.seek_bar_contrast)).setProgress(20);
        // Contrast works on the brightened picture, so 150, 170 and 190 are its input here.
        assertEquals(Color.rgb(194, 254, 255), shownPixel());
        ((SeekBar) sheet.findViewById(R.id.seek_bar_contrast)).setProgress(0);
        // Contrast 1.0 is neutral, and the brightness set earlier stays applied.
        assertEquals(Color.rgb(150, 170, 190), shownPixel());
        // saturation progress 0 gives grey
        ((SeekBar) sheet.findViewById(R.id.seek_bar_saturation)).setProgress(0);
        int grey = shownPixel();
        // Any grey with equal red, green and blue is accepted, since the exact level depends on
        // how the saturation filter weighs the channels.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    @Test
    public void brush_shapeSizeOpacityAndColourReachTheBrush() {
        View sheet = option(R.id.btn_brush, BrushFragment.class);
        // Opening the brush sheet switches drawing on.
        assertTrue(drawingView().isDrawingEnabled());
        ((SeekBar) sheet.findViewById(R.id.seek_bar_brush_size)).setProgress(40);
        ((SeekBar) sheet.findViewById(R.id.seek_bar_opacity)).setProgress(50);
        View colour = item(sheet, R.id.recycler_color_picker, 2);
        colour.performClick();
        // The expected colour is read back from the item's card, so the check does not depend on
        // the palette's order.
        int picked = ((CardView) colour.findViewById(R.id.color_section)).getCardBackgroundColor().getDefaultColor();
        // a new shape keeps size, opacity and colour
        ((RadioButton) sheet.findViewById(R.id.rb_brush_shape_oval)).setChecked(true);
        ShapeBuilder brush = drawingView().getCurrentShapeBuilder();
        assertTrue(brush.getShapeType() instanceof ShapeType.Oval);
        assertEquals(40f, brush.getShapeSize(), 0f);
        // Opacity progress 50 arrives as 127, which is 50 percent of 255 rounded down.
        assertEquals(127, (int) brush.getShapeOpacity());
        assertEquals(picked, brush.getShapeColor());
    }

    void stroke(View view) {
        // A horizontal stroke along y = 20 from x = 5 to x = 100, crossing the point that
        // drawnPixel reads.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 20, 0));
    }

    int drawnPixel() {
        // Draws only the drawing view into a 200 by 60 bitmap and reads (50, 20), where the stroke
        // passed. An alpha of 0 there means nothing is drawn.
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        drawingView().draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 20);
    }

    @Test
    public void eraser_clearsWhatTheBrushDrew() {
        option(R.id.btn_brush, BrushFragment.class);
        // Closing the sheet leaves drawing on, as the visible stroke below shows.
        BrushFragment.getInstance().dismiss();
        stroke(drawingView());
        assertNotEquals(0, Color.alpha(drawnPixel()));
        // BrushFragment is given only because option needs a class. The sheet it returns is
        // ignored, and what matters is that the eraser is now active.
        option(R.id.btn_brush_eraser, BrushFragment.class);
        stroke(drawingView());
        assertEquals(0, Color.alpha(drawnPixel()));
    }

    static EditText field(View sheet) {
        return sheet.findViewById(R.id.add_text_edit_text);
    }

    void done(View sheet, String typed) {
        field(sheet).setText(typed);
        sheet.findViewById(R.id.btn_add_text_edit_text_done).performClick();
        idle();
    }

    @Test
    public void text_placedWithFontAndColour_longPressEditsIt_emptyPlacesNothing_undoRedo() {
        View sheet = option(R.id.btn_add_text, AddTextEditTextFragment.class);
        // Done with empty text places nothing, and the same sheet is used for the real entry that
        // follows.
        done(sheet, "");
        assertEquals(0, placed().size());
        item(sheet, R.id.recycler_color_picker, 3).performClick();
        View font = item(sheet, R.id.recycler_font_selector, 1);
        font.performClick();
        // a second tap before the list is laid out again has no position and is dropped
        font.performClick();
        // The field shows the colour picked, and the placed text must take that colour.
        int colour = field(sheet).getCurrentTextColor();
        done(sheet, "Selam");
        View placedText = placed().get(0);
        assertEquals("Selam", text(placedText).getText().toString());
        assertEquals(colour, text(placedText).getCurrentTextColor());
        // The placed text must use the exact typeface object the field shows after the font pick.
        assertSame(field(sheet).getTypeface(), text(placedText).getTypeface());

        long t = SystemClock.uptimeMillis();
        // a long press is the editor's gesture for editing a text
        float x = placedText.getWidth() / 2f, y = placedText.getHeight() / 2f;
        placedText.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper a full second while the finger is down lets the long press fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        placedText.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The long press shows the text sheet again, filled with the current words, so its view is
        // fetched anew.
        sheet = AddTextEditTextFragment.getInstance().getView();
        assertEquals("Selam", field(sheet).getText().toString());
        done(sheet, "Salam");
        // Editing changes the text in place: still one placed view, now reading Salam.
        assertEquals(1, placed().size());
        assertEquals("Salam", text(placed().get(0)).getText().toString());

        // One undo removes the text even though it was edited, so the edit is not a separate undo
        // step. Redo brings it back.
        shadowOf(mActivity).clickMenuItem(R.id.action_undo);
        assertEquals(0, placed().size());
        shadowOf(mActivity).clickMenuItem(R.id.action_redo);
        assertEquals(1, placed().size());
        shadowOf(mActivity).clickMenuItem(R.id.action_undo);
        assertEquals(0, placed().size());
    }

    @Test
    public void text_sheetRestoredWithTheRecreatedEditorPlacesItsText() {
        option(R.id.btn_add_text, AddTextEditTextFragment.class);
        // Recreation restores the open sheet from saved state. The activity and editor view must
        // then be read again from the new instance.
        mController.recreate();
        mActivity = mController.get();
        mEditorView = mActivity.findViewById(R.id.photo_editor_view);
        idle();
        // Done on the restored sheet must place the text in the recreated editor.
        done(mActivity.getSupportFragmentManager().findFragmentByTag("AddTextEditTextFragment").getView(), "Selam");
        assertEquals(1, placed().size());
    }

    @Test
    public void emoji_placesTheChosenOne_andAnEntryThatDoesNotParseGivesEmpty() throws Exception {
        View sheet = option(R.id.btn_emoji, EmojiFragment.class);
        item(sheet, R.id.recycler_emoji, 0).performClick();
        // The first emoji is code point 0x1F600, built here as its UTF-16 surrogate pair.
        assertEquals(new String(Character.toChars(0x1F600)), text(placed().get(0)).getText().toString());

        // convertEmoji is private, so it is called by reflection. An entry that is not a hex code
        // point gives an empty string, not an exception.
        Method convert = EmojiFragment.class.getDeclaredMethod("convertEmoji", String.class);
        convert.setAccessible(true);
        assertEquals("", convert.invoke(EmojiFragment.getInstance(), "0xNOPE"));
    }

    @Test
    public void stickers_placeTheChosenOne_eachCategoryShowsItsOwnList() {
        View sheet = option(R.id.btn_add_stickers, StickerFragment.class);
        View sticker = item(sheet, R.id.recycler_sticker, 0);
        sticker.performClick();
        // a second tap before the list is laid out again has no position and is dropped
        sticker.performClick();
        // The single placed view's first child is the sticker's image.
        idle();
        assertTrue(((ViewGroup) placed().get(0)).getChildAt(0) instanceof ImageView);
        assertEquals(1, placed().size());

        sheet = option(R.id.btn_add_stickers, StickerFragment.class);
        List<Integer> picked = new ArrayList<>();
        // From here each pick goes to this list as a drawable resource id instead of to the
        // editor.
        StickerFragment.getInstance().setListener(picked::add);
        int[] buttons = {R.id.btn_sticker_hair, R.id.btn_sticker_animal, R.id.btn_sticker_glass,
                R.id.btn_sticker_nose, R.id.btn_sticker_boom};
        int[] lists = {R.array.hair_sticker_lists, R.array.animal_sticker_lists, R.array.glass_sticker_lists,
                R.array.nose_sticker_lists, R.array.boom_sticker_lists};
        // Each category button swaps the list. Its first item must be the first name in that
        // category's string array, resolved to a drawable id.
        for (int i = 0; i < buttons.length; i++) {
            sheet.findViewById(buttons[i]).performClick();
            item(sheet, R.id.recycler_sticker, 0).performClick();
            String first = mActivity.getResources().getStringArray(lists[i])[0];
            assertEquals(mActivity.getResources().getIdentifier(first, "drawable", mActivity.getPackageName()),
                    (int) picked.get(i));
        }
    }

    @Test
    public void addImage_placesThePickedPicture() throws Exception {
        // Fragment.class is never a sheet tag, so option just clicks. This button starts a picker
        // for a result instead of showing a sheet.
        option(R.id.btn_add_image, Fragment.class);
        Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result's data is a red 10 by 10 PNG, and receiving it places one picture on the
        // photo.
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(picture("added.png", 10, 10, Color.RED)));
        assertEquals(1, placed().size());
    }

    @Test
    public void crop_opensTheCroppedResult() throws Exception {
        option(R.id.btn_crop_image, Fragment.class);
        Intent crop = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        // The crop request uses the system crop action and names an output file in the app's
        // cache.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the crop app writes into the output file (cache_files/<name>)
        picture(output.getLastPathSegment(), 20, 10, Color.BLUE);
        // The result carries no data, so the editor reads the output file, now 20 wide, and shows
        // it as the source.
        shadowOf(mActivity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(20, ((BitmapDrawable) mEditorView.getSource().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void save_writesThePicture_orToastsWhenItCannot() throws Exception {
        // Saved pictures go to the Ethiopiyawi folder of external storage, which starts empty in
        // each test.
        File folder = new File(Environment.getExternalStorageDirectory(), "Ethiopiyawi");
        shadowOf(mActivity).clickMenuItem(R.id.action_save);
        idle();
        assertEquals(mActivity.getString(R.string.toast_saved_image), ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.list().length);

        // a file where the folder goes: no folder, no picture
        assertTrue(folder.listFiles()[0].delete() && folder.delete() && folder.createNewFile());
        shadowOf(mActivity).clickMenuItem(R.id.action_save);
        idle();
        // With a plain file where the folder belongs, the save fails and the cannot-save toast
        // appears.
        assertEquals(mActivity.getString(R.string.toast_cannot_save_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void share_savesThenSendsThroughAChooser() {
        // Share saves first, so the saved toast appears. It then wraps ACTION_SEND in a chooser.
        shadowOf(mActivity).clickMenuItem(R.id.action_share);
        idle();
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream extra must be set. Its exact Uri is not checked here.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(mActivity.getString(R.string.toast_saved_image), ShadowToast.getTextOfLatestToast());
    }
}
