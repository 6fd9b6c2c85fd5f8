/*
 * Builds an alert dialog around an inflated text field filled from the arguments, and hands the
 * button presses back to the hosting activity. The OK button passes the field's current text on,
 * and Cancel only signals the cancel.
 */
package gbrl.rbl.ethiopiayawi.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import gbrl.rbl.ethiopiayawi.R;

/**
 * Platform dialog that edits one caption's text. It opens with the "CAPTION_TEXT" argument and
 * reports OK or Cancel to its activity, which implements InputTextListener.
 */
public class CaptionTextDialogFragment extends DialogFragment {

    public interface InputTextListener {
        void onDialogInputOk(String inputText);

        void onDialogInputCancel();
    }

    private InputTextListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement InputTextListener, or this cast throws
        // ClassCastException while the dialog is created.
        mListener = (InputTextListener) getActivity();

        // The layout's root view must be the EditText itself. With no parent, the root's layout
        // params are ignored.
        final EditText editText = (EditText) getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_caption_text, null);
        editText.setText(getArguments().getString("CAPTION_TEXT"));

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.caption_dialog_title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when OK is pressed, so any edits the user made are
                        // included.
                        mListener.onDialogInputOk(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onDialogInputCancel();
                    }
                })
                .create();
    }
}
