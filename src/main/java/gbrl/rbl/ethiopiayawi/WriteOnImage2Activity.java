/*
 * Lets the user place a top and a bottom caption on a cropped image read from the app cache, style
 * each caption, and then save the result to the gallery or share it. onCreate wires the controls,
 * and every styling handler reads mIsEditingTopText to choose between the top and bottom setters
 * of WriteTwoTextsOnImageView, so that one flag decides which caption a change reaches. Caption
 * text goes out through CaptionTextDialogFragment and comes back in onDialogInputOk, while fonts
 * return from FontActivity through onActivityResult. Edits clear mIsImageSaved, which the Save and
 * Share menu items check before writing a new file, and the cached crop file is deleted after a
 * successful save or on back.
 */
package gbrl.rbl.ethiopiayawi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import gbrl.rbl.ethiopiayawi.components.FlatButton;
import gbrl.rbl.ethiopiayawi.components.ToolbarTextView;
import gbrl.rbl.ethiopiayawi.components.WriteTwoTextsOnImageView;
import gbrl.rbl.ethiopiayawi.fragments.CaptionTextDialogFragment;
import gbrl.rbl.ethiopiayawi.utils.ConnectivityUtil;
import gbrl.rbl.ethiopiayawi.utils.ImageSavingUtils;

import java.io.File;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Implements the caption dialog's InputTextListener, so onDialogInputOk and onDialogInputCancel
 * below are where typed caption text returns. The many m-prefixed values are mirrors of the last
 * change made, whichever caption it went to; the per-caption state itself lives in the
 * WriteTwoTextsOnImageView.
 */
public class WriteOnImage2Activity extends AppCompatActivity implements CaptionTextDialogFragment.InputTextListener {

    /**
     * Set to this activity in onCreate and used wherever a Context is needed: toasts, gallery
     * saving and FileProvider URIs.
     */
    Context mContext;

    /**
     * Becomes true only after saveImageToGallery returns a path. Edit handlers reset it to false,
     * and Save and Share write a new file only while it is false, so a second Share with no edits
     * in between reuses mAbsoluteFilepath instead of saving again.
     */
    boolean mIsImageSaved = false;

    /**
     * Working copy of the caption being edited: filled from the view or the tapped text field
     * before the dialog opens, then replaced with the text the view reports back after the dialog
     * returns.
     */
    String mCaptionText = "";

    /**
     * The view that holds the image and both captions; every style setter goes to it, and its
     * getDrawingBitmap result is what Save and Share write out.
     */
    WriteTwoTextsOnImageView mCroppedWriteTwoTextsOnImageView; // cropped image view
    Bitmap mCroppedImageBitmap;
    /**
     * Request code for the FontActivity round trip; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int REQUEST_GET_FONT = 1;
    private static boolean mIsShare;

    /**
     * Font loaded from the assets folder and applied only to the toolbar title.
     */
    Typeface mTypeface;
    /**
     * Last font chosen in FontActivity; it stays null until a font result arrives and is then
     * given to one caption only.
     */
    Typeface mTypeFaceFont = null;
    String mNameOfFolder;

    /**
     * Top-level row holding the edit-top and edit-bottom buttons; it is shown while the tool row
     * is hidden, and the reverse.
     */
    LinearLayout mLLayoutEditorWrapper;
    /**
     * Scrollable row of tool buttons (size, style, alignment, stroke, shadow, text, font, color)
     * for the caption selected by mIsEditingTopText.
     */
    HorizontalScrollView mHsvCaptionTextEditorWrapper;

    /**
     * Detail panels; each tool button hides the tool row and shows one of these, and each panel's
     * close button swaps them back.
     */
    LinearLayout mLayoutCaptionTextSize;
    LinearLayout mLayoutCaptionTextTilt;
    LinearLayout mLayoutCaptionTextStyle;
    LinearLayout mLayoutCaptionTextStroke;
    LinearLayout mLayoutCaptionTextShadow;
    LinearLayout mLayoutCaptionTextAlignment;

    /**
     * Rebuilt on every click of the text, stroke or shadow color button, so the field always holds
     * the picker opened most recently.
     */
    ColorPickerDialog mColorPickerDialog;
    ConnectivityUtil mConnectionDetector;

    /**
     * Holds the color from whichever picker fired last; it is not used to seed the pickers, which
     * always open on red.
     */
    int mSelectedColor = Color.WHITE;
    /**
     * Starts at 18 and is also the starting thumb position of the size bar; one value is shared by
     * both captions, so switching captions leaves the bar showing the last value set for either
     * one.
     */
    int mCaptionSize = 18;
    /**
     * A Gravity constant, LEFT at first; the alignment buttons set it to LEFT, CENTER_HORIZONTAL
     * or RIGHT before passing it to the view.
     */
    int mCaptionAlignment = Gravity.LEFT;
    int mCaptionTiltAngle = 180;
    /**
     * Stroke and shadow mirrors, all starting at 0; the buttons clamp stroke and shadow radius to
     * 0..20 and shadow X and Y to 0..40.
     */
    int mCaptionStrokeWidth = 0;
    int mCaptionShadowRadius = 0;
    int mCaptionShadowX = 0;
    int mCaptionShadowY = 0;

