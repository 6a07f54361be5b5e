/*
 * Invites a new team participant by email and sets their role. An admin role covers all accounts.
 * A user role gets per-account grants picked in a list that starts with every account ungranted,
 * because the adapter is given no existing accesses. The role radio group flips isAdminRole and
 * reruns initView, which switches the header text and the list's visibility. On send, the email is
 * checked and a login that already belongs to a participant is refused. Otherwise the participant
 * is added and their account accesses are saved, and the save's callback closes the screen through
 * onBackPressed.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.startup.RegFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class InviteUserFragment extends BaseFragment {
    private final DataManager dataManager = DataManager.getInstance();
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.editTextLoginInputLayout)
    TextInputLayout editTextLoginInputLayout;
    @BindView(R.id.editTextLogin)
    AppCompatEditText editTextLogin;
    @BindView(R.id.rl_accounts)
    RelativeLayout rl_accounts;
    @BindView(R.id.account_header)
    TextView account_header;
    @BindView(R.id.rv_account_list)
    RecyclerView rv_account_list;
    @BindView(R.id.button_send)
    Button button_send;
    @BindView(R.id.roleHint)
    TextView roleHint;
    @BindView(R.id.rgRole)
    RadioGroup rgRole;
    @BindView(R.id.rbAdmin)
    RadioButton rbAdmin;
    @BindView(R.id.rbUser)
    RadioButton rbUser;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;

    /**
     * Read once when the fragment is constructed. addParticipant fetches the manager and team data
     * again itself instead of using these fields.
     */
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Starts as true, so the screen opens with admin checked and the account list hidden.
     */
    private Boolean isAdminRole = true;
    private AccountAccessAdapter accountAdapter;

    public InviteUserFragment() {
    }

    public static InviteUserFragment newInstance() {
        InviteUserFragment fragment = new InviteUserFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate, not onCreateView, so the descriptors and any grants
        // already toggled outlive a recreated view while this fragment instance lives.
        accountAdapter = new AccountAccessAdapter(dataManager.getAccounts(teamData, false, false), Collections.emptyList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(
                R.layout.invite_user_fragment, container, false);
        // Binding has to come first, because every init step below uses the bound view fields.
        ButterKnife.bind(this, rootView);
        initView();
        setViewFonts();
        setOnClickListeners();
        // Runs after the listener is set. RadioGroup.check does nothing when the id is already
        // checked, but any other change here runs the role listener.
        initRadioGroup();
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        rv_account_list.setAdapter(accountAdapter);
        rv_account_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void initRadioGroup() {
        rgRole.check(isAdminRole ? R.id.rbAdmin : R.id.rbUser);
    }

    private void setOnClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());
        button_send.setOnClickListener(this::addParticipant);

        rgRole.setOnCheckedChangeListener((group, checkedId) -> {
            // The flag follows whichever button is now checked.
            isAdminRole = checkedId == R.id.rbAdmin;
            // Reruns initView so the header and the list's visibility follow the newly checked
            // role.
            initView();
        });
    }

    /**
     * The raw text is checked here, while addParticipant stores the trimmed copy. The value
     * validated and the value stored can therefore differ by leading or trailing spaces.
     */
    private boolean check() {
        return editTextLogin.length() > 0 &&
                RegFragment.isEmailValid(editTextLogin.getText().toString());
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(roleHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbAdmin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbUser, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(editTextLoginInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(editTextLogin, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(account_header, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(rv_account_list, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(button_send, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Called from onCreateView and again on every role change. Admin sets the all-accounts header
     * and makes the list INVISIBLE, which keeps its layout space. User shows the list under the
     * accounts-access header.
     */
    private void initView() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
        account_header.setText(isAdminRole ? R.string.roles_hint_all_accounts : R.string.accounts_access);
        rv_account_list.setVisibility(isAdminRole ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous back-stack entry when one exists. Otherwise it asks the main
        // activity to switch to the MAIN state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private void addParticipant(View view) {
        String login = editTextLogin.getText().toString().trim();
        if (check()) {
            DataManager dataManager = DataManager.getInstance();
            TeamDataContainer teamData = dataManager.getTeamData();
            TeamParticipant participant = dataManager.getParticipant(teamData, login);
            // A participant with this login already exists, so only a message is shown and nothing
            // is added.
            if (participant != null) {
                CustomSnackBar.make(view, R.string.invite_mail_exists, 0).show();
            } else {
                // Admin sends an empty access list. User sends one (uuid, granted) pair for every
                // account, including ungranted ones, and onBackPressed runs as the completion
                // callback.
                participant = dataManager.addParticipant(teamData, login, isAdminRole, false);
                blockActionButtons();
                dataManager.setAccountAccesses(participant,
                        isAdminRole ? Collections.emptyList() : Stream.of(accountAdapter.getAccountDescriptors()).map(a -> Pair.create(a.account_uuid, a.granted)).toList(),
                        this::onBackPressed);
            }
        } else {
            CustomSnackBar.make(view, R.string.check_correct_input, 0).show();
        }
    }

    private void blockActionButtons() {
        // Only the Ok button is disabled here; button_send's enabled state is left unchanged.
        buttonOk.setEnabled(false);
    }
}
