// Stands in for net.margaritov.preference.colorpicker.ColorPickerDialog (the android-colorpicker
// library, which no registry here serves): the members the app calls, on a plain slider dialog.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import gbrl.rbl.ethiopiayawi.R;

/**
 * Dialog with alpha, red, green and blue sliders and a preview; OK hands the colour to the
 * listener. The alpha slider is hidden unless asked for; the colour then keeps its initial alpha.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener mListener;
    private SeekBar mAlpha;
    private SeekBar mRed;
    private SeekBar mGreen;
    private SeekBar mBlue;
    private View mPreview;
    private TextView mHexValue;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setContentView(R.layout.dialog_color_picker);
        mAlpha = (SeekBar) findViewById(R.id.color_picker_alpha);
        mRed = (SeekBar) findViewById(R.id.color_picker_red);
        mGreen = (SeekBar) findViewById(R.id.color_picker_green);
        mBlue = (SeekBar) findViewById(R.id.color_picker_blue);
        mPreview = findViewById(R.id.color_picker_preview);
        mHexValue = (TextView) findViewById(R.id.color_picker_hex);

        mAlpha.setProgress(Color.alpha(initialColor));
        mRed.setProgress(Color.red(initialColor));
        mGreen.setProgress(Color.green(initialColor));
        mBlue.setProgress(Color.blue(initialColor));
        for (SeekBar bar : new SeekBar[]{mAlpha, mRed, mGreen, mBlue}) {
            bar.setOnSeekBarChangeListener(this);
        }
        showColor();

        findViewById(R.id.color_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onColorChanged(getColor());
                }
                dismiss();
            }
        });
    }

    /**
     * Shown in the layout too, as the dialog theme may draw no title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        ((TextView) findViewById(R.id.color_picker_title)).setText(title);
    }

    public void setAlphaSliderVisible(boolean visible) {
        mAlpha.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the colour as #AARRGGBB text when enabled.
     */
    public void setHexValueEnabled(boolean enable) {
        // Here the text only shows the colour; the library's hex field can also be edited to set
        // it.
        mHexValue.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /**
     * Private in this stub, while the library's dialog offers a public getColor.
     */
    private int getColor() {
        return Color.argb(mAlpha.getProgress(), mRed.getProgress(), mGreen.getProgress(), mBlue.getProgress());
    }

    private void showColor() {
        mPreview.setBackgroundColor(getColor());
        mHexValue.setText(String.format("#%08X", getColor()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showColor();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
