/*
 * Runs one receipt lookup for a scanned QR string and reports the outcome to an FtsRequestHandler.
 * invoke validates the string and then chains the sync manager's QR check. The work runs on the IO
 * scheduler and the response or error is delivered on the main thread. A cancelable spinner
 * dialog, built by the handler, is shown on subscription and hidden when the chain ends;
 * cancelling it disposes the subscription and tells the handler. Dialog work goes through the main
 * activity held by App, so with no activity no dialog appears but the request still runs.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.app.ProgressDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

public class FtsRequest {
    private final FtsRequestHandler ftsRequestHandler;
    private final String scannedQrString;
    private ProgressDialog progressDialog;
    /**
     * Assigned when subscribe returns in invoke; the dialog's cancel path disposes it, so it must
     * be set before the user can cancel.
     */
    private Disposable httpDisposable;

    /**
     * Создаёт новый класс управления в блоке испоьзования API ФНС.
     * Автоматически рисует диалог на экране. Любой ошибки выходят напрямую в ftsRequestHandler.
     * Ошибки и ответы выполняются в UI потоке.
     * Создание диалога производится с помощью вспомогательного интерфейса
     */
    public FtsRequest(FtsRequestHandler ftsRequestHandler, String scannedQrString) {
        this.ftsRequestHandler = ftsRequestHandler;
        this.scannedQrString = scannedQrString;
    }

    public void invoke() {
        // andThen starts the QR check only after validation finishes without error, so a rejected
        // string goes straight to the error callback. doFinally runs after success, error or
        // disposal, so the dialog is hidden in every case.
        httpDisposable = FtsExchangeFragment.validateQrString(scannedQrString)
                .andThen(DataManager.getInstance().getSyncManager().checkQrCode(scannedQrString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(ftsResponse -> {
                    // Because of observeOn, both callbacks run on the main thread, and the handler
                    // gets the original scanned string along with the response.
                    this.ftsRequestHandler.handleReceiptResponse(scannedQrString, ftsResponse);
                }, error -> {
                    ftsRequestHandler.handleReceiptError(error);
                });
    }

    private void showLoading() {
        // When no main activity is available, no dialog is created, and hideLoading later finds
        // progressDialog null and does nothing.
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        if (weakMainActivity != null) {
            // Dialog work is posted to the UI thread no matter which thread triggered the
            // subscription.
            weakMainActivity.runOnUiThread(() -> {
                progressDialog = ftsRequestHandler.createProgressDialog();
                // Back press can cancel the dialog but an outside touch cannot, so only a
                // deliberate cancel reaches the listener set below.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(ftsRequestHandler.getString(R.string.fts_wait_for_or_terminate));
                // Cancelling the dialog aborts the request rather than just hiding the spinner.
                progressDialog.setOnCancelListener(dialog -> handleUserTerminateSequence());
                progressDialog.show();
            });
        }
    }

    private void hideLoading() {
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        if (weakMainActivity != null) {
            weakMainActivity.runOnUiThread(() -> {
                // Skips the dismiss when the dialog was never created or is already gone, for
                // example after the user cancelled it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            });
        }
    }

    private void handleUserTerminateSequence() {
        // Disposing stops delivery of any pending response or error, and doFinally still triggers
        // hideLoading.
        httpDisposable.dispose();
        this.ftsRequestHandler.handleUserTerminateSequence();
    }
}
