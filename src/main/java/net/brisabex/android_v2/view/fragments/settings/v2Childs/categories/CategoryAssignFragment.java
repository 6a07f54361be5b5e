/*
 * Hosts the category picker for one stored transaction and writes the chosen category back to it.
 * onCreate loads the transaction by the uuid placed in the arguments by newInstance. The first
 * onResume replaces this screen with a CategoryList chooser, and onCategorySelected, the listener
 * callback, saves the category before going back. The isOnceResumed flag sets the order: the first
 * resume opens the chooser, and any later resume, when the chooser is popped, leaves this screen.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.customs.OnCategoryChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;

public class CategoryAssignFragment extends BaseFragment implements OnCategoryChoiceListener {
    private static final String TR_UUID_PARAM = "TR_UUID_PARAM";

    /**
     * Shared data store used for loading the transaction, its project and team data, and for
     * saving the update.
     */
    private DataManager dataManager = DataManager.getInstance();
    /**
     * Starts false, so the first onResume opens the chooser and any later one exits.
     */
    private boolean isOnceResumed;
    /**
     * Stays null unless the arguments hold a uuid, so the fragment must be built through
     * newInstance before it is resumed.
     */
    private TransactionInfo transaction;

    /**
     * Puts the transaction uuid in the arguments, where onCreate reads it back, so it is still
     * there when the fragment is recreated.
     */
    public static CategoryAssignFragment newInstance(String trUuid) {
        Bundle args = new Bundle();
        args.putString(TR_UUID_PARAM, trUuid);
        CategoryAssignFragment fragment = new CategoryAssignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        args = getArguments();
        if (args != null && args.getString(TR_UUID_PARAM) != null) {
            transaction = dataManager.getTransaction(args.getString(TR_UUID_PARAM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle args) {
        super.onCreateView(layoutInflater, viewGroup, args);
        View view = layoutInflater.inflate(R.layout.category_assign_fragment, viewGroup, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume opens the category chooser; returning from it closes this screen
        if (!isOnceResumed) {
            isOnceResumed = true;
            this.chooseCategory();
        } else {
            this.onBackPressed();
        }
    }

    private void chooseCategory() {
        CategoryList fragment = CategoryList.newInstance(
                this.getCategoryType(),
                CategoryList.OperationMode.CHOICE_WITH_SUBCATEGORY,
                this.getTag());
        // The chooser is added to the back stack, so popping it returns to this fragment and runs
        // its onResume a second time.
        this.getFragmentManager()
                .beginTransaction()
                .setTransition(4099) // fade transition
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Maps "plus" to "income" and every other type, for example "minus", to "expense"; the type
     * must not be null.
     */
    private String getCategoryType() {
        String transactionType = this.transaction.realmGet$type();
        if (!transactionType.equals("plus")) {
            return "expense";
        }
        return "income";
    }

    @Override
    public void onBackPressed() {
        // With a chooser still stacked, pops one entry; with an empty stack, for example after
        // this screen itself was popped, it switches to the MAIN state.
        if (this.getFragmentManager() != null && this.getFragmentManager().getBackStackEntryCount() > 0) {
            this.getFragmentManager().popBackStack();
        } else {
            this.getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onCategorySelected(Category selectedCategory) {
        TeamDataContainer teamDataContainer = dataManager.getTeamData();
        Project project = null;
        // A project is looked up only for a non-empty project uuid, so a null or "" uuid sends a
        // null project to the update.
        if (this.transaction.realmGet$project_uuid() != null && !this.transaction.realmGet$project_uuid().isEmpty()) {
            project = dataManager.getProject(teamDataContainer, this.transaction.realmGet$project_uuid());
        }
        // Only the category uuid changes; the amount, project, image uuid and location are taken
        // from the transaction, so the save keeps them.
        dataManager.updateTransaction(
                teamDataContainer,
                this.transaction,
                selectedCategory.realmGet$uuid(),
                null,
                null,
                null,
                this.transaction.realmGet$amount(),
                null,
                false,
                project,
                this.transaction.realmGet$image_uuid(),
                new TrLocation(this.transaction));
        // Pops the chooser; this fragment then resumes with isOnceResumed set and leaves through
        // onBackPressed again.
        this.onBackPressed();
    }
}
