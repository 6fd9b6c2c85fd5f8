package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that draws a top and a bottom caption over its picture. Each caption has its own
 * text, colour, size, style, alignment, stroke, shadow and font, and can be dragged by touch.
 */
public class WriteTwoTextsOnImageView extends ImageView {

    /**
     * Caption styles, as WriteOnImage2Activity sends them.
     */
    private static final int NORMAL = 1;
    /**
     * toTypefaceStyle treats any value other than 2, 3 or 4 as NORMAL.
     */
    private static final int ITALIC = 2;
    private static final int BOLD = 3;
    private static final int BOLD_ITALIC = 4;

    /**
     * Space between a caption and the edge of the picture, in dp.
     */
    private static final int MARGIN = 8;

    /**
     * Each caption keeps its own look, drag offset and last drawn bounds, so the two move and
     * hit-test independently.
     */
    private Caption mTopCaption = new Caption();
    private Caption mBottomCaption = new Caption();

    /**
     * 1 once a caption has been dragged, until setDrag(0).
     */
    private int mDrag = 0;
    /**
     * Null whenever no drag is in progress. Set only by a touch that starts inside a caption's
     * bounds.
     */
    private Caption mDraggedCaption;
    /**
     * The previous touch position, so each move adds only the distance since the last event.
     */
    private float mLastTouchX;
    private float mLastTouchY;

    /**
     * The look of one caption. Size is in sp; stroke width, shadow radius and shadow offsets are
     * in dp; the drag offset is in pixels.
     */
    private static class Caption {
        /**
         * Must not be null, because drawCaption calls length() on it. Empty text draws nothing and
         * cannot be grabbed.
         */
        String mText = "";
        int mColor = Color.WHITE;
        int mSize = 18;
        int mStyle = NORMAL;
        /**
         * Any value other than Gravity.CENTER_HORIZONTAL or Gravity.RIGHT is drawn left aligned.
         */
        int mAlignment = Gravity.LEFT;
        int mStrokeWidth = 0;
        int mStrokeColor = Color.BLACK;
        int mShadowRadius = 0;
        int mShadowX = 0;
        int mShadowY = 0;
        int mShadowColor = Color.BLACK;
        Typeface mFont = Typeface.DEFAULT;
        /**
         * Drag deltas build up here. No setter resets them, so changing text, size or alignment
         * keeps the caption moved by the same amount.
         */
        float mOffsetX = 0;
        float mOffsetY = 0;
        /**
         * Where the caption was last drawn, for touches.
         */
        final RectF mBounds = new RectF();
    }

    public WriteTwoTextsOnImageView(Context context) {
        super(context);
    }

    public WriteTwoTextsOnImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteTwoTextsOnImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text must not be null, because the next onDraw would fail on it.
     */
    public void setCaptionTop(String text) { mTopCaption.mText = text; invalidate(); }
    public void setCaptionBottom(String text) { mBottomCaption.mText = text; invalidate(); }
    public String getCaptionTop() { return mTopCaption.mText; }
    public String getCaptionBottom() { return mBottomCaption.mText; }

    public void setTopCaptionColor(int color) { mTopCaption.mColor = color; invalidate(); }
    public void setBottomCaptionColor(int color) { mBottomCaption.mColor = color; invalidate(); }

    public void setTopCaptionSize(int size) { mTopCaption.mSize = size; invalidate(); }
    public void setBottomCaptionSize(int size) { mBottomCaption.mSize = size; invalidate(); }

    /**
     * @param style 1 normal, 2 italic, 3 bold, 4 bold italic
     */
    public void setTopCaptionStyle(int style) { mTopCaption.mStyle = style; invalidate(); }
    public void setBottomCaptionStyle(int style) { mBottomCaption.mStyle = style; invalidate(); }

    /**
     * @param alignment Gravity.LEFT, Gravity.CENTER_HORIZONTAL or Gravity.RIGHT
     */
    public void setTopCaptionAlignment(int alignment) { mTopCaption.mAlignment = alignment; invalidate(); }
    public void setBottomCaptionAlignment(int alignment) { mBottomCaption.mAlignment = alignment; invalidate(); }

