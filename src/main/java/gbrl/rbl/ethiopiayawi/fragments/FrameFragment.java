/*
 * Bottom sheet with a four-column grid of frames supplied by FrameAdapter; tapping one passes its
 * int value to the listener through onAddFrame. getInstance returns one shared sheet, and the
 * listener comes from setListener.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.FrameAdapter;
import gbrl.rbl.ethiopiayawi.databinding.FragmentFrameBinding;
import gbrl.rbl.ethiopiayawi.interfaces.FrameFragmentListener;

public class FrameFragment extends BottomSheetDialogFragment implements FrameAdapter.FrameAdapterListener {

    /**
     * Set through setListener; onFrameSelected does nothing while it is null.
     */
    FrameFragmentListener mListener;
    private FragmentFrameBinding mBinding;
    FrameAdapter mFrameAdapter;
    static FrameFragment instance;

    public void setListener(FrameFragmentListener listener) {
        this.mListener = listener;
    }

    public static FrameFragment getInstance() {
        if (instance == null)
            instance = new FrameFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFrameBinding.inflate(getLayoutInflater());

        mBinding.recyclerFrame.setHasFixedSize(true);
        mBinding.recyclerFrame.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mFrameAdapter = new FrameAdapter(getContext(), this);
        mBinding.recyclerFrame.setAdapter(mFrameAdapter);

        return mBinding.getRoot();
    }

    /**
     * frame is the int the adapter reports for the tapped cell, forwarded unchanged.
     */
    @Override
    public void onFrameSelected(int frame) {
        if (mListener != null) {
            mListener.onAddFrame(frame);
        }
    }
}
