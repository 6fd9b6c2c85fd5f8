package gbrl.rbl.ethiopiayawi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import gbrl.rbl.ethiopiayawi.databinding.ActivityPhotoEditorBinding;
import gbrl.rbl.ethiopiayawi.fragments.AddTextEditTextFragment;
import gbrl.rbl.ethiopiayawi.fragments.AdjustImageFragment;
import gbrl.rbl.ethiopiayawi.fragments.BrushFragment;
import gbrl.rbl.ethiopiayawi.fragments.EmojiFragment;
import gbrl.rbl.ethiopiayawi.fragments.FiltersListFragment;
import gbrl.rbl.ethiopiayawi.fragments.StickerFragment;
import gbrl.rbl.ethiopiayawi.interfaces.AddTextEditTextFragmentListener;
import gbrl.rbl.ethiopiayawi.interfaces.BrushFragmentListener;
import gbrl.rbl.ethiopiayawi.interfaces.EditImageFragmentListener;
import gbrl.rbl.ethiopiayawi.interfaces.EmojiFragmentListener;
import gbrl.rbl.ethiopiayawi.interfaces.FiltersListFragmentListener;
import gbrl.rbl.ethiopiayawi.interfaces.StickerFragmentListener;
import gbrl.rbl.ethiopiayawi.utils.ImageSavingUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

/**
 * Photo editor screen: opens the picture whose Uri it is started with and edits it through
 * photoeditor's PhotoEditor and the bottom sheets in fragments/ (filters, adjust, brush, eraser,
 * text, emoji, stickers, an added image and crop); its menu undoes, redoes, saves and shares.
 */