    public void setTopCaptionStrokeWidth(int width) { mTopCaption.mStrokeWidth = width; invalidate(); }
    public void setBottomCaptionStrokeWidth(int width) { mBottomCaption.mStrokeWidth = width; invalidate(); }
    public void setTopCaptionStrokeColor(int color) { mTopCaption.mStrokeColor = color; invalidate(); }
    public void setBottomCaptionStrokeColor(int color) { mBottomCaption.mStrokeColor = color; invalidate(); }

    /**
     * A radius of 0 draws no shadow, whatever its offsets.
     */
    public void setTopCaptionShadowRadius(int radius) { mTopCaption.mShadowRadius = radius; invalidate(); }
    public void setBottomCaptionShadowRadius(int radius) { mBottomCaption.mShadowRadius = radius; invalidate(); }
    public void setTopCaptionShadowX(int x) { mTopCaption.mShadowX = x; invalidate(); }
    public void setBottomCaptionShadowX(int x) { mBottomCaption.mShadowX = x; invalidate(); }
    public void setTopCaptionShadowY(int y) { mTopCaption.mShadowY = y; invalidate(); }
    public void setBottomCaptionShadowY(int y) { mBottomCaption.mShadowY = y; invalidate(); }
    public void setTopCaptionShadowColor(int color) { mTopCaption.mShadowColor = color; invalidate(); }
    public void setBottomCaptionShadowColor(int color) { mBottomCaption.mShadowColor = color; invalidate(); }

    public void setFontTop(Typeface font) { mTopCaption.mFont = font; invalidate(); }
    public void setFontBottom(Typeface font) { mBottomCaption.mFont = font; invalidate(); }

    public int getDrag() { return mDrag; }
    /**
     * Only writes the flag. Both captions keep their drag offsets.
     */
    public void setDrag(int drag) { mDrag = drag; }

