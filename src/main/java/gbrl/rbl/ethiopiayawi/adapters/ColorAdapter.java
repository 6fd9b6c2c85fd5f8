/*
 * Shows a fixed palette of fourteen colors as cards in a RecyclerView and reports the tapped color
 * to a ColorAdapterListener. The constructor builds the palette once. onBindViewHolder paints each
 * card with the color at its position. Each view holder's click listener looks up the color at the
 * holder's current position and passes it to the listener. Nothing in this class changes the list
 * after construction, so the item count stays at fourteen.
 */
package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.databinding.ColorItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>
{
    Context mContext;
    List<Integer> mColorList;
    ColorAdapterListener mListener;

    // Constructor
    public ColorAdapter(Context context, ColorAdapterListener colorAdapterListener)
    {
        mContext = context;
        mListener = colorAdapterListener;
        // Built once here. getItemCount, binding and click lookups all read this same list, so
        // each adapter position maps to exactly one color.
        mColorList = generateColorList();
    }


    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        ColorItemBinding itemBinding = ColorItemBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);

        return new ColorViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int position)
    {
        // The card takes the packed ARGB int that Color.parseColor produced. For example, position
        // 2 is filled with "#000000", which is opaque black.
        colorViewHolder.mBinding.colorSection.setCardBackgroundColor(mColorList.get(position));
    }

    @Override
    public int getItemCount()
    {
        return mColorList.size();
    }

    /**
     * A non-static inner class, so its click listener can reach the outer mListener and
     * mColorList.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder
    {

        private ColorItemBinding mBinding;

        public ColorViewHolder(ColorItemBinding binding)
        {
            super(binding.getRoot());

            mBinding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read when the click happens, not stored in the constructor,
                    // because RecyclerView reuses a holder for different positions.
                    mListener.onColorSelected( mColorList.get( getBindingAdapterPosition() ) );
                }
            });
        }
    }

    public interface ColorAdapterListener
    {
        void onColorSelected(Integer colorCode);
    }


    // Generate list of color codes
    private List<Integer> generateColorList()
    {
        // This local list shadows the field of the same name. A "#rrggbb" string without alpha
        // parses to a color with full alpha (0xff).
        List<Integer> mColorList = new ArrayList<>();

        mColorList.add(Color.parseColor("#ff1493"));
        mColorList.add(Color.parseColor("#003366"));
        mColorList.add(Color.parseColor("#000000"));
        mColorList.add(Color.parseColor("#003ba3"));
        mColorList.add(Color.parseColor("#4a8cff"));
        mColorList.add(Color.parseColor("#fed0d0"));
        mColorList.add(Color.parseColor("#aff9e3"));
        mColorList.add(Color.parseColor("#cc0000"));
        mColorList.add(Color.parseColor("#005b96"));
        mColorList.add(Color.parseColor("#fdff00"));
        mColorList.add(Color.parseColor("#7cfc00"));
        mColorList.add(Color.parseColor("#f400a1"));
        mColorList.add(Color.parseColor("#dc143c"));
        mColorList.add(Color.parseColor("#ff0800"));

        return mColorList;
    }

}
