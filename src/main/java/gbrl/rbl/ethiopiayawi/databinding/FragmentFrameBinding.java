/*
 * Wraps the fragment_frame layout: inflate creates the views and bind fetches the required
 * RecyclerView, recycler_frame, and keeps it with the RelativeLayout root. Callers then use the
 * public field instead of looking the view up again.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class FragmentFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerFrame;

  private FragmentFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerFrame) {
    this.rootView = rootView;
    this.recyclerFrame = recyclerFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The attachToParent flag alone controls the
    // addView call, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.recycler_frame;
      RecyclerView recyclerFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrame == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new FragmentFrameBinding((RelativeLayout) rootView, recyclerFrame);
    }
    // Because id was set just before the failed lookup, the exception text names recycler_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
