/*
 * Binds the content_main layout, a LinearLayoutCompat holding camera and gallery CardView buttons
 * with their TextView labels, an app logo ImageView and a RelativeLayout wrapper.
 * ActivityMainBinding reaches it through the includes view. bind resolves six children by id in
 * declaration order, stops at the first one that is absent, and names it in the thrown exception.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A view with id btn_camera that is not a CardView fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CardView btnCamera;

  @NonNull
  public final CardView btnGallery;

  /**
   * Not looked up by id: bind stores the root itself here.
   */
  @NonNull
  public final LinearLayoutCompat contentMainActivity;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final TextView lblOptionCamera;

  @NonNull
  public final TextView lblOptionGallery;

  @NonNull
  public final RelativeLayout rlLogoMrecAdsWrapper;

  private ContentMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView btnCamera,
      @NonNull CardView btnGallery, @NonNull LinearLayoutCompat contentMainActivity,
      @NonNull ImageView imgAppLogo, @NonNull TextView lblOptionCamera,
      @NonNull TextView lblOptionGallery, @NonNull RelativeLayout rlLogoMrecAdsWrapper) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.contentMainActivity = contentMainActivity;
    this.imgAppLogo = imgAppLogo;
    this.lblOptionCamera = lblOptionCamera;
    this.lblOptionGallery = lblOptionGallery;
    this.rlLogoMrecAdsWrapper = rlLogoMrecAdsWrapper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the path through ActivityMainBinding, which calls bind on an existing included view,
    // this creates a fresh content_main tree.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is btn_camera, btn_gallery, img_appLogo, lbl_option_camera, lbl_option_gallery,
      // rl_Logo_MrecAds_wrapper. With only the two labels missing, the message names
      // lbl_option_camera.
      CardView btnCamera = ViewBindings.findChildViewById(rootView, R.id.btn_camera);
      if (btnCamera == null) {
        id = R.id.btn_camera;
        break missingId;
      }

      CardView btnGallery = ViewBindings.findChildViewById(rootView, R.id.btn_gallery);
      if (btnGallery == null) {
        id = R.id.btn_gallery;
        break missingId;
      }

      // The root is cast after both buttons are found, so a root that has them but is not a
      // LinearLayoutCompat fails here with a ClassCastException.
      LinearLayoutCompat contentMainActivity = (LinearLayoutCompat) rootView;

      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, R.id.img_appLogo);
      if (imgAppLogo == null) {
        id = R.id.img_appLogo;
        break missingId;
      }

      TextView lblOptionCamera = ViewBindings.findChildViewById(rootView, R.id.lbl_option_camera);
      if (lblOptionCamera == null) {
        id = R.id.lbl_option_camera;
        break missingId;
      }

      TextView lblOptionGallery = ViewBindings.findChildViewById(rootView, R.id.lbl_option_gallery);
      if (lblOptionGallery == null) {
        id = R.id.lbl_option_gallery;
        break missingId;
      }

      RelativeLayout rlLogoMrecAdsWrapper = ViewBindings.findChildViewById(rootView, R.id.rl_Logo_MrecAds_wrapper);
      if (rlLogoMrecAdsWrapper == null) {
        id = R.id.rl_Logo_MrecAds_wrapper;
        break missingId;
      }

      // Reached only when all six lookups are non-null, which matches the NonNull fields.
      return new ContentMainBinding((LinearLayoutCompat) rootView, btnCamera, btnGallery,
          contentMainActivity, imgAppLogo, lblOptionCamera, lblOptionGallery, rlLogoMrecAdsWrapper);
    }
    // For example, a missing gallery button gives a message ending in id/btn_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