    /**
     * False means the bottom caption is the target; the edit buttons, the text fields' listener
     * and onDialogInputOk change it.
     */
    boolean mIsEditingTopText = false;

    /**
     * Style codes passed unchanged to setTopCaptionStyle or setBottomCaptionStyle; the view
     * decides how each code is drawn.
     */
    private static final int NORMAL = 1;
    private static final int ITALIC = 2;
    private static final int BOLD = 3;
    private static final int BOLD_ITALIC = 4;

    /**
     * Path returned by the most recent successful saveImageToGallery call; Share turns it into a
     * content URI.
     */
    String mAbsoluteFilepath = "";

    FlatButton mBtnCaptionText;
    FlatButton mBtnCaptionFont;
    FlatButton mBtnCaptionColor;

    FlatButton mBtnShowCaptionSize;
    Button mBtnShowCaptionTextTilt;
    FlatButton mBtnShowCaptionTextStyle;
    FlatButton mBtnShowCaptionTextStroke;
    FlatButton mBtnShowCaptionTextShadow;
    FlatButton mBtnShowCaptionTextAlignment;

    Button mBtnCloseCaptionTextSize;
    Button mBtnCloseCaptionTextTilt;
    Button mBtnCloseCaptionTextStyle;
    Button mBtnCloseCaptionTextStroke;
    Button mBtnCloseCaptionTextShadow;
    Button mBtnCloseCaptionTextAlignment;

    SeekBar mSkbarCaptionTextSize;
    Button mBtnCaptionTextSizeInc;
    Button mBtnCaptionTextSizeDec;

    SeekBar mSkbarCaptionTextTilt;
    Button mBtnCaptionTextTiltInc;
    Button mBtnCaptionTextTiltDec;

    Button mBtnCaptionTextStyleNormal;
    Button mBtnCaptionTextStyleItalic;
    Button mBtnCaptionTextStyleBold;
    Button mBtnCaptionTextStyleBoldItalic;

    ImageButton mBtnCaptionTextAlignmentLeft;
    ImageButton mBtnCaptionTextAlignmentCenter;
    ImageButton mBtnCaptionTextAlignmentRight;

    SeekBar mSkbarCaptionTextStroke;
    Button mBtnCaptionTextStrokeInc;
    Button mBtnCaptionTextStrokeDec;
    ImageButton mBtnCaptionTextStrokeColor;

    SeekBar mSkBarCaptionTextShadowRadius;
    Button mBtnCaptionTextShadowRadiusInc;
    Button mBtnCaptionTextShadowRadiusDec;
    SeekBar mSkBarCaptionTextShadowX;
    Button mBtnCaptionTextShadowXInc;
    Button mBtnCaptionTextShadowXDec;
    SeekBar mSkBarCaptionTextShadowY;
    Button mBtnCaptionTextShadowYInc;
    Button mBtnCaptionTextShadowYDec;
    ImageButton mBtnCaptionTextShadowColor;


    /**
     * The two buttons that pick which caption the tool row edits, and the two buttons that close
     * the tool row again.
     */
    ImageButton btnEditTopText;
    ImageButton btnEditBottomText;
    Button mBtnCloseLeft;
    Button mBtnCloseRight;


    /**
     * Banner created in code in onCreate and placed into banner_container rather than declared in
     * the layout.
     */
    private AdView mAdView;

    /**
     * Replaced with a new instance each time the caption dialog is opened.
     */
    private  CaptionTextDialogFragment mInputTextDialogFragment;

