/*
 * Bottom sheet that shows a five-column grid of emoji and passes the tapped one to the listener.
 * The emoji come from a string array resource of hexadecimal code points. convertEmoji turns each
 * one into its character before the list reaches the adapter.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.EmojiAdapter;
import gbrl.rbl.ethiopiayawi.databinding.FragmentEmojiBinding;
import gbrl.rbl.ethiopiayawi.interfaces.EmojiFragmentListener;

import java.util.ArrayList;

public class EmojiFragment extends BottomSheetDialogFragment implements EmojiAdapter.EmojiAdapterListener {

    static EmojiFragment instance;
    EmojiFragmentListener mListener;
    EmojiAdapter mEmojiAdapter;
    private FragmentEmojiBinding mBinding;

    public EmojiFragment() {
    }

    public void setListener(EmojiFragmentListener listener) {
        mListener = listener;
    }

    public static EmojiFragment getInstance() {
        if (instance == null)
            instance = new EmojiFragment();
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof EmojiFragmentListener)
            mListener = (EmojiFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mBinding = null;
        mEmojiAdapter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentEmojiBinding.inflate(getLayoutInflater());

        mBinding.recyclerEmoji.setHasFixedSize(true);
        mBinding.recyclerEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The emoji list is rebuilt from resources each time the view is created.
        mEmojiAdapter = new EmojiAdapter(getContext(), getEmojis(getContext()), this);
        mBinding.recyclerEmoji.setAdapter(mEmojiAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onEmojiItemSelected(String emoji) {
        // Called without a check, so a listener must be set by setListener or onAttach before the
        // user taps.
        mListener.onEmojiSelected(emoji);
    }

    /**
     * Keeps the resource order; an entry that fails to parse becomes an empty string but still
     * fills a grid cell.
     */
    public ArrayList<String> getEmojis(Context context) {
        ArrayList<String> emojis = new ArrayList<>();
        String[] emojiUnicode = context.getResources().getStringArray(R.array.photo_editor_emoji);
        for (String s : emojiUnicode) {
            emojis.add(convertEmoji(s));
        }
        return emojis;
    }

    // skips the two-character prefix and turns the hex code point into its character
    private String convertEmoji(String emoji) {
        String returnedEmoji = "";
        try {
            // Parsed in base 16: after the prefix, "41" gives 65, and toChars yields "A". Only
            // NumberFormatException is caught, so an entry shorter than two characters or a value
            // outside the Unicode range throws out of this method.
            int codePoint = Integer.parseInt(emoji.substring(2), 16);
            returnedEmoji = new String(Character.toChars(codePoint));
        } catch (NumberFormatException e) {
            returnedEmoji = "";
        }
        return returnedEmoji;
    }
}
