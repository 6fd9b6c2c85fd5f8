/*
 * Gives the main screen's code typed access to the activity_main root CoordinatorLayout, its
 * Toolbar and a ContentMainBinding for the included content. inflate turns the layout into views
 * and hands the root to bind, which resolves the children by id and throws if a required one is
 * absent.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ContentMainBinding includes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentMainBinding includes,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params, while
    // the separate addView keeps attaching under the control of attachToParent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout fails this cast with ClassCastException before any
    // child is searched.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      View includes = ViewBindings.findChildViewById(rootView, R.id.includes);
      if (includes == null) {
        id = R.id.includes;
        break missingId;
      }
      // Any failure inside ContentMainBinding.bind, such as a missing camera button, propagates
      // from here before the toolbar is looked up.
      ContentMainBinding binding_includes = ContentMainBinding.bind(includes);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, coordinatorLayout, binding_includes,
          toolbar);
    }
    // getResourceName turns the stored int id back into a package:type/entry name, so a missing
    // toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
