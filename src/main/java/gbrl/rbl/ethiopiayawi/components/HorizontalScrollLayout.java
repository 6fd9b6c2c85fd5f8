/*
 * Horizontal strip of tappable thumbnails that each blend a tinted overlay onto a cropped photo.
 * add stores a bitmap and its drawable resource id, then appends a rounded-corner ImageView for
 * it. Tapping a thumbnail blinks it and composites that resource's full image over the cropped
 * bitmap into a reusable buffer, which is then shown in the cropped image view.
 * setCroppedImageBitmap, setCroppedImageView and initBitmap must be called before any tap;
 * otherwise filterImage catches the resulting exception and only prints it.
 */
package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.utils.DeviceTypeUtils;
import gbrl.rbl.ethiopiayawi.utils.ImageShapingUtils;

import java.util.ArrayList;

public class HorizontalScrollLayout extends LinearLayout {

    /**
     * Parallel to mBitmapIds: index i in both lists belongs to the i-th thumbnail added.
     */
    ArrayList<Bitmap> mBitmaps = new ArrayList<Bitmap>();

    ArrayList<Integer> mBitmapIds = new ArrayList<Integer>();
    private Context mContext;
    private Bitmap mCroppedImageBitmap;
    private TouchImageView mCroppedImageView;

    private Bitmap mBitmapFiltered;
    /**
     * Index of the last tapped thumbnail. It is set on every tap, even if drawing then fails.
     */
    private int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    public HorizontalScrollLayout(Context context)
    {
        super(context);
        mContext = context;
        this.setPadding(0, 0, 0, 0);
    }

    public HorizontalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.setPadding(0, 0, 0, 0);
    }

    public HorizontalScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.setPadding(0,0,0,0);
    }

    public void add(Bitmap b, Integer bitmapId)
    {
        // Read before the add, so it is the new entry's position in both lists, e.g. 0 for the
        // first thumbnail. The click handler captures it.
        final int idx = mBitmaps.size();
        mBitmaps.add(b);
        mBitmapIds.add(bitmapId);

        this.addView(getImageView(idx) );
    }


    ImageView getImageView(final int idx)
    {
        Bitmap roundedBitmap = ImageShapingUtils.getRoundedCornerImage(mBitmaps.get(idx), 10);
        // Width in pixels, reduced to 260 only on non-tablet small screens. Height matches the
        // parent, and FIT_XY stretches the image to fill that box.
        int imageSizeWidth = 400;

       if(!DeviceTypeUtils.isTablet(mContext) && DeviceTypeUtils.isSmallScreen(mContext))
           imageSizeWidth = 260;

        ImageView iv = new ImageView(mContext);

        iv.setLayoutParams(new ViewGroup.LayoutParams(imageSizeWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setPadding(1 , 10, 10, 10);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageBitmap(roundedBitmap);
        iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.blink_animation));
                filterImage(idx );

            }
        });

        return iv ;
    }

    public Bitmap getCroppedImageBitmap() {
        return mCroppedImageBitmap;
    }

    public void setCroppedImageBitmap(Bitmap mCroppedImageBitmap) {
        this.mCroppedImageBitmap = mCroppedImageBitmap;
    }

    public void setCroppedImageView(TouchImageView mCroppedImageView) {
        this.mCroppedImageView = mCroppedImageView;
    }

    public TouchImageView getCroppedImageView() {
        return mCroppedImageView;
    }

    public Bitmap getBitmapFiltered() {
        return mBitmapFiltered;
    }

    /**
     * Allocates the buffer that every tap draws into. Its size should cover the cropped bitmap,
     * because filterImage draws at the cropped size without resizing the buffer.
     */
    public void initBitmap(int width, int height)
    {
                mBitmapFiltered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }


    void  filterImage(int idx)
    {

        selectedIndex = idx;
        try {
                   final int width = getCroppedImageBitmap().getWidth();
                    final int height = getCroppedImageBitmap().getHeight();

                    // Decodes the full drawable for this thumbnail rather than the thumbnail
                    // bitmap. It is scaled to the cropped image's exact size so both line up at
                    // the origin.
                    Bitmap overlay = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), mBitmapIds.get(idx)), width, height, true);

                    Canvas canvasThirdImage = new Canvas(mBitmapFiltered);
                    // The cropped image is drawn first so the overlay blends on top of it.
                    canvasThirdImage.drawBitmap(getCroppedImageBitmap(), 0, 0, null);

                    Paint paint = new Paint();
                    // Alpha 88 out of 255 makes the overlay about 35% opaque, so the cropped photo
                    // shows through.
                    paint.setAlpha(88);
                    canvasThirdImage.drawBitmap(overlay, 0, 0, paint);

                    // The same buffer object is set on every tap, so the view shows the latest
                    // composite.
                    getCroppedImageView().setImageBitmap(mBitmapFiltered);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
