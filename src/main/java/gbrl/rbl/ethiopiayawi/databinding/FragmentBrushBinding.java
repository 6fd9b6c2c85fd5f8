/*
 * Binds the fragment_brush layout: four RadioButtons, a RadioGroup, a RecyclerView and two
 * SeekBars, under a LinearLayout root. Both inflate overloads pass the new root to bind. bind
 * looks up the eight IDs one by one and constructs the binding only when all are present. A
 * missing ID ends the search at once and is thrown as a NullPointerException carrying that ID's
 * resource name, so the fields of any returned binding are never null.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FragmentBrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBrushShapeBrush;

  @NonNull
  public final RadioButton rbBrushShapeLine;

  @NonNull
  public final RadioButton rbBrushShapeOval;

  @NonNull
  public final RadioButton rbBrushShapeRect;

  /**
   * The group is looked up after the four buttons, so a missing button is reported before a
   * missing group.
   */
  @NonNull
  public final RadioGroup rbBrushShapes;

  @NonNull
  public final RecyclerView recyclerColorPicker;

  @NonNull
  public final SeekBar seekBarBrushSize;

  @NonNull
  public final SeekBar seekBarOpacity;

  private FragmentBrushBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbBrushShapeBrush, @NonNull RadioButton rbBrushShapeLine,
      @NonNull RadioButton rbBrushShapeOval, @NonNull RadioButton rbBrushShapeRect,
      @NonNull RadioGroup rbBrushShapes, @NonNull RecyclerView recyclerColorPicker,
      @NonNull SeekBar seekBarBrushSize, @NonNull SeekBar seekBarOpacity) {
    this.rootView = rootView;
    this.rbBrushShapeBrush = rbBrushShapeBrush;
    this.rbBrushShapeLine = rbBrushShapeLine;
    this.rbBrushShapeOval = rbBrushShapeOval;
    this.rbBrushShapeRect = rbBrushShapeRect;
    this.rbBrushShapes = rbBrushShapes;
    this.recyclerColorPicker = recyclerColorPicker;
    this.seekBarBrushSize = seekBarBrushSize;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns this layout's root rather than the parent,
    // which would be returned if attaching here.
    View root = inflater.inflate(R.layout.fragment_brush, parent, false);
    // Attaching happens by addView after inflation, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrushBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks to the throw with that id still set, and
    // full success returns from inside the block, so the throw runs only on failure.
    missingId: {
      id = R.id.rb_brush_shape_brush;
      RadioButton rbBrushShapeBrush = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushShapeBrush == null) {
        break missingId;
      }

      id = R.id.rb_brush_shape_line;
      RadioButton rbBrushShapeLine = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushShapeLine == null) {
        break missingId;
      }

      id = R.id.rb_brush_shape_oval;
      RadioButton rbBrushShapeOval = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushShapeOval == null) {
        break missingId;
      }

      id = R.id.rb_brush_shape_rect;
      RadioButton rbBrushShapeRect = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushShapeRect == null) {
        break missingId;
      }

      id = R.id.rb_brush_shapes;
      RadioGroup rbBrushShapes = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushShapes == null) {
        break missingId;
      }

      // The same R.id constant is also looked up by FragmentAddTextEditTextBinding. The search is
      // limited to this root, so each layout gets its own picker view.
      id = R.id.recycler_color_picker;
      RecyclerView recyclerColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColorPicker == null) {
        break missingId;
      }

      id = R.id.seek_bar_brush_size;
      SeekBar seekBarBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrushSize == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBrushBinding((LinearLayout) rootView, rbBrushShapeBrush, rbBrushShapeLine,
          rbBrushShapeOval, rbBrushShapeRect, rbBrushShapes, recyclerColorPicker, seekBarBrushSize,
          seekBarOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
