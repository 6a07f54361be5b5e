/*
 * Shows the list of planned operations. The adapter is created once in onCreate and attached to
 * the recycler view each time the view is built. Non-subscribers see an ad banner. A plus button
 * asks for income or expense, then opens EditPlanFragment pre-filled with the first account, the
 * first category and a daily schedule. The adapter outlives the view: onDestroyView detaches it
 * and destroys the ad, and onDestroy removes its Realm listener.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class PlannedOperationsListFragment extends BaseFragment {

    @BindView(R.id.header)
    ImageView header;

    @BindView(R.id.hamburger)
    ImageView hamburger;

    @BindView(R.id.addPlanButton)
    ImageView addPlanButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;

    @BindView(R.id.adCloseButton)
    ImageView adCloseButton;

    /**
     * Created in onCreate and kept across view recreation; its Realm listener is released in
     * onDestroy.
     */
    PlannedOperationsAdapter adapter;

    public static PlannedOperationsListFragment newInstance() {
        return new PlannedOperationsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PlannedOperationsAdapter(getResources());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.planned_operations_list_fragment, container, false);
        // Binding must come before the init calls below, since each of them uses bound fields.
        ButterKnife.bind(this, view);
        initRecyclerView();
        setViewFonts();
        setClickListeners();
        initViews();
        initGoogleAdMob();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            adView.destroy();
        }
        // Detaching the adapter keeps the old recycler view from staying referenced by the
        // adapter, which lives on until onDestroy.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }

    private void initGoogleAdMob() {
        // With an active subscription, the banner container is hidden and no ad request is made.
        if (DataManager.getInstance().isSubscriptionActive()) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }

    private void initViews() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void setClickListeners() {
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));
        buttonOk.setOnClickListener(v -> onBackPressed());
        addPlanButton.setOnClickListener(v -> showPlanCreateDialog());
        adCloseButton.setOnClickListener(v -> closeAdView());
    }

    /**
     * The ad close button opens the premium offer screen instead of just hiding the banner. If the
     * activity reference is gone, nothing happens.
     */
    private void closeAdView() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
        }
    }

    private void showPlanCreateDialog() {
        // Inflated without a parent because the dialog provides the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.plan_type_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        // Requested before show, which is when the window feature takes effect.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView label = view.findViewById(R.id.label);
        TextView income_label = view.findViewById(R.id.income_label);
        TextView expense_label = view.findViewById(R.id.expense_label);
        TextView hint = view.findViewById(R.id.hint);
        FontUtils.set(label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(income_label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(expense_label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hint, FontUtils.Fonts.ROBOTO_LIGHT);

        ImageView buttonIncome = view.findViewById(R.id.incomeButton);
        ImageView buttonExpense = view.findViewById(R.id.expenseButton);
        // The dialog is dismissed before navigating, so it does not stay over the edit screen.
        buttonIncome.setOnClickListener(v -> {
            alertDialog.dismiss();
            addNewPlan("income");
        });
        buttonExpense.setOnClickListener(v -> {
            alertDialog.dismiss();
            addNewPlan("expense");
        });
        alertDialog.show();
    }

    private void addNewPlan(String opType) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        DataManager dataManager = DataManager.getInstance();
        TeamDataContainer teamData = dataManager.getTeamData();

        RealmResults<Account> accounts = dataManager.getAccounts(teamData, false, true);
        RealmResults<Category> categories = dataManager.getCategoriesIsParentNonHelper(teamData, opType, true);

        // new plans start as daily
        ArrayList<String> when = new ArrayList<>();
        when.add("d");

        // Needs the activity plus at least one account and one matching category; if any is
        // missing, the tap does nothing.
        if (mainActivity != null && accounts != null && accounts.size() > 0 && categories != null && categories.size() > 0) {
            EditPlanFragment editPlanFragment = EditPlanFragment.newInstance(accounts.first(),
                    categories.first(), 0.0, "", when, PeriodType.DAYLY, null, true);

            FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Added to the back stack, so onBackPressed in the editor's stack returns to this
            // list.
            transaction.addToBackStack(null);
            transaction.replace(R.id.fragmentContainer, editPlanFragment, EditPlanFragment.class.getName());
            // Allows committing after state is saved, at the cost of losing the transaction if the
            // activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Pops the previous screen if there is one; otherwise it returns to the main screen.
        if(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the Realm listener that the adapter's constructor registered.
        if(adapter != null){
            adapter.removeRealmListeners();
        }
    }
}
