/*
 * Binds the fragment_adjust_image layout: a LinearLayout root with three SeekBars, found by ID,
 * for brightness, contrast and saturation. bind looks them up in that order and returns a binding
 * holding all three, or throws a NullPointerException naming the first ID it could not find. The
 * binding stores only references; the code holding it reads and listens to the bars.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FragmentAdjustImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarContrast;

  @NonNull
  public final SeekBar seekBarSaturation;

  private FragmentAdjustImageBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarBrightness, @NonNull SeekBar seekBarContrast,
      @NonNull SeekBar seekBarSaturation) {
    this.rootView = rootView;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
    this.seekBarSaturation = seekBarSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root and not the parent. A requested
    // attach follows through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adjust_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Brightness is checked first, so if it and any other bar were both absent, the message
      // would name seek_bar_brightness.
      id = R.id.seek_bar_brightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seek_bar_contrast;
      SeekBar seekBarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContrast == null) {
        break missingId;
      }

      id = R.id.seek_bar_saturation;
      SeekBar seekBarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSaturation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAdjustImageBinding((LinearLayout) rootView, seekBarBrightness,
          seekBarContrast, seekBarSaturation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
