/*
 * Holds typed references to the root CoordinatorLayout, the Toolbar and the nested licences
 * content of the activity_licences layout. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the binding or throws, naming the first child it could
 * not find.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class ActivityLicencesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind hands the one cast root to both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ContentLicencesBinding includes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLicencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentLicencesBinding includes,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.includes = includes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicencesBinding bind(@NonNull View rootView) {
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      // A failed lookup stores its id and breaks out of the block to the throw. includes is found
      // and bound before toolbar is searched, so when both are absent the message names includes.
      View includes = ViewBindings.findChildViewById(rootView, R.id.includes);
      if (includes == null) {
        id = R.id.includes;
        break missingId;
      }
      ContentLicencesBinding binding_includes = ContentLicencesBinding.bind(includes);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivityLicencesBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_includes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
