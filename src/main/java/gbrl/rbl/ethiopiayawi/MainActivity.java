package gbrl.rbl.ethiopiayawi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import gbrl.rbl.ethiopiayawi.databinding.ActivityMainBinding;

/**
 * Main screen, the launcher: takes a picture with the camera or picks one from the gallery and
 * opens it in PhotoEditorActivity; its menu opens the settings.
 */
public class MainActivity extends AppCompatActivity
{

    /** The authority of the FileProvider that the manifest declares. */
    public static final String FILE_PROVIDER_AUTHORITY = "gbrl.rbl.ethiopiayawi.provider";

    /**
     * The two request codes tell the results apart in onActivityResult, so they must differ from
     * each other.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    private static final String STATE_CAMERA_URI = "camera_uri";

    private ActivityMainBinding mBinding;

    /**
     * The content Uri the camera writes into; kept across a re-creation of this activity, which
     * can happen while the camera app is in front.
     */
    private Uri mCameraUri;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.activity_title_main));
        }

        if (savedInstanceState != null)
        {
            // Without this, a re-created screen would not know which file the camera wrote the
            // picture into.
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }

        mBinding.includes.btnCamera.setOnClickListener(view -> openCamera());
        mBinding.includes.btnGallery.setOnClickListener(view -> openGallery());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved even while no camera request has been made; the null comes back as null.
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    /**
     * Asks a camera app for a picture, written into a new file in the app's cache folder that the
     * FileProvider (cache-path in provider_paths) shares with write permission.
     */
    private void openCamera()
    {
        // Each request gets a new file name, so an earlier capture is not overwritten unless two
        // requests fall in the same millisecond.
        File picture = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, picture);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // The camera app writes into a Uri this app owns, so the intent grants it write access as
        // well as read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Asks for any picture the device can provide.
     */
    private void openGallery()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * A picture from the camera or the gallery opens in the editor; a cancelled request opens
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
        {
            return;
        }

        // A camera result carries no picture in its data; the picture is in the file at
        // mCameraUri, chosen before the request.
        if (requestCode == REQUEST_CAMERA)
        {
            openPhotoEditor(mCameraUri);
        }
        else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null)
        {
            openPhotoEditor(data.getData());
        }
    }

    // The editor reads the picture from the Intent's data
    private void openPhotoEditor(Uri pictureUri)
    {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.setData(pictureUri);
        // The read grant travels with the Uri, for pictures that come from another app's provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_settings)
        {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

} // MainActivity
