/*
 * Shows a one-field input dialog. showInputAlertDialog inflates input_alert_dialog, styles and
 * pre-fills the field, selects its text and opens the keyboard. The positive button, Enter or the
 * IME Done action goes through performActionDone, which passes the text to the consumer and hides
 * the keyboard. Cancel only hides the keyboard. InputTypeEnum supplies the input-type bitmasks for
 * the field.
 */
package net.brisabex.android_v2.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AlertDialogHelper {

    //=========== Input Alert Dialog ======================================
    public static void showInputAlertDialog(Context context, String oldText, int dialogLabel, int positiveButtonName,
                                            InputTypeEnum whichType, boolean causeEditPositiveDissmiss, Consumer<String> consumer) {
        LayoutInflater li = LayoutInflater.from(context);
        //inflate the view for the dialog box
        View promptsView = li.inflate(R.layout.input_alert_dialog, null);

        // declare elements
        final EditText editText = promptsView.findViewById(R.id.editText);
        TextView label = promptsView.findViewById(R.id.label);

        FontUtils.set(label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editText, FontUtils.Fonts.ROBOTO_LIGHT);

        // The input type is set before the text so that the old value is shown under the chosen
        // keyboard and formatting rules.
        editText.setInputType(whichType.getTypeInt());
        editText.setText(oldText);
        label.setText(dialogLabel);

        // Selecting all of the old text means the first keystroke replaces it instead of appending
        // to it.
        editText.setSelection(0, editText.length()); // select current text in editText

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(promptsView)
                .setNegativeButton(R.string.cancel, (dialog1, which1) -> {
                    hideKeyboard(context, editText);
                })
                .setPositiveButton(positiveButtonName, (dialog1, which) -> {
                    performActionDone(consumer, editText, causeEditPositiveDissmiss, context);
                })
                .create();

        // Window features must be requested before the dialog's content is shown, so this has to
        // come before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // opens keyboard on showing dialog
        dialog.setOnShowListener(dialog1 -> editText.requestFocus());
        // This runs before show(), while the listener above gives the field focus once the dialog
        // appears.
        showKeyboard(context);

        // enter key or IME "done" action confirms the input
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for IME actions, so the check guards it before reading the key
            // code. Either a hardware Enter or the Done action confirms.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                performActionDone(consumer, editText, causeEditPositiveDissmiss, context);
                // Editor actions do not close the dialog the way its buttons do, so it is
                // dismissed explicitly here.
                dialog.dismiss();
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            return false;
        });

        dialog.show();

    }

    private static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current visibility rather than only showing it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private static void hideKeyboard(Context context, EditText editTextView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
    }

    private static void performActionDone(Consumer<String> consumer, EditText editText, boolean causeEditPositiveDissmiss,
                                          Context context) {
        String resultString = editText.getText().toString();
        // For example, an empty string with causeEditPositiveDissmiss false skips the consumer.
        // The keyboard is still hidden, and the dialog still closes.
        if (!resultString.isEmpty() || causeEditPositiveDissmiss) {
            consumer.accept(resultString);
        }
        hideKeyboard(context, editText);
    }

    public enum InputTypeEnum {
        TEXT_CAPS_SENTENCES(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
        NUMBER_DECIMAL(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL),
        ;

        /**
         * Holds the InputType class and flag bits OR-ed together, for example TYPE_CLASS_NUMBER
         * with TYPE_NUMBER_FLAG_DECIMAL, and is passed unchanged to setInputType.
         */
        private int typeInt;

        InputTypeEnum(int type) {
            this.typeInt = type;
        }

        public int getTypeInt() {
            return typeInt;
        }
    }
}
