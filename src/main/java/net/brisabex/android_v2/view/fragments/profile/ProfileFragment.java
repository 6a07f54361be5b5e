/*
 * Shows the signed-in user's profile: name and email, a two-step password change, logout, a
 * premium notice and a list of team participants with edit, delete and invite actions. The
 * constructor captures the data manager, team, current user and restricted flag, and the nested
 * UsersAdapter reads these when sizing the list and binding rows. onCreate builds the adapter,
 * which subscribes to the team's participant results; onCreateView binds the widgets, then sets
 * appearance, fonts, listeners and the list in that order; onDestroy unsubscribes. Navigation goes
 * through the main activity's fragment controller.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.change_pass_button)
    Button change_pass_button;
    @BindView(R.id.thank_button)
    Button thank_button;
    @BindView(R.id.logout_button)
    Button logout_button;
    @BindView(R.id.users_header)
    TextView users_header;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.edittext_new_password)
    EditText edittext_new_password;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.ll_thank)
    RelativeLayout ll_thank;
    @BindView(R.id.thank_label)
    TextView thank_label;
    @BindView(R.id.until_label)
    TextView until_label;

    /**
     * These four are captured once in the constructor and never reassigned, so the adapter and the
     * click handlers all work against the same team and user.
     */
    private final DataManager dataManager;
    private final TeamDataContainer teamData;
    private final Me me;
    /**
     * When true, the edit and delete icons are hidden on every row and the invite footer is left
     * out of the item count.
     */
    private final Boolean isRestrictedTeam;

    /**
     * Created in onCreate rather than onCreateView, so the adapter and its Realm subscription live
     * until onDestroy, even if the view is built again.
     */
    private UsersAdapter adapter;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * All state comes from the DataManager singleton, so the fragment needs no arguments; the user
     * data container must be non-null here because realmGet$me is called on it directly.
     */
    public ProfileFragment() {
        super();
        dataManager = DataManager.getInstance();
        teamData = dataManager.getTeamData();
        me = dataManager.getUserData().realmGet$me();
        isRestrictedTeam = dataManager.isRestrictedUserForTeam(teamData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Building the adapter also registers its change listener on the participants; onDestroy
        // removes it.
        adapter = new UsersAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        // Binding has to come first, because the four setup calls below all use the bound widget
        // fields.
        ButterKnife.bind(this, rootView);

        initViewAppearance();
        setViewFonts();
        setOnClickListeners();
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the listener added in the adapter constructor; removeAllChangeListeners drops
        // every listener on that results object, so it stops notifying this adapter.
        if (adapter != null) {
            adapter.removeChangeListeners();
        }
    }

    private void initRecyclerView() {
        // The same orientation constant feeds both the layout manager and the divider, so dividers
        // fall between vertically stacked rows.
        final int RV_ORIENTATION = LinearLayoutManager.VERTICAL;
        rv_users.setLayoutManager(new LinearLayoutManager(getContext(), RV_ORIENTATION, false));
        rv_users.addItemDecoration(new DividerItemDecoration(getContext(), RV_ORIENTATION));
        rv_users.setAdapter(adapter);
    }

    private void setOnClickListeners() {
        // initViewAppearance relabels OK as close, and it behaves like back.
        buttonOk.setOnClickListener(v -> onBackPressed());

        logout_button.setOnClickListener(view -> {
            // The activity reference may already be cleared, so it is null-checked before its
            // controller is asked to log out.
            final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
            if( weakMainActivity != null) {
                weakMainActivity.getFragmentController().tryToLogout();
            }
        });

        // Second-stage handler for the change-password button, installed only once the first click
        // has shown the password field.
        final View.OnClickListener newClickListener = view -> {
            final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
            final UserDataContainer userData = dataManager.getUserData();
            if( weakMainActivity != null) {
                weakMainActivity.hideKeyboard();
                // An empty password or missing user data gets a snackbar, and no request is sent.
                if (edittext_new_password.getText().toString().isEmpty() || userData == null || userData.realmGet$me() == null) {
                    CustomSnackBar.make(weakMainActivity.getMainHolder().fragmentContainer, R.string.check_correct_input, -1).show();
                    return;
                }

                // A spinner that neither back nor an outside touch can cancel covers the screen
                // until the sync callback dismisses it.
                final ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(getString(R.string.dialog_please_wait));
                dialog.show();

                // Sends the current user's name, family and mail with the new password; the
                // callback's boolean decides between closing the screen and reporting the failure.
                dataManager.getSyncManager().changeLoginPassword(userData.realmGet$me().realmGet$name(), userData.realmGet$me().realmGet$family(),
                        userData.realmGet$me().realmGet$mail(), edittext_new_password.getText().toString(), success -> {

                    dialog.dismiss();
                    if (success) {
                        Toast.makeText(App.getInstance(), R.string.change_password_success, Toast.LENGTH_LONG).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(App.getInstance(), R.string.change_password_failed, Toast.LENGTH_LONG).show();
                        final MainActivity weakActivity = App.getInstance().getWeakMainActivity();
                        // On failure, if the data manager holds any ticket errors, the app
                        // switches to the notification list.
                        if (weakActivity != null && dataManager.getTicketErrors().size() > 0) {
                            weakActivity.getFragmentController().changeFragment(AppState.NOTIFICATION_LIST, true, 0, null, false, null, null);
                        }
                    }
                });
            }
        };

        // The first click reveals the password field, after that the button submits the new password
        change_pass_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Email and name each fade out over 100 ms, then the password field fades in over
                // 100 ms, about 200 ms in all.
                final ObjectAnimator fadeOut_email = ObjectAnimator.ofFloat(email, "Alpha", 1.0f, 0.0f);
                fadeOut_email.setDuration(100);
                fadeOut_email.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // INVISIBLE rather than GONE keeps the view's space in the layout, so the
                        // surrounding widgets stay where they are.
                        email.setVisibility(View.INVISIBLE);
                    }
                });

                final ObjectAnimator fadeOut_name = ObjectAnimator.ofFloat(user_name, "Alpha", 1.0f, 0.0f);
                fadeOut_name.setDuration(100);
                fadeOut_name.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        user_name.setVisibility(View.INVISIBLE);
                    }
                });

                final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(edittext_new_password, "Alpha", 0.0f, 1.0f);
                fadeIn.setDuration(100);
                fadeIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The field becomes visible when its fade starts, so the alpha ramp from 0
                        // to 1 can be seen, and it takes focus when the fade ends, so typing can
                        // begin.
                        edittext_new_password.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        edittext_new_password.requestFocus();
                    }
                });

                final AnimatorSet animatorSet = new AnimatorSet();
                // Email and name fade together; the password fade starts when the email fade ends.
                animatorSet.play(fadeOut_email).with(fadeOut_name);
                animatorSet.play(fadeIn).after(fadeOut_email);
                animatorSet.start();

                // The label switches to the save text, and the listener swap means this animation
                // branch runs only on the first click.
                change_pass_button.setText(R.string.save_change_pass);
                change_pass_button.setOnClickListener(newClickListener);
            }
        });

        thank_button.setOnClickListener(v -> {
            // Opens the premium offer screen from the thank-you block.
            getMainActivity().getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
        });
    }

    private void initViewAppearance() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);

        final UserDataContainer userData = dataManager.getUserData();
        if( userData != null && userData.realmGet$me() != null) {
            email.setText(userData.realmGet$me().realmGet$mail());
            user_name.setText(userData.realmGet$me().realmGet$username());
        }

        // The premium block shows only when a subscription is active and has an end date; the
        // date, in day.month.four-digit-year form, is appended to the localized label after a
        // space.
        if (dataManager.isSubscriptionActive()) {
            final DateTime until = dataManager.getPremiumSubsriptionUntil();
            if (until != null) {
                ll_thank.setVisibility(View.VISIBLE);
                until_label.setText(String.format("%s %s", getResources().getString(R.string.premium_sub_until), until.toString("dd.MM.yyyy")));
            } else {
                ll_thank.setVisibility(View.GONE);
            }
        } else {
            ll_thank.setVisibility(View.GONE);
        }
    }

    private void setViewFonts() {
        // Body text and buttons use the light face; only the users header and the premium button
        // are bold.
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(icon, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(user_name, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(email, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(change_pass_button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(logout_button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(users_header, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(edittext_new_password, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(thank_label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(until_label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(thank_button, FontUtils.Fonts.ROBOTO_BOLD);
    }

    @Override
    public void onBackPressed() {
        // If the back stack has entries, the screen that opened this one comes back; otherwise the
        // main screen is opened explicitly.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private void handleParticipantEditAction(@NonNull final TeamParticipant user) {
        final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        if( weakMainActivity == null) {
            return;
        }

        // Opens the member editor keyed by the participant's mail; if the activity reference is
        // gone, nothing happens.
        weakMainActivity.getFragmentController().changeFragment(AppState.EDIT_TEAM_MEMBER, true, 0, user.realmGet$user_mail(), true, null, null);
    }

    private void handleParticipantDeleteAction(@NonNull final TeamParticipant user) {
        // DataManager handles the deletion and its confirmation against the fragment's team.
        dataManager.deleteParticipantWithConfirm(getContext(), teamData, user);
    }

    /**
     * Lists the team's participants and, for unrestricted users, one footer row after them that
     * opens the invite screen.
     */
    @SuppressWarnings("ConstantConditions")
    public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Participant rows sit at positions below users.size(), and the footer sits at position
         * users.size().
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        private RealmResults<TeamParticipant> users;

        public UsersAdapter() {
            if (teamData != null) {
                // These are live Realm results, and notifyDataSetChanged on each change rebinds
                // every row, so the list follows additions and deletions. With no team, users
                // stays null and getItemCount returns 0.
                users = dataManager.getParticipants(teamData);
                final RealmChangeListener<RealmResults<TeamParticipant>> changeListener = new RealmChangeListener<RealmResults<TeamParticipant>>() {
                    @Override
                    public void onChange(RealmResults<TeamParticipant> results) {
                        notifyDataSetChanged();
                    }
                };
                users.addChangeListener(changeListener);
            }
        }

        void removeChangeListeners() {
            if (users != null) {
                users.removeAllChangeListeners();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ITEM:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_participant_item, parent, false);
                    return new ViewHolderUser(view);
                case TYPE_FOOTER:
                    View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_participant_item_footer, parent, false);
                    return new ViewHolderFooter(view2);
                default:
                    // Only the two types returned by getItemViewType reach this switch; any other
                    // value stops with this exception.
                    throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 participants, positions 0 to 2 are rows and position 3 is the footer;
            // getItemCount decides whether position 3 exists at all.
            if (position < users.size()) {
                return TYPE_ITEM;
            } else {
                return TYPE_FOOTER;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer holders need no data per position, so only participant rows are bound.
            if (holder instanceof ViewHolderUser) {
                ViewHolderUser holderUser = (ViewHolderUser) holder;
                TeamParticipant user = getItem(position);

                holderUser.email.setText(user.realmGet$user_mail());

                // A participant with no linked user account shows the not-specified text instead
                // of a username.
                if (user.realmGet$user() != null) {
                    holderUser.username.setText(user.realmGet$user().realmGet$username());
                } else {
                    holderUser.username.setText(R.string.not_specified);
                }

                // Only the first letter is capitalized, so "admin" becomes "Admin"; the role name
                // needs at least one character for substring(0, 1).
                final String role = String.format("%s%s", user.realmGet$role_name().substring(0, 1).toUpperCase(), user.realmGet$role_name().substring(1));
                holderUser.role_name.setText(role);

                // Edit and delete are hidden on restricted teams and on the row whose mail matches
                // the current user's, so users cannot edit or remove themselves from this list.
                final int editVisibility = isRestrictedTeam || me.realmGet$mail().equals(user.realmGet$user_mail()) ? View.GONE : View.VISIBLE;
                holderUser.edit_icon.setVisibility(editVisibility);

                final int deleteVisibility = isRestrictedTeam || me.realmGet$mail().equals(user.realmGet$user_mail()) ? View.GONE : View.VISIBLE;
                holderUser.delete_icon.setVisibility(deleteVisibility);
            }
        }

        private TeamParticipant getItem(int position) {
            return users.get(position);
        }

        @Override
        public int getItemCount() {
            // For example, 4 participants give 5 items when unrestricted (the footer included) and
            // 4 when restricted.
            if (users == null) {
                return 0;
            }
            if (!isRestrictedTeam) {
                return users.size() + 1;
            }
            return users.size();
        }

        public class ViewHolderFooter extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            public ImageView icon;
            @BindView(R.id.whole_item)
            public RelativeLayout whole_item;

            public ViewHolderFooter(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The whole footer row is clickable and opens the invite screen if the main
                // activity is still available.
                whole_item.setOnClickListener(view -> {
                    final MainActivity activity = getMainActivity();
                    if( activity != null) {
                        activity.getFragmentController().changeFragment(AppState.INVITE_NEW_USER, true, 0, null, true, null, null);
                    }
                });
            }
        }

        public class ViewHolderUser extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            public ImageView icon;
            @BindView(R.id.email)
            public TextView email;
            @BindView(R.id.username)
            public TextView username;
            @BindView(R.id.role_name)
            public TextView role_name;
            @BindView(R.id.edit_icon)
            public ImageView edit_icon;
            @BindView(R.id.delete_icon)
            public ImageView delete_icon;

            public ViewHolderUser(View view) {
                super(view);
                ButterKnife.bind(this, view);

                FontUtils.set(username, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(email, FontUtils.Fonts.ROBOTO_LIGHT);

                edit_icon.setOnClickListener(view1 -> {
                    // The position is read at click time rather than at bind time, so the click
                    // acts on the row now shown; NO_POSITION means the holder is no longer tied to
                    // an adapter position, and the click is ignored.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    TeamParticipant user = getItem(position);
                    handleParticipantEditAction(user);
                });

                delete_icon.setOnClickListener(view1 -> {
                    // Uses the same click-time position check as the edit icon.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    TeamParticipant user = getItem(position);
                    handleParticipantDeleteAction(user);
                });
            }
        }
    }
}
