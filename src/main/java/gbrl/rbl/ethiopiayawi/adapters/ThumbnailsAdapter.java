package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.databinding.ThumbnailItemBinding;

import java.util.List;

/**
 * Adapter for the filter previews; the list is the caller's own, so changes to it need a notify
 * call. Tapping a row selects it and sends its Filter to the listener.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder> {

    Context mContext;
    List<ThumbnailItem> mThumbnailItemList;
    ThumbnailsAdapterListener mListener;
    /**
     * The first row, the unfiltered picture, starts selected.
     */
    int mSelectedIndex = 0;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        mContext = context;
        mThumbnailItemList = thumbnailItemList;
        mListener = listener;
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        ThumbnailItemBinding thumbnailItemBinding = ThumbnailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThumbnailViewHolder(thumbnailItemBinding);
    }

    /**
     * Shows the preview and its name; only the selected row's name is drawn in the selected colour.
     */
    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        ThumbnailItem thumbnailItem = mThumbnailItemList.get(position);

        holder.mBinding.thumbnail.setImageBitmap(thumbnailItem.image);
        holder.mBinding.filterName.setText(thumbnailItem.filterName);

        // Both branches set a colour because rows are recycled; without the else a reused row
        // would keep the highlight.
        if (mSelectedIndex == position) {
            holder.mBinding.filterName.setTextColor(ContextCompat.getColor(mContext, R.color.filter_label_selected));
        } else {
            holder.mBinding.filterName.setTextColor(ContextCompat.getColor(mContext, R.color.filter_label_normal));
        }
    }

    @Override
    public int getItemCount() {
        return mThumbnailItemList.size();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private final ThumbnailItemBinding mBinding;

        public ThumbnailViewHolder(ThumbnailItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            // The listener gets the row's Filter, then the row is stored as selected and all rows
            // are redrawn to move the highlight.
            mBinding.getRoot().setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // A tap that comes after a full refresh and before the next layout has no position.
                if (position == RecyclerView.NO_POSITION) return;
                // The listener gets the filter before the highlight moves.
                mListener.onFilterSelected(mThumbnailItemList.get(position).filter);
                mSelectedIndex = position;
                // Every row is redrawn, though only the old and the new selected rows change
                // colour.
                notifyDataSetChanged();
            });
        }
    }

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }
}
