/*
 * Builds a fixed list of 25 fonts from the app's assets and shows each one as a tappable row whose
 * text is drawn in that font, with a check mark on the last tapped row. The constructor loads
 * every typeface up front, so binding only reads from the list. A tap reports the chosen Font to
 * the listener, stores its position in mSelectedIndex and refreshes every row so that
 * onBindViewHolder moves the check mark. The list, the selection and the listener belong to the
 * adapter and are read and written by its view holders, which are inner classes.
 */
package gbrl.rbl.ethiopiayawi.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gbrl.rbl.ethiopiayawi.databinding.FontItemBinding;
import gbrl.rbl.ethiopiayawi.models.Font;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    /**
     * Used to reach the assets while the font list is built, so it must be set before loadFontList
     * runs.
     */
    Context mContext;
    /**
     * NO_POSITION matches no adapter position, so every check mark starts hidden until the first
     * click.
     */
    int mSelectedIndex = RecyclerView.NO_POSITION;
    /**
     * Filled once by the constructor. Positions in this list are the adapter positions used by
     * both binding and clicks.
     */
    List<Font> mFontList;
    /**
     * Receives each tapped Font. It is called without a null check, so a listener must be passed
     * in.
     */
    FontAdapterClickListener mListener;

    public FontAdapter(Context context, FontAdapterClickListener listener) {
        mContext = context;
        mListener = listener;
        // Runs after mContext is assigned because loading reads assets through it. If a font asset
        // is missing, createFromAsset throws here and the adapter is never built.
        mFontList = loadFontList();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // RecyclerView adds it itself.
        FontItemBinding fontItemBinding = FontItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FontViewHolder(fontItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        Font font = mFontList.get(position);
        // Visibility is set in both branches because holders are recycled. A holder reused from
        // the old selected row would otherwise keep its check mark. INVISIBLE rather than GONE
        // keeps every row the same size whether or not it is checked.
        if (mSelectedIndex == position) {
            holder.mBinding.imageCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.imageCheck.setVisibility(View.INVISIBLE);
        }

        // The row shows the font's family value rather than its name, drawn in the font's own
        // typeface. As a result, the 14 entries that share one family show the same text in
        // different styles.
        holder.mBinding.txtFontView.setText(font.getFamily());
        holder.mBinding.txtFontView.setTypeface(font.getTypeface());
    }

    @Override
    public int getItemCount() {
        // Always 25, because the list is filled only by loadFontList.
        return mFontList.size();
    }

    /**
     * Non-static so that its click handler can read mFontList and write mSelectedIndex of the
     * enclosing adapter.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        private final FontItemBinding mBinding;

        public FontViewHolder(FontItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getBindingAdapterPosition();
                    // A tap that comes after a full refresh and before the next layout has no
                    // position.
                    if (index == RecyclerView.NO_POSITION) return;
                    // The listener is told before the selection changes, so during the callback
                    // mSelectedIndex still holds the previous position.
                    mListener.onFontSelected(mFontList.get(index));
                    mSelectedIndex = index;
                    // A full refresh rebinds every visible row, which hides the old check mark and
                    // shows the new one. For example, tapping row 3 after row 0 redraws both rows.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Each entry gets a display name, its asset path, a typeface created from that same path, and
     * a family value. Entries 1 to 14 share one family value and entries 15 to 25 share "ENGLISH".
     * The order in which they are added here is the order shown in the list.
     */
    private List<Font> loadFontList() {
        List<Font> fonts = new ArrayList<>();

        Font font1 = new Font();
        font1.setName("ፍንትዋ");
        font1.setTypefacePath("fonts/fantuwua.ttf");
        // The typeface is decoded from the asset at once, so every font file is read when the
        // adapter is constructed, not when a row first appears.
        font1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/fantuwua.ttf"));
        font1.setFamily("አማርኛ");
        fonts.add(font1);

        Font font2 = new Font();
        font2.setName("ጎፈር");
        font2.setTypefacePath("fonts/goffer.ttf");
        font2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/goffer.ttf"));
        font2.setFamily("አማርኛ");
        fonts.add(font2);

        Font font3 = new Font();
        font3.setName("ህዋ");
        font3.setTypefacePath("fonts/hiwua.ttf");
        font3.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/hiwua.ttf"));
        font3.setFamily("አማርኛ");
        fonts.add(font3);

        Font font4 = new Font();
        font4.setName("ጅረት");
        font4.setTypefacePath("fonts/jiret.ttf");
        font4.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/jiret.ttf"));
        font4.setFamily("አማርኛ");
        fonts.add(font4);

        Font font5 = new Font();
        font5.setName("ጥንት");
        font5.setTypefacePath("fonts/tint.ttf");
        font5.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/tint.ttf"));
        font5.setFamily("አማርኛ");
        fonts.add(font5);

        Font font6 = new Font();
        font6.setName("ዋሽራ");
        font6.setTypefacePath("fonts/washrab.ttf");
        font6.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/washrab.ttf"));
        font6.setFamily("አማርኛ");
        fonts.add(font6);

        Font font7 = new Font();
        font7.setName("ውቅያኖስ");
        font7.setTypefacePath("fonts/wookianos.ttf");
        font7.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/wookianos.ttf"));
        font7.setFamily("አማርኛ");
        fonts.add(font7);

        Font font8 = new Font();
        font8.setName("የብስ");
        font8.setTypefacePath("fonts/yebse.ttf");
        font8.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/yebse.ttf"));
        font8.setFamily("አማርኛ");
        fonts.add(font8);

        Font font9 = new Font();
        font9.setName("ኒያላ");
        // This asset's extension is upper case. Asset lookup is case sensitive, so both paths must
        // keep it exactly as the file is named.
        font9.setTypefacePath("fonts/nyala.TTF");
        font9.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/nyala.TTF"));
        font9.setFamily("አማርኛ");
        fonts.add(font9);

        Font font10 = new Font();
        font10.setName("አቢሲኒካ");
        font10.setTypefacePath("fonts/abyssinica_silr.ttf");
        font10.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf"));
        font10.setFamily("አማርኛ");
        fonts.add(font10);

        Font font11 = new Font();
        font11.setName("ሳባያን");
        font11.setTypefacePath("fonts/sabaean.ttf");
        font11.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/sabaean.ttf"));
        font11.setFamily("አማርኛ");
        fonts.add(font11);

        Font font12 = new Font();
        font12.setName("ዘመኑ");
        font12.setTypefacePath("fonts/gfzemenu.ttf");
        font12.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/gfzemenu.ttf"));
        font12.setFamily("አማርኛ");
        fonts.add(font12);

        Font font13 = new Font();
        font13.setName("አዲስ አበባ");
        font13.setTypefacePath("fonts/a0_addis_abeba_unicode.ttf");
        font13.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/a0_addis_abeba_unicode.ttf"));
        font13.setFamily("አማርኛ");
        fonts.add(font13);

        Font font14 = new Font();
        font14.setName("ሞኖ ኢቶፒክ");
        font14.setTypefacePath("fonts/noto_sans_ethiopic_regular.ttf");
        font14.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/noto_sans_ethiopic_regular.ttf"));
        font14.setFamily("አማርኛ");
        fonts.add(font14);

        Font font15 = new Font();
        font15.setName("Indie Flower");
        font15.setTypefacePath("fonts/indie_flower.ttf");
        font15.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/indie_flower.ttf"));
        font15.setFamily("ENGLISH");
        fonts.add(font15);

        Font font16 = new Font();
        font16.setName("Open Sans");
        font16.setTypefacePath("fonts/open_sans.ttf");
        font16.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/open_sans.ttf"));
        font16.setFamily("ENGLISH");
        fonts.add(font16);

        Font font17 = new Font();
        font17.setName("Kaushan Script");
        font17.setTypefacePath("fonts/kaushan_script_regular.ttf");
        font17.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/kaushan_script_regular.ttf"));
        font17.setFamily("ENGLISH");
        fonts.add(font17);

        Font font18 = new Font();
        font18.setName("Lobster");
        font18.setTypefacePath("fonts/lobster_regular.ttf");
        font18.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/lobster_regular.ttf"));
        font18.setFamily("ENGLISH");
        fonts.add(font18);

        Font font19 = new Font();
        font19.setName("Sigmar One");
        font19.setTypefacePath("fonts/sigmar_one.ttf");
        font19.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/sigmar_one.ttf"));
        font19.setFamily("ENGLISH");
        fonts.add(font19);

        Font font20 = new Font();
        font20.setName("Bleeding Cowboys");
        font20.setTypefacePath("fonts/bleeding_cowboys.ttf");
        font20.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/bleeding_cowboys.ttf"));
        font20.setFamily("ENGLISH");
        fonts.add(font20);

        Font font21 = new Font();
        font21.setName("Brush Script");
        font21.setTypefacePath("fonts/brush_script.ttf");
        font21.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/brush_script.ttf"));
        font21.setFamily("ENGLISH");
        fonts.add(font21);

        Font font22 = new Font();
        font22.setName("Shadows Into Light");
        font22.setTypefacePath("fonts/shadows_into_light.ttf");
        font22.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/shadows_into_light.ttf"));
        font22.setFamily("ENGLISH");
        fonts.add(font22);

        Font font23 = new Font();
        font23.setName("Transformers");
        font23.setTypefacePath("fonts/transformers_movie.ttf");
        font23.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/transformers_movie.ttf"));
        font23.setFamily("ENGLISH");
        fonts.add(font23);

        Font font24 = new Font();
        font24.setName("Rock Salt");
        font24.setTypefacePath("fonts/rock_salt.ttf");
        font24.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/rock_salt.ttf"));
        font24.setFamily("ENGLISH");
        fonts.add(font24);

        Font font25 = new Font();
        font25.setName("Black Ops One");
        font25.setTypefacePath("fonts/black_ops_one.ttf");
        font25.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/black_ops_one.ttf"));
        font25.setFamily("ENGLISH");
        fonts.add(font25);

        return fonts;
    }

    /**
     * Implemented by the owner of the list to react to a tapped font. It receives the very Font
     * object held in mFontList.
     */
    public interface FontAdapterClickListener {
        void onFontSelected(Font font);
    }
}
