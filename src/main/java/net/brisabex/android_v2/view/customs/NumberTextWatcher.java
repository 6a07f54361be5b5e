/*
 * Rewrites the text of one EditText after each edit as a number that uses a space as the grouping
 * separator, a dot as the decimal separator and at most two fraction digits. afterTextChanged
 * detaches the watcher, rewrites the text and then reattaches it, so its own setText calls do not
 * trigger it again. getValue reads the field back as a double by removing spaces and turning
 * commas into dots, and returns 0.0 for empty or unparsable text.
 */
package net.brisabex.android_v2.view.customs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberTextWatcher implements TextWatcher {

    private static final String TAG = "NumberTextWatcher";
    private EditText editText;

    private static final char GROUPING_SEPARATOR = ' ';

    public EditText getEditText() {
        return this.editText;
    }

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without this removal, the setText calls below would call afterTextChanged again and
        // recurse.
        editText.removeTextChangedListener(this);

        try {
            String originalString = s.toString();

            // Removes the separators added by the previous pass so the text can be parsed again.
            if (originalString.contains(String.valueOf(GROUPING_SEPARATOR))) {
                originalString = originalString.replaceAll(String.valueOf(GROUPING_SEPARATOR), "");
            }
            // A lone dot is cleared; parsing the resulting empty string then throws
            // NumberFormatException, which the outer catch swallows, leaving the field empty.
            if (originalString.equals(".")) {
                editText.setText("");
                originalString = "";
            }

            if (originalString.contains(".")) {
                try{
                    // Cuts the text to two digits after the dot, e.g. "12.345" becomes "12.34";
                    // with fewer digits, e.g. "12.3", index+3 is 5 but the length is 4, so
                    // substring throws, the exception is caught and the text stays as it is.
                    originalString = originalString.substring(0, originalString.indexOf(".") + 3);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            double doubleValue = Double.parseDouble(originalString);

            // Rounds to hundredths, e.g. 12.345 gives Math.round(1234.5)=1235, which becomes
            // 12.35.
            doubleValue = Math.round(doubleValue * 100) / 100.0d;

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(GROUPING_SEPARATOR);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.setDecimalFormatSymbols(symbols);

            // Whole values keep the instance's default pattern and show no fraction, e.g. 1234
            // becomes "1 234"; 12.5 gets one decimal, "12.5"; 12.34 gets two, "12.34".
            if (doubleValue != Math.floor(doubleValue)) {
                if (doubleValue * 10d == Math.floor(doubleValue * 10d)) {
                    formatter.applyPattern("#,###,###,##0.0");
                } else {
                    if (doubleValue * 100d == Math.floor(doubleValue * 100d)) {
                        formatter.applyPattern("#,###,###,##0.00");
                    }
                }
            }

            String s1 = formatter.format(doubleValue);

            // Keeps a trailing dot or ".0" the user is still typing, which formatting would drop:
            // "12." parses to 12, formats to "12" and becomes "12." again; "12.0" becomes "12"
            // plus ".0".
            if (originalString.endsWith("."))
                s1 = s1.concat(".");
            if (originalString.endsWith(".0"))
                s1 = s1.concat(".0");

            editText.setText(s1);
            // Puts the cursor at the end, since setText would otherwise move it.
            editText.setSelection(editText.getText().length());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Runs after a caught NumberFormatException as well, so the watcher stays attached after
        // unparsable input.
        editText.addTextChangedListener(this);
    }

    /**
     * An empty field counts as 0.0; commas are accepted here as decimal separators even though
     * formatting writes dots.
     */
    public Double getValue(){
        if(TextUtils.isEmpty(editText.getText())){
            return 0.0d;
        }else{
            try{
                return Double.parseDouble(editText.getText().toString().replaceAll(String.valueOf(GROUPING_SEPARATOR), "").replaceAll(",", "."));
            }catch (NumberFormatException e){
                e.printStackTrace();
                return 0.0d;
            }
        }
    }
}
