/*
 * Callbacks that mark an edit's start and completion and report brightness as an int, contrast and
 * saturation as floats.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

public interface EditImageFragmentListener {
    void onEditStarted();

    void onEditCompleted();

    void onBrightnessChanged(int brightness);

    void onContrastChanged(float contrast);

    void onSaturationChanged(float saturation);
}
