/*
 * Overlay for creating, editing or deleting a short comment (an AccountsMention) attached to an
 * account. onCreate loads the mention by uuid and then its account. If no account is known,
 * onCreateView pushes an account list, which reports the choice through onAccountSelected. Leaving
 * by overlay tap, Enter/Done or back validates the trimmed comment and either edits the existing
 * mention or adds one for the chosen account. The delete icon removes the mention and leaves
 * without saving. editedAccountMention and editedAccount together decide between create and edit.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.ViewUtils;

public class AccountMentionInfoFragment extends BaseFragment implements OnAccountChoiceListener {
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String ACCOUNT_MENTION_UUID_PARAM = "ACCOUNT_MENTION_UUID_PARAM";

    @BindView(R.id.rlOverlay) RelativeLayout rlOverlay;
    @BindView(R.id.rlWhitePanel) RelativeLayout rlWhitePanel;
    @BindView(R.id.rlHeader) RelativeLayout rlHeader;
    @BindView(R.id.coloredHeader) ImageView coloredHeader;
    @BindView(R.id.headerLabel) TextView headerLabel;
    @BindView(R.id.deleteIcon) ImageView deleteIcon;
    @BindView(R.id.commentLabel) TextView commentLabel;
    @BindView(R.id.etComment) EditText etComment;

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * A null mention means a new one is being created; a null account means the user still has to
     * choose one.
     */
    private String accountMentionUuid;
    private AccountsMention editedAccountMention;
    private Account editedAccount;

    public static AccountMentionInfoFragment newInstance(String accountMentionUuid) {
        AccountMentionInfoFragment fragment = new AccountMentionInfoFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_MENTION_UUID_PARAM, accountMentionUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            accountMentionUuid = args.getString(ACCOUNT_MENTION_UUID_PARAM);
            if (accountMentionUuid != null) {
                editedAccountMention = dataManager.getAccountsMention(teamData, accountMentionUuid);
                if(editedAccountMention != null){
                    editedAccount = dataManager.getAccount(teamData, editedAccountMention.realmGet$account_uuid());
                }
            }
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.account_mention_info_fragment, container, false);
        ButterKnife.bind(this, view);
        // The side drawer stays locked closed while this overlay is shown.
        getMainActivity().getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setClickListeners();
        setViewFonts();
        initViewAppearance();
        // Runs last so the views are already filled when the list replaces fragmentContainer.
        chooseAccountIfNeeded();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selects the whole comment so typing replaces it, and reopens the keyboard on every
        // resume, including the return from the account list.
        etComment.setSelection(0, etComment.length());
        ViewUtils.showKeyboard(etComment);
    }

    private void chooseAccountIfNeeded() {
        if(editedAccount == null){
            // The list runs in CHOICE_NON_LOCKED mode and receives this fragment's tag. It is
            // added to the back stack so going back returns to this overlay.
            AccountList accountListFragment = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
            getFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, accountListFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    private void initViewAppearance() {
        if (editedAccount != null) {
            headerLabel.setText(editedAccount.realmGet$name());
        }
        // Without an account the header keeps its layout text; a new mention starts with an empty
        // comment.
        etComment.setText(editedAccountMention != null ? editedAccountMention.realmGet$name() : "");
    }

    private void setClickListeners() {
        rlOverlay.setOnClickListener(v -> onBackPressed(true));
        // Reacts to a hardware Enter key-down or the IME Done action. Returning false leaves the
        // editor's default handling in place.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                onBackPressed(true);
                ViewUtils.hideKeyboard(getMainActivity());
            }
            return false;
        });
        deleteIcon.setOnClickListener(v -> deleteAccountMention());
    }

    /**
     * Both branches pass false, so the typed comment is neither validated nor saved after a
     * delete.
     */
    private void deleteAccountMention() {
        if(editedAccountMention == null){
            onBackPressed(false);
        }else{
            dataManager.deleteAccountMention(teamData, editedAccountMention);
            onBackPressed(false);
        }
    }

    private void setViewFonts() {
        FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(commentLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(etComment, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * true validates and saves; false only leaves. The comment is trimmed and must be 1 to 64
     * characters: "  ok  " saves as "ok", while an empty or 65-character text shows a snackbar.
     * Without a mention or an account there is nothing to save, so only the snackbar appears. The
     * exit steps below run whichever branch was taken.
     */
    public void onBackPressed(boolean workResultExist) {
        if(workResultExist) {
            if (editedAccountMention != null) {
                String comment = etComment.getText().toString().trim();
                if (comment.isEmpty() || comment.length() > 64) {
                    CustomSnackBar.make(rlHeader, R.string.check_correct_input, -1).show();
                } else {
                    dataManager.editAccountsMention(teamData, editedAccountMention, comment);
                }
            } else {
                if (editedAccount != null) {
                    String comment = etComment.getText().toString().trim();
                    if (comment.isEmpty() || comment.length() > 64) {
                        CustomSnackBar.make(rlHeader, R.string.check_correct_input, -1).show();
                    } else {
                        dataManager.addAccountsMention(teamData, editedAccount.realmGet$uuid(), comment);
                    }
                } else {
                    CustomSnackBar.make(rlHeader, R.string.check_correct_input, -1).show();
                }
            }
        }
        // Prefers the weakly held main activity to remove only this fragment; if it is gone, falls
        // back to switching to the MAIN state.
        ViewUtils.hideKeyboard(App.getInstance().getWeakMainActivity());
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity != null) {
            mainActivity.getFragmentController().removeFragmentFromScreen(this);
        }else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressed(true);
    }

    @Override
    public void onAccountSelected(Account account) {
        if(account.realmGet$is_locked()){
            CustomSnackBar.make(rlHeader, R.string.push_account_unable_use_this_account, -1).show();
        }else {
            editedAccount = account;
            initViewAppearance();
        }
    }
}
