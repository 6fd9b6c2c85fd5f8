/*
 * Binds the activity_open_sources layout: a CoordinatorLayout root, a Toolbar, and the included
 * section wrapped in a ContentOpenSourcesBinding. The static inflate methods build the view tree
 * and pass its root to bind. bind is the only place the binding is constructed, and it checks each
 * required child in turn.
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

public final class ActivityOpenSourcesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Built from the included view by ContentOpenSourcesBinding.bind, so its own text views have
   * already been checked to be present.
   */
  @NonNull
  public final ContentOpenSourcesBinding includes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOpenSourcesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentOpenSourcesBinding includes,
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
  public static ActivityOpenSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSourcesBinding bind(@NonNull View rootView) {
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches below rootView but not rootView itself, and returns null when
      // no descendant carries the id.
      View includes = ViewBindings.findChildViewById(rootView, R.id.includes);
      if (includes == null) {
        id = R.id.includes;
        break missingId;
      }
      ContentOpenSourcesBinding binding_includes = ContentOpenSourcesBinding.bind(includes);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityOpenSourcesBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_includes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as a NullPointerException whose message carries the resource
    // name looked up above, for example one ending in id/includes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
