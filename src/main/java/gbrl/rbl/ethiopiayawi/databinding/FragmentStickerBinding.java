/*
 * Holds the views of the fragment_sticker layout: five CardViews, an inner LinearLayoutCompat and
 * a RecyclerView, along with a LinearLayoutCompat root. inflate builds the tree and calls bind,
 * which fills all seven public fields at once or throws. Every field is final, so one instance
 * matches one inflated tree for its whole life.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView btnStickerAnimal;

  @NonNull
  public final CardView btnStickerBoom;

  @NonNull
  public final CardView btnStickerGlass;

  @NonNull
  public final CardView btnStickerHair;

  @NonNull
  public final CardView btnStickerNose;

  /**
   * A child view that is separate from rootView, even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView recyclerSticker;

  private FragmentStickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView btnStickerAnimal, @NonNull CardView btnStickerBoom,
      @NonNull CardView btnStickerGlass, @NonNull CardView btnStickerHair,
      @NonNull CardView btnStickerNose, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView recyclerSticker) {
    this.rootView = rootView;
    this.btnStickerAnimal = btnStickerAnimal;
    this.btnStickerBoom = btnStickerBoom;
    this.btnStickerGlass = btnStickerGlass;
    this.btnStickerHair = btnStickerHair;
    this.btnStickerNose = btnStickerNose;
    this.linearLayoutCompat = linearLayoutCompat;
    this.recyclerSticker = recyclerSticker;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. It is added to parent only when attachToParent is true,
    // and in that case a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The seven lookups run in a fixed order, and id is set again before each one. The first
      // null therefore stops the remaining lookups and leaves id naming that view. For example, if
      // btn_sticker_boom is absent, the break happens with id equal to R.id.btn_sticker_boom,
      // glass through recycler_sticker are never searched, and the message names btn_sticker_boom
      // even if later views are also absent.
      id = R.id.btn_sticker_animal;
      CardView btnStickerAnimal = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerAnimal == null) {
        break missingId;
      }

      id = R.id.btn_sticker_boom;
      CardView btnStickerBoom = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerBoom == null) {
        break missingId;
      }

      id = R.id.btn_sticker_glass;
      CardView btnStickerGlass = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerGlass == null) {
        break missingId;
      }

      id = R.id.btn_sticker_hair;
      CardView btnStickerHair = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerHair == null) {
        break missingId;
      }

      id = R.id.btn_sticker_nose;
      CardView btnStickerNose = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerNose == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.recycler_sticker;
      RecyclerView recyclerSticker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSticker == null) {
        break missingId;
      }

      // Runs only after all seven views are found. The root must be a LinearLayoutCompat, or the
      // cast throws ClassCastException.
      return new FragmentStickerBinding((LinearLayoutCompat) rootView, btnStickerAnimal,
          btnStickerBoom, btnStickerGlass, btnStickerHair, btnStickerNose, linearLayoutCompat,
          recyclerSticker);
    }
    // getResourceName turns the saved numeric id into its resource name, so a layout and holder
    // that don't match can be traced to a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
