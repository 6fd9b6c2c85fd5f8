/*
 * Lists caller-supplied emoji strings in a RecyclerView, one text item per string, and reports the
 * tapped string to an EmojiAdapterListener. onBindViewHolder sets each item's text from the list
 * entry at its position. The click listener set up in the view holder reads the entry at the
 * holder's current position.
 */
package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.databinding.EmojiItemBinding;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>
{

    // class members
    Context mContext;
    List<String> mEmojiList;

    EmojiAdapterListener mListener;

    // Constructor
    public EmojiAdapter(Context context, List<String> emojiList, EmojiAdapterListener emojiAdapterListener)
    {
        mContext = context;
        // The list is kept by reference, as given. Item count, binding and click lookups all read
        // this one list.
        mEmojiList = emojiList;
        mListener = emojiAdapterListener;
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        EmojiItemBinding itemBinding = EmojiItemBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new EmojiViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder emojiViewHolder, int position) {

        emojiViewHolder.mBinding.emojiTextView.setText(mEmojiList.get(position));

    }

    @Override
    public int getItemCount() {
        return mEmojiList.size();
    }


    // ViewHolder to hold emoji item views
    public class EmojiViewHolder extends RecyclerView.ViewHolder
    {

        private EmojiItemBinding mBinding;

        public EmojiViewHolder(EmojiItemBinding itemBinding) {
            super(itemBinding.getRoot());

            mBinding = itemBinding;

            // Notify the listener of the selected emoji
            itemBinding.getRoot().setOnClickListener(
                    view -> mListener.onEmojiItemSelected(mEmojiList.get(getBindingAdapterPosition())));
        }
    }


    // Interface to handle actions related to emoji selection
    public interface EmojiAdapterListener
    {
        void onEmojiItemSelected(String emoji);
    }

}
