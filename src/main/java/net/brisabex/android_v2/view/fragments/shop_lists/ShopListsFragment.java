/*
 * Shows the team's shop lists with an empty-state panel, an add button and, when no subscription
 * is active, an ad banner. The adapter is created in onCreate and outlives the view: it is
 * attached in onCreateView, detached in onDestroyView, and its Realm listeners are removed only in
 * onDestroy. The adapter reports list counts back through onAdapterCountChanged, which hides the
 * empty-state panel when there is at least one list. Adding a list stores it right away and opens
 * its item screen.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class ShopListsFragment extends BaseFragment implements AdapterCountCalculationListener {

   @BindView(R.id.header) ImageView header;
    @BindView(R.id.hamburger) ImageView hamburger;
    @BindView(R.id.fragment_name) TextView fragment_name;
     @BindView(R.id.addListButton) FloatingActionButton addListButton;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
     @BindView(R.id.none_shop_lists) RelativeLayout none_shop_lists;
     @BindView(R.id.add_first_list_label) TextView add_first_list_label;
      @BindView(R.id.adView)
     AdView adView;
    @BindView(R.id.adViewContainer)
     RelativeLayout adViewContainer;
    @BindView(R.id.adCloseButton)
     ImageView adCloseButton;

    private ShopListAdapter adapter;

    public ShopListsFragment() {
    }

    public static ShopListsFragment newInstance() {
        return new ShopListsFragment();
    }

    /**
     * Set in onAttach, which runs before onCreateView uses it for the layout manager.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the Realm queries and listeners survive
        // view recreation. The adapter may therefore report counts before any view exists.
        adapter  = new ShopListAdapter(getResources(), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.shop_lists_fragment,  container, false);
        // Views must be bound before the init calls below, because all of them read the bound
        // fields.
        ButterKnife.bind(this, view);
        initRecyclerView();
        setViewFonts();
        setClickListeners();
        initViews();
        initGoogleAdMob();
        return view;
    }

    private void initGoogleAdMob() {
        if (DataManager.getInstance().isSubscriptionActive()) {
            adViewContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)addListButton.getLayoutParams();
            // MPAndroidChart's Utils needs init with a context before convertDpToPixel can read
            // the display metrics. On a screen with density 2.0, 30 dp becomes 60 px.
            com.github.mikephil.charting.utils.Utils.init(getContext());
            layoutParams.bottomMargin = (int) com.github.mikephil.charting.utils.Utils.convertDpToPixel(30);
            addListButton.setLayoutParams(layoutParams);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad.
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Realm listeners fire only on changes, so the current count is pushed now to set the
        // empty-state panel for the new view.
        if(adapter != null) {
            adapter.viewIsReady();
        }
    }

    private void initViews() {

    }

    private void setClickListeners() {
        hamburger.setOnClickListener((v) -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));
        addListButton.setOnClickListener((v) -> addNewList());
        adCloseButton.setOnClickListener((v) -> closeAdView());
    }

    private void closeAdView() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity != null){
            // The close button does not just hide the banner; it switches to the premium offer
            // screen.
            mainActivity.getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
        }
    }

    private void addNewList() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity != null){
            final DataManager dataManager = DataManager.getInstance();
            // The list is stored before the item screen opens, so that screen receives a real
            // uuid. The list name is a string resource formatted with today's date.
            ShopList newShopList = dataManager.addShopList(
                    dataManager.getTeamData(),
                    getResources().getString(R.string.new_shop_list_name,
                            DateTime.now().toString("dd.MM.YYYY")));
            ShopItemsFragment fragment = ShopItemsFragment.newInstance(newShopList.uuid);
            FragmentTransaction transaction = mainActivity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The back stack entry is what onBackPressed pops to return here.
            transaction.addToBackStack(null);
            transaction.replace(R.id.fragmentContainer, fragment, ShopItemsFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }

    private void setViewFonts() {
        FontUtils.set(fragment_name, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(add_first_list_label, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // If there is a back stack entry, pop it; otherwise switch to the main screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,0, null,false, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks guard calls made while no view is bound.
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
        if (recyclerView != null) {
            // The adapter lives on until onDestroy and may be attached to a new view later, so it
            // is detached here to break its link to the old RecyclerView.
            recyclerView.setAdapter(null);
        }
        if (adView != null) {
            // The banner is destroyed with its view; a new one is loaded on the next onCreateView.
            adView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null){
            // Stops Realm from calling back into an adapter whose fragment is gone.
            adapter.removeRealmListeners();
        }
    }

    @Override
    public void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int c) {
            // none_shop_lists is null before binding, and the adapter can report from its Realm
            // listener at that time. For example, c = 0 shows the panel and c = 2 hides it.
            if(adapter instanceof ShopListAdapter){
                if(none_shop_lists != null) {
                    none_shop_lists.setVisibility( c > 0 ? View.GONE : View.VISIBLE);
                }
            }
    }
}
