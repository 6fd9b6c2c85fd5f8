/*
 * Text view for toolbar titles. Every constructor applies a font loaded once from the app assets
 * and shared by all instances, white text, and a text size chosen from the screen size category.
 */
package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import gbrl.rbl.ethiopiayawi.utils.DeviceTypeUtils;

public class ToolbarTextView extends TextView {

    /**
     * Loaded on first construction and reused by every later instance.
     */
    private static Typeface typeface;

    public ToolbarTextView (Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);

        setTypeFace(context);
    }

    public ToolbarTextView (Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeFace(context);
    }

    public ToolbarTextView (Context context) {
        super (context);

        setTypeFace(context);
    }

    private void setTypeFace(Context context) {

        // The asset is read only when no earlier instance has loaded it.
        if(typeface == null)
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/abyssinica_silr.ttf");
        setTypeface(typeface);

        // Font size depends on the screen size category
        this.setTextColor(Color.WHITE);
            // Sizes are in scaled pixels; for example, LARGE gets 22sp. A category not listed
            // keeps the default size.
            switch (DeviceTypeUtils.getScreenSize(context))
            {
                case SMALL:
                    this.setTextSize(16);
                    break;

                case NORMAL:
                    this.setTextSize(20);
                    break;

                case LARGE:
                    this.setTextSize(22);
                    break;

                case XLARGE:
                    this.setTextSize(24);
                    break;

            }
    }
}
