/*
 * Maps the activity_photo_editor layout to fields: the root CoordinatorLayout, a Toolbar, and a
 * ContentPhotoEditorBinding for the included editor content. Callers either inflate a fresh tree,
 * optionally added to a parent, or pass an existing root to bind. Both routes validate the same
 * required children and raise the same exception on failure.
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

public final class ActivityPhotoEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for the view with id includes, which must exist under the root or bind fails.
   */
  @NonNull
  public final ContentPhotoEditorBinding includes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhotoEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ContentPhotoEditorBinding includes,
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
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_editor, parent, false);
    if (attachToParent) {
      // The view is inflated with attach set to false, so this addView is the only place the root
      // is added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // The same root object is stored both as rootView and as coordinatorLayout.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      View includes = ViewBindings.findChildViewById(rootView, R.id.includes);
      if (includes == null) {
        id = R.id.includes;
        break missingId;
      }
      ContentPhotoEditorBinding binding_includes = ContentPhotoEditorBinding.bind(includes);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivityPhotoEditorBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_includes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
