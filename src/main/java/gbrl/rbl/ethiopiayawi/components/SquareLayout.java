/*
 * Relative layout whose height follows its width. onMeasure passes the width spec for both
 * dimensions, so an exact width of 300 yields a 300 by 300 layout.
 */
package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are also measured against this square spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