    /**
     * Shared by the top and bottom caption text fields: it selects the caption from the tapped
     * view's id and opens the text dialog preloaded with that field's current text.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Only edit_text_top selects the top caption; any other view using this listener
            // counts as the bottom one.
            if(v.getId()==R.id.edit_text_top){
                mIsEditingTopText = true;
            }else{
                mIsEditingTopText = false;
            }
            // Casting to TextView requires that this listener is attached only to TextView-based
            // views, as the two fields in onCreate are.
            mCaptionText = ((TextView)v).getText().toString();
            mIsImageSaved = false;
            // hide keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes any open soft keyboard attached to this window before the dialog appears.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            Bundle args = new Bundle();
            // The dialog receives the current text under the key CAPTION_TEXT; the edited text
            // comes back through onDialogInputOk.
            args.putString("CAPTION_TEXT", mCaptionText);
            mInputTextDialogFragment = new CaptionTextDialogFragment();
            mInputTextDialogFragment.setArguments(args);
            // Shown with the platform fragment manager under the tag "dialog"; each tap creates a
            // fresh fragment.
            mInputTextDialogFragment.show(getFragmentManager(), "dialog");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_on_image_2);

        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar_write_on_image_2);
        setSupportActionBar(toolbar);
        // Typeface.createFromAsset throws a RuntimeException if the asset is missing, which would
        // stop onCreate here.
        mTypeface  = Typeface.createFromAsset(this.getAssets() , "fonts/abyssinica_silr.ttf");

        ToolbarTextView toolBarTitle = toolbar.findViewById(R.id.toolbar_write_on_image_title_2);
        toolBarTitle.setTypeface(mTypeface);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the Up arrow is enabled only once the toolbar
        // has been installed as the action bar.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mIsImageSaved = false;

        mNameOfFolder = ImageSavingUtils.getNameOfFolder();

        mCroppedWriteTwoTextsOnImageView = findViewById(R.id.write_two_texts_on_image_view);

        // set cropped Image to writeOnImageView
        mCroppedWriteTwoTextsOnImageView.getDrawingCache(true);
        // Turns on the view's drawing cache; after a successful save, destroyDrawingCache is
        // called on it.
        mCroppedWriteTwoTextsOnImageView.setDrawingCacheEnabled(true);

        // Loads the crop from a fixed file URI whose file name, CropImage.jpeg, is the same one
        // deleteCroppedImageFromFile removes from getCacheDir().
        mCroppedWriteTwoTextsOnImageView.setImageURI(Uri.parse("file:///data/user/0/gbrl.rbl.ethiopiayawi/cache/CropImage.jpeg"));


        mLLayoutEditorWrapper = findViewById(R.id.lLayout_editor_wrapper);
        mHsvCaptionTextEditorWrapper = findViewById(R.id.hsv_caption_text_editors_wrapper);

        mLayoutCaptionTextSize = findViewById(R.id.layoutCaptionTextSize);
        mLayoutCaptionTextTilt = findViewById(R.id.layoutCaptionTextTilt);
        mLayoutCaptionTextStyle = findViewById(R.id.layoutCaptionTextStyle);
        mLayoutCaptionTextStroke = findViewById(R.id.layoutCaptionTextStroke);
        mLayoutCaptionTextShadow = findViewById(R.id.layoutCaptionTextShadow);
        mLayoutCaptionTextAlignment = findViewById(R.id.layoutCaptionTextAlignment);


        // Each edit button moves from the top-level row to the tool row and picks the caption that
        // later tool actions change.
        btnEditTopText = findViewById(R.id.btn_edit_top_text);
        btnEditTopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
                mLLayoutEditorWrapper.setVisibility(View.GONE);
                mIsEditingTopText = true;
            }
        });

        btnEditBottomText = findViewById(R.id.btn_edit_bottom_text);
        btnEditBottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
                mLLayoutEditorWrapper.setVisibility(View.GONE);
                mIsEditingTopText = false;
            }
        });

        // Making the fields non-focusable means a tap fires clickListener instead of opening the
        // keyboard, so caption text changes only through the dialog.
        findViewById(R.id.edit_text_top).setFocusable(false);
        findViewById(R.id.edit_text_top).setOnClickListener(clickListener);

        findViewById(R.id.edit_text_bottom).setFocusable(false);
        findViewById(R.id.edit_text_bottom).setOnClickListener(clickListener);

        // Both close buttons do the same thing: hide the tool row and show the top-level row
        // again, leaving mIsEditingTopText as it was.
        mBtnCloseLeft = findViewById(R.id.btn_close_left);
        mBtnCloseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLLayoutEditorWrapper.setVisibility(View.VISIBLE);
            }
        });

        mBtnCloseRight = findViewById(R.id.btn_close_right);
        mBtnCloseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLLayoutEditorWrapper.setVisibility(View.VISIBLE);
            }
        });




        // Opens the text dialog for the selected caption, taking the current text from the view
        // rather than from the text field.
        mBtnCaptionText = findViewById(R.id.btn_caption_text);
        mBtnCaptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // top text
                    mCaptionText = mCroppedWriteTwoTextsOnImageView.getCaptionTop();
                }else{
                    // bottom text
                    mCaptionText = mCroppedWriteTwoTextsOnImageView.getCaptionBottom();
                }

                Bundle args = new Bundle();
                args.putString("CAPTION_TEXT", mCaptionText);
                mInputTextDialogFragment = new CaptionTextDialogFragment();
                mInputTextDialogFragment.setArguments(args);
                mInputTextDialogFragment.show(getFragmentManager(), "dialog");


            }
        });


        // Starts FontActivity; mIsImageSaved is cleared at once, so it stays false even if the
        // user leaves without picking a font.
        mBtnCaptionFont = findViewById(R.id.btn_caption_font);
        mBtnCaptionFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                Intent intent = new Intent(WriteOnImage2Activity.this, FontActivity.class);
                // onActivityResult checks the same request code.
                startActivityForResult(intent, REQUEST_GET_FONT);
            }
        });

        // Opens a color picker for the caption text color; the chosen color goes to the caption
        // selected when the color arrives.
        mBtnCaptionColor = findViewById(R.id.btn_caption_color);
        mBtnCaptionColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                // The picker always starts from red, and with the alpha slider visible the
                // returned color int carries a transparency value too.
                mColorPickerDialog = new ColorPickerDialog(WriteOnImage2Activity.this, Color.RED);
                mColorPickerDialog.setAlphaSliderVisible(true);
                mColorPickerDialog.setHexValueEnabled(false);
                mColorPickerDialog.setTitle("Pick Text Color");
                mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

                    @Override
                    public void onColorChanged(int color) {
                        mSelectedColor = color;

                        if(mIsEditingTopText){
                            // Top Text
                            mCroppedWriteTwoTextsOnImageView.setTopCaptionColor(mSelectedColor);
                        }else{
                            // Bottom Text
                            mCroppedWriteTwoTextsOnImageView.setBottomCaptionColor(mSelectedColor);
                        }
                    }
                });
                mColorPickerDialog.show();
            }
        });


        // Size
        mBtnShowCaptionSize = findViewById(R.id.btn_show_caption_size);
        // Swaps the tool row for the size panel.
        mBtnShowCaptionSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLayoutCaptionTextSize.setVisibility(View.VISIBLE);
            }
        });
        mSkbarCaptionTextSize = findViewById(R.id.skBarCaptionTextSize);
        // Called before the listener is attached, so it only places the thumb at 18 and does not
        // send a size to either caption.
        mSkbarCaptionTextSize.setProgress(mCaptionSize);
        mSkbarCaptionTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers the last progress seen in onProgressChanged so that onStopTrackingTouch
            // can use it.
            int size = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and also for setProgress calls from the +/- buttons whenever the
                // value actually changes.
                size = progress;
                mIsImageSaved = false;

                // Each change is applied right away to the caption currently chosen. Changing
                // mIsEditingTopText later does not move values already applied to the other
                // caption.
                mCaptionSize = size;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionSize(size);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionSize(size);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the same value that onProgressChanged has already applied, at the end of a
                // drag.
                mCaptionSize = size;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionSize(mCaptionSize);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionSize(mCaptionSize);
                }
            }
        });
        mBtnCaptionTextSizeDec = findViewById(R.id.btnCaptionTextSizeDec);
        mBtnCaptionTextSizeDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar's progress is the value the step starts from; for example, 10 becomes 9,
                // while 0 stays 0.
                mCaptionSize = mSkbarCaptionTextSize.getProgress();
                if(mCaptionSize <= 0){
                    mCaptionSize = 0;
                }else{
                    mCaptionSize = mCaptionSize - 1;
                }
                // setProgress fires onProgressChanged whenever the value changes, which already
                // applies the size and clears mIsImageSaved; the explicit setter call below sends
                // the same value again. At 0 nothing changes, so nothing fires.
                mSkbarCaptionTextSize.setProgress(mCaptionSize);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionSize(mCaptionSize);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionSize(mCaptionSize);
                }
            }
        });
        mBtnCaptionTextSizeInc = findViewById(R.id.btnCaptionTextSizeInc);
        mBtnCaptionTextSizeInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionSize = mSkbarCaptionTextSize.getProgress();
                // Upper cap for the + button: 35 becomes 36 and 36 stays 36. SeekBar.setProgress
                // also clamps to the bar's own max.
                if(mCaptionSize >= 36){
                    mCaptionSize = 36;
                }else{
                    mCaptionSize = mCaptionSize + 1;
                }
                mSkbarCaptionTextSize.setProgress(mCaptionSize);
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionSize(mCaptionSize);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionSize(mCaptionSize);
                }
            }
        });
        // Closes the size panel and returns to the tool row.
        mBtnCloseCaptionTextSize = findViewById(R.id.btnCloseCaptionTextSize);
        mBtnCloseCaptionTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutCaptionTextSize.setVisibility(View.GONE);
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            }
        });

        // Style
        mBtnShowCaptionTextStyle = findViewById(R.id.btn_show_caption_text_style);
        // Swaps the tool row for the style panel; the four buttons in that panel each send one
        // style code.
        mBtnShowCaptionTextStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLayoutCaptionTextStyle.setVisibility(View.VISIBLE);
            }
        });
        // Each style button sends a fixed code, so pressing one replaces the earlier style rather
        // than adding to it.
        mBtnCaptionTextStyleNormal = findViewById(R.id.btnCaptionTextStyleNormal);
        mBtnCaptionTextStyleNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStyle(NORMAL);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStyle(NORMAL);
                }
            }
        });
        mBtnCaptionTextStyleBold = findViewById(R.id.btnCaptionTextStyleBold);
        mBtnCaptionTextStyleBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStyle(BOLD);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStyle(BOLD);
                }
            }
        });
        mBtnCaptionTextStyleItalic = findViewById(R.id.btnCaptionTextStyleItalic);
        mBtnCaptionTextStyleItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStyle(ITALIC);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStyle(ITALIC);
                }
            }
        });
        mBtnCaptionTextStyleBoldItalic = findViewById(R.id.btnCaptionTextStyleBoldItalic);
        mBtnCaptionTextStyleBoldItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStyle(BOLD_ITALIC);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStyle(BOLD_ITALIC);
                }
            }
        });
        mBtnCloseCaptionTextStyle = findViewById(R.id.btnCloseCaptionTextStyle);
        mBtnCloseCaptionTextStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutCaptionTextStyle.setVisibility(View.GONE);
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            }
        });

        // Alignment
        mBtnShowCaptionTextAlignment = findViewById(R.id.btn_show_caption_text_alignment);
        // Swaps the tool row for the alignment panel.
        mBtnShowCaptionTextAlignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLayoutCaptionTextAlignment.setVisibility(View.VISIBLE);
            }
        });
        mBtnCaptionTextAlignmentLeft = findViewById(R.id.btnCaptionTextAlignmentLeft);
        mBtnCaptionTextAlignmentLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each alignment button stores its Gravity value in mCaptionAlignment and then
                // sends it to the selected caption.
                mCaptionAlignment = Gravity.LEFT;
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionAlignment(mCaptionAlignment);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionAlignment(mCaptionAlignment);
                }
            }
        });
        mBtnCaptionTextAlignmentCenter = findViewById(R.id.btnCaptionTextAlignmentCenter);
        mBtnCaptionTextAlignmentCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CENTER_HORIZONTAL centers only across the width; vertical placement is left to
                // the view.
                mCaptionAlignment = Gravity.CENTER_HORIZONTAL;
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionAlignment(mCaptionAlignment);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionAlignment(mCaptionAlignment);
                }
            }
        });
        mBtnCaptionTextAlignmentRight = findViewById(R.id.btnCaptionTextAlignmentRight);
        mBtnCaptionTextAlignmentRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionAlignment = Gravity.RIGHT;
                mIsImageSaved = false;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionAlignment(mCaptionAlignment);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionAlignment(mCaptionAlignment);
                }
            }
        });
        mBtnCloseCaptionTextAlignment = findViewById(R.id.btnCloseCaptionTextAlignment);
        mBtnCloseCaptionTextAlignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutCaptionTextAlignment.setVisibility(View.GONE);
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            }
        });

        // Stroke
        mBtnShowCaptionTextStroke = findViewById(R.id.btn_show_caption_text_stroke);
        // Swaps the tool row for the stroke panel.
        mBtnShowCaptionTextStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLayoutCaptionTextStroke.setVisibility(View.VISIBLE);
            }
        });
        mSkbarCaptionTextStroke = findViewById(R.id.skBarCaptionTextStroke);
        // No setProgress is done here, so the bar starts at the layout's value and
        // mCaptionStrokeWidth stays 0 until the bar moves.
        mSkbarCaptionTextStroke.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int width = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                width = progress;
                mIsImageSaved = false;

                mCaptionStrokeWidth = width;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStrokeWidth(mCaptionStrokeWidth);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStrokeWidth(mCaptionStrokeWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCaptionStrokeWidth = width;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStrokeWidth(mCaptionStrokeWidth);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStrokeWidth(mCaptionStrokeWidth);
                }
            }
        });
        mBtnCaptionTextStrokeDec = findViewById(R.id.btnCaptionTextStrokeDec);
        mBtnCaptionTextStrokeDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same step as the size buttons, with a floor of 0; for example, 5 becomes 4.
                mCaptionStrokeWidth = mSkbarCaptionTextStroke.getProgress();
                if(mCaptionStrokeWidth <= 0){
                    mCaptionStrokeWidth = 0;
                }else{
                    mCaptionStrokeWidth = mCaptionStrokeWidth - 1;
                }
                mSkbarCaptionTextStroke.setProgress(mCaptionStrokeWidth);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStrokeWidth(mCaptionStrokeWidth);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStrokeWidth(mCaptionStrokeWidth);
                }
            }
        });
        mBtnCaptionTextStrokeInc = findViewById(R.id.btnCaptionTextStrokeInc);
        mBtnCaptionTextStrokeInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionStrokeWidth = mSkbarCaptionTextStroke.getProgress();
                // Cap for the + button: 19 becomes 20 and 20 stays 20.
                if(mCaptionStrokeWidth >= 20){
                    mCaptionStrokeWidth = 20;
                }else{
                    mCaptionStrokeWidth = mCaptionStrokeWidth + 1;
                }
                mSkbarCaptionTextStroke.setProgress(mCaptionStrokeWidth);
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionStrokeWidth(mCaptionStrokeWidth);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionStrokeWidth(mCaptionStrokeWidth);
                }
            }
        });
        // Stroke color picker; unlike the text color button, it clears mIsImageSaved only when a
        // color actually arrives.
        mBtnCaptionTextStrokeColor = findViewById(R.id.btnCaptionTextStrokeColor);
        mBtnCaptionTextStrokeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mColorPickerDialog = new ColorPickerDialog(WriteOnImage2Activity.this, Color.RED);
                mColorPickerDialog.setAlphaSliderVisible(true);
                mColorPickerDialog.setHexValueEnabled(false);
                mColorPickerDialog.setTitle("Pick Stroke Color");
                mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

                    @Override
                    public void onColorChanged(int color) {
                        mSelectedColor = color;
                        mIsImageSaved = false;

                        if(mIsEditingTopText){
                            // Top Text
                            mCroppedWriteTwoTextsOnImageView.setTopCaptionStrokeColor(mSelectedColor);
                        }else{
                            // Bottom Text
                            mCroppedWriteTwoTextsOnImageView.setBottomCaptionStrokeColor(mSelectedColor);
                        }
                    }
                });
                mColorPickerDialog.show();
            }
        });
        mBtnCloseCaptionTextStroke = findViewById(R.id.btnCloseCaptionTextStroke);
        mBtnCloseCaptionTextStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutCaptionTextStroke.setVisibility(View.GONE);
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            }
        });

        // Shadow
        mBtnShowCaptionTextShadow = findViewById(R.id.btn_show_caption_text_shadow);
        // Swaps the tool row for the shadow panel, which holds radius, X offset, Y offset and
        // color controls.
        mBtnShowCaptionTextShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsImageSaved = false;
                mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);
                mLayoutCaptionTextShadow.setVisibility(View.VISIBLE);
            }
        });
        mSkBarCaptionTextShadowRadius = findViewById(R.id.skBarCaptionTextShadowRadius);
        // The radius, X and Y bars all get their progress before their listeners are attached, so
        // these first calls apply nothing.
        mSkBarCaptionTextShadowRadius.setProgress(mCaptionShadowRadius);
        mSkBarCaptionTextShadowRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int radius = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radius = progress;
                mIsImageSaved = false;

                mCaptionShadowRadius = radius;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowRadius(mCaptionShadowRadius);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowRadius(mCaptionShadowRadius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCaptionShadowRadius = radius;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowRadius(mCaptionShadowRadius);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowRadius(mCaptionShadowRadius);
                }
            }
        });
        mBtnCaptionTextShadowRadiusDec = findViewById(R.id.btnCaptionTextShadowRadiusDec);
        mBtnCaptionTextShadowRadiusDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radius step with a floor of 0 and, in the + handler, a cap of 20; for example, 1
                // becomes 0 and 0 stays 0.
                mCaptionShadowRadius = mSkBarCaptionTextShadowRadius.getProgress();
                if(mCaptionShadowRadius <= 0){
                    mCaptionShadowRadius = 0;
                }else{
                    mCaptionShadowRadius = mCaptionShadowRadius - 1;
                }
                mSkBarCaptionTextShadowRadius.setProgress(mCaptionShadowRadius);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowRadius(mCaptionShadowRadius);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowRadius(mCaptionShadowRadius);
                }
            }
        });
        mBtnCaptionTextShadowRadiusInc = findViewById(R.id.btnCaptionTextShadowRadiusInc);
        mBtnCaptionTextShadowRadiusInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionShadowRadius = mSkBarCaptionTextShadowRadius.getProgress();
                if(mCaptionShadowRadius >= 20){
                    mCaptionShadowRadius = 20;
                }else{
                    mCaptionShadowRadius = mCaptionShadowRadius + 1;
                }
                mSkBarCaptionTextShadowRadius.setProgress(mCaptionShadowRadius);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowRadius(mCaptionShadowRadius);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowRadius(mCaptionShadowRadius);
                }
            }
        });

        // X
        mSkBarCaptionTextShadowX = findViewById(R.id.skBarCaptionTextShadowX);
        mSkBarCaptionTextShadowX.setProgress(mCaptionShadowX);
        mSkBarCaptionTextShadowX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int x = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                x = progress;
                mIsImageSaved = false;

                mCaptionShadowX = x;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowX(mCaptionShadowX);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowX(mCaptionShadowX);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCaptionShadowX = x;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowX(mCaptionShadowX);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowX(mCaptionShadowX);
                }
            }
        });
        mBtnCaptionTextShadowXDec = findViewById(R.id.btnCaptionTextShadowXDec);
        mBtnCaptionTextShadowXDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionShadowX = mSkBarCaptionTextShadowX.getProgress();
                if(mCaptionShadowX <= 0){
                    mCaptionShadowX = 0;
                }else{
                    mCaptionShadowX = mCaptionShadowX - 1;
                }
                mSkBarCaptionTextShadowX.setProgress(mCaptionShadowX);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowX(mCaptionShadowX);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowX(mCaptionShadowX);
                }
            }
        });
        mBtnCaptionTextShadowXInc = findViewById(R.id.btnCaptionTextShadowXInc);
        mBtnCaptionTextShadowXInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionShadowX = mSkBarCaptionTextShadowX.getProgress();
                // X offset cap is 40 and its floor is 0, so these buttons only ever produce
                // offsets from 0 to 40.
                if(mCaptionShadowX >= 40){
                    mCaptionShadowX = 40;
                }else{
                    mCaptionShadowX = mCaptionShadowX + 1;
                }
                mSkBarCaptionTextShadowX.setProgress(mCaptionShadowX);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowX(mCaptionShadowX);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowX(mCaptionShadowX);
                }
            }
        });

        // Y
        mSkBarCaptionTextShadowY = findViewById(R.id.skBarCaptionTextShadowY);
        // The Y bar follows the same pattern as X: the thumb starts at 0, and the buttons step by
        // 1 between 0 and 40.
        mSkBarCaptionTextShadowY.setProgress(mCaptionShadowY);
        mSkBarCaptionTextShadowY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int y = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                y = progress;
                mIsImageSaved = false;

                mCaptionShadowY = y;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowY(mCaptionShadowY);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowY(mCaptionShadowY);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCaptionShadowY = y;
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowY(mCaptionShadowY);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowY(mCaptionShadowY);
                }
            }
        });
        mBtnCaptionTextShadowYDec = findViewById(R.id.btnCaptionTextShadowYDec);
        mBtnCaptionTextShadowYDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionShadowY = mSkBarCaptionTextShadowY.getProgress();
                if(mCaptionShadowY <= 0){
                    mCaptionShadowY = 0;
                }else{
                    mCaptionShadowY = mCaptionShadowY - 1;
                }
                mSkBarCaptionTextShadowY.setProgress(mCaptionShadowY);

                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowY(mCaptionShadowY);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowY(mCaptionShadowY);
                }
            }
        });
        mBtnCaptionTextShadowYInc = findViewById(R.id.btnCaptionTextShadowYInc);
        mBtnCaptionTextShadowYInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCaptionShadowY = mSkBarCaptionTextShadowY.getProgress();
                if(mCaptionShadowY >= 40){
                    mCaptionShadowY = 40;
                }else{
                    mCaptionShadowY = mCaptionShadowY + 1;
                }
                mSkBarCaptionTextShadowY.setProgress(mCaptionShadowY);
                if(mIsEditingTopText){
                    // Top Text
                    mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowY(mCaptionShadowY);
                }else{
                    // Bottom Text
                    mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowY(mCaptionShadowY);
                }
            }
        });

        // color
        mBtnCaptionTextShadowColor = findViewById(R.id.btnCaptionTextShadowColor);
        mBtnCaptionTextShadowColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadow color picker, built the same way as the stroke one; the color goes to the
                // caption selected when it arrives.
                mColorPickerDialog = new ColorPickerDialog(WriteOnImage2Activity.this, Color.RED);
                mColorPickerDialog.setAlphaSliderVisible(true);
                mColorPickerDialog.setHexValueEnabled(false);
                mColorPickerDialog.setTitle("Pick Shadow Color");
                mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

                    @Override
                    public void onColorChanged(int color) {
                        mSelectedColor = color;
                        mIsImageSaved = false;

                        if(mIsEditingTopText){
                            // Top Text
                            mCroppedWriteTwoTextsOnImageView.setTopCaptionShadowColor(mSelectedColor);
                        }else{
                            // Bottom Text
                            mCroppedWriteTwoTextsOnImageView.setBottomCaptionShadowColor(mSelectedColor);
                        }
                    }
                });
                mColorPickerDialog.show();
            }
        });
        mBtnCloseCaptionTextShadow = findViewById(R.id.btnCloseCaptionTextShadow);
        // Closes the shadow panel and returns to the tool row.
        mBtnCloseCaptionTextShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutCaptionTextShadow.setVisibility(View.GONE);
                mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            }
        });







        // Set up an ad view at the bottom of the screen
        mAdView = new AdView(this , getString(R.string.facebook_banner_placement_id) , AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(mAdView);
        showFacebookBannerAds();
    }


    /**
     * Checks connectivity once: when offline the banner is hidden and no ad request is made, and
     * when online it is shown and loaded. Nothing in this activity checks again later.
     */
    private void showFacebookBannerAds() {
        // check network connectivity
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);

