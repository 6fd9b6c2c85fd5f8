/*
 * Lets the user place one of a fixed set of flag overlays onto a previously cropped image, then
 * save or share the combined picture. onCreate loads the cropped image through ImageLoadingUtils
 * and hands it to a HorizontalScrollLayout together with a decoded bitmap for each overlay
 * resource. That layout then supplies the selected index and the combined bitmap. The menu
 * handlers save that bitmap through ImageSavingUtils. They remember which overlay index was last
 * saved, so pressing save or share again without changing the overlay reuses the earlier file.
 * Sharing wraps that file in a FileProvider URI. A successful save, the back key, the up arrow and
 * a back press all delete the temporary CropImage.jpeg.
 */
package gbrl.rbl.ethiopiayawi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import gbrl.rbl.ethiopiayawi.components.HorizontalScrollLayout;
import gbrl.rbl.ethiopiayawi.components.ToolbarTextView;
import gbrl.rbl.ethiopiayawi.components.TouchImageView;
import gbrl.rbl.ethiopiayawi.utils.ConnectivityUtil;
import gbrl.rbl.ethiopiayawi.utils.ImageLoadingUtils;
import gbrl.rbl.ethiopiayawi.utils.ImageSavingUtils;

import java.io.File;

public class FlagOnImageActivity extends AppCompatActivity {
    private final static String TAG = FlagOnImageActivity.class.getSimpleName();

    Context mContext;
    Typeface mTypeface;

    TouchImageView mCroppedFilterImageView;
    HorizontalScrollLayout mFilterImagesGallery;
    Bitmap mCroppedImageBitmap;

    /**
     * Together with mSelectedIndex, this decides whether a new file is written. A write happens
     * only when nothing has been saved for the current overlay index.
     */
    boolean mIsImageSaved = false;
    /**
     * Path of the most recent saved file. Share reuses it when the overlay has not changed since
     * the last save.
     */
    String mAbsoluteFilepath = "";
    /**
     * -1 means no save yet. It never equals a real overlay index, so the first save or share
     * always writes a file.
     */
    private int mSelectedIndex = -1;

    private static String mNameOfFolder;
    private static boolean mIsShare = false;

    private AdView mAdView;

    /**
     * List of Bitmap flagImages' IDs
     */
    Integer[] mFilterImageIDs = {
            R.drawable.flag_of_ethiopia_svg,
            R.drawable.flag_of_afar_region_svg,
            R.drawable.flag_of_amhara_region_svg,
            R.drawable.flag_of_benishangul_gumuz_region_svg,
            R.drawable.flag_of_gambella_region_svg,
            R.drawable.flag_of_oromia_region_svg,
            R.drawable.flag_of_somali_region_svg,
            R.drawable.flag_of_southern_nations_nationalities_and_peoples_region_svg,
            R.drawable.flag_of_tigray_region_svg,
            R.drawable.flag_of_ethiopia_1897_1936_and_1941_1974_svg,
            R.drawable.ethiopiayawi_1,
            R.drawable.ethiopiayawi_2,

            R.drawable.ethiopiayawi_4,
            R.drawable.ethiopiayawi_6,
            R.drawable.ethiopiayawi_7,
            R.drawable.ethiopiayawi_8,
            R.drawable.ethiopiayawi_9
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_on_image);

        mContext = FlagOnImageActivity.this;

        // toolbar with custom font
        Toolbar toolbar = findViewById(R.id.toolbar_flag_on_image);
        setSupportActionBar(toolbar);
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/abyssinica_silr.ttf");
        ToolbarTextView toolbarTitle = toolbar.findViewById(R.id.toolbar_flag_on_image_title);
        toolbarTitle.setTypeface(mTypeface);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mIsImageSaved = false;

        // Folder name of saved images
        mNameOfFolder = "Ethiopiyawi";
        Log.e("mNameOfFolder",mNameOfFolder);

        mFilterImagesGallery = findViewById(R.id.filterGallery);
        mCroppedFilterImageView = findViewById(R.id.filteredImageView);
        mCroppedFilterImageView.getDrawingCache(true);
        // Turns on the view's drawing cache, so its current rendering can be read back as a
        // bitmap.
        mCroppedFilterImageView.setDrawingCacheEnabled(true);

        // Load the cropped image bitmap
        mCroppedImageBitmap = ImageLoadingUtils.decodeSampledBitmapFromFile("Ethiopiyawi",816, 612);

        // With no cropped image the method returns early, so the overlay list and the ads never
        // run.
        if (mCroppedImageBitmap == null) {
            // A long toast is used because the screen stays open but empty. The return skips the
            // rest of onCreate.
            Toast.makeText(mContext, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_LONG).show();
            return;
        }

        mCroppedFilterImageView.setImageBitmap(mCroppedImageBitmap);
        mFilterImagesGallery.setCroppedImageView(mCroppedFilterImageView);
        mFilterImagesGallery.setCroppedImageBitmap(mCroppedImageBitmap);
        // initBitmap gets the width and height of the bitmap that was actually decoded, not the
        // 816 by 612 passed to the loader.
        mFilterImagesGallery.initBitmap(mCroppedImageBitmap.getWidth(), mCroppedImageBitmap.getHeight());

