/*
 * Bottom sheet for drawing settings: a colour row, opacity and size seek bars, and a radio group
 * of stroke shapes. Each control passes its value straight to the listener as it changes: colour
 * as a code, opacity and size as raw progress, and shape as a ShapeBuilder for the photo editor
 * library. The sheet keeps no selection of its own. What the user picks is held only by the
 * widgets and the listener.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.adapters.ColorAdapter;
import gbrl.rbl.ethiopiayawi.databinding.FragmentBrushBinding;
import gbrl.rbl.ethiopiayawi.interfaces.BrushFragmentListener;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

public class BrushFragment extends BottomSheetDialogFragment implements ColorAdapter.ColorAdapterListener {

    static BrushFragment instance;
    FragmentBrushBinding mBinding;
    /**
     * Every control callback calls it directly, so it has to be set, by setListener or onAttach,
     * before the user touches a control.
     */
    BrushFragmentListener mListener;
    ColorAdapter mColorAdapter;

    public static BrushFragment getInstance() {
        if (instance == null)
            instance = new BrushFragment();
        return instance;
    }

    public void setListener(BrushFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof BrushFragmentListener)
            mListener = (BrushFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mBinding = null;
        mColorAdapter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBrushBinding.inflate(getLayoutInflater());

        mBinding.recyclerColorPicker.setHasFixedSize(true);
        mBinding.recyclerColorPicker.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter(getContext(), this);
        mBinding.recyclerColorPicker.setAdapter(mColorAdapter);

        // Progress is sent unscaled, so its range is whatever maximum the bar has.
        mBinding.seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so changes made in code are forwarded just like drags.
                mListener.onBrushOpacityChangeListener(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.seekBarBrushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mListener.onBrushSizeChangeListener(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each checked option builds a fresh ShapeBuilder with only its shape type set; an id
        // other than the four sends nothing.
        mBinding.rbBrushShapes.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_brush_shape_brush)
                mListener.onBrushShapeChangeListener(new ShapeBuilder().withShapeType(ShapeType.Brush.INSTANCE));
            else if (checkedId == R.id.rb_brush_shape_line)
                mListener.onBrushShapeChangeListener(new ShapeBuilder().withShapeType(ShapeType.Line.INSTANCE));
            else if (checkedId == R.id.rb_brush_shape_oval)
                mListener.onBrushShapeChangeListener(new ShapeBuilder().withShapeType(ShapeType.Oval.INSTANCE));
            else if (checkedId == R.id.rb_brush_shape_rect)
                mListener.onBrushShapeChangeListener(new ShapeBuilder().withShapeType(ShapeType.Rectangle.INSTANCE));
        });

        return mBinding.getRoot();
    }

    /**
     * Forwards the tapped colour unchanged; the sheet does not remember it.
     */
    @Override
    public void onColorSelected(Integer colorCode) {
        mListener.onBrushColorChangeListener(colorCode);
    }
}
