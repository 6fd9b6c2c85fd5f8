/*
 * Wraps a color_item layout whose root is a CardView and exposes that card as colorSection. There
 * are no child lookups, so bind can fail only on a null or non-CardView root.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import gbrl.rbl.ethiopiayawi.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView colorSection;

  private ColorItemBinding(@NonNull CardView rootView, @NonNull CardView colorSection) {
    this.rootView = rootView;
    this.colorSection = colorSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // Guards against a null passed despite the annotation, raising a NullPointerException with the
    // message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView view = (CardView) rootView;
    // rootView and colorSection end up as the same CardView.
    return new ColorItemBinding((CardView) rootView, view);
  }
}
