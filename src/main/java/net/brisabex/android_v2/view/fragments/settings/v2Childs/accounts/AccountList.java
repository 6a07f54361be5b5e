/*
 * Shows the accounts in a vertical RecyclerView as a full-screen list with one close button and a
 * button that opens a currency amounts dialog. Rows can be dragged to reorder them unless the
 * current team is restricted. newInstance stores the operation mode and an optional answer tag in
 * the arguments; onCreate reads them back before onCreateView builds the adapter from them.
 * Dragging swaps entries in the adapter's own account list as the row moves. When the drag ends,
 * that list is passed to the data manager's resortAccountsAsync.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.view.dialogs.CurrencyAmountsDialog;
import net.brisabex.android_v2.view.dialogs.DragDropTutorialDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AccountList extends BaseFragment {

    /**
     * These are the argument bundle keys, written by newInstance and read by onCreate.
     */
    private static final String PARAM_OPERATION_MODE = "PARAM_OPERATION_MODE";
    private static final String PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG = "PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG";

    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.accountList) RecyclerView accountList;
    @BindView(R.id.buttonOk) Button buttonOk;
    @BindView(R.id.currencyAmountsButton) ImageView currencyAmountsButton;

    private final DataManager dataManager = DataManager.getInstance();
    /**
     * This is read once, when the fragment object is constructed, after dataManager above has been
     * initialised. A later change of team does not affect drag support in this instance.
     */
    private final Boolean isRestrictedTeam = dataManager.isRestrictedCurrentTeam();
    private AccountListVerticalAdapter adapter;

    private CategoryList.OperationMode operationMode;
    private String waitForAnswerFragmentTag;

    /**
     * operationMode must be non-null because its toString is stored. A null tag leaves the key
     * out, so onCreate reads the tag back as null.
     */
    public static AccountList newInstance(CategoryList.OperationMode operationMode, String waitForAnswerFragmentTag){
        AccountList fragment = new AccountList();
        Bundle args = new Bundle();
        args.putString(PARAM_OPERATION_MODE, operationMode.toString());
        if (waitForAnswerFragmentTag != null){
            args.putString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG, waitForAnswerFragmentTag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until onCreateView has run, so the refresh on resume only happens
        // once the list exists.
        if (adapter != null){
            adapter.refreshData();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        Bundle args = getArguments();
        if (args != null) {
            // valueOf reverses the toString written by newInstance, so the stored name must match
            // one of the enum constants exactly.
            operationMode = CategoryList.OperationMode.valueOf(args.getString(PARAM_OPERATION_MODE));
            waitForAnswerFragmentTag = args.getString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.v2_account_list, container, false);

        ButterKnife.bind(this, view);

        // The views must already be bound at this point. initRecyclerView creates the adapter that
        // the drag callback reads, so it runs before initDragAndDrop.
        setViewFonts();
        initRecyclerView();
        initDragAndDrop();
        initViewAppearance();
        setClickListeners();

        // The tutorial dialog is given the same settings key that checkFirstRun reads.
        if (checkFirstRun()) {
            DragDropTutorialDialog.newInstance(R.drawable.main_fragment_recycler_outline, R.string.hint_drag_drop_accounts, DataManager.SettingsKey.FIRST_RUN_ACCOUNT_LIST, 1, R.layout.v2_fragment_account_list_item, false, R.string.account_word).show(getActivity().getFragmentManager(), "");
        }

        return view;
    }

    private boolean checkFirstRun() {
        // Only the exact string YES counts as a first run; any other stored value skips the
        // tutorial.
        return dataManager.getSettings(DataManager.SettingsKey.FIRST_RUN_ACCOUNT_LIST).equals("YES");
    }

    private void initViewAppearance() {
        // The screen offers only one action: cancel is hidden, and OK is relabelled as close and
        // navigates back.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        currencyAmountsButton.setOnClickListener(v -> {
            final CurrencyAmountsDialog ad = new CurrencyAmountsDialog();
            ad.show(getActivity().getSupportFragmentManager(), CurrencyAmountsDialog.class.getName());
        });
    }

    private void initRecyclerView() {
        accountList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives onBackPressed as a callback, so it can leave this screen itself,
        // for example when returning an answer.
        adapter = new AccountListVerticalAdapter(waitForAnswerFragmentTag, operationMode, this::onBackPressed);
        accountList.setAdapter(adapter);
        accountList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private void initDragAndDrop() {
        // Restricted teams get no touch helper, so their rows cannot be dragged at all.
        if (!isRestrictedTeam) {
            ItemTouchHelper.Callback draggableItemCallback = new AccountTouchHelper();
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(draggableItemCallback);
            itemTouchHelper.attachToRecyclerView(accountList);
        }
    }

    private void setViewFonts() {
        FontUtils.set(tvHeader, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // If the fragment manager has back stack entries, this fragment is popped. Otherwise the
        // main screen is opened through the fragment controller.
        if (getFragmentManager() != null && (getFragmentManager().getBackStackEntryCount() > 0)) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private class AccountTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only positions below the size of the account list can be dragged, and only up or
            // down. Rows at or beyond that size get flag 0, and no swipe direction is ever
            // allowed.
            if (viewHolder.getAdapterPosition() < adapter.getAdapterAccounts().size()) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                        ItemTouchHelper.DOWN | ItemTouchHelper.UP);
            }
            return 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            List<Account> adapterAccounts = adapter.getAdapterAccounts();

            // A drop onto a position outside the account list is refused, so the dragged row stays
            // where it was.
            if (target.getAdapterPosition() < adapterAccounts.size()) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // The item moves one slot at a time through adjacent swaps. For example, moving
                // from 1 to 4 swaps (1,2), (2,3) and (3,4), which leaves the dragged account at 4
                // and shifts the old entries 2 to 4 up by one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapterAccounts, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapterAccounts, i, i - 1);
                    } }

                // The list order has already changed, so this only tells the RecyclerView to
                // animate the row into place.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(),
                        target.getAdapterPosition());
                return true;
            }
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState){
            super.onSelectedChanged(viewHolder, actionState);
            // Only regular account holders expose rlAccount. When a drag starts, that row is
            // raised by animating translationZ from 0 to 6 over 70 ms.
            if (viewHolder instanceof AccountListVerticalAdapter.ViewHolderContentRegularAccount) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    RelativeLayout account = ((AccountListVerticalAdapter.ViewHolderContentRegularAccount) viewHolder).rlAccount;
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(account, "TranslationZ", 0, 6));
                    set.setDuration(70).start();
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // This runs once when the drag or selection ends, not once per move. The elevation
            // goes back from 6 to 0, and the whole current list order is then sent to the data
            // manager.
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof AccountListVerticalAdapter.ViewHolderContentRegularAccount){
                RelativeLayout account = ((AccountListVerticalAdapter.ViewHolderContentRegularAccount)viewHolder).rlAccount;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(account, "TranslationZ", 6, 0));
                set.setDuration(70).start();
            }
            // This is reached for any view holder type, even when no regular account row was
            // dragged.
            dataManager.resortAccountsAsync(adapter.getAdapterAccounts());
        }
    }
}
