/*
 * Shows a list of bundled fonts and returns the chosen one to the activity that started it.
 * onCreate first builds the list, then gives that same list to FontListArrayAdapter, so a tapped
 * row position indexes straight into it. A tap puts the font's asset path, not its Typeface, into
 * the result intent under RESULT_TYPEFACE_PATH and finishes with RESULT_OK. Leaving with back
 * sends no path and keeps the activity's default canceled result. The caller must start this
 * screen for a result and build the typeface from the returned asset path.
 */
package gbrl.rbl.ethiopiayawi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import gbrl.rbl.ethiopiayawi.adapters.FontListArrayAdapter;
import gbrl.rbl.ethiopiayawi.models.Font;

import java.util.ArrayList;
import java.util.List;

public class FontActivity extends ListActivity {

    /**
     * The caller reads the chosen font path from this extra key.
     */
    public static final String RESULT_TYPEFACE_PATH = "typeface_path";

    /**
     * This stays null until populateFontList runs. That is why the list is built before the
     * adapter in onCreate.
     */
    private List<Font> mFontsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        populateFontList();
        // The adapter renders from mFontsList, so a row's position is its index in this list.
        setListAdapter(new FontListArrayAdapter(this, mFontsList));

        ListView listView = getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // No header rows are added to this ListView, so the clicked position is the list
                // index directly.
                Font focusedFont = mFontsList.get(position);
                Intent result = new Intent();
                // Only the path string is sent back, because a Typeface cannot be put into an
                // Intent extra.
                result.putExtra(RESULT_TYPEFACE_PATH, focusedFont.getTypefacePath());
                // setResult has to come before finish for the caller to receive this intent.
                setResult(RESULT_OK, result);
                finish();
            }
        });

    }

    /**
     * The list holds 25 fonts. Each Font gets a display name, an asset path and a Typeface created
     * at once from that same path, so every font file is opened when the screen starts. The path
     * passed to setTypefacePath and the one passed to createFromAsset must name the same file.
     * Otherwise the row would show one font and return another.
     */
    private void populateFontList() {
        mFontsList = new ArrayList<Font>();

        // font 1 "ፍንትዋ"
        Font font1 = new Font();
        font1.setName("ፍንትዋ");
        font1.setTypefacePath("fonts/fantuwua.ttf");
        // createFromAsset reads from the app's assets. This string repeats the path above and has
        // to stay identical to it.
        font1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fantuwua.ttf"));
        mFontsList.add(font1);

        // font 2 "ጎፈር"
        Font font2 = new Font();
        font2.setName("ጎፈር");
        font2.setTypefacePath("fonts/goffer.ttf");
        font2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/goffer.ttf"));
        mFontsList.add(font2);

        // font 3 "ህዋ"
        Font font3 = new Font();
        font3.setName("ህዋ");
        font3.setTypefacePath("fonts/hiwua.ttf");
        font3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hiwua.ttf"));
        mFontsList.add(font3);

        // font 4 "ጅረት"
        Font font4 = new Font();
        font4.setName("ጅረት");
        font4.setTypefacePath("fonts/jiret.ttf");
        font4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/jiret.ttf"));
        mFontsList.add(font4);

        // font 5 "ጥንት"
        Font font5 = new Font();
        font5.setName("ጥንት");
        font5.setTypefacePath("fonts/tint.ttf");
        font5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tint.ttf"));
        mFontsList.add(font5);

        // font 6 "ዋሽራ"
        Font font6 = new Font();
        font6.setName("ዋሽራ");
        font6.setTypefacePath("fonts/washrab.ttf");
        font6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/washrab.ttf"));
        mFontsList.add(font6);

        // font 7 "ውቅያኖስ"
        Font font7 = new Font();
        font7.setName("ውቅያኖስ");
        font7.setTypefacePath("fonts/wookianos.ttf");
        font7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/wookianos.ttf"));
        mFontsList.add(font7);

        // font 8 "የብስ"
        Font font8 = new Font();
        font8.setName("የብስ");
        font8.setTypefacePath("fonts/yebse.ttf");
        font8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/yebse.ttf"));
        mFontsList.add(font8);

        // font 9 "ኒያላ"
        Font font9 = new Font();
        font9.setName("ኒያላ");
        // Asset paths are case-sensitive. This file ends in an upper-case .TTF, and both strings
        // must keep that case to match the bundled name.
        font9.setTypefacePath("fonts/nyala.TTF");
        font9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nyala.TTF"));
        mFontsList.add(font9);

        // font 10 "አቢሲኒካ"
        Font font10 = new Font();
        font10.setName("አቢሲኒካ");
        font10.setTypefacePath("fonts/abyssinica_silr.ttf");
        // This is the same asset that the gallery and flag screens load for their toolbar titles.
        font10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/abyssinica_silr.ttf"));
        mFontsList.add(font10);

        // font 11 "ሳባያን"
        Font font11 = new Font();
        font11.setName("ሳባያን");
        font11.setTypefacePath("fonts/sabaean.ttf");
        font11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sabaean.ttf"));
        mFontsList.add(font11);

        // font 12 "ዘመኑ"
        Font font12 = new Font();
        font12.setName("ዘመኑ");
        font12.setTypefacePath("fonts/gfzemenu.ttf");
        font12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/gfzemenu.ttf"));
        mFontsList.add(font12);

        // font 13 "አዲስ አበባ"
        Font font13 = new Font();
        font13.setName("አዲስ አበባ");
        font13.setTypefacePath("fonts/a0_addis_abeba_unicode.ttf");
        font13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a0_addis_abeba_unicode.ttf"));
        mFontsList.add(font13);

        // font 14 "ሞኖ ኢቶፒክ"
        Font font14 = new Font();
        font14.setName("ሞኖ ኢቶፒክ");
        font14.setTypefacePath("fonts/noto_sans_ethiopic_regular.ttf");
        font14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/noto_sans_ethiopic_regular.ttf"));
        mFontsList.add(font14);

        // font 15 "Indie Flower"
        Font font15 = new Font();
        // From here on the names are written in Latin script, like their fonts. The order of the
        // add calls sets the row positions that a tap maps back to.
        font15.setName("Indie Flower");
        font15.setTypefacePath("fonts/indie_flower.ttf");
        font15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/indie_flower.ttf"));
        mFontsList.add(font15);

        // font 16 "Open Sans"
        Font font16 = new Font();
        font16.setName("Open Sans");
        font16.setTypefacePath("fonts/open_sans.ttf");
        font16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/open_sans.ttf"));
        mFontsList.add(font16);

        // font 17 "Kaushan Script"
        Font font17 = new Font();
        font17.setName("Kaushan Script");
        font17.setTypefacePath("fonts/kaushan_script_regular.ttf");
        font17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kaushan_script_regular.ttf"));
        mFontsList.add(font17);

        // font 18 "Lobster"
        Font font18 = new Font();
        font18.setName("Lobster");
        font18.setTypefacePath("fonts/lobster_regular.ttf");
        font18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lobster_regular.ttf"));
        mFontsList.add(font18);

        // font 19 "Sigmar One"
        Font font19 = new Font();
        font19.setName("Sigmar One");
        font19.setTypefacePath("fonts/sigmar_one.ttf");
        font19.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sigmar_one.ttf"));
        mFontsList.add(font19);

        // font 20 "Bleeding Cowboys"
        Font font20 = new Font();
        font20.setName("Bleeding Cowboys");
        font20.setTypefacePath("fonts/bleeding_cowboys.ttf");
        font20.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bleeding_cowboys.ttf"));
        mFontsList.add(font20);

        // font 21 "Brush Script"
        Font font21 = new Font();
        font21.setName("Brush Script");
        font21.setTypefacePath("fonts/brush_script.ttf");
        font21.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brush_script.ttf"));
        mFontsList.add(font21);

        // font 22 "Shadows Into Light"
        Font font22 = new Font();
        font22.setName("Shadows Into Light");
        font22.setTypefacePath("fonts/shadows_into_light.ttf");
        font22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/shadows_into_light.ttf"));
        mFontsList.add(font22);

        // font 23 "transformers"
        Font font23 = new Font();
        font23.setName("transformers");
        font23.setTypefacePath("fonts/transformers_movie.ttf");
        font23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/transformers_movie.ttf"));
        mFontsList.add(font23);

        // font 24 "Rock Salt"
        Font font24 = new Font();
        font24.setName("Rock Salt");
        font24.setTypefacePath("fonts/rock_salt.ttf");
        font24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rock_salt.ttf"));
        mFontsList.add(font24);

        // font 25 "Black Ops One"
        Font font25 = new Font();
        font25.setName("Black Ops One");
        font25.setTypefacePath("fonts/black_ops_one.ttf");
        font25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/black_ops_one.ttf"));
        // This is the last entry. Adding a new font at the end leaves the positions of the
        // existing rows unchanged.
        mFontsList.add(font25);


    }

}
