/*
 * Exercises the caption editor screen with native graphics, so captions are really drawn and tests
 * compare pixel arrays taken from the custom view's drawing bitmap. Before each test a grey 200 by
 * 200 JPEG is written where the activity loads its picture, and the activity is built over it.
 * Helpers answer the caption dialog, split a bitmap into top and bottom halves and count pixels
 * near a colour, since the top caption is expected in the top half and the bottom one in the
 * bottom half. Saving and sharing are checked through the files in the Ethiopiyawi folder of
 * external storage and the chooser intents started.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import gbrl.rbl.ethiopiayawi.components.WriteTwoTextsOnImageView;
import gbrl.rbl.ethiopiayawi.fragments.CaptionTextDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Native mode renders text into real bitmap pixels; every pixel comparison below relies on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteOnImage2ActivityTest {

    /** The path that onCreate loads, as written there. */
    private static final File PICTURE = new File("/data/user/0/gbrl.rbl.ethiopiayawi/cache/CropImage.jpeg");

    private WriteOnImage2Activity mActivity;
    private WriteTwoTextsOnImageView mView;

    @Before
    public void setUp() throws Exception {
        MainActivityTest.forgetFileProviderRoots();
        // The picture must exist before the activity is built, since onCreate loads it; mkdirs
        // creates the cache folder when it is missing. Color.GRAY is 136 in each channel, which
        // the colour test below builds on.
        PICTURE.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(PICTURE)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        mActivity = Robolectric.buildActivity(WriteOnImage2Activity.class).setup().get();
        mView = mActivity.findViewById(R.id.write_two_texts_on_image_view);
    }

    @After
    public void tearDown() {
        // Removes the picture so each test starts from the one it writes itself.
        PICTURE.delete();
    }

    /** Taps a caption field and answers the caption dialog; returns the text it opened with. */
    private String enterCaption(int fieldId, String text, boolean ok) {
        mActivity.findViewById(fieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The caption dialog is a platform fragment added under the tag dialog; the cast fails if
        // another fragment holds that tag.
        CaptionTextDialogFragment fragment =
                (CaptionTextDialogFragment) mActivity.getFragmentManager().findFragmentByTag("dialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText editText = dialog.findViewById(R.id.caption_text_edit);
        String shown = editText.getText().toString();
        editText.setText(text);
        // ok picks the positive button, which applies the text; otherwise the negative one is
        // pressed, which the tests expect to leave the caption as it was.
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
    }

    private static int[] rows(Bitmap bitmap, boolean topHalf) {
        // half rounds down, so for an odd height the last row is in neither half: with height 201,
        // top covers rows 0 to 99 and bottom rows 100 to 199.
        int half = bitmap.getHeight() / 2;
        int[] pixels = new int[bitmap.getWidth() * half];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, topHalf ? 0 : half, bitmap.getWidth(), half);
        return pixels;
    }

    /** Pixels in the top (or bottom) half whose red, green and blue are within 40 of rgb. */
    private static int count(Bitmap bitmap, boolean topHalf, int rgb) {
        int found = 0;
        for (int pixel : rows(bitmap, topHalf)) {
            // Each channel must differ by less than 40: a pixel of 80, 70, 180 counts for rgb 68,
            // 68, 196 (differences 12, 2 and 16), while the grey background at 136 never counts as
            // white.
            if (Math.abs(Color.red(pixel) - Color.red(rgb)) < 40 && Math.abs(Color.green(pixel) - Color.green(rgb)) < 40
                    && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 40) {
                found++;
            }
        }
        return found;
    }

    /** Asserts that clicking id changes the pixels of one caption (top or bottom) and not the other's. */
    private void assertChangesOnly(int id, boolean top) {
        // The edited half must differ after the click and the other half must match exactly, so a
        // control that also redraws the other caption fails.
        Bitmap before = mView.getDrawingBitmap();
        click(id);
        Bitmap after = mView.getDrawingBitmap();
        assertFalse("unchanged by " + mActivity.getResources().getResourceEntryName(id),
                Arrays.equals(rows(before, top), rows(after, top)));
        assertArrayEquals(rows(before, !top), rows(after, !top));
    }

    private File[] savedFiles() {
        // listFiles returns null when the folder does not exist yet, as before the first save;
        // that is read as no saved files.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Ethiopiyawi").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void captionDialogSetsCaptionAndFieldOnOkOnly() {
        // The first dialog opens with an empty field; after OK the caption, the tapped field and
        // the now visible editor strip reflect it, while the bottom caption stays empty.
        assertEquals("", enterCaption(R.id.edit_text_top, "Selam", true));
        assertEquals("Selam", mView.getCaptionTop());
        assertEquals("Selam", ((TextView) mActivity.findViewById(R.id.edit_text_top)).getText().toString());
        assertEquals("", mView.getCaptionBottom());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.hsv_caption_text_editors_wrapper).getVisibility());

        // The dialog opens with the field's text, and Cancel keeps the caption.
        assertEquals("Selam", enterCaption(R.id.edit_text_top, "Other", false));
        assertEquals("Selam", mView.getCaptionTop());

        // The strip's text button edits the caption chosen last: the bottom one after its field.
        enterCaption(R.id.edit_text_bottom, "Bottom", true);
        // The dialog this opens must show the bottom text, because the bottom field was used last.
        click(R.id.btn_caption_text);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((CaptionTextDialogFragment) mActivity.getFragmentManager()
                .findFragmentByTag("dialog")).getDialog();
        assertEquals("Bottom", ((EditText) dialog.findViewById(R.id.caption_text_edit)).getText().toString());
    }

    @Test
    public void controlsChangeOnlyTheEditedCaptionAndStepsStopAtBounds() {
        enterCaption(R.id.edit_text_top, "WWW", true);
        enterCaption(R.id.edit_text_bottom, "WWW", true);
        int[] controls = {R.id.btnCaptionTextSizeInc, R.id.btnCaptionTextStyleBold, R.id.btnCaptionTextStyleItalic,
                R.id.btnCaptionTextAlignmentCenter, R.id.btnCaptionTextAlignmentRight, R.id.btnCaptionTextStrokeInc,
                R.id.btnCaptionTextShadowRadiusInc, R.id.btnCaptionTextShadowXInc, R.id.btnCaptionTextShadowYInc};
        // This button makes the top caption the one the controls edit, and btn_edit_bottom_text
        // below switches to the bottom one; each control must then change only that half.
        click(R.id.btn_edit_top_text);
        for (int id : controls) {
            assertChangesOnly(id, true);
        }
        click(R.id.btn_edit_bottom_text);
        for (int id : controls) {
            assertChangesOnly(id, false);
        }

        // Each row holds a seek bar, its decrease and increase buttons and the bar's expected
        // maximum. From one above 0, two decreases must stop at 0; from one below the maximum, two
        // increases must stop there, so text size goes 35 to 36 and stays 36.
        int[][] steppers = {{R.id.skBarCaptionTextSize, R.id.btnCaptionTextSizeDec, R.id.btnCaptionTextSizeInc, 36},
                {R.id.skBarCaptionTextStroke, R.id.btnCaptionTextStrokeDec, R.id.btnCaptionTextStrokeInc, 20},
                {R.id.skBarCaptionTextShadowRadius, R.id.btnCaptionTextShadowRadiusDec, R.id.btnCaptionTextShadowRadiusInc, 20},
                {R.id.skBarCaptionTextShadowX, R.id.btnCaptionTextShadowXDec, R.id.btnCaptionTextShadowXInc, 40},
                {R.id.skBarCaptionTextShadowY, R.id.btnCaptionTextShadowYDec, R.id.btnCaptionTextShadowYInc, 40}};
        for (int[] stepper : steppers) {
            SeekBar bar = mActivity.findViewById(stepper[0]);
            bar.setProgress(1);
            click(stepper[1]);
            click(stepper[1]);
            assertEquals(0, bar.getProgress());
            bar.setProgress(stepper[3] - 1);
            click(stepper[2]);
            click(stepper[2]);
            assertEquals(stepper[3], bar.getProgress());
        }
    }

    @Test
    public void fontFromFontActivityIsApplied() {
        enterCaption(R.id.edit_text_top, "Selam", true);
        Bitmap before = mView.getDrawingBitmap();
        click(R.id.btn_caption_font);
        ShadowActivity shadow = shadowOf(mActivity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(FontActivity.class.getName(), request.getComponent().getClassName());
        // The fake result carries a typeface path as FontActivity returns it; the top half must
        // then differ from the drawing made before the font was chosen.
        shadow.receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(FontActivity.RESULT_TYPEFACE_PATH, "fonts/tint.ttf"));
        Bitmap after = mView.getDrawingBitmap();
        assertFalse(Arrays.equals(rows(before, true), rows(after, true)));
    }

    @Test
    public void colourFromPickerIsAppliedWithItsAlpha() {
        enterCaption(R.id.edit_text_top, "WWW", true);
        click(R.id.btnCaptionTextSizeInc);
        click(R.id.btn_caption_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker must show its alpha bar for captions, so the chosen colour can be partly
        // transparent.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.color_picker_alpha).getVisibility());
        ((SeekBar) picker.findViewById(R.id.color_picker_red)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.color_picker_blue)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.color_picker_alpha)).setProgress(128);
        picker.findViewById(R.id.color_picker_ok).performClick();

        // Alpha 128 is about half, so each channel is about half of the grey 136 plus half of the
        // blue: red and green 136 / 2 = 68, blue 68 + 255 / 2 ≈ 196.
        Bitmap bitmap = mView.getDrawingBitmap();
        // Half-transparent blue over the grey picture.
        assertTrue(count(bitmap, true, Color.rgb(68, 68, 196)) > 0);
        // No pixel may be near pure blue or white, so the alpha took effect and no unblended
        // caption colour is left.
        assertEquals(0, count(bitmap, true, Color.rgb(0, 0, 255)) + count(bitmap, true, Color.WHITE));
    }

    @Test
    public void saveWritesCaptionedPictureOnlyAfterAChange() {
        enterCaption(R.id.edit_text_top, "Selam", true);
        // clickMenuItem runs the activity's menu handler as a tap would; one file must appear,
        // with white caption pixels only in the top half since only the top caption is set.
        shadowOf(mActivity).clickMenuItem(R.id.action_save);
        File[] files = savedFiles();
        assertEquals(1, files.length);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        assertTrue(count(saved, true, Color.WHITE) > 0);
        assertEquals(0, count(saved, false, Color.WHITE));

        // Saving again without a change must not write a second file.
        shadowOf(mActivity).clickMenuItem(R.id.action_save);
        assertEquals(1, savedFiles().length);

        // Dragging the caption counts as a change.
        Bitmap screen = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(screen));
        int x = 0;
        int y = 0;
        // The scan goes row by row and stops at the first pure white pixel, expected to lie on the
        // caption; a hit in column 0 leaves x at 0, so the scan goes on to the next white pixel.
        for (int i = 0; i < screen.getWidth() * screen.getHeight() && x == 0; i++) {
            if (screen.getPixel(i % screen.getWidth(), i / screen.getWidth()) == Color.WHITE) {
                x = i % screen.getWidth();
                y = i / screen.getWidth();
            }
        }
        long now = SystemClock.uptimeMillis();
        // Down, a move 60 pixels lower and up drag the caption; the save after it must then write
        // a second file.
        mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + 60, 0));
        mView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + 60, 0));
        shadowOf(mActivity).clickMenuItem(R.id.action_save);
        assertEquals(2, savedFiles().length);
    }

    @Test
    public void shareSavesOnceAndSendsTheSavedFile() {
        enterCaption(R.id.edit_text_top, "Selam", true);
        click(R.id.btn_show_caption_text_style);
        // Sharing twice must keep one saved file and send its FileProvider content URI each time,
        // so the second share reuses the first save.
        for (int i = 0; i < 2; i++) {
            shadowOf(mActivity).clickMenuItem(R.id.action_share);
            File[] files = savedFiles();
            assertEquals(1, files.length);
            Intent chooser = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertNotNull(send);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(FileProvider.getUriForFile(mActivity, MainActivity.FILE_PROVIDER_AUTHORITY, files[0]),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // A change in the style panel that is still open is a new picture.
        click(R.id.btnCaptionTextStyleBold);
        // The style panel opened above is still showing; the bold change made there counts as a
        // change, so this share must save a new file.
        shadowOf(mActivity).clickMenuItem(R.id.action_share);
        assertEquals(2, savedFiles().length);
    }
}
