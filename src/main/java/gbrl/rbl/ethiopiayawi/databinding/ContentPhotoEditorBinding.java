/*
 * Binds the content_photo_editor layout by exposing twenty-one public view fields: twenty are
 * child views found by ID, and one is the root itself under a second name. Both inflate overloads
 * end in bind. bind checks the IDs in a fixed order and builds the object only when every lookup
 * succeeds, so a constructed binding never holds a null view. The first missing view stops the
 * search and is reported as a NullPointerException naming that ID's resource. Nothing is cached,
 * and each call returns a new object over the views it was given.
 */
package gbrl.rbl.ethiopiayawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gbrl.rbl.ethiopiayawi.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ContentPhotoEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as contentPhotoEditorActivity, because bind passes
   * the one root view into both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView btnAddImage;

  @NonNull
  public final CardView btnAddStickers;

  @NonNull
  public final CardView btnAddText;

  @NonNull
  public final CardView btnAdjust;

  @NonNull
  public final CardView btnBrush;

  @NonNull
  public final CardView btnBrushEraser;

  @NonNull
  public final CardView btnCropImage;

  @NonNull
  public final CardView btnEmoji;

  @NonNull
  public final CardView btnFiltersList;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it always equals
   * getRoot() and needs no child with a matching ID.
   */
  @NonNull
  public final LinearLayoutCompat contentPhotoEditorActivity;

  @NonNull
  public final TextView lblOptionAdjust;

  @NonNull
  public final TextView lblOptionBrush;

  @NonNull
  public final TextView lblOptionCrop;

  @NonNull
  public final TextView lblOptionEmoji;

  @NonNull
  public final TextView lblOptionEraser;

  @NonNull
  public final TextView lblOptionFilters;

  @NonNull
  public final TextView lblOptionImage;

  @NonNull
  public final TextView lblOptionStickers;

  @NonNull
  public final TextView lblOptionText;

  @NonNull
  public final HorizontalScrollView options;

  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument for
   * null. The constructor only stores references.
   */
  private ContentPhotoEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView btnAddImage, @NonNull CardView btnAddStickers, @NonNull CardView btnAddText,
      @NonNull CardView btnAdjust, @NonNull CardView btnBrush, @NonNull CardView btnBrushEraser,
      @NonNull CardView btnCropImage, @NonNull CardView btnEmoji, @NonNull CardView btnFiltersList,
      @NonNull LinearLayoutCompat contentPhotoEditorActivity, @NonNull TextView lblOptionAdjust,
      @NonNull TextView lblOptionBrush, @NonNull TextView lblOptionCrop,
      @NonNull TextView lblOptionEmoji, @NonNull TextView lblOptionEraser,
      @NonNull TextView lblOptionFilters, @NonNull TextView lblOptionImage,
      @NonNull TextView lblOptionStickers, @NonNull TextView lblOptionText,
      @NonNull HorizontalScrollView options, @NonNull PhotoEditorView photoEditorView) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnAddStickers = btnAddStickers;
    this.btnAddText = btnAddText;
    this.btnAdjust = btnAdjust;
    this.btnBrush = btnBrush;
    this.btnBrushEraser = btnBrushEraser;
    this.btnCropImage = btnCropImage;
    this.btnEmoji = btnEmoji;
    this.btnFiltersList = btnFiltersList;
    this.contentPhotoEditorActivity = contentPhotoEditorActivity;
    this.lblOptionAdjust = lblOptionAdjust;
    this.lblOptionBrush = lblOptionBrush;
    this.lblOptionCrop = lblOptionCrop;
    this.lblOptionEmoji = lblOptionEmoji;
    this.lblOptionEraser = lblOptionEraser;
    this.lblOptionFilters = lblOptionFilters;
    this.lblOptionImage = lblOptionImage;
    this.lblOptionStickers = lblOptionStickers;
    this.lblOptionText = lblOptionText;
    this.options = options;
    this.photoEditorView = photoEditorView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes take no effect until the caller
   * adds the view to one.
   */
  @NonNull
  public static ContentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Otherwise
    // LayoutInflater would return the parent instead of the new root, and bind must receive the
    // layout root. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.content_photo_editor, parent, false);
    // Attaching is done by hand after inflating. A true attachToParent requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a LinearLayoutCompat, or
   * the casts below throw ClassCastException. Each lookup uses ViewBindings.findChildViewById,
   * which searches below rootView.
   */
  @NonNull
  public static ContentPhotoEditorBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a failed lookup it still holds the failing ID for
    // the code after the block to report.
    int id;
    // The labeled block works as an early exit. Any null lookup breaks out to the throw, while
    // full success returns from inside, so the throw runs only on failure. Because lookups run in
    // this order, if btn_add_stickers and lbl_option_text were both absent, only btn_add_stickers
    // would be named.
    missingId: {
      id = R.id.btn_add_image;
      CardView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_add_stickers;
      CardView btnAddStickers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStickers == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      CardView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btn_adjust;
      CardView btnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      CardView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_brush_eraser;
      CardView btnBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnBrushEraser == null) {
        break missingId;
      }

      id = R.id.btn_crop_image;
      CardView btnCropImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCropImage == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      CardView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_filters_list;
      CardView btnFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltersList == null) {
        break missingId;
      }

      // Needs no ID lookup, only the cast of the root.
      LinearLayoutCompat contentPhotoEditorActivity = (LinearLayoutCompat) rootView;

      id = R.id.lbl_option_adjust;
      TextView lblOptionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionAdjust == null) {
        break missingId;
      }

      id = R.id.lbl_option_brush;
      TextView lblOptionBrush = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionBrush == null) {
        break missingId;
      }

      id = R.id.lbl_option_crop;
      TextView lblOptionCrop = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionCrop == null) {
        break missingId;
      }

      id = R.id.lbl_option_emoji;
      TextView lblOptionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionEmoji == null) {
        break missingId;
      }

      id = R.id.lbl_option_eraser;
      TextView lblOptionEraser = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionEraser == null) {
        break missingId;
      }

      id = R.id.lbl_option_filters;
      TextView lblOptionFilters = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionFilters == null) {
        break missingId;
      }

      id = R.id.lbl_option_image;
      TextView lblOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionImage == null) {
        break missingId;
      }

      id = R.id.lbl_option_stickers;
      TextView lblOptionStickers = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionStickers == null) {
        break missingId;
      }

      id = R.id.lbl_option_text;
      TextView lblOptionText = ViewBindings.findChildViewById(rootView, id);
      if (lblOptionText == null) {
        break missingId;
      }

      id = R.id.options;
      HorizontalScrollView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again here for
      // the private rootView field.
      return new ContentPhotoEditorBinding((LinearLayoutCompat) rootView, btnAddImage,
          btnAddStickers, btnAddText, btnAdjust, btnBrush, btnBrushEraser, btnCropImage, btnEmoji,
          btnFiltersList, contentPhotoEditorActivity, lblOptionAdjust, lblOptionBrush, lblOptionCrop,
          lblOptionEmoji, lblOptionEraser, lblOptionFilters, lblOptionImage, lblOptionStickers,
          lblOptionText, options, photoEditorView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
