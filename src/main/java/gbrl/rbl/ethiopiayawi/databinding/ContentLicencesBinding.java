/*
 * Wraps the content_licences layout, a single LinearLayoutCompat root exposed as
 * contentLicencesActivity, and is bound by ActivityLicencesBinding from its includes view. With no
 * children to look up, building the binding needs only a non-null root of that type.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import gbrl.rbl.ethiopiayawi.R;

public final class ContentLicencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLicencesActivity;

  private ContentLicencesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLicencesActivity) {
    this.rootView = rootView;
    this.contentLicencesActivity = contentLicencesActivity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflated on its own this way, the root gets parent's layout params if a parent is
    // given, and is added to it only if attachToParent is true.
    View root = inflater.inflate(R.layout.content_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLicencesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat view = (LinearLayoutCompat) rootView;
    // Both fields refer to the one root view.
    return new ContentLicencesBinding((LinearLayoutCompat) rootView, view);
  }
}
