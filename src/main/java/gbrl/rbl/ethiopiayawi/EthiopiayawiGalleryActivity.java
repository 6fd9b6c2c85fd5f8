/*
 * Shows a two-column grid of the image paths that EthiopiayawiGalleryUtils returns, and opens a
 * slideshow dialog when a cell is tapped. onCreate loads the path list once. It gives that same
 * list to the grid adapter and, through the touch listener, to the slideshow arguments, so a
 * tapped position indexes into the very list the grid is drawing. The toolbar title is drawn with
 * a font from the app's assets, and the action bar shows an up arrow.
 */
package gbrl.rbl.ethiopiayawi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.adapters.EthiopiayawiGalleryAdapter;
import gbrl.rbl.ethiopiayawi.components.ToolbarTextView;
import gbrl.rbl.ethiopiayawi.fragments.SlideshowDialogFragment;
import gbrl.rbl.ethiopiayawi.utils.EthiopiayawiGalleryUtils;

import java.util.ArrayList;

public class EthiopiayawiGalleryActivity extends AppCompatActivity {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private EthiopiayawiGalleryAdapter mEthiopiayawiGalleryAdapter;
    private ArrayList<String> mImagePaths = new ArrayList<String>();
    private Typeface mTypeface;
    private EthiopiayawiGalleryUtils mGalleryUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ethiopiayawi_gallery);

        mContext = this;

        // toolbar with custom font
        Toolbar toolbar = findViewById(R.id.toolbar_ethiopiayawi_gallery);
        setSupportActionBar(toolbar);
        // The asset path has to match a font file bundled under assets exactly. The same file is
        // used for the toolbar titles of the other screens.
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/abyssinica_silr.ttf");
        ToolbarTextView toolbarTitle = toolbar.findViewById(R.id.toolbar_ethiopiayawi_gallery_title);
        toolbarTitle.setTypeface(mTypeface);
        setupActionBar();

        mRecyclerView = findViewById(R.id.recycler_view_ethiopiayawi_gallery);

        mGalleryUtils = new EthiopiayawiGalleryUtils(EthiopiayawiGalleryActivity.this);

        // array list of images
        mImagePaths = mGalleryUtils.getFilePaths();

        mEthiopiayawiGalleryAdapter = new EthiopiayawiGalleryAdapter(getApplicationContext(), mImagePaths);

        // grid with 2 columns
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mEthiopiayawiGalleryAdapter);

        // The touch listener turns a tap on the RecyclerView into an adapter position and passes
        // it to onClick. Long presses reach onLongClick, which does nothing.
        mRecyclerView.addOnItemTouchListener(new EthiopiayawiGalleryAdapter.RecyclerTouchListener(getApplicationContext(), mRecyclerView, new EthiopiayawiGalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The full path list goes in with the tapped position, so the slideshow can open
                // at that image and still reach the others. An ArrayList can be stored with
                // putSerializable, and the fragment has to read back these same two keys.
                bundle.putSerializable("ImagePaths", mImagePaths);
                bundle.putInt("position", position);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                // Showing through a transaction tagged "slideshow" adds the dialog fragment to the
                // support fragment manager.
                newFragment.show(fragmentTransaction, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is installed. The check keeps the up
        // arrow from being set on nothing.
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

}
