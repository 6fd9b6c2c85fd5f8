/*
 * Checks the font picker. FontActivity lists 25 bundled fonts in a ListView, each row drawn in its
 * own typeface, and a tap returns the row's asset path as the activity result under
 * FontActivity.RESULT_TYPEFACE_PATH. PATHS fixes the expected order of the asset paths, so adding,
 * removing or reordering a font means changing this list and the counts and indexes below. One
 * more test makes sure a font used outside the list is also packaged.
 */
package gbrl.rbl.ethiopiayawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import gbrl.rbl.ethiopiayawi.models.Font;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    /**
     * Asset paths in list order. Asset names are matched exactly, so nyala's upper-case extension
     * must stay as the file is named.
     */
    private static final List<String> PATHS = Arrays.asList(
            "fonts/fantuwua.ttf", "fonts/goffer.ttf", "fonts/hiwua.ttf", "fonts/jiret.ttf",
            "fonts/tint.ttf", "fonts/washrab.ttf", "fonts/wookianos.ttf", "fonts/yebse.ttf",
            "fonts/nyala.TTF", "fonts/abyssinica_silr.ttf", "fonts/sabaean.ttf",
            "fonts/gfzemenu.ttf", "fonts/a0_addis_abeba_unicode.ttf",
            "fonts/noto_sans_ethiopic_regular.ttf", "fonts/indie_flower.ttf", "fonts/open_sans.ttf",
            "fonts/kaushan_script_regular.ttf", "fonts/lobster_regular.ttf", "fonts/sigmar_one.ttf",
            "fonts/bleeding_cowboys.ttf", "fonts/brush_script.ttf", "fonts/shadows_into_light.ttf",
            "fonts/transformers_movie.ttf", "fonts/rock_salt.ttf", "fonts/black_ops_one.ttf");

    /** Tapping a row finishes the screen with RESULT_OK and that row's asset path. */
    @Test
    public void tapOnRowReturnsItsTypefacePath() {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        ListView listView = activity.getListView();
        // 25 rows, the same number as PATHS holds.
        assertEquals(25, listView.getAdapter().getCount());

        // Position 8 is fonts/nyala.TTF, the one path with an upper-case extension.
        int position = 8;
        // performItemClick takes the row view, position and id, so all three are taken from the
        // adapter as a real tap would supply them.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView),
                position, listView.getAdapter().getItemId(position));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result keeps the path exactly as listed, extension case included.
        assertEquals("fonts/nyala.TTF",
                shadow.getResultIntent().getStringExtra(FontActivity.RESULT_TYPEFACE_PATH));
    }

    /** Rows follow the list order, each showing the font's name in that font's own typeface. */
    @Test
    public void rowsShowEachNameInItsOwnTypefaceInListOrder() {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        ListView listView = activity.getListView();
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < PATHS.size(); i++) {
            Font font = (Font) adapter.getItem(i);
            assertEquals(PATHS.get(i), font.getTypefacePath());
            TextView row = (TextView) adapter.getView(i, null, listView);
            assertEquals(font.getName(), row.getText().toString());
            // assertSame means the row must use the very Typeface object its Font holds, not a
            // second one loaded from the same asset.
            assertSame(font.getTypeface(), row.getTypeface());
        }
        // The first and last names pin both ends of the list: an Ethiopic name at index 0 and a
        // Latin one at index 24.
        assertEquals("ፍንትዋ", ((TextView) adapter.getView(0, null, listView)).getText().toString());
        assertEquals("Black Ops One", ((TextView) adapter.getView(24, null, listView)).getText().toString());
    }

    /** FlatButton's font, the one font that no list names, is bundled too. */
    @Test
    public void flatButtonFontIsBundled() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Reading one byte shows the asset exists and is not empty. The next line shows it also
        // loads as a typeface.
        try (InputStream in = context.getAssets().open("fonts/roboto_light.ttf")) {
            assertTrue(in.read() >= 0);
        }
        assertNotNull(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_light.ttf"));
    }
}
