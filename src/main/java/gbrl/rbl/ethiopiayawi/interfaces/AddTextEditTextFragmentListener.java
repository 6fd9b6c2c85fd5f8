/*
 * Receives a typeface, text and colour code, either for adding new text or, together with the view
 * being edited, for changing existing text.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

import android.graphics.Typeface;
import android.view.View;

public interface AddTextEditTextFragmentListener {
    void onAddTextButtonClicked(Typeface typeface, String text, Integer colorCode);

    void onEditTextButtonClicked(View editTextView, Typeface typeface, String text, Integer colorCode);
}
