/*
 * Presenter contract for the bank-connect screen: view attach, lifecycle start and stop, back and
 * send actions.
 */
package net.brisabex.android_v2.model.bankIntegration;

public interface IPresenterBankIntegration {

    void onViewCreated(IViewBankIntegration view);
    void onBackPressed();
    void onSendButtonPressed();

    void onStart();
    void onStop();

}