        if (!connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Requested code which is 1 in our case is equal to the request code which
        // we earlier set in startActivityForResult() method.
        // Result code 'RESULT_OK' is returned if everything goes fine.
        if(resultCode == RESULT_OK && requestCode == REQUEST_GET_FONT){
            if(data != null){

                // Gets the asset path of the font chosen in FontActivity
                String fontPath =  data.getStringExtra(FontActivity.RESULT_TYPEFACE_PATH);
                // A RESULT_OK result without the path extra is ignored, leaving the caption fonts
                // as they were.
                if (fontPath != null) {

                   // createFromAsset throws if the path does not name an existing asset.
                   mTypeFaceFont = Typeface.createFromAsset(getAssets(), fontPath);

                    // The font goes to the caption selected when the result arrives, so it follows
                    // whatever mIsEditingTopText holds at that moment.
                    if(mIsEditingTopText){
                        // Top Text
                        mCroppedWriteTwoTextsOnImageView.setFontTop(mTypeFaceFont);
                    }else{
                        // Bottom Text
                        mCroppedWriteTwoTextsOnImageView.setFontBottom(mTypeFaceFont);
                    }
                }
            }
        }
    }
    @Override
    public void onDialogInputOk(String inputTextFromDialog) {
        mCaptionText = inputTextFromDialog;
        if(mIsEditingTopText){
            // Top Text
            mCroppedWriteTwoTextsOnImageView.setCaptionTop(mCaptionText);
            // Reads the text back from the view so that the field shows exactly what the view
            // stored.
            mCaptionText = mCroppedWriteTwoTextsOnImageView.getCaptionTop();
            TextView editTextViewControlTopText = findViewById(R.id.edit_text_top);
            editTextViewControlTopText.setText(mCaptionText);

            // Opens the tool row for this caption; setting mIsEditingTopText again keeps the value
            // this branch was chosen by.
            mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            mLLayoutEditorWrapper.setVisibility(View.GONE);
            mIsEditingTopText = true;
        }else{
            // Bottom Text
            mCroppedWriteTwoTextsOnImageView.setCaptionBottom(mCaptionText);
            mCaptionText = mCroppedWriteTwoTextsOnImageView.getCaptionBottom();
            TextView editTextViewControlBottomText = findViewById(R.id.edit_text_bottom);
            editTextViewControlBottomText.setText(mCaptionText);

            mHsvCaptionTextEditorWrapper.setVisibility(View.VISIBLE);
            mLLayoutEditorWrapper.setVisibility(View.GONE);
            mIsEditingTopText = false;
        }
    }

