/*
 * Collects several new shop items for one shop list and saves them. newInstance stores the list's
 * uuid in the fragment arguments, and onCreate reads it back. A NewShopItemsAdapter holds the
 * entries. OK saves them through DataManager only when the adapter validates them, and shows a
 * snackbar otherwise. Image results arriving through OnImageChanged are passed to the adapter.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnImageChanged;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class ShopItemsAdditionFragment extends BaseFragment implements OnImageChanged {
    private static final String PARAM_SHOP_LIST_UUID = "SHOP_LIST_UUID";

    private final DataManager dataManager = DataManager.getInstance();

    @BindView(R.id.header)
    ImageView header;

    @BindView(R.id.actionButton)
    ImageView actionButton;

    @BindView(R.id.fragment_name)
    TextView fragment_name;

    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    @BindView(R.id.buttonOk)
    Button buttonOk;

    private NewShopItemsAdapter adapter;

    private String shopListUuid;

    /**
     * The uuid travels in the arguments Bundle, so it is present again when Android recreates the
     * fragment.
     */
    public static ShopItemsAdditionFragment newInstance(String shopListUuid) {
        ShopItemsAdditionFragment fragment = new ShopItemsAdditionFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_SHOP_LIST_UUID, shopListUuid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            shopListUuid = args.getString(PARAM_SHOP_LIST_UUID);
        } else {
            // Without arguments the fragment navigates away at once. Execution still continues
            // below, so shopListUuid stays null and the adapter is created anyway.
            onBackPressed();
        }

        // The adapter is created in onCreate, not onCreateView, so the entries it holds belong to
        // the fragment and outlive its view.
        adapter = new NewShopItemsAdapter(getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.shop_items_addition_fragment, container, false);
        // The views must be bound before the three setup calls below, which all use the bound
        // fields.
        ButterKnife.bind(this, root);

        setClickListeners();
        setViewFonts();
        initRecyclerView();

        return root;
    }

    private void initRecyclerView() {
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvItems.setAdapter(adapter);
    }

    private void setClickListeners() {
        actionButton.setOnClickListener(view -> onBackPressed());
        buttonOk.setOnClickListener(view -> storeShopItems());
    }

    private void storeShopItems() {
        // Items are written and the screen is left only when the whole set is valid. Otherwise the
        // fragment stays open with its entries and shows a message.
        if (adapter.validateItems()) {
            dataManager.addShopItemsToList(shopListUuid, adapter.getItemBuilders(), false);
            onBackPressed();
        } else {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.check_correct_input, -1).show();
        }
    }

    private void setViewFonts() {
        FontUtils.set(fragment_name, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    @Override
    public void onBackPressed() {
        // If the back stack has entries, the top one is popped. Otherwise, including when there is
        // no fragment manager, the main screen is shown.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    @Override
    public void onImageChanged(String forWhat, String uuid) {
        adapter.notifyImageReceived(forWhat, uuid);
    }

    @Override
    public String returnRequiredImagePurpose() {
        // This is the purpose string returned for images this fragment asks for.
        return "good";
    }
}
