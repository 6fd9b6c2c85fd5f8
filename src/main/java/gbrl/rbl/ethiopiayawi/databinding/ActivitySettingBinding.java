/*
 * Binds the activity_setting layout, whose root is a ConstraintLayout holding an AppBarLayout, a
 * Toolbar and a FrameLayout container. Unlike the coordinator-rooted screens it has no nested
 * content binding. bind checks three children by id in a fixed order and reuses the root as
 * settingCoordinatorLayout.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gbrl.rbl.ethiopiayawi.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found by the id frame_layout_setting; bind fails if no such view exists under the root.
   */
  @NonNull
  public final FrameLayout frameLayoutSetting;

  /**
   * Despite its name this is the ConstraintLayout root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout settingCoordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayoutSetting,
      @NonNull ConstraintLayout settingCoordinatorLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayoutSetting = frameLayoutSetting;
    this.settingCoordinatorLayout = settingCoordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks run in bind, so a layout missing a required child fails here even after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run appBarLayout, then frame_layout_setting, then toolbar. The first absent one
      // decides the message, so if all three are missing it names appBarLayout.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        id = R.id.appBarLayout;
        break missingId;
      }

      FrameLayout frameLayoutSetting = ViewBindings.findChildViewById(rootView, R.id.frame_layout_setting);
      if (frameLayoutSetting == null) {
        id = R.id.frame_layout_setting;
        break missingId;
      }

      // The root is cast only after the first two lookups succeed, so a root of another type that
      // also lacks those children reports the missing id instead of a ClassCastException.
      ConstraintLayout settingCoordinatorLayout = (ConstraintLayout) rootView;

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, appBarLayout,
          frameLayoutSetting, settingCoordinatorLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
