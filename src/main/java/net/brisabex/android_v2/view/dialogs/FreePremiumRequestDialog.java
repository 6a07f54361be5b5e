/*
 * Shows a full-screen dialog where the user checks whether a free trial subscription can be issued
 * and, when allowed, requests one. The check button runs checkTrialStatus through the sync
 * manager, and its result fills the state grid and decides whether the send button appears. The
 * send button runs sendTrialRequest; on success it reloads the current team's data before showing
 * the expiry date in a snackbar. Each request is held as a disposable, so pressing the same button
 * again cancels the previous request of that kind, and dismissing the dialog cancels both. Errors
 * and refusals are reported in snackbars attached to the dialog's view.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class FreePremiumRequestDialog extends DialogFragment {

    /**
     * Shared DataManager instance that supplies the sync manager for both requests and the current
     * team setting used after a trial is issued.
     */
    private final DataManager dataManager = DataManager.getInstance();

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before then, so
     * every method that touches them must run after the view exists.
     */
    @BindView(R.id.header)              TextView header;
    @BindView(R.id.hintText)            TextView hintText;
    @BindView(R.id.hintText2)           TextView hintText2;
    @BindView(R.id.progress)            ProgressBar progress;
    @BindView(R.id.bCheckState)         Button bCheckState;
    @BindView(R.id.bSendRequest)        Button bSendRequest;
    @BindView(R.id.glStateInfo)         GridLayout glStateInfo;

    @BindView(R.id.tvActiveHint)        TextView tvActiveHint;
    @BindView(R.id.tvPrevTimeHint)      TextView tvPrevTimeHint;
    @BindView(R.id.tvNextTimeHint)      TextView tvNextTimeHint;

    @BindView(R.id.tvActiveValue)       TextView tvActiveValue;
    @BindView(R.id.tvPrevTimeValue)     TextView tvPrevTimeValue;
    @BindView(R.id.tvNextTimeValue)     TextView tvNextTimeValue;

    /**
     * Running status-check and trial-request subscriptions. Each one is disposed before it is
     * replaced and again in onDismiss, so no result handler runs after the dialog has closed.
     */
    private Disposable checkStatusDisposable;
    private Disposable sendRequestDisposable;

    public static FreePremiumRequestDialog newInstance() {
        return new FreePremiumRequestDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout mainView = (RelativeLayout) inflater.inflate(R.layout.dialog_premium_request_dialog, container, false);
        // Binding must come before the three setup calls below, because each of them reads the
        // annotated view fields.
        ButterKnife.bind(this, mainView);
        setClickListeners();
        initViews();
        setViewFonts();
        return mainView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        //setup layout to full screen
        RelativeLayout rlFullScreen = new RelativeLayout(getActivity());
        rlFullScreen.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar, a transparent window background and a MATCH_PARENT window layout in both
        // directions make the dialog cover the whole screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rlFullScreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(hintText, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hintText2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvActiveHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvPrevTimeHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvNextTimeHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvActiveValue, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvPrevTimeValue, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvNextTimeValue, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(bCheckState, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(bSendRequest, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    /**
     * Starting state: only the texts and the check button are visible. The grid and the send
     * button appear once a status check returns.
     */
    private void initViews() {
        progress.setVisibility(View.GONE);
        glStateInfo.setVisibility(View.GONE);
        bSendRequest.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        bCheckState.setOnClickListener(this::checkState);
        bSendRequest.setOnClickListener(this::sendTrialRequest);
    }

    /**
     * Disables the send button first so that repeated taps cannot start more requests. Any earlier
     * trial request is disposed before the new subscription replaces it.
     */
    private void sendTrialRequest(View view) {
        bSendRequest.setEnabled(false);
        if (!ConnectivityManager.canSync()) {
            CustomSnackBar.make(view, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (sendRequestDisposable != null) sendRequestDisposable.dispose();
        // Results are delivered on the main thread because both handlers change views. The
        // progress bar is shown on subscribe, but there is no doFinally here, so
        // handleTrialRequest's callback, showFailedSnackBar or showError each hide it themselves.
        sendRequestDisposable = dataManager.getSyncManager().sendTrialRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(action -> progress.setVisibility(View.VISIBLE))
                .subscribe(this::handleTrialRequest, this::showError);
    }

    /**
     * If the server reports the trial issued, the current team's data is reloaded first, and only
     * in that callback is the progress hidden and the success snackbar shown. Otherwise the
     * failure snackbar appears.
     */
    private void handleTrialRequest(JsonObjectsCollection.TestTrialResult result) {
        if (result.did_issued) {
            progress.setVisibility(View.VISIBLE);

            dataManager.getSyncManager().postAndGetTeamData(
                    dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM),
                    response -> {
                        progress.setVisibility(View.GONE);
                        showSuccessSnackBar(result);
                    }
            );
        } else showFailedSnackBar();
    }

    /**
     * Shows an indefinite snackbar whose OK action closes the dialog. The progress bar is hidden
     * even when getView() is null and no snackbar can be shown.
     */
    private void showFailedSnackBar() {
        progress.setVisibility(View.GONE);
        if (getView() != null) {
            CustomSnackBar.make(getView(), R.string.unable_issue_trial, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, v -> dismissAllowingStateLoss())
                    .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                    .show();
        }
    }

    /**
     * Builds "<issued text>: yyyy-MM-dd" from the subscription's until value. When the result or
     * its subscription is null, the date part stays empty.
     */
    private void showSuccessSnackBar(JsonObjectsCollection.TestTrialResult result) {
        String dateStr = "";
        if (result != null && result.subscription != null) {
            dateStr = parseDateString(result.subscription.realmGet$until()).first;
        }
        if (getView() != null) {
            String msg = String.format("%s: %s",getResources().getString(R.string.trial_subscription_issued),
                            dateStr);
            CustomSnackBar.make(getView(), msg, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, v -> dismissAllowingStateLoss())
                    .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                    .show();
        }
    }


    /**
     * Shows a no-internet snackbar and stops when syncing is not possible. Otherwise it disposes
     * any earlier check, shows progress on subscribe and hides it in doFinally, so both success
     * and error end with the bar hidden.
     */
    private void checkState(View view) {
        if (!ConnectivityManager.canSync()) {
            CustomSnackBar.make(view, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (checkStatusDisposable != null) checkStatusDisposable.dispose();

        checkStatusDisposable = dataManager.getSyncManager().checkTrialStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(action -> progress.setVisibility(View.VISIBLE))
                .doFinally(() -> progress.setVisibility(View.GONE))
                .subscribe(this::handleCheckStatusResult, this::showError);
    }

    /**
     * Error handler shared by both requests. It hides the progress bar and shows a short
     * network-error snackbar when the view still exists.
     */
    private void showError(Throwable e) {
        progress.setVisibility(View.GONE);
        if (getView() != null) {
            CustomSnackBar.make(getView(), R.string.network_error_try_later, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the grid. The active flag shows as yes or no, and a missing last-issue date shows as
     * the "never" text. The next-issue date shows as "now" once it has passed, and the send button
     * is visible only when the trial is inactive and that time has passed. For example, is_active
     * false with next_issue_possible a day ago shows "now" and the button. An empty
     * next_issue_possible leaves both the next-time text and the button visibility unchanged.
     */
    private void handleCheckStatusResult(JsonObjectsCollection.TestTrialStatus result) {
        glStateInfo.setVisibility(View.VISIBLE);
        tvActiveValue.setText(result.is_active ? R.string.yes_word : R.string.no_word);

        String lastIssuedDate = parseDateString(result.last_issued_at).first;
        tvPrevTimeValue.setText(lastIssuedDate == null ? getResources().getString(R.string.never_word)
                : lastIssuedDate);

        Pair<String, DateTime> nextTimeInfo = parseDateString(result.next_issue_possible);
        if (nextTimeInfo.second != null) {
            String nextTry = nextTimeInfo.second.isBeforeNow() ?
                    getResources().getString(R.string.now_instant) : nextTimeInfo.first;
            tvNextTimeValue.setText(nextTry);
            if (!result.is_active && nextTimeInfo.second.isBeforeNow()) {
                bSendRequest.setVisibility(View.VISIBLE);
            } else bSendRequest.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the text with Joda's DateTime constructor, which accepts ISO-8601 strings, and
     * returns the yyyy-MM-dd form together with the parsed value. Null or empty input gives a pair
     * of two nulls, which is why callers test first or second for null.
     */
    private Pair<String, DateTime> parseDateString(String firstDate) {
        if (!TextUtils.isEmpty(firstDate)) {
            DateTime firstDateTime = new DateTime(firstDate);
            return Pair.create(firstDateTime.toString("yyyy-MM-dd"), firstDateTime);
        }
        return Pair.create(null, null);
    }

    /**
     * Disposes both subscriptions on dismissal so that no late result touches the views of a
     * closed dialog.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (checkStatusDisposable != null) checkStatusDisposable.dispose();
        if (sendRequestDisposable != null) sendRequestDisposable.dispose();
    }
}
