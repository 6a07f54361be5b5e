/*
 * Shows the current team's account groups as rows of a RecyclerView, each with a name, an account
 * count and a slide-out panel opened from a three-dots icon. Group data comes from the shared
 * DataManager. The adapter keeps its own copy of the list, reloads it after every add or delete,
 * then sends the matching change notification. Each holder animates its own panel, while the
 * adapter remembers the last opened holder so that opening a second panel first closes that one.
 * After row binds and deletions, the current count goes to a delegate so the owner can toggle an
 * empty-state label.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AccountGroupsAdapter extends RecyclerView.Adapter<AccountGroupsAdapter.AccountGroupViewHolder> {

  private final OnAdapterCountChangedInterface onAdapterCountChanged;
  private final DataManager dataManager = DataManager.getInstance();
  private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
  /**
   * Loaded when the adapter is constructed, so groups changed elsewhere appear only after
   * refreshData, addNewGroup or a delete reloads it.
   */
  private List<SettingsContainerJson.AccountGroup> accountGroups = dataManager.getAccountGroups(teamDataContainer);

  /**
   * Last holder whose panel was opened; it stays set after that panel closes, so readers also
   * check its isSlided flag.
   */
  private AccountGroupViewHolder slidedViewHolder;

  public  AccountGroupsAdapter(OnAdapterCountChangedInterface delegate){
    onAdapterCountChanged  =   delegate;
  }

  @Override
  public AccountGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.account_groups_item, parent, false);
    AccountGroupViewHolder accountGroupViewHolder = new AccountGroupViewHolder(view, this);

    return accountGroupViewHolder;
  }

  @Override
  public void onBindViewHolder(AccountGroupViewHolder accountGroupViewHolder,
      int position) {
    accountGroupViewHolder.name.setText(accountGroups.get(position).name);
    // A recycled holder may still carry an open panel from the row it showed before; it is closed
    // without animation so the new row appears closed.
    if (accountGroupViewHolder.isSlided) {
      accountGroupViewHolder.sliderDisable(false);
    }

    // Reported on every bind; with zero groups no row binds, which is why deletion reports the
    // count itself.
    onAdapterCountChanged.onAdapterCountChanged(this,getItemCount());

    int adapterPosition = accountGroupViewHolder.getAdapterPosition();
    // The counter shows the group's account total, e.g. a group holding 3 accounts displays "3".
    int size = accountGroups.get(adapterPosition).accounts.size();
    accountGroupViewHolder.counter.setText(String.valueOf(size));
  }

  @Override
  public int getItemCount() {
    return accountGroups.size();
  }

  public void refreshData() {
    accountGroups = dataManager.getAccountGroups(teamDataContainer);
    notifyDataSetChanged();
  }

  public void addNewGroup(String name) {
    dataManager.addAccountGroup(teamDataContainer, name, new ArrayList<>());
    accountGroups = dataManager.getAccountGroups(teamDataContainer);
    // Only the last index is announced as inserted; with 5 groups after the reload, row 4 animates
    // in and the others are left as they are.
    notifyItemInserted(accountGroups.size()-1);
  }

  public class AccountGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rlGroup)
    RelativeLayout rlGroup;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.slide_panel)
    RelativeLayout slide_panel;
    @BindView(R.id.delete_icon)
    ImageView delete_icon;
    @BindView(R.id.edit_icon)
    ImageView edit_icon;
    @BindView(R.id.qr_icon)
    ImageView qr_icon;
    @BindView(R.id.info_icon)
    ImageView info_icon;
    @BindView(R.id.threeDots)
    ImageView threeDots;
    @BindView(R.id.counter)
    TextView counter;

    boolean isSlided;
    AccountGroupsAdapter adapter;

    AccountGroupViewHolder(View view, AccountGroupsAdapter adapter) {
      super(view);
      this.adapter = adapter;
      // Binding has to happen first, because the font, listener and visibility setup that follow
      // dereference the bound view fields.
      ButterKnife.bind(this, view);
      setViewFonts();
      setOnClickListeners();
      initViewAppearance();
    }

    private void initViewAppearance() {
      // Only the delete icon stays usable in the panel; the other three icons are hidden but still
      // take up their layout space.
      qr_icon.setVisibility(View.INVISIBLE);
      info_icon.setVisibility(View.INVISIBLE);
      edit_icon.setVisibility(View.INVISIBLE);
    }

    private void setViewFonts() {
      FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setOnClickListeners() {
      // Toggles this row's panel; when opening, the previously opened row's panel is closed first
      // if it is still open.
      threeDots.setOnClickListener((view) -> {
        if(isSlided) {
          sliderDisable(true);
        } else {
          if (AccountGroupsAdapter.this.slidedViewHolder != null && AccountGroupsAdapter.this.slidedViewHolder.isSlided) {
            AccountGroupsAdapter.this.slidedViewHolder.sliderDisable(true);
          }
          slideEnable(true);
        }
      });

      delete_icon.setOnClickListener((view) -> {
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }

        // The position is read again when OK is pressed, since the list may change meanwhile.
        new AlertDialog.Builder(view.getContext()).setTitle(R.string.delete)
            .setMessage(R.string.confirm_delete_account_group)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, (dialog, which) -> {
          int position = getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          dataManager.deleteAccountGroup(teamDataContainer, accountGroups.get(position).uuid);
          accountGroups = dataManager.getAccountGroups(teamDataContainer);
              // Removing the last group triggers no bind that would report the count, so it is
              // reported here; going from 1 to 0 groups shows the empty-state label.
              onAdapterCountChanged.onAdapterCountChanged(adapter,getItemCount());
              notifyItemRemoved(position);
              sliderDisable(true);
        }).show();
      });

      rlGroup.setOnClickListener((view) -> {
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        // The activity may be null, in which case the click does nothing.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null){
          AccountGroupContentFragment fragment = AccountGroupContentFragment
              .newInstance(accountGroups.get(adapterPosition).uuid);
          FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          fragmentTransaction.addToBackStack(null);
          // Replaces whatever fills the main container with the content screen for this group's
          // uuid and pushes it on the back stack, so Back returns to this list.
          fragmentTransaction.replace(R.id.fragmentContainer, fragment,
              AccountGroupContentFragment.class.getName());
          // Allowed even after the activity has saved its state, at the cost that such a
          // transaction can be lost if the activity is later restored.
          fragmentTransaction.commitAllowingStateLoss();
        }
      });
    }

    /**
     * Hides the panel by moving it right by the dimension width and fading it out, either animated
     * over 100 ms or applied at once. isSlided is cleared as soon as the animation starts, not
     * when it ends.
     */
    void sliderDisable(boolean isAnimated) {

      float width = slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
      if(isAnimated) {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(slide_panel, "TranslationX", -10, width);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(slide_panel, "Alpha", 1, 0);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(xAnim, alphaAnimator);
        animationSet.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // If the panel was reopened during the 100 ms fade, isSlided is true again and the
            // panel must stay visible, so it is hidden only when still closed.
            if (!isSlided) {
              slide_panel.setVisibility(View.GONE);
            }
          }
        });
        animationSet.setDuration(100).start();
      } else {
        slide_panel.setTranslationX(width);
        slide_panel.setAlpha(0);
        slide_panel.setVisibility(View.GONE);
      }
      this.isSlided = false;
    }

    private void slideEnable(boolean isAnimated) {
      // The panel slides in from its width to -10 while fading from half to full opacity over 220
      // ms; without animation it lands at 0 instead. Visibility is set at once so the animation
      // can be seen.
      float width = slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
      if(isAnimated) {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(slide_panel, "TranslationX", width, -10);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(slide_panel, "Alpha", 0.5f, 1);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(xAnim, alphaAnimator);
        animationSet.setDuration(220).start();
      } else {
        slide_panel.setTranslationX(0);
        slide_panel.setAlpha(1);
      }
      slide_panel.setVisibility(View.VISIBLE);
      this.isSlided = true;
      // Recorded so the next row opened can close this one.
      AccountGroupsAdapter.this.slidedViewHolder = this;
    }
  }
}
