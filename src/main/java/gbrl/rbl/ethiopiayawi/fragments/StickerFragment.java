/*
 * Shows a bottom sheet with a four-column grid of stickers from one of five categories, with one
 * button per category. Each category is a string array of drawable names in resources, turned into
 * drawable ids by reflection and handed to a new StickerAdapter. The adapter calls back
 * onStickerSelected, which forwards the id to the StickerFragmentListener given by setListener or
 * taken from the activity on attach. One static instance is shared through getInstance and
 * onAttach.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.StickerAdapter;
import gbrl.rbl.ethiopiayawi.databinding.FragmentStickerBinding;
import gbrl.rbl.ethiopiayawi.interfaces.StickerFragmentListener;

import java.util.ArrayList;
import java.util.List;

public class StickerFragment extends BottomSheetDialogFragment implements StickerAdapter.StickerAdapterListener {
    private static final String TAG = "StickerFragment";
    /**
     * Set on the first getInstance call and replaced by whichever instance attaches last, so
     * getInstance can return a restored sheet rather than the one it created.
     */
    static StickerFragment instance;
    /**
     * Receives chosen sticker ids; it is null until setListener or onAttach provides one, and
     * again after onDestroy.
     */
    StickerFragmentListener mListener;
    private FragmentStickerBinding mBinding;
    /**
     * Points at whichever category adapter is currently on the grid; each category button replaces
     * it.
     */
    StickerAdapter mStickerAdapter;

    public void setListener(StickerFragmentListener listener) {
        mListener = listener;
    }

    /**
     * Lazily creates one shared instance, so callers keep the same fragment across calls; this is
     * not synchronized.
     */
    public static StickerFragment getInstance() {
        if (instance == null)
            instance = new StickerFragment();
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof StickerFragmentListener)
            mListener = (StickerFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mBinding = null;
        mStickerAdapter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because a dialog fragment's style must be chosen before its dialog is created,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentStickerBinding.inflate(getLayoutInflater());
        mBinding.recyclerSticker.setHasFixedSize(true);
        // Four stickers per row.
        mBinding.recyclerSticker.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Boom stickers show first, before any category button is pressed; the fragment itself is
        // passed as the adapter's selection listener.
        mStickerAdapter = new StickerAdapter(getContext(), getBoomStickerLists(), this);
        mBinding.recyclerSticker.setAdapter(mStickerAdapter);

        // Each button resolves its category's ids again and swaps in a fresh adapter instead of
        // changing the current adapter's data.
        mBinding.btnStickerBoom.setOnClickListener(view -> {
            mStickerAdapter = new StickerAdapter(getContext(), getBoomStickerLists(), this);
            mBinding.recyclerSticker.setAdapter(mStickerAdapter);
        });
        mBinding.btnStickerHair.setOnClickListener(view -> {
            mStickerAdapter = new StickerAdapter(getContext(), getHairStickerLists(), this);
            mBinding.recyclerSticker.setAdapter(mStickerAdapter);
        });
        mBinding.btnStickerAnimal.setOnClickListener(view -> {
            mStickerAdapter = new StickerAdapter(getContext(), getAnimalStickerLists(), this);
            mBinding.recyclerSticker.setAdapter(mStickerAdapter);
        });
        mBinding.btnStickerGlass.setOnClickListener(view -> {
            mStickerAdapter = new StickerAdapter(getContext(), getGlassStickerLists(), this);
            mBinding.recyclerSticker.setAdapter(mStickerAdapter);
        });
        mBinding.btnStickerNose.setOnClickListener(view -> {
            mStickerAdapter = new StickerAdapter(getContext(), getNoseStickerLists(), this);
            mBinding.recyclerSticker.setAdapter(mStickerAdapter);
        });

        return mBinding.getRoot();
    }

    /**
     * Each of these five methods reads one category's string array and resolves it in the same
     * way; an empty array gives an empty list.
     */
    private List<Integer> getBoomStickerLists() {
        String[] sourceArray = getResources().getStringArray(R.array.boom_sticker_lists);
        return getIntegerIds(sourceArray);
    }

    private List<Integer> getHairStickerLists() {
        String[] sourceArray = getResources().getStringArray(R.array.hair_sticker_lists);
        return getIntegerIds(sourceArray);
    }

    private List<Integer> getAnimalStickerLists() {
        String[] sourceArray = getResources().getStringArray(R.array.animal_sticker_lists);
        return getIntegerIds(sourceArray);
    }

    private List<Integer> getGlassStickerLists() {
        String[] sourceArray = getResources().getStringArray(R.array.glass_sticker_lists);
        return getIntegerIds(sourceArray);
    }

    private List<Integer> getNoseStickerLists() {
        String[] sourceArray = getResources().getStringArray(R.array.nose_sticker_lists);
        return getIntegerIds(sourceArray);
    }

    // Resolves drawable names to resource ids via reflection on R.drawable
    private List<Integer> getIntegerIds(String[] sourceArray) {
        List<Integer> list=new ArrayList<>();
        int id;
        // The try wraps the whole loop, so the first name without a matching field ends it; the
        // returned list then holds only the ids found before that name, and the error is logged.
        try {
            for (String imageName : sourceArray) {
                // getField finds the static field of R.drawable whose name equals the string, and
                // getInt(null) reads it because a static field needs no object.
                id = R.drawable.class.getField(imageName).getInt(null);
                list.add(id);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failure to get drawable id.", e);
        }
        return list;
    }

    @Override
    public void onStickerSelected(int stickerId) {
        // With no listener, before setListener or onAttach supplies one or after onDestroy, the
        // selection is dropped.
        if (mListener!= null)
            mListener.onAddSticker(stickerId);
    }
}
