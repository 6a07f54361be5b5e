/*
 * Settings screen that lists the user's teams, with an add button and a single close button.
 * onCreateView binds the views, wires their listeners, hides cancel, collects the uuids of the
 * user's non-deleted teams and hands them to ListTeamAdapter. From then on the adapter handles
 * rename, delete and team switching. Adding a team asks for a name and needs connectivity. It
 * shows a spinner stored on the main activity, and the success or failure callback dismisses the
 * spinner and refreshes the adapter.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class ListTeamsSettingsFragment extends BaseFragment {

    @BindView(R.id.settingsList)    ListView listView;
    @BindView(R.id.header)          TextView header;
    @BindView(R.id.buttonCancel)    Button buttonCancel;
    @BindView(R.id.buttonOk)        Button buttonOk;
    @BindView(R.id.addTeamButton)   ImageView addTeamButton;

    /**
     * Team uuids shown in the list. The adapter keeps this same list and refills it on refresh.
     */
    private final ArrayList<String> vals  = new ArrayList<>();
    private ListTeamAdapter adapter;
    DataManager dataManager = DataManager.getInstance();
    /**
     * Read once when the fragment is created; initListView and addTeam both use this object.
     */
    private UserDataContainer userData = dataManager.getUserData();

    public static ListTeamsSettingsFragment newInstance() { return new ListTeamsSettingsFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_settings_list_add, container, false);
        // Binding must come before the setup calls below, because each of them uses the bound view
        // fields.
        ButterKnife.bind(this, rootView);

        setClickListeners();
        initViews();
        initListView();
        setViewFonts();

        return rootView;
    }

    private void initListView() {
        // Cleared first so a repeated onCreateView does not add each uuid twice.
        vals.clear();
        for(MyParticipation userToTeam : userData.realmGet$teams()){
            TeamDataContainer team = dataManager.getTeamData(userToTeam.realmGet$team_uuid());
            if(team != null && team.realmGet$info() != null && !team.realmGet$info().realmGet$is_deleted()){
                vals.add(userToTeam.realmGet$team_uuid());
            }
        }
        adapter = new ListTeamAdapter(getMainActivity(), vals, this);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        // With cancel hidden and OK relabelled, the screen has one button, and it goes back.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());

        // Opens a text dialog with an empty starting value; confirming it passes the entered name
        // to addTeam.
        addTeamButton.setOnClickListener(v -> AlertDialogHelper.showInputAlertDialog(getContext(), "", R.string.team_name, R.string.ok,
                AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false, this::addTeam));
    }

    private void addTeam(String name) {
        // When canSync is false, no request is made and only the no-internet snackbar is shown.
        if (ConnectivityManager.canSync()) {
            showProgressDialog();
            // Either result first dismisses the spinner and then refreshes the adapter.
            dataManager.addTeam(userData, name, success -> onSyncCompleted(), failure -> onSyncFailed());
        } else {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.no_internet, 0)
                    .setActionTextColor(getResources().getColor(R.color.account_orange_color)).show();
        }
    }

    private void showProgressDialog() {
        MainActivity mainActivity = getMainActivity();
        // The dialog is stored on the activity so dismissProgressDialog can find it again through
        // App's activity reference.
        mainActivity.progressDialog = new ProgressDialog(mainActivity);
        // Back presses and outside touches cannot close it, so it stays until a sync callback
        // dismisses it.
        mainActivity.progressDialog.setCancelable(false);
        mainActivity.progressDialog.setCanceledOnTouchOutside(false);
        mainActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mainActivity.progressDialog.setMessage(mainActivity.getResources().getString(R.string.dialog_please_wait));
        mainActivity.progressDialog.show();
    }

    private void onSyncFailed() {
        Toast.makeText(App.getInstance().getBaseContext(), R.string.team_create_error, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
        // The list is refreshed even on failure so it matches what DataManager now holds.
        adapter.refresh();
    }

    private void dismissProgressDialog() {
        MainActivity weakMain = App.getInstance().getWeakMainActivity();
        // Dismisses only when the activity, the dialog and its showing state are all present. The
        // field is then set to null, so a second call does nothing.
        if (weakMain != null && weakMain.progressDialog != null && weakMain.progressDialog.isShowing()) {
            weakMain.progressDialog.dismiss();
            weakMain.progressDialog = null;
        }
    }

    private void onSyncCompleted() {
        Toast.makeText(App.getInstance().getBaseContext(), R.string.team_created, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
        // refresh must run before countTeams so the count includes the new team. Example: a user
        // with no teams creates one, the count becomes 1, and changeTeam is called with the uuid
        // at index 0.
        adapter.refresh();
        // Если после создания команды осталась только одна, то переключаемся на нее
        if (adapter.countTeams() == 1)
            adapter.changeTeam(adapter.getTeamUuid(0));
    }

    @Override
    public void onBackPressed() {
        // Pops the back stack when it has an entry; otherwise it switches the activity to the MAIN
        // state.
        if(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
    }
}
