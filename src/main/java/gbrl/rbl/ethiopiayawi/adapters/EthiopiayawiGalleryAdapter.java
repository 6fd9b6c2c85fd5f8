package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.R;

import java.util.ArrayList;

/**
 * Grid cells of the gallery screen: one thumbnail per image path, in list order.
 */
public class EthiopiayawiGalleryAdapter extends RecyclerView.Adapter<EthiopiayawiGalleryAdapter.GalleryViewHolder> {

    /**
     * Thumbnails are decoded down to about this many pixels on their longer side, so a grid of
     * camera-sized pictures does not fill the memory.
     */
    private static final int THUMBNAIL_SIZE = 300;

    private Context mContext;
    private ArrayList<String> mImagePaths;

    public EthiopiayawiGalleryAdapter(Context context, ArrayList<String> imagePaths) {
        mContext = context;
        mImagePaths = imagePaths;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ethiopiayawi_gallery_thumbnail, parent, false);
        return new GalleryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        holder.mThumbnail.setImageBitmap(decodeThumbnail(mImagePaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return mImagePaths.size();
    }

    /**
     * Decodes the picture at the given path, scaled down by a power of two to about
     * THUMBNAIL_SIZE. A file that cannot be decoded gives null, which leaves the cell empty.
     */
    private Bitmap decodeThumbnail(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 1;
        // For a 4000x3000 picture: 4000/2, 4000/4 and 4000/8 are all at least 300, 4000/16 = 250
        // is not, so sampleSize ends at 8 and the thumbnail is 500x375. If the bounds pass fails,
        // the sizes are -1, the loop does not run and the second decode gives null.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The sample size stays a power of two, which the decoder uses as it is.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mThumbnail;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            mThumbnail = itemView.findViewById(R.id.image_gallery_thumbnail);
        }
    }

    /**
     * What happens when a grid cell is tapped or long pressed; position is the cell's adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a tap on a cell of the RecyclerView into onClick(cell, position) and a long press into
     * onLongClick(cell, position). Touches outside every cell are ignored, and the touch events
     * are never consumed, so scrolling still works.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector mGestureDetector;
        private ClickListener mClickListener;

        /**
         * A null clickListener makes taps and long presses do nothing.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            mClickListener = clickListener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes onTouchEvent return true for the up event of a
                    // tap.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press fires from the detector's timer, not from a returned event, so
                    // the cell is looked up here.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mClickListener != null) {
                        mClickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector sees every event, so that it can time a long press; it answers true
            // only for the up event of a tap.
            if (mGestureDetector.onTouchEvent(e) && child != null && mClickListener != null) {
                mClickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false keeps every event for the RecyclerView, so it can still scroll.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
