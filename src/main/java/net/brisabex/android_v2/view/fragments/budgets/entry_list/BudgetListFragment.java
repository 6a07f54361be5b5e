/*
 * Shows budget entries for two transaction types in a ViewFlipper, with one vertical RecyclerView
 * list per page, and lets two buttons switch between them. The string transactionType is the
 * shared state: each button's touch handler changes it, then setTypeButtonState and showFlipPage
 * bring the button selection and the visible page in line. The fragment must be built through
 * newInstance, because onCreate requires the tag passed there and both adapters receive it.
 * onDestroyView asks both adapters to drop their listeners.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetListFragment extends BaseFragment {



    /**
     * Bundle key under which newInstance stores the tag and onCreate reads it back.
     */
    private static final String WAIT_FOR_LONG_CLICK_FRAGMENT_PARAM = "WAIT_FOR_LONG_CLICK_FRAGMENT_PARAM";
    @BindView(R.id.buttonExpense)
    Button buttonExpense;
    @BindView(R.id.buttonIncome)
    Button buttonIncome;
    @BindView(R.id.catFlipper)
    ViewFlipper catFlipper;

    @BindView(R.id.rvCategoriesExpense)
    RecyclerView rvCategoriesExpense;
    @BindView(R.id.rvCategoriesIncome)
    RecyclerView rvCategoriesIncome;


    private BudgetEntryAdapter incomeAdapter;
    private BudgetEntryAdapter expenseAdapter;

    /**
     * Only "income" and "expense" are ever assigned; starting at "income" makes a fresh view open
     * on page 0 with the income button selected.
     */
    private String transactionType = "income";  // income or expense
    private String waitForLongClickFragmentTag;

    /**
     * Passing null stores nothing usable, so onCreate would then throw IllegalStateException.
     */
    public static BudgetListFragment newInstance(String waitForLongClickFragmentTag) {
        Bundle args = new Bundle();
        BudgetListFragment fragment = new BudgetListFragment();
        args.putString(WAIT_FOR_LONG_CLICK_FRAGMENT_PARAM, waitForLongClickFragmentTag);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The empty constructor lets the platform re-create the fragment; the arguments Bundle from
     * newInstance is restored with it, so onCreate still finds the tag.
     */
    public BudgetListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null || args.getString(WAIT_FOR_LONG_CLICK_FRAGMENT_PARAM) == null)
            throw new IllegalStateException("Fragment tag is empty");
        else
            waitForLongClickFragmentTag = args.getString(WAIT_FOR_LONG_CLICK_FRAGMENT_PARAM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.budget_list_fragment, container, false);
        // Binding has to come first: every helper called below reads the bound buttons, flipper
        // and lists, which are null until then.
        ButterKnife.bind(this, rootView);

        // The adapters need waitForLongClickFragmentTag, already set by onCreate. transactionType
        // lives on the fragment instance, so a re-created view comes back on whichever type was
        // last chosen.
        initRecyclerView();

        setViewFonts();

        setTypeButtonState();

        showFlipPage();

        setClickListeners();

        initViews();
        return rootView;
    }

    private void setClickListeners() {
        // Reacts on ACTION_DOWN rather than on a click, and only when the pressed button's type
        // differs from the current one; e.g. with "income" active, pressing buttonExpense sets
        // "expense", selects that button and flips to page 1, while pressing buttonIncome does
        // nothing.
        View.OnTouchListener onClickListener = (v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.buttonIncome:
                        if (transactionType.equals("expense")) {
                            transactionType = "income";
                            setTypeButtonState();
                            showFlipPage();
                        }
                        break;
                    case R.id.buttonExpense:
                        if (transactionType.equals("income")) {
                            transactionType = "expense";
                            setTypeButtonState();
                            showFlipPage();
                        }
                        break;
                }
            }
            // Returning true consumes every touch event, so the buttons' own touch handling, click
            // callbacks included, never runs.
            return true;

        };
        buttonExpense.setOnTouchListener(onClickListener);
        buttonIncome.setOnTouchListener(onClickListener);
    }

    /**
     * Selects only the button matching transactionType; any other value leaves both deselected.
     */
    private void setTypeButtonState() {
        if (transactionType.equals("expense")) {
            buttonExpense.setSelected(true);
            buttonIncome.setSelected(false);
        } else if (transactionType.equals("income")) {
            buttonExpense.setSelected(false);
            buttonIncome.setSelected(true);
        } else {
            buttonExpense.setSelected(false);
            buttonIncome.setSelected(false);
        }

    }

    /**
     * Maps "income" to child 0 and "expense" to child 1; any other value leaves the current page
     * as it is.
     */
    private void showFlipPage() {
        if (transactionType.equals("income")) {
            catFlipper.setDisplayedChild(0);
        } else if (transactionType.equals("expense")) {
            catFlipper.setDisplayedChild(1);
        }
    }

    private void setViewFonts() {

        FontUtils.set(buttonExpense, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonIncome, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initViews() {

    }

    /**
     * A fresh pair of adapters is made on every view creation, each given the Resources, its fixed
     * type string and the tag.
     */
    private void initRecyclerView(){
        incomeAdapter = new BudgetEntryAdapter(getResources(), "income", waitForLongClickFragmentTag);
        expenseAdapter = new BudgetEntryAdapter(getResources(), "expense", waitForLongClickFragmentTag);
        rvCategoriesExpense.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCategoriesExpense.setAdapter(expenseAdapter);


        rvCategoriesIncome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCategoriesIncome.setAdapter(incomeAdapter);
    }

    @Override
    public void onBackPressed() {
        // With entries on the back stack the top one is popped; otherwise the main activity's
        // fragment controller switches to AppState.MAIN.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks let this run even if onCreateView never reached initRecyclerView.
        if (incomeAdapter != null) {
            incomeAdapter.removeRealmListeners();
        }
        if (expenseAdapter != null) {
            expenseAdapter.removeRealmListeners();
        }
    }
}