    /**
     * The picture with both captions as they are drawn, cropped to where the picture is shown;
     * null while there is no picture or the view has no size.
     */
    public Bitmap getDrawingBitmap() {
        // A zero-sized view cannot back a bitmap, so these cases return null before createBitmap.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw() renders the whole view, including background and padding, so the bitmap is
        // cropped to the picture below.
        draw(new Canvas(bitmap));
        Rect picture = new Rect();
        // roundOut keeps any partly covered edge pixel inside the crop.
        getPictureRect().roundOut(picture);
        // Clipping to the view keeps createBitmap in range. A picture lying wholly outside the
        // view returns the uncropped view.
        if (!picture.intersect(0, 0, getWidth(), getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, picture.left, picture.top, picture.width(), picture.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn first so the captions land on top. Drawing also refreshes the
        // bounds that touch handling relies on.
        super.onDraw(canvas);
        RectF picture = getPictureRect();
        drawCaption(canvas, mTopCaption, picture, true);
        drawCaption(canvas, mBottomCaption, picture, false);
    }

    /**
     * A touch that starts on a caption drags it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The top caption is tested first, so where the two overlap the top one is
                // dragged.
                if (mTopCaption.mBounds.contains(x, y)) {
                    mDraggedCaption = mTopCaption;
                } else if (mBottomCaption.mBounds.contains(x, y)) {
                    mDraggedCaption = mBottomCaption;
                } else {
                    mDraggedCaption = null;
                    // A touch that misses both captions is left to the default handling.
                    return super.onTouchEvent(event);
                }
                mLastTouchX = x;
                mLastTouchY = y;
                // Claiming the down event is what makes the later MOVE and UP events of this
                // gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedCaption == null) {
                    break;
                }
                // A down at (100, 50) followed by a move to (110, 45) shifts the caption by (+10,
                // −5).
                mDraggedCaption.mOffsetX += x - mLastTouchX;
                mDraggedCaption.mOffsetY += y - mLastTouchY;
                mLastTouchX = x;
                mLastTouchY = y;
                // Set on any move of a grabbed caption, even one of zero distance.
                mDrag = 1;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggedCaption == null) {
                    break;
                }
                // Ends the drag but keeps the offset, so the caption stays where it was dropped.
                mDraggedCaption = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Where the picture is shown in this view; the content area while it has no bounds.
     */
    private RectF getPictureRect() {
        Drawable drawable = getDrawable();
        RectF rect;
        // A drawable with empty bounds has no placement yet, so the padded content area stands in
        // for it.
        if (drawable == null || drawable.getBounds().isEmpty()) {
            rect = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
        } else {
            rect = new RectF(drawable.getBounds());
            // The image matrix maps drawable coordinates into content coordinates, which exclude
            // the padding.
            getImageMatrix().mapRect(rect);
        }
        // Both branches are in content coordinates, so the padding shift applies to either one.
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /**
     * Draws the top caption below the picture's top edge or the bottom one above its bottom edge,
     * moved by its drag offset; the stroke goes under the fill and carries the shadow when there
     * is one.
     */
    private void drawCaption(Canvas canvas, Caption caption, RectF picture, boolean isTop) {
        if (caption.mText.length() == 0) {
            caption.mBounds.setEmpty();
            return;
        }
        // Converts the dp values. With density 2, MARGIN 8 becomes 16 px.
        float density = getResources().getDisplayMetrics().density;
        float margin = MARGIN * density;

        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sizes in sp follow the user's font scale as well as density.
        fill.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, caption.mSize,
                getResources().getDisplayMetrics()));
        fill.setTypeface(Typeface.create(caption.mFont, toTypefaceStyle(caption.mStyle)));
        fill.setColor(caption.mColor);

        float width = fill.measureText(caption.mText);
        float left;
        if (caption.mAlignment == Gravity.CENTER_HORIZONTAL) {
            // Centred captions ignore the margin.
            left = picture.centerX() - width / 2;
        } else if (caption.mAlignment == Gravity.RIGHT) {
            left = picture.right - margin - width;
        } else {
            left = picture.left + margin;
        }
        Paint.FontMetrics metrics = fill.getFontMetrics();
        // Ascent is negative, so a top caption's glyph tops sit one margin below the edge. For
        // example, top 0, margin 16 and ascent −30 give a baseline at 46. A bottom caption's
        // descenders end one margin above the bottom edge.
        float baseline = isTop ? picture.top + margin - metrics.ascent : picture.bottom - margin - metrics.descent;
        // The offset is added after alignment, so a drag moves the caption relative to its aligned
        // spot.
        left += caption.mOffsetX;
        baseline += caption.mOffsetY;

        Paint first = fill;
        if (caption.mStrokeWidth > 0) {
            // Copying the fill keeps the outline's size and typeface equal to the text it
            // surrounds.
            first = new Paint(fill);
            first.setStyle(Paint.Style.STROKE);
            first.setStrokeWidth(caption.mStrokeWidth * density);
            first.setColor(caption.mStrokeColor);
        }
        if (caption.mShadowRadius > 0) {
            // The shadow goes only on the first pass (the outline when there is one), so it is
            // drawn once, beneath everything.
            first.setShadowLayer(caption.mShadowRadius * density, caption.mShadowX * density,
                    caption.mShadowY * density, caption.mShadowColor);
        }
        canvas.drawText(caption.mText, left, baseline, first);
        // The fill is drawn over the outline, hiding its inner half so only a border shows.
        if (first != fill) {
            canvas.drawText(caption.mText, left, baseline, fill);
        }
        // The bounds cover the advance width from ascent to descent. The outline and shadow fall
        // outside them, so touches there miss.
        caption.mBounds.set(left, baseline + metrics.ascent, left + width, baseline + metrics.descent);
    }

    private static int toTypefaceStyle(int style) {
        switch (style) {
            case ITALIC:
                return Typeface.ITALIC;
            case BOLD:
                return Typeface.BOLD;
            case BOLD_ITALIC:
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
