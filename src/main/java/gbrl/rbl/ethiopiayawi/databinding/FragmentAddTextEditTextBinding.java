/*
 * Binds the fragment_add_text_edit_text layout: a text input, a done button and two RecyclerViews
 * under a RelativeLayout root. Both inflate overloads end in bind, which checks the four IDs in
 * field order and constructs the binding only after all are found, so no field is ever null. The
 * first absent ID ends the search and is reported by resource name in a NullPointerException.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FragmentAddTextEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addTextEditText;

  @NonNull
  public final Button btnAddTextEditTextDone;

  @NonNull
  public final RecyclerView recyclerColorPicker;

  @NonNull
  public final RecyclerView recyclerFontSelector;

  private FragmentAddTextEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addTextEditText, @NonNull Button btnAddTextEditTextDone,
      @NonNull RecyclerView recyclerColorPicker, @NonNull RecyclerView recyclerFontSelector) {
    this.rootView = rootView;
    this.addTextEditText = addTextEditText;
    this.btnAddTextEditTextDone = btnAddTextEditTextDone;
    this.recyclerColorPicker = recyclerColorPicker;
    this.recyclerFontSelector = recyclerFontSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTextEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTextEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root, which bind
    // needs. The parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_add_text_edit_text, parent, false);
    // Attaching is manual and calls addView on parent, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTextEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside the block. Any break falls through to the throw, carrying the ID
    // assigned last.
    missingId: {
      id = R.id.add_text_edit_text;
      EditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.btn_add_text_edit_text_done;
      Button btnAddTextEditTextDone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTextEditTextDone == null) {
        break missingId;
      }

      // This is the same R.id constant that FragmentBrushBinding looks up. Each search stays
      // inside the root it is given, so the two layouts' views do not clash.
      id = R.id.recycler_color_picker;
      RecyclerView recyclerColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColorPicker == null) {
        break missingId;
      }

      id = R.id.recycler_font_selector;
      RecyclerView recyclerFontSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFontSelector == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAddTextEditTextBinding((RelativeLayout) rootView, addTextEditText,
          btnAddTextEditTextDone, recyclerColorPicker, recyclerFontSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