public class PhotoEditorActivity extends AppCompatActivity implements FiltersListFragmentListener,
        EditImageFragmentListener, BrushFragmentListener, AddTextEditTextFragmentListener,
        EmojiFragmentListener, StickerFragmentListener, OnPhotoEditorListener
{

    /**
     * These codes are matched only in this activity's onActivityResult, so sharing values with
     * MainActivity's codes does not mix their results.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CROP_IMAGE = 2;

    /** The action of the platform's crop activity. */
    public static final String ACTION_CROP = "com.android.camera.action.CROP";

    private ActivityPhotoEditorBinding mBinding;

    private PhotoEditor mPhotoEditor;

    /** The picture this screen shows, and hands to the crop activity. */
    private Uri mImageUri;

    /** The picture as opened, that every filter starts from. */
    private Bitmap mOriginalBitmap;

    /** The picture after the chosen filter, that the adjust values start from. */
    private Bitmap mFilteredBitmap;

    /** The picture shown now: the filtered picture after brightness, contrast and saturation. */
    private Bitmap mEditedBitmap;

    /** Neutral values: brightness 0, contrast 1.0 and saturation 1.0 leave the picture as it is. */
    private int mBrightness = 0;
    private float mContrast = 1.0f;
    private float mSaturation = 1.0f;

    /** The brush opacity in percent, kept to carry it over to a newly chosen brush shape. */
    private int mBrushOpacity = 100;

    /** The file the crop activity writes into. */
    private File mCropFile;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = ActivityPhotoEditorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.activity_title_photo_editor));
        }

        // The listener is what routes a long press on a placed text to onEditTextChangeListener.
        mPhotoEditor = new PhotoEditor.Builder(this, mBinding.includes.photoEditorView).build();
        mPhotoEditor.setOnPhotoEditorListener(this);

        mImageUri = getIntent().getData();
        // A missing or unreadable picture closes the screen; the return keeps the buttons from
        // being wired on a screen that is finishing.
        if (!openPicture(decodeBitmap(mImageUri)))
        {
            Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image),
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mBinding.includes.btnFiltersList.setOnClickListener(view -> {
            // The thumbnails show the picture as opened, the one each filter starts from.
            FiltersListFragment filtersListFragment = FiltersListFragment.getInstance(mOriginalBitmap);
            filtersListFragment.setListener(this);
            showBottomSheet(filtersListFragment);
        });

        mBinding.includes.btnAdjust.setOnClickListener(view -> {
            // The sheet's seek bars start at the neutral values, so they adjust the picture as it
            // is shown now.
            mFilteredBitmap = mEditedBitmap;
            resetAdjustValues();
            AdjustImageFragment adjustImageFragment = AdjustImageFragment.getInstance();
            adjustImageFragment.setListener(this);
            showBottomSheet(adjustImageFragment);
        });

        mBinding.includes.btnBrush.setOnClickListener(view -> {
            // Drawing mode goes on before the sheet shows, so touches draw with whatever the sheet
            // then sets.
            mPhotoEditor.setBrushDrawingMode(true);
            BrushFragment brushFragment = BrushFragment.getInstance();
            brushFragment.setListener(this);
            showBottomSheet(brushFragment);
        });

        mBinding.includes.btnBrushEraser.setOnClickListener(view -> mPhotoEditor.brushEraser());

        mBinding.includes.btnAddText.setOnClickListener(view -> {
            AddTextEditTextFragment addTextEditTextFragment = AddTextEditTextFragment.getInstance();
            // false, an empty text and no view open the sheet for a new text rather than an edit.
            addTextEditTextFragment.setListener(this, false, "", null);
            showBottomSheet(addTextEditTextFragment);
        });

        mBinding.includes.btnEmoji.setOnClickListener(view -> {
            EmojiFragment emojiFragment = EmojiFragment.getInstance();
            emojiFragment.setListener(this);
            showBottomSheet(emojiFragment);
        });

        mBinding.includes.btnAddStickers.setOnClickListener(view -> {
            StickerFragment stickerFragment = StickerFragment.getInstance();
            stickerFragment.setListener(this);
            showBottomSheet(stickerFragment);
        });

        mBinding.includes.btnAddImage.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });

        mBinding.includes.btnCropImage.setOnClickListener(view -> cropPicture());
    }

    /**
     * Shows the picture as a newly opened one: no filter and neutral adjust values. A null
     * picture changes nothing and gives false.
     */
    private boolean openPicture(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return false;
        }

        mOriginalBitmap = bitmap;
        mFilteredBitmap = bitmap;
        mEditedBitmap = bitmap;
        resetAdjustValues();
        // getSource() is the picture under the placed texts, stickers and drawings, which stay
        // where they are.
        mBinding.includes.photoEditorView.getSource().setImageBitmap(bitmap);

        return true;
    }

    /**
     * Reads the picture behind a Uri; gives null when there is no Uri or it can't be read or
     * decoded.
     */
    private Bitmap decodeBitmap(Uri uri)
    {
        if (uri == null)
        {
            return null;
        }

        // The stream is closed on every path; a lost read permission comes as SecurityException
        // and a missing file as an IOException, and data that is not a picture makes decodeStream
        // give null.
        try (InputStream inputStream = getContentResolver().openInputStream(uri))
        {
            return BitmapFactory.decodeStream(inputStream);
        }
        catch (IOException | SecurityException e)
        {
            return null;
        }
    }

    /**
     * The sheets are single shared instances, so one that is already showing is not added again.
     */
    private void showBottomSheet(BottomSheetDialogFragment bottomSheet)
    {
        if (!bottomSheet.isAdded())
        {
            // The tag is the sheet's class name, one per kind of sheet.
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getClass().getSimpleName());
        }
    }

    /**
     * Hands the picture to the platform's crop activity, which writes the cropped picture into a
     * new file in the cache folder, shared through the FileProvider.
     */
    private void cropPicture()
    {
        // A new file for each crop, so the file being cropped is never also the output.
        mCropFile = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri cropUri = FileProvider.getUriForFile(this, MainActivity.FILE_PROVIDER_AUTHORITY, mCropFile);

        Intent intent = new Intent(ACTION_CROP);
        // After a crop mImageUri is the previous crop file, so crops build on each other.
        intent.setDataAndType(mImageUri, "image/*");
        intent.putExtra("crop", "true");
        // With return-data false the cropped picture is expected in the EXTRA_OUTPUT file rather
        // than in the result's extras.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // The crop app reads the picture and writes the output file, so it gets both grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try
        {
            startActivityForResult(intent, REQUEST_CROP_IMAGE);
        }
        catch (ActivityNotFoundException e)
        {
            // A device without a crop activity gets a message instead of a crash.
            Toast.makeText(this, getString(R.string.toast_cannot_crop_image), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A picked picture is placed on the photo; a cropped picture replaces the photo and becomes
     * the one the next crop starts from. A cancelled request changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
        {
            return;
        }

        if (requestCode == REQUEST_PICK_IMAGE && data != null)
        {
            Bitmap bitmap = decodeBitmap(data.getData());
            if (bitmap == null)
            {
                Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // A picked picture is added as a movable view on top of the photo; the photo itself
            // stays.
            mPhotoEditor.addImage(bitmap);
        }
        else if (requestCode == REQUEST_CROP_IMAGE && mCropFile != null)
        {
            // The crop file is in this app's own cache, so a file Uri is enough to read it here.
            if (!openPicture(decodeBitmap(Uri.fromFile(mCropFile))))
            {
                Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Set only after the crop decoded, so a failed crop leaves the previous picture as the
            // one the next crop starts from.
            mImageUri = FileProvider.getUriForFile(this, MainActivity.FILE_PROVIDER_AUTHORITY, mCropFile);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_photo_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_undo)
        {
            mPhotoEditor.undo();
            return true;
        }

        if (id == R.id.action_redo)
        {
            mPhotoEditor.redo();
            return true;
        }

        if (id == R.id.action_save)
        {
            saveImage(false);
            return true;
        }

        if (id == R.id.action_share)
        {
            saveImage(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the edited picture, with everything placed on it, to the gallery folder; the editor
     * hands the picture over later on the main thread, and then, when share is true, the saved
     * file is sent on.
     */
    private void saveImage(boolean share)
    {
        // The placed texts, stickers and drawings stay in the editor after saving.
        SaveSettings saveSettings = new SaveSettings.Builder().setClearViewsEnabled(false).build();

        mPhotoEditor.saveAsBitmap(saveSettings, bitmap -> {
            // A null path means the picture was not saved; nothing is shared then.
            String absoluteFilepath = ImageSavingUtils.saveImageToGallery(this, bitmap);
            if (absoluteFilepath == null)
            {
                Toast.makeText(this, getString(R.string.toast_cannot_save_image),
                        Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this, getString(R.string.toast_saved_image), Toast.LENGTH_LONG).show();

            if (share)
            {
                shareImage(new File(absoluteFilepath));
            }
        });
    }

    /**
     * Sends the saved picture with ACTION_SEND through a chooser, as a FileProvider Uri that the
     * chosen app may read.
     */
    private void shareImage(File imageFile)
    {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so the gallery folder has to be one of them.
        Uri imageUri = FileProvider.getUriForFile(this, MainActivity.FILE_PROVIDER_AUTHORITY, imageFile);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share images..."));
    }

    // FiltersListFragmentListener

    /**
     * Shows the opened picture through the chosen filter; the adjust values start again from
     * neutral.
     */
    @Override
    public void onFilterSelected(Filter filter)
    {
        // The filter runs on a mutable copy, so mOriginalBitmap stays as opened for the next
        // filter and the thumbnails.
        mFilteredBitmap = filter.processFilter(mOriginalBitmap.copy(Bitmap.Config.ARGB_8888, true));
        mEditedBitmap = mFilteredBitmap;
        // The adjust values now apply to the newly filtered picture, so they start from neutral.
        resetAdjustValues();
        mBinding.includes.photoEditorView.getSource().setImageBitmap(mEditedBitmap);
    }

    // EditImageFragmentListener

    /**
     * Each change is shown as it comes, so a run of changes needs nothing at its start or end.
     */
    @Override
    public void onEditStarted()
    {
    }

    @Override
    public void onEditCompleted()
    {
    }

    @Override
    public void onBrightnessChanged(int brightness)
    {
        mBrightness = brightness;
        showAdjustedPicture();
    }

    @Override
    public void onContrastChanged(float contrast)
    {
        mContrast = contrast;
        showAdjustedPicture();
    }

    @Override
    public void onSaturationChanged(float saturation)
    {
        mSaturation = saturation;
        showAdjustedPicture();
    }

    private void resetAdjustValues()
    {
        mBrightness = 0;
        mContrast = 1.0f;
        mSaturation = 1.0f;
    }

    /**
     * Shows the filtered picture through the brightness, contrast and saturation sub-filters, all
     * three at their current values.
     */
    private void showAdjustedPicture()
    {
        Filter filter = new Filter();
        // Every change runs all three sub-filters again from mFilteredBitmap, so changes replace
        // rather than stack: brightness 20 and then 30 gives 30, not 50.
        filter.addSubFilter(new BrightnessSubFilter(mBrightness));
        filter.addSubFilter(new ContrastSubFilter(mContrast));
        filter.addSubFilter(new SaturationSubfilter(mSaturation));

        // Again a mutable copy, so mFilteredBitmap stays the base for the next change.
        mEditedBitmap = filter.processFilter(mFilteredBitmap.copy(Bitmap.Config.ARGB_8888, true));
        mBinding.includes.photoEditorView.getSource().setImageBitmap(mEditedBitmap);
    }

    // BrushFragmentListener

    /**
     * The sheet sends a new ShapeBuilder that holds only the shape, so the brush's size, colour
     * and opacity are carried over to it.
     */
    @Override
    public void onBrushShapeChangeListener(ShapeBuilder shapeBuilder)
    {
        // Read before setShape, which takes the new ShapeBuilder's own values for size and colour.
        float brushSize = mPhotoEditor.getBrushSize();
        int brushColor = mPhotoEditor.getBrushColor();

        mPhotoEditor.setShape(shapeBuilder);
        mPhotoEditor.setBrushSize(brushSize);
        mPhotoEditor.setBrushColor(brushColor);
        // The opacity is taken from mBrushOpacity, the last value the sheet sent.
        mPhotoEditor.setOpacity(mBrushOpacity);
    }

    @Override
    public void onBrushSizeChangeListener(float size)
    {
        mPhotoEditor.setBrushSize(size);
    }

    /**
     * The opacity comes as the seek bar's 0..100, the percent that setOpacity takes.
     */
    @Override
    public void onBrushOpacityChangeListener(int opacity)
    {
        mBrushOpacity = opacity;
        mPhotoEditor.setOpacity(opacity);
    }

    @Override
    public void onBrushColorChangeListener(int color)
    {
        mPhotoEditor.setBrushColor(color);
    }

    // AddTextEditTextFragmentListener

    @Override
    public void onAddTextButtonClicked(Typeface typeface, String text, Integer colorCode)
    {
        mPhotoEditor.addText(typeface, text, colorCode);
        // The sheet is the shared instance, so this closes the same one that sent the text.
        AddTextEditTextFragment.getInstance().dismiss();
    }

    @Override
    public void onEditTextButtonClicked(View editTextView, Typeface typeface, String text, Integer colorCode)
    {
        mPhotoEditor.editText(editTextView, typeface, text, colorCode);
        AddTextEditTextFragment.getInstance().dismiss();
    }

    // EmojiFragmentListener

    @Override
    public void onEmojiSelected(String emoji)
    {
        mPhotoEditor.addEmoji(emoji);
        EmojiFragment.getInstance().dismiss();
    }

    // StickerFragmentListener

    /**
     * The sticker is a drawable resource id; its picture is placed on the photo.
     */
    @Override
    public void onAddSticker(int sticker)
    {
        // The sticker is decoded at the resource's density-scaled size.
        mPhotoEditor.addImage(BitmapFactory.decodeResource(getResources(), sticker));
        StickerFragment.getInstance().dismiss();
    }

    // OnPhotoEditorListener

    /**
     * The editor calls this on a long press on a placed text (a tap only selects it); it opens the
     * text sheet in its edit mode, filled with that text.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode)
    {
        AddTextEditTextFragment addTextEditTextFragment = AddTextEditTextFragment.getInstance();
        // true opens the edit mode; rootView is the placed text that editText will change.
        addTextEditTextFragment.setListener(this, true, text, rootView);
        showBottomSheet(addTextEditTextFragment);
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews)
    {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews)
    {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType)
    {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType)
    {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event)
    {
    }

} // PhotoEditorActivity
