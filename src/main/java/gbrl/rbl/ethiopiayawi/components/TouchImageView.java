package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that shows the cropped photo with the chosen overlay on the flag screen.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Adds nothing to AppCompatImageView. All three constructors only forward to it, so it behaves
     * as the base class does.
     */
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
