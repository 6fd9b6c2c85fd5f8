/*
 * Bottom sheet with three seek bars for brightness, contrast and saturation. onProgressChanged
 * maps each bar's integer progress to an adjustment value and forwards it to the listener, and
 * each drag is bracketed by onEditStarted and onEditCompleted. onCreateView sets every bar to the
 * position that maps to its neutral value, and resetControls moves them back there.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.databinding.FragmentAdjustImageBinding;
import gbrl.rbl.ethiopiayawi.interfaces.EditImageFragmentListener;

public class AdjustImageFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set by setListener or, when the host activity implements the interface, by onAttach; every
     * callback checks it for null first.
     */
    private EditImageFragmentListener mListener;
    private FragmentAdjustImageBinding mBinding;
    static AdjustImageFragment instance;

    public static AdjustImageFragment getInstance() {
        if (instance == null) {
            instance = new AdjustImageFragment();
        }
        return instance;
    }

    public void setListener(EditImageFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A sheet that the system restores with a recreated activity becomes the shared one and
        // reports to that activity.
        instance = this;
        if (context instanceof EditImageFragmentListener)
            mListener = (EditImageFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance outlives its activity, so it lets go of the activity's listener and
        // views.
        mListener = null;
        mBinding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAdjustImageBinding.inflate(getLayoutInflater());

        // keeping brightness value b/w -100 / +100
        // so the midpoint will be the original brightness
        // i.e 0
        mBinding.seekBarBrightness.setMax(200);
        // Progress 100 is the neutral point, since onProgressChanged subtracts 100.
        mBinding.seekBarBrightness.setProgress(100);

        // keeping contrast values b/w 1 - 3
        // 1 will be the original, so starting from 1
        mBinding.seekBarContrast.setMax(20);
        // Progress 0 gives contrast 1.0, because onProgressChanged adds 10 before scaling by 0.1.
        mBinding.seekBarContrast.setProgress(0);

        // keeping saturation value b/w 0 - 3
        // 1 will be the original image, so starting from 1
        mBinding.seekBarSaturation.setMax(30);
        // Progress 10 gives saturation 1.0 after scaling by 0.1.
        mBinding.seekBarSaturation.setProgress(10);

        mBinding.seekBarBrightness.setOnSeekBarChangeListener(this);
        mBinding.seekBarContrast.setOnSeekBarChangeListener(this);
        mBinding.seekBarSaturation.setOnSeekBarChangeListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mListener != null) {
            // All three bars share this listener, so the bar's id decides which value is sent;
            // each change produces one call.
            if (seekBar.getId() == R.id.seek_bar_brightness) {
                // Progress 150 sends +50 and progress 0 sends -100.
                mListener.onBrightnessChanged(progress - 100);
            }
            if (seekBar.getId() == R.id.seek_bar_contrast) {
                // Progress 20 sends 0.1 × 30 = 3.0; progress 5 sends 1.5.
                mListener.onContrastChanged(.10f * (progress + 10));
            }
            if (seekBar.getId() == R.id.seek_bar_saturation) {
                // Progress 25 sends 2.5; progress 0 sends 0.
                mListener.onSaturationChanged(.10f * progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Fires once when a drag begins on any bar, before that drag's progress values arrive.
        if (mListener != null) {
            mListener.onEditStarted();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mListener != null) {
            mListener.onEditCompleted();
        }
    }

    /**
     * Needs mBinding, so it works only while the view exists. setProgress also fires
     * onProgressChanged for each bar whose position changes, so the listener receives the neutral
     * values too.
     */
    public void resetControls() {
        mBinding.seekBarBrightness.setProgress(100);
        mBinding.seekBarContrast.setProgress(0);
        mBinding.seekBarSaturation.setProgress(10);
    }
}
