/*
 * Shows a caller-supplied list of drawable resource ids as tappable sticker images and reports the
 * id of a tapped sticker to a listener. The list is kept as given, so its contents decide what is
 * shown and how many rows exist. A tap also records the position and refreshes every row, though
 * binding only sets the image.
 */
package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.databinding.StickerItemBinding;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private static final String TAG = "StickerAdapter";

    Context mContext;
    int mSelectedIndex = RecyclerView.NO_POSITION;
    List<Integer> mStickerList;
    StickerAdapterListener mListener;

    /**
     * The list is stored by reference without a copy. Changes made to it appear only after the
     * adapter is notified.
     */
    public StickerAdapter(Context context, List<Integer> list, StickerAdapterListener listener) {
        mContext = context;
        mStickerList = list;
        mListener = listener;
    }


    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StickerItemBinding stickerItemBinding = StickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StickerViewHolder(stickerItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        // Each position's value is used directly as a drawable resource id, so every entry must be
        // a valid drawable id or loading the image fails.
        holder.mBinding.imageSticker.setImageResource(mStickerList.get(position));
    }

    @Override
    public int getItemCount() {
        return mStickerList.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        private StickerItemBinding mBinding;

        public StickerViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            mBinding.getRoot().setOnClickListener((v) -> {
                int position = getBindingAdapterPosition();
                // A tap that comes after a full refresh and before the next layout has no position.
                if (position == RecyclerView.NO_POSITION) return;
                // The listener receives the drawable id stored at that position, not the position
                // itself.
                mListener.onStickerSelected(mStickerList.get(position));
                mSelectedIndex = position;
                notifyDataSetChanged();
            });
        }
    }

    public interface StickerAdapterListener {
        public void onStickerSelected(int sticker);
    }
}
