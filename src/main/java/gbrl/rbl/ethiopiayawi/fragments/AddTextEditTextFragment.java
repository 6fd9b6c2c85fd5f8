/*
 * Bottom sheet where the user types text and picks its colour and font, then hands the result to a
 * listener either as new text or as a replacement for an existing view. setListener is called
 * before showing to choose the mode and supply the text to edit. onCreateView wires the colour and
 * font pickers, whose callbacks store the choice and restyle the input field at once. On Done,
 * non-empty text goes out with the chosen typeface and colour, and a default font is built if none
 * was picked.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.ColorAdapter;
import gbrl.rbl.ethiopiayawi.adapters.FontAdapter;
import gbrl.rbl.ethiopiayawi.databinding.FragmentAddTextEditTextBinding;
import gbrl.rbl.ethiopiayawi.interfaces.AddTextEditTextFragmentListener;
import gbrl.rbl.ethiopiayawi.models.Font;
import gbrl.rbl.ethiopiayawi.utils.LocaleHelper;

public class AddTextEditTextFragment extends BottomSheetDialogFragment implements ColorAdapter.ColorAdapterListener, FontAdapter.FontAdapterClickListener {

    /**
     * Receives the finished text; setListener sets it, and onAttach replaces it when the host
     * activity implements the interface.
     */
    AddTextEditTextFragmentListener mListener;
    private FragmentAddTextEditTextBinding mBinding;

    ColorAdapter mColorAdapter;
    FontAdapter mFontAdapter;
    /**
     * Starts as black, so text added without touching the colour row comes out black.
     */
    int mColorSelected = Color.BLACK;
    /**
     * Stays null until a font is tapped; the Done handler fills it through initFont when needed.
     */
    Font mFontSelected;

    static AddTextEditTextFragment instance;
    /**
     * The view being edited, passed back to onEditTextButtonClicked so the listener knows which
     * view to change.
     */
    View mView;
    boolean mIsEditText = false;
    String mEditText = "";

    /**
     * With isEditText true the sheet prefills editText and reports an edit of view; with false the
     * Done handler uses neither editText nor view.
     */
    public void setListener(AddTextEditTextFragmentListener addTextEditTextFragmentListener, boolean isEditText, String editText, View view) {
        this.mListener = addTextEditTextFragmentListener;
        this.mIsEditText = isEditText;
        this.mEditText = editText;
        this.mView = view;
    }

    /**
     * Returns one shared fragment, so colour and font choices carry over between openings.
     */
    public static AddTextEditTextFragment getInstance() {
        if (instance == null)
            instance = new AddTextEditTextFragment();
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof AddTextEditTextFragmentListener)
            mListener = (AddTextEditTextFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mView = null;
        mBinding = null;
        mColorAdapter = null;
        mFontAdapter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the sheet comes to the front, so a reopened shared sheet shows the text
        // from the latest setListener call.
        if (mIsEditText){
            mBinding.addTextEditText.setText(mEditText, TextView.BufferType.EDITABLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAddTextEditTextBinding.inflate(getLayoutInflater());

        // Hint and button labels are read from the resources of the context LocaleHelper returns
        // for the stored language, not from the fragment's own resources.
        updateViewLabels(LocaleHelper.getLanguage(getActivity()));

        mBinding.recyclerColorPicker.setHasFixedSize(true);
        mBinding.recyclerColorPicker.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter(getContext(), this);
        mBinding.recyclerColorPicker.setAdapter(mColorAdapter);

        mBinding.recyclerFontSelector.setHasFixedSize(true);
        mBinding.recyclerFontSelector.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mFontAdapter = new FontAdapter(getContext(), this);
        mBinding.recyclerFontSelector.setAdapter(mFontAdapter);

        mBinding.btnAddTextEditTextDone.setOnClickListener(view -> {
            String text = mBinding.addTextEditText.getText().toString();

            // Empty text, or no listener, makes Done do nothing.
            if (!TextUtils.isEmpty(text) && mListener != null) {
                if (mIsEditText){
                    // The default font is built here on demand, since mFontSelected is null until
                    // the user taps a font.
                    if (mFontSelected == null)
                        initFont(getContext());
                    mListener.onEditTextButtonClicked(mView, mFontSelected.getTypeface(), text, mColorSelected);

                }else{
                    if (mFontSelected == null)
                        initFont(getContext());
                    mListener.onAddTextButtonClicked(mFontSelected.getTypeface(), text, mColorSelected);
                }
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Loads the bundled asset into a Typeface, so context must be non-null, which holds only while
     * the fragment is attached.
     */
    public void initFont(Context context){
        mFontSelected = new Font();
        mFontSelected.setName("Open Sans");
        mFontSelected.setTypefacePath("fonts/open_sans.ttf");
        mFontSelected.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/open_sans.ttf"));
        mFontSelected.setFamily("ENGLISH");
    }

    private void updateViewLabels(String language) {
        Context context = LocaleHelper.setLocale(getActivity(), language);
        Resources resources = context.getResources();

        mBinding.addTextEditText.setHint(resources.getString(R.string.enter_your_text));
        mBinding.btnAddTextEditTextDone.setText(resources.getString(R.string.lbl_done));
    }

    /**
     * Keeps the colour for the Done handler and previews it on the input right away.
     */
    @Override
    public void onColorSelected(Integer colorSelected) {
        mColorSelected = colorSelected;
        mBinding.addTextEditText.setTextColor(mColorSelected);
    }

    /**
     * Keeps the font for the Done handler and shows its typeface on the input right away.
     */
    @Override
    public void onFontSelected(Font font) {
        mFontSelected = font;
        mBinding.addTextEditText.setTypeface(mFontSelected.getTypeface());
    }
}
