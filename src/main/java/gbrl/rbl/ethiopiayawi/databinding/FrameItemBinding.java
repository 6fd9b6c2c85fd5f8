/*
 * Binds a frame_item card, a CardView root holding two ImageViews, image_check and image_frame.
 * inflate builds the card and bind fetches both images, so a list can create one holder per item.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageFrame;

  private FrameItemBinding(@NonNull CardView rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using the parent's layout
    // parameters. The item is added only if attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // image_check is searched first, so if both images are absent the exception names
      // image_check, and image_frame is never looked up.
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_frame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // Both lookups returned non-null by this point. A root that is not a CardView makes the cast
      // throw ClassCastException.
      return new FrameItemBinding((CardView) rootView, imageCheck, imageFrame);
    }
    // id is whichever identifier was assigned last before the break, which is the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