    @Override
    public void onDialogInputCancel() {
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_write_on_image_2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Up behaves like the back button, so the cached crop is deleted in onBackPressed as well.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }

        if(id == R.id.action_save){
            // Every tool panel is closed and the top-level editor row is shown before saving.
            mLayoutCaptionTextSize.setVisibility(View.GONE);
            mLayoutCaptionTextStyle.setVisibility(View.GONE);
            mLayoutCaptionTextAlignment.setVisibility(View.GONE);
            mLayoutCaptionTextTilt.setVisibility(View.GONE);
            mLayoutCaptionTextStroke.setVisibility(View.GONE);
            mLayoutCaptionTextShadow.setVisibility(View.GONE);

            mLLayoutEditorWrapper.setVisibility(View.VISIBLE);
            mHsvCaptionTextEditorWrapper.setVisibility(View.GONE);

            // With no drawing bitmap, the save steps are skipped entirely and no toast is shown.
            if (mCroppedWriteTwoTextsOnImageView.getDrawingBitmap() != null) {
                // A drag value of 1 is reset to 0 and forces a new save even when no other edit
                // has happened since the last one.
                if (mCroppedWriteTwoTextsOnImageView.getDrag() == 1) {
                    mCroppedWriteTwoTextsOnImageView.setDrag(0);
                    mIsImageSaved = false;
                }

                if (!mIsImageSaved) {
                    // saveImageToGallery returns the saved file's path, or null on failure, which
                    // is handled just below.
                    mAbsoluteFilepath = ImageSavingUtils.saveImageToGallery(mContext, mCroppedWriteTwoTextsOnImageView.getDrawingBitmap());
                    if(mAbsoluteFilepath == null){
                        Toast.makeText(mContext, getString(R.string.toast_cannot_save_image), Toast.LENGTH_LONG).show();
                        // On failure the flag stays false, so the next Save tries again; returning
                        // false reports the item as not handled.
                        return false;
                    }
                    Toast.makeText(mContext, getString(R.string.toast_saved_image), Toast.LENGTH_LONG).show();
                    mCroppedWriteTwoTextsOnImageView.destroyDrawingCache(); // destroy it for future reuse
                    mIsImageSaved = true;

                    // Once the composed image is stored, the cached crop it came from is no longer
                    // needed and is removed.
                    deleteCroppedImageFromFile();
                }
            }
        }
        if(id == R.id.action_share){
            mIsShare = true;

            if (mCroppedWriteTwoTextsOnImageView.getDrawingBitmap() != null) {
                if (mCroppedWriteTwoTextsOnImageView.getDrag() == 1) {
                    mCroppedWriteTwoTextsOnImageView.setDrag(0);
                    mIsImageSaved = false;
                }

                // Share saves only if needed; with mIsImageSaved already true it goes straight to
                // building a URI from mAbsoluteFilepath.
                if (!mIsImageSaved) {
                    mAbsoluteFilepath = ImageSavingUtils.saveImageToGallery(mContext, mCroppedWriteTwoTextsOnImageView.getDrawingBitmap());
                    if(mAbsoluteFilepath == null){
                        Toast.makeText(mContext, getString(R.string.toast_cannot_save_image), Toast.LENGTH_LONG).show();
                        return false;
                    }
                    Toast.makeText(mContext, getString(R.string.toast_saved_image), Toast.LENGTH_LONG).show();
                    mCroppedWriteTwoTextsOnImageView.destroyDrawingCache(); // destroy it for future reuse
                    mIsImageSaved = true;

                    deleteCroppedImageFromFile();
                }

                // FileProvider.getUriForFile throws IllegalArgumentException if the path lies
                // outside the roots configured for this authority.
                Uri imageUri = FileProvider.getUriForFile(mContext, MainActivity.FILE_PROVIDER_AUTHORITY, new File(mAbsoluteFilepath));

                if (imageUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/*");
                    // Lets the app the user picks read the content URI without needing storage
                    // permission of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share images..."));
                } else {
                    Toast.makeText(mContext, "Unable To Share", Toast.LENGTH_LONG).show();
                }

            }
        }

        // Opens SettingActivity with an explicit intent.
        if (id == R.id.action_settings) {
            Intent settings = new Intent();
            settings.setClass(this, SettingActivity.class);
            startActivity(settings);
        }


        // Save, Share and Settings do not return early on success; they fall through to the
        // superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteCroppedImageFromFile();
    }

    void showAlertDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setTitle(title);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /********** Delete Cropped Image From File **********/
    public void deleteCroppedImageFromFile(){
        // Removes CropImage.jpeg from the app cache; it is called after a successful save and on
        // back.
        String nameOfImageInFolder = "CropImage.jpeg";
        // The image loaded in onCreate comes from the app cache folder.
        File cacheDir = getCacheDir();
        File croppedImage = new File(cacheDir, nameOfImageInFolder);
        // The result of delete() is not checked, so the log line is written whether or not the
        // file was actually removed.
        if (croppedImage.exists()) {
            croppedImage.delete();
            Log.e("DELETE", "croppedImage is deleted");
        }
    }
}
