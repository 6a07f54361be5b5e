/*
 * View contract for the bank-connect form: building and clearing fields, hint text, progress and
 * messages.
 */
package net.brisabex.android_v2.model.bankIntegration;

import android.util.Pair;

import java.util.List;

public interface IViewBankIntegration {

    void initField(int fieldNumber, String fieldId, String fieldTitle, String fieldHint);
    void setHintText(String text);
    /**
     * Each pair is field id then entered value. The presenter rejects empty second values, and the
     * model uses each first value as a JSON key.
     */
    List<Pair<String, String>> getFormValues();
    void cleanUpAllFields();

    void showProgressBar();
    void hideProgressBar();
    void showMessage(int messageId, int length);
    void showAlertDialog(int messageId);

}
