/*
 * Button that styles itself when it is built. Each constructor applies a light font, loaded once
 * from the app assets and shared by all instances, and a text size picked from the screen size
 * category. It also sets white text and a flat background drawable. A public flag controls whether
 * the font and size step runs.
 */
package gbrl.rbl.ethiopiayawi.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import gbrl.rbl.ethiopiayawi.R;
import gbrl.rbl.ethiopiayawi.utils.DeviceTypeUtils;

public class FlatButton extends Button {

    /**
     * Shared by all instances: the first button constructed loads it from assets, and later ones
     * reuse it.
     */
    private static Typeface typeface;
    private Context mContext;

    /**
     * Read only in setCustomTypeface, which runs from the constructors. Field initializers run
     * before the constructor body, so the flag is still true at that point.
     */
    private boolean isUseCustomTypeface = true;

    public FlatButton(Context context) {
        super(context);
        setCustomTypeface(context);
        setAppearance();
        mContext = context;
    }

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
        setAppearance();
        mContext = context;
    }

    public FlatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomTypeface(context);
        setAppearance();
        mContext = context;
    }

    private void setAppearance()
    {
      setBackgroundResource(R.drawable.flat_button);
    }

    @Override
    public void setTypeface(Typeface textTypeFace, int textStyle) {
        super.setTypeface(textTypeFace, textStyle);

    }

    private void setCustomTypeface(Context context)
    {
        if(getIsUseCustomTypeface()) {
            if (typeface == null)
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_light.ttf");
            setTypeface(typeface);

            // setTextSize takes scaled pixels here; for example, a NORMAL screen gets 20sp. Any
            // category not listed keeps the theme's default size.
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

        // Applied whether or not the custom font step ran.
        this.setTextColor(Color.WHITE);

    }


    public boolean getIsUseCustomTypeface()
    {
        return isUseCustomTypeface;
    }

    public void setIsUseCustomTypeface(boolean value)
    {
        isUseCustomTypeface = value;
    }

}
