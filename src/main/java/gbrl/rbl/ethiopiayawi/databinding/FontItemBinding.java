/*
 * Binds the font_item layout, a CardView root holding a check image and a text view. bind looks
 * them up in order, image_check then txt_font_view, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FontItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView txtFontView;

  private FontItemBinding(@NonNull CardView rootView, @NonNull ImageView imageCheck,
      @NonNull TextView txtFontView) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.txtFontView = txtFontView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's own CardView root.
    // Attaching to a non-null parent happens afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the message after the block names the one that failed. If
      // both views are missing, image_check is reported because it is checked first.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.txt_font_view;
      TextView txtFontView = ViewBindings.findChildViewById(rootView, id);
      if (txtFontView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FontItemBinding((CardView) rootView, imageCheck, txtFontView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
