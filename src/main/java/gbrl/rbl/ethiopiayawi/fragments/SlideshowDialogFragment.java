/*
 * Shows a full-screen pager with one page per picture path, and keeps a counter label in step with
 * the page on screen. onCreateView reads the arguments before it attaches the adapter or writes
 * the counter, because both read mImagePaths. The adapter builds a page each time the pager asks
 * for one and removes it when the pager drops it.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import gbrl.rbl.ethiopiayawi.R;

import java.util.ArrayList;

/**
 * Full screen slideshow of the gallery pictures. Its arguments hold the paths under "ImagePaths"
 * and the index to start at under "position"; a counter shows "n of N".
 */
public class SlideshowDialogFragment extends DialogFragment {

    private ArrayList<String> mImagePaths;
    private ViewPager mViewPager;
    private TextView mLblCount;
    private int mSelectedPosition = 0;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called in onCreate. The theme
        // gives a black screen with no title or status bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow_dialog, container, false);
        mViewPager = view.findViewById(R.id.viewpager_slideshow);
        mLblCount = view.findViewById(R.id.lbl_slideshow_count);

        // The "ImagePaths" argument must hold an ArrayList of Strings. A missing "position" reads
        // as 0.
        mImagePaths = (ArrayList<String>) getArguments().getSerializable("ImagePaths");
        mSelectedPosition = getArguments().getInt("position");

        mViewPager.setAdapter(new SlideshowPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayCount(position);
            }
        });

        // Passing false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(mSelectedPosition, false);
        // The label is written here because the listener fires only when the page changes; a start
        // index of 0 would otherwise leave the label blank.
        displayCount(mSelectedPosition);

        return view;
    }

    private void displayCount(int position) {
        // Page indexes start at 0, so index 2 of 5 paths shows as 3 of 5.
        mLblCount.setText(getString(R.string.lbl_slideshow_count, position + 1, mImagePaths.size()));
    }

    /**
     * One page per path, each the picture decoded from its file.
     */
    private class SlideshowPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without attaching, because the adapter has to add it to the
            // container itself and return the page.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.slideshow_image, container, false);
            ImageView imagePreview = view.findViewById(R.id.image_slideshow_preview);
            // The whole file is decoded with no sampling. An unreadable file gives a null bitmap
            // and an empty page.
            imagePreview.setImageBitmap(BitmapFactory.decodeFile(mImagePaths.get(position)));
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mImagePaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key returned by instantiateItem, so a plain identity
            // check matches them.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
