package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

public final class ContentOpenSourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentOpenSourcesActivity;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvLinkFacebook;

  private ContentOpenSourcesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentOpenSourcesActivity, @NonNull TextView tvAppName,
      @NonNull TextView tvCopyRight, @NonNull TextView tvLinkFacebook) {
    this.rootView = rootView;
    this.contentOpenSourcesActivity = contentOpenSourcesActivity;
    this.tvAppName = tvAppName;
    this.tvCopyRight = tvCopyRight;
    this.tvLinkFacebook = tvLinkFacebook;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOpenSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOpenSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_open_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOpenSourcesBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, unlike ContentMainBinding, so a root of another
    // type throws ClassCastException even if every child exists.
    LinearLayoutCompat contentOpenSourcesActivity = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // Lookups go tv_app_name, tv_copy_right, tv_link_facebook. If the last two are both missing,
      // only tv_copy_right is named.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
      if (tvAppName == null) {
        id = R.id.tv_app_name;
        break missingId;
      }

      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, R.id.tv_copy_right);
      if (tvCopyRight == null) {
        id = R.id.tv_copy_right;
        break missingId;
      }

      TextView tvLinkFacebook = ViewBindings.findChildViewById(rootView, R.id.tv_link_facebook);
      if (tvLinkFacebook == null) {
        id = R.id.tv_link_facebook;
        break missingId;
      }

      // The root appears twice, as rootView and as contentOpenSourcesActivity.
      return new ContentOpenSourcesBinding((LinearLayoutCompat) rootView, contentOpenSourcesActivity,
          tvAppName, tvCopyRight, tvLinkFacebook);
    }
    // getResources on the root resolves the int id to its full resource name for the message, so a
    // missing app-name view gives a message ending in id/tv_app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
