/*
 * Bottom sheet that shows a horizontal strip of filter previews for one image and reports the
 * filter the user taps. getInstance stores the source bitmap in a static field. Each onCreateView
 * makes a fresh list and adapter and starts a background thread. That thread scales the image,
 * queues an unfiltered entry plus one entry per filter in the library's pack, and renders them
 * through ThumbnailsManager. It then fills the adapter's list on the UI thread and notifies the
 * adapter.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.ThumbnailsAdapter;
import gbrl.rbl.ethiopiayawi.components.SpacesItemDecoration;
import gbrl.rbl.ethiopiayawi.databinding.FragmentFiltersListBinding;
import gbrl.rbl.ethiopiayawi.interfaces.FiltersListFragmentListener;
import gbrl.rbl.ethiopiayawi.utils.BitmapUtils;
import gbrl.rbl.ethiopiayawi.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class FiltersListFragment extends BottomSheetDialogFragment implements ThumbnailsAdapter.ThumbnailsAdapterListener {

    static FiltersListFragment instance;
    FiltersListFragmentListener mListener;
    /**
     * The same list object is handed to the adapter; the thumbnail thread changes it in place and
     * never replaces it.
     */
    List<ThumbnailItem> mThumbnailItemList;
    ThumbnailsAdapter mThumbnailsAdapter;
    /**
     * Static so getInstance can set it before any instance exists; it is read at every
     * onCreateView, and null makes the thumbnails use a bundled asset image.
     */
    static Bitmap mBitmap;
    private FragmentFiltersListBinding mBinding;

    /**
     * Replaces the stored bitmap even when it returns the existing instance, so the next view
     * shows previews of the latest image.
     */
    public static FiltersListFragment getInstance(Bitmap bitmap) {
        mBitmap = bitmap;
        if (instance == null)
            instance = new FiltersListFragment();
        return instance;
    }

    public void setListener(FiltersListFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof FiltersListFragmentListener)
            mListener = (FiltersListFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mBinding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFiltersListBinding.inflate(getLayoutInflater());

        mThumbnailItemList = new ArrayList<>();
        mThumbnailsAdapter = new ThumbnailsAdapter(getActivity(), mThumbnailItemList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Converts 8 dp to pixels, for example 8 px at density 1.0 and 24 px at density 3.0.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mBinding.recyclerView.setAdapter(mThumbnailsAdapter);

        // Runs on every view creation, so each opening renders all thumbnails again.
        displayFilterThumbnails(mBitmap);

        return mBinding.getRoot();
    }

    /**
     * Left, top and right are used as given, and only bottom goes through UnitUtils.toPx. The new
     * params replace any existing ones with full width and wrapped height. Nothing happens while
     * no view exists.
     */
    public void setMargins(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) UnitUtils.toPx(getContext(), paddingBottom));
        if (mBinding != null)
            mBinding.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * Builds thumbnails off the main thread, then fills and notifies the adapter on the UI thread;
     * the thread uses the activity the sheet had when it started, so it may end after a dismiss.
     */
    public void displayFilterThumbnails(final Bitmap bitmap) {
        // Taken on the calling thread before the worker starts, so the worker uses this activity
        // throughout.
        final Activity activity = getActivity();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage;
                if (bitmap == null) {
                    // The asset fallback is loaded at 100×100. A real bitmap is scaled to 150×150
                    // without filtering, which stretches non-square images.
                    thumbImage = BitmapUtils.getBitmapFromAssets(activity, "dog.jpg", 100, 100);
                } else {
                    thumbImage = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                }
                // When neither source yields an image, the thread ends and the strip stays empty.
                if (thumbImage == null)
                    return;

                // Clears the manager's queue so entries from an earlier run are not rendered
                // again.
                ThumbnailsManager.clearThumbs();

                //add normal bitmap first
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                thumbnailItem.image = thumbImage;
                thumbnailItem.filterName = activity.getString(R.string.filter_normal);
                ThumbnailsManager.addThumb(thumbnailItem);

                List<Filter> filters = FilterPack.getFilterPack(activity);

                // Every entry shares the same thumbImage and differs only in its filter and name.
                for (Filter filter : filters) {
                    ThumbnailItem filterThumbnail = new ThumbnailItem();
                    filterThumbnail.image = thumbImage;
                    filterThumbnail.filter = filter;
                    filterThumbnail.filterName = filter.getName();
                    ThumbnailsManager.addThumb(filterThumbnail);
                }

                // processThumbs applies each filter to its thumbnail; the list the adapter holds
                // is filled on the UI thread, together with its notification.
                final List<ThumbnailItem> thumbnails = ThumbnailsManager.processThumbs(activity);

                // The list and adapter are changed only here, on the UI thread, and the adapter is
                // notified after the list is refilled.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mThumbnailItemList.clear();
                        mThumbnailItemList.addAll(thumbnails);
                        mThumbnailsAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        new Thread(r).start();
    }

    /**
     * A tap is ignored when no listener is set.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        if (mListener != null) {
            mListener.onFilterSelected(filter);
        }
    }

}
