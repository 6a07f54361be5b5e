/*
 * Shows one team participant, found by the email passed in the arguments, and lets the user switch
 * that participant between admin and user and toggle access to each account. onCreate resolves the
 * participant and builds the access adapter before any view exists. onCreateView then binds the
 * views, wires the listeners, fills the text and checks the current role. The isAdminRole flag is
 * shared state: the radio listener rewrites it and refreshes the view, and saveRoleSettings
 * compares it with the stored role name. Saving writes the role only when it changed, then sends
 * every access flag and leaves through DataManager's callback.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class TeamMemberFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String USER_EMAIL_PARAM = "USER_EMAIL_PARAM";

    @BindView(R.id.header) TextView header;
    @BindView(R.id.rlUserDetails) RelativeLayout rlUserDetails;
    @BindView(R.id.llIcon) LinearLayout llIcon;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.username) TextView username;
    @BindView(R.id.hint) TextView hint;
    @BindView(R.id.rl_accounts) RelativeLayout rl_accounts;
    @BindView(R.id.account_header) TextView account_header;
    @BindView(R.id.rv_account_list) RecyclerView rv_account_list;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;
    @BindView(R.id.rgRole) RadioGroup rgRole;
    @BindView(R.id.rbAdmin) RadioButton rbAdmin;
    @BindView(R.id.rbUser) RadioButton rbUser;
    /**
     * Every lookup and update in this fragment passes the teamData container below, taken once
     * from this singleton when the fragment is constructed.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private TeamParticipant participant;
    private AccountAccessAdapter accountAdapter;
    /**
     * Boxed flag that stays null until onCreate succeeds. The view helpers unbox it, so they rely
     * on onCreate having set it.
     */
    private Boolean isAdminRole;

    /**
     * Stores the email in the arguments because onCreate throws without it.
     */
    public static TeamMemberFragment newInstance(@NonNull String userEmail){
        Bundle args = new Bundle();
        args.putString(USER_EMAIL_PARAM, userEmail);
        TeamMemberFragment fragment = new TeamMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws unless arguments, the email and a matching participant all exist; only the early
     * return on success skips the final throw. The role counts as admin only when role_name is
     * exactly "admin". The adapter receives the team's account list plus this participant's access
     * entries, looked up by both mail and uuid.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            String email = args.getString(USER_EMAIL_PARAM);
            if(email != null) {
                participant = dataManager.getParticipant(teamData, email);
                if(participant == null) {
                    throw new RuntimeException("Participant is empty");
                }
                isAdminRole = participant.realmGet$role_name().equals("admin");
                accountAdapter = new AccountAccessAdapter(
                        dataManager.getAccounts(teamData, false, false),
                        dataManager.getAccountAccess(teamData, participant.realmGet$user_mail(), participant.realmGet$user_uuid())
                );
                return;
            }
        }
        throw new RuntimeException("Receipt EMAIL is empty");
    }

    /**
     * Binding must come first because every helper touches bound fields. Listeners are wired
     * before initRadioGroup, so its programmatic check runs through the role listener.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.team_member_fragment, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        setOnClickListeners();
        initView();
        initRadioGroup();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        rv_account_list.setAdapter(accountAdapter);
        // Plain vertical list, not reversed.
        rv_account_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void initRadioGroup() {
        // RadioGroup.check fires the listener only if the id differs from the one already checked;
        // initView has already run, so the labels match either way.
        rgRole.check(isAdminRole ? R.id.rbAdmin : R.id.rbUser);
    }

    /**
     * For admins the header shows the all-accounts hint and the list becomes INVISIBLE, which
     * keeps its layout space, unlike GONE. Username is null when the participant has no user
     * object.
     */
    private void initView(){
        username.setText(participant.realmGet$user() != null ? participant.realmGet$user().realmGet$username() : null);
        email.setText(participant.realmGet$user_mail());
        account_header.setText(isAdminRole ? R.string.roles_hint_all_accounts : R.string.accounts_access);
        rv_account_list.setVisibility(isAdminRole ? View.INVISIBLE : View.VISIBLE);
    }

    private void setOnClickListeners() {
        buttonCancel.setOnClickListener(v -> onBackPressed());
        buttonOk.setOnClickListener(v -> {
            saveRoleSettings();
        });
        // Each role change re-runs initView so the header text and list visibility follow the
        // selection.
        rgRole.setOnCheckedChangeListener(((group, checkedId) -> {
            // The flag is read from checkedId, so it always matches the checked button, including
            // when the initial role is checked programmatically.
            isAdminRole = checkedId == R.id.rbAdmin;
            initView();
        }));
    }

    /**
     * The role is written only when the selection differs from the stored role_name. The access
     * list is still sent for every descriptor in adapter order, whatever the role; for example,
     * (a, true) and (b, false) become two pairs in that order.
     */
    private void saveRoleSettings(){
        if(isAdminRole != participant.realmGet$role_name().equals("admin")){
            dataManager.updateParticipantRole(teamData, participant, isAdminRole, false);
        }
        List<Pair<String, Boolean>> accountAccessList = Stream.of(accountAdapter.getAccountDescriptors())
                .map(ac -> Pair.create(ac.account_uuid, ac.granted))
                .toList();
        // OK is disabled before setAccountAccesses, so another tap cannot start a second save
        // while that call is pending. Nothing in this class enables it again, and the screen
        // closes only through the callback passed in.
        blockActionButtons();
        dataManager.setAccountAccesses(participant, accountAccessList, this::onBackPressed);
    }

    private void blockActionButtons() {
        buttonOk.setEnabled(false);
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hint, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(email, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(username, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(account_header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbAdmin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbUser, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Pops the back stack when it has entries; otherwise switches the main activity to the MAIN
     * state.
     */
    @Override
    public void onBackPressed() {
        if(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        }else{
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
