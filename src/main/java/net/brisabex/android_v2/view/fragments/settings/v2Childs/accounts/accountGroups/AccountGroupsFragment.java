/*
 * Hosts the account-groups list. It inflates its layout, binds views, attaches an adapter that
 * lives as long as the fragment, and lets the user add groups through an input dialog. The adapter
 * reports its item count back through the count callback, which the fragment uses to show or hide
 * the empty-state label. The view tree is rebuilt on each onCreateView while the adapter is
 * reused, so onDestroyView detaches and unbinds, and onResume reloads the data.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AccountGroupsFragment extends BaseFragment
    implements OnAdapterCountChangedInterface {

  @BindView(R.id.rvAccountGroups)
  RecyclerView rvAccountGroups;

  @BindView(R.id.header)
  ImageView header;
  @BindView(R.id.fragment_name)
  TextView fragment_name;
  @BindView(R.id.hamburger)
  ImageView hamburger;

  @BindView(R.id.addGroupButton)
  FloatingActionButton addGroupButton;
  @BindView(R.id.none_account_groups_label)
  TextView none_account_groups_label;

  private AccountGroupsAdapter adapter;
  private Unbinder unbinder;

  public static AccountGroupsFragment newInstance() {
    return new AccountGroupsFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    // Created in onCreate rather than with the view, so the same adapter and its data outlive view
    // recreation.
    adapter = new AccountGroupsAdapter(this);
    super.onCreate(savedInstance);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.account_groups_fragment, container, false);
    // Kept so onDestroyView can release the bound views; fonts and listeners come after this
    // because they use bound fields.
    unbinder = ButterKnife.bind(this, view);
    setViewFonts();
    setClickListeners();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initRecyclerView();
  }

  @Override
  public void onDestroyView() {
    // Detaching first stops the RecyclerView from holding the long-lived adapter; unbind then
    // nulls the view fields.
    if (rvAccountGroups != null) {
      rvAccountGroups.setAdapter(null);
    }
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adapter != null) {
      // Reloads groups each time the screen resumes, so names and account counts reflect changes
      // made while it was hidden.
      adapter.refreshData();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  private void setClickListeners() {
    addGroupButton.setOnClickListener((view) -> showAlertDialogToAddNewGroup());
    hamburger.setOnClickListener((view) -> getMainActivity().getMainHolder().drawer.openDrawer(3));
  }

  private void showAlertDialogToAddNewGroup() {
    // The entered name is handed to addNewGroup, which adds it through the adapter.
    AlertDialogHelper.showInputAlertDialog(getContext(), "", R.string.add_name_label, R.string.save_change_pass,
        AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false, this::addNewGroup);
  }

  private void addNewGroup(String groupName) {
    adapter.addNewGroup(groupName);
  }

  private void setViewFonts() {
    FontUtils.set(fragment_name, FontUtils.Fonts.ROBOTO_NORMAL);
  }

  private void initRecyclerView() {
    rvAccountGroups.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvAccountGroups.setAdapter(adapter);
    rvAccountGroups.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
  }

  @Override
  public void onBackPressed() {
    // Back first unwinds any fragment back stack entries; only with an empty stack does it switch
    // the app to the main state.
    if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    } else {
      getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }
  }

  @Override
  public void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> changedAdapter, int count) {
    // Only this screen's adapter type is handled, and the null check covers calls arriving after
    // onDestroyView has unbound the views. The label is shown only for a count of 0.
    if (changedAdapter instanceof AccountGroupsAdapter){
     if(none_account_groups_label!=null){
       none_account_groups_label.setVisibility(count>0? View.GONE: View.VISIBLE);
     }
    }
  }
}
