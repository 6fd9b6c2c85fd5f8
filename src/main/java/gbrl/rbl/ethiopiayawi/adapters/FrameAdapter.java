/*
 * Turns a string array resource of drawable names into drawable resource ids and shows each one as
 * a tappable frame image, with a check mark on the last tapped one. The ids are resolved once in
 * the constructor, by reflection on the generated R.drawable class. A tap passes the frame's
 * drawable id to the listener, records its position and refreshes every row so the check mark
 * moves.
 */
package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.databinding.FrameItemBinding;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    private static final String TAG = "FrameAdapter";

    Context mContext;
    int mSelectedIndex = RecyclerView.NO_POSITION;
    List<Integer> mFrameList;
    FrameAdapterListener mListener;

    public FrameAdapter(Context context, FrameAdapterListener listener) {
        mContext = context;
        // Called after mContext is set, since it reads resources through it.
        mFrameList = getFrameLists();
        mListener = listener;
    }

    private List<Integer> getFrameLists() {
        List<Integer> frameIds = new ArrayList<>();
        String[] framesList = mContext.getResources().getStringArray(R.array.frame_lists);
        int id;

        try {
            for (String frame : framesList) {
                // Reads the static int field of R.drawable whose name equals the array entry, so
                // each entry must match a drawable resource name. The first entry with no such
                // field throws and ends the loop. Ids found before it stay in the list, and any
                // later entries are left out.
                id = R.drawable.class.getField(frame).getInt(null);
                frameIds.add(id);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Failure to get drawable id.", ex);
        }

        return frameIds;
    }

    private List<Integer> getFrameAssets() {
        List<Integer> frameIds = new ArrayList<>();
        return frameIds;
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameItemBinding frameItemBinding = FrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FrameViewHolder(frameItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        // Both branches set visibility because a recycled holder keeps the check mark state of its
        // earlier row.
        if (mSelectedIndex == position) {
            holder.mBinding.imageCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.imageCheck.setVisibility(View.INVISIBLE);
        }

        holder.mBinding.imageFrame.setImageResource(mFrameList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFrameList.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        private FrameItemBinding mBinding;

        public FrameViewHolder(FrameItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getBindingAdapterPosition();
                    // A tap that comes after a full refresh and before the next layout has no
                    // position.
                    if (index == RecyclerView.NO_POSITION) return;
                    // The listener gets the drawable resource id stored at this position, not the
                    // position itself.
                    mListener.onFrameSelected(mFrameList.get(index));
                    mSelectedIndex = index;     // Save current selected item index.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface FrameAdapterListener {
        public void onFrameSelected(int frame);
    }
}
