/*
 * Drives MainActivity through Robolectric. Each test clicks a card and takes the request it
 * started for a result. It then answers with receiveResult and checks that PhotoEditorActivity was
 * started with the picture's Uri. setUp clears FileProvider's static root cache before building
 * the activity, because the camera request makes a content Uri. forgetFileProviderRoots is
 * package-visible so the other screen tests call it in their own setup.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The main screen: each card asks for a picture, a returned picture opens in the editor, and the
 * menu opens the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;

    /**
     * FileProvider keeps each authority's roots in a static map, while Robolectric gives every
     * test new folders (robolectric issue 8773): forget the roots of earlier tests.
     */
    static void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field of FileProvider reached by reflection. If the
        // library names it otherwise, getDeclaredField throws and every caller's setup fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        // The controller is kept so a test can recreate the activity and then get the new instance
        // through activity().
        mController = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private MainActivity activity() {
        return mController.get();
    }

    /** Clicks the view and returns the request it started, forgetting every started activity. */
    private IntentForResult clickForRequest(int viewId) {
        activity().findViewById(viewId).performClick();
        // Only a start for result counts here. A plain startActivity would leave this null and
        // fail the check below.
        IntentForResult request = shadowOf(activity()).getNextStartedActivityForResult();
        assertNotNull("no request started", request);
        // Clearing the queue means a later getNextStartedActivity sees only what the result
        // handling starts.
        shadowOf(activity()).clearNextStartedActivities();
        return request;
    }

    /** Returns the Uri of the PhotoEditorActivity the activity started, failing if none. */
    private Uri startedEditorData(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("PhotoEditorActivity not started", started);
        // The component's class name tells which screen was started.
        assertEquals(PhotoEditorActivity.class.getName(), started.getComponent().getClassName());
        return started.getData();
    }

    @Test
    public void cameraPictureOpensInEditor() {
        IntentForResult request = clickForRequest(R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The camera is told to write into a content Uri under the app's provider authority, not
        // into a file Uri.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("gbrl.rbl.ethiopiayawi.provider", output.getAuthority());
        // The provider the manifest declares resolves it to the picture file.
        try (Cursor cursor = activity().getContentResolver().query(output, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            String name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            assertTrue(name, name.endsWith(".jpg"));
        }

        // The camera answers with RESULT_OK and no data, so the editor must get the output Uri the
        // activity chose itself.
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(output, startedEditorData(activity()));
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        IntentForResult request = clickForRequest(R.id.btn_camera);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Recreation throws away the instance that made the request. The new one must still open
        // the Uri handed to the camera.
        mController.recreate();

        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(output, startedEditorData(activity()));
    }

    @Test
    public void galleryPictureOpensInEditor() {
        IntentForResult request = clickForRequest(R.id.btn_gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());

        // The gallery returns the picked picture as the result's data, and it must reach the
        // editor unchanged.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        assertEquals(picked, startedEditorData(activity()));
    }

    @Test
    public void cancelledRequestsOpenNothing() {
        IntentForResult gallery = clickForRequest(R.id.btn_gallery);
        shadowOf(activity()).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // clickForRequest cleared every earlier start, so null here means the cancel itself
        // started nothing.
        assertNull(shadowOf(activity()).getNextStartedActivity());

        IntentForResult camera = clickForRequest(R.id.btn_camera);
        shadowOf(activity()).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity()).getNextStartedActivity());
    }

    @Test
    public void settingsMenuOpensSettings() {
        // Idling runs posted work so the toolbar's menu exists before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity().findViewById(R.id.toolbar);

        // performIdentifierAction runs the item through the menu's callback as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);

        Intent started = shadowOf(activity()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