        // Display filter frame Bitmap as filter list
        try {
            // Each overlay is decoded toward 300 by 400 for the strip. If decoding throws
            // OutOfMemoryError or any other exception, the loop stops. The strip keeps only the
            // overlays added so far, and onCreate goes on to set up the ad.
            for (int i = 0; i < mFilterImageIDs.length; i++) {
                Bitmap image = ImageLoadingUtils.decodeSampledBitmapFromResource(getResources(),
                        mFilterImageIDs[i], 300, 400);
                mFilterImagesGallery.add(image, mFilterImageIDs[i]);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Facebook Banner Ads
        mAdView = new AdView(this, getString(R.string.facebook_banner_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner view is always added to the container. showFacebookBannerAds then decides
        // whether it loads or is hidden.
        adContainer.addView(mAdView);
        showFacebookBannerAds();
        // END Facebook Banner Ads
    }

    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(FlagOnImageActivity.this);
        // With no connection the banner is set to GONE, so it takes up no layout space and no ad
        // request is made.
        if(connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter_image, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like the back button, which also deletes the temporary crop.
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Save croppedimage to gallery
        if (id == R.id.action_save) {
            // If the strip has no combined bitmap, pressing save does nothing and shows no
            // message.
            if (mFilterImagesGallery.getBitmapFiltered() != null ) {
                // Example: overlay 3 is saved, then overlay 5 is chosen. The index differs, so the
                // flag resets and a new file is written. Pressing save again with overlay 5 still
                // selected skips the write.
                if(mSelectedIndex != mFilterImagesGallery.getSelectedIndex()) {
                    mIsImageSaved = false;
                    mSelectedIndex = mFilterImagesGallery.getSelectedIndex();
                }

                if(!mIsImageSaved) {
                    mAbsoluteFilepath = ImageSavingUtils.saveImageToGallery(mContext,
                            mFilterImagesGallery.getBitmapFiltered());
                    // A null path means the write failed. Returning false skips the success toast
                    // and leaves mIsImageSaved false, so the next press tries again.
                    if(mAbsoluteFilepath == null) {
                        Toast.makeText(mContext, getString(R.string.toast_cannot_save_image),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                    Toast.makeText(mContext, getString(R.string.toast_saved_image), Toast.LENGTH_LONG).show();

                    // The combined bitmap is already in memory, so the crop file is not read again
                    // on this screen after this point.
                    mIsImageSaved = true;
                    // delete cropped image from device to save memory
                    deleteCroppedImageFromFile();
                }
            }
        }

        if (id == R.id.action_share) {
            Uri uriFile;
            mIsShare = true;
            if (mFilterImagesGallery.getBitmapFiltered() != null ) {
                if(mSelectedIndex != mFilterImagesGallery.getSelectedIndex()) {
                    mIsImageSaved = false;
                    mSelectedIndex = mFilterImagesGallery.getSelectedIndex();
                }

                // Share needs a file on disk. It saves first when the current overlay has no file
                // yet; otherwise it reuses mAbsoluteFilepath from the earlier save.
                if(!mIsImageSaved) {
                    mAbsoluteFilepath = ImageSavingUtils.saveImageToGallery(mContext,
                            mFilterImagesGallery.getBitmapFiltered());
                    if(mAbsoluteFilepath == null) {
                        Toast.makeText(mContext, getString(R.string.toast_cannot_save_image),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                    Toast.makeText(mContext, "ፎቶው ተቀምጦል \nYour photo is saved.", Toast.LENGTH_LONG).show();
                    mIsImageSaved = true;
                    // delete cropped image from device to save memory
                    deleteCroppedImageFromFile();
                }

                File sharedImageFile = new File(mAbsoluteFilepath);
                // getUriForFile never returns null, so the else branch below cannot run.
                uriFile = FileProvider.getUriForFile(mContext, MainActivity.FILE_PROVIDER_AUTHORITY, sharedImageFile);

                if (uriFile != null) {
                    Intent sharedImageFileIntent = new Intent();
                    sharedImageFileIntent.setAction(Intent.ACTION_SEND);
                    sharedImageFileIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
                    sharedImageFileIntent.setType("image/*");
                    // The read grant lets the receiving app open the content URI without access to
                    // the file path itself.
                    sharedImageFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(sharedImageFileIntent, "Share images..."));
                } else {
                    Toast.makeText(mContext, "Unable To Share", Toast.LENGTH_LONG).show();
                }
            }
        }

        // Open the Preferences Menu / Settings
        if (id == R.id.action_settings) {
            // An explicit intent opens the settings screen inside this app.
            Intent in = new Intent();
            in.setClass(this, SettingActivity.class);
            startActivity(in);
        }

        // Save, share and settings also reach this call, and its result is what the menu sees.
        // Only the home item and a failed save return early.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // On back, the temporary crop is deleted once, and key repeats are ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && e.getRepeatCount() == 0) {
            // onBackPressed runs the same delete again after this. The exists check inside
            // deleteCroppedImageFromFile makes the second call do nothing.
            deleteCroppedImageFromFile();
        }

        return super.onKeyDown(keyCode, e);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, which only schedules teardown, so the delete
        // on the next line still runs.
        super.onBackPressed();
        deleteCroppedImageFromFile();
    }

    /**
     *  Display Alert Dialog
     * @param context   activities context
     * @param title     alert title
     * @param message   alert message to be displayed
     */
    void showAlertDialog(Context context, String title, String message) {
        // Builds a dialog that shows the given title and message, with a single OK button that
        // only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message)
                .setTitle(title);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // do nothing
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Delete the temporary cropped image from the Ethiopiyawi folder
     */
    public void deleteCroppedImageFromFile() {
        //delete the temporary croppedImage from storage
        File croppedImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Ethiopiyawi");
        // delete CropImage.jpeg from that folder
        File fileCroppedImage = new File(croppedImageFile, "CropImage.jpeg" );
        // The path is fixed: the Ethiopiyawi folder under external storage, file CropImage.jpeg.
        // The exists check keeps the repeated calls from save, the back key and back press
        // harmless once the file is gone.
        if(fileCroppedImage.exists()) {
            fileCroppedImage.delete();
            Log.e("DELETE", "croppedImage is deleted");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
