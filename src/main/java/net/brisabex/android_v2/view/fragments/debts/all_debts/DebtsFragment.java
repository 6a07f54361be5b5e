/*
 * Shows two grids of debts, one for what the user owes and one for what others owe the user, with
 * a coloured net-total line beneath them. onCreateView binds the layout, applies fonts and button
 * selection, wires the buttons and attaches one DebtsAdapter per grid. Each grid has its own
 * CURRENT or DONE mode; switching it fades that grid out, passes the new mode to its adapter and
 * fades the grid back in. The total is rebuilt from both adapters' getTotal values at creation and
 * whenever notifyDataChanged is called, and the adapters' Realm listeners are removed in
 * onDestroy.
 */
package net.brisabex.android_v2.view.fragments.debts.all_debts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowCompletionMode;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowWhomMode;
import net.brisabex.android_v2.view.utils.FontUtils;

public class DebtsFragment extends BaseFragment implements DataChangeExternalListener {

    /**
     * Length in milliseconds of each half of the grid fade, so a mode switch takes about 200 ms
     * from the start of the fade-out to the end of the fade-in.
     */
    private static final long ANIMATION_APLHA_DURATION = 100;
    /**
     * Width in dp set aside for one grid cell; initRecyclerView divides the usable screen width by
     * it to get the column count.
     */
    private static final int ACCOUNT_LAYOUT_WIDTH = 100; //dp

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.hamburger)
    ImageView hamburger;
    @BindView(R.id.label_i_owe) TextView label_i_owe;
    @BindView(R.id.buttonCurrent_i_owe)
    Button buttonCurrent_i_owe;
    @BindView(R.id.buttonDone_i_owe) Button buttonDone_i_owe;

    @BindView(R.id.rvDebts_i_owe)
    RecyclerView rvDebts_i_owe;

    @BindView(R.id.label_he_owes_to_me) TextView label_he_owes_to_me;
    @BindView(R.id.buttonCurrent_he_owes_to_me)
    Button buttonCurrent_he_owes_to_me;
    @BindView(R.id.buttonDone_he_owes_to_me) Button buttonDone_he_owes_to_me;

    @BindView(R.id.rvDebts_he_owes_to_me) RecyclerView rvDebts_he_owes_to_me;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;
    @BindView(R.id.rvTotal) TextView rvTotal;

    /**
     * Which debts each grid is showing; both start at CURRENT, and setTypeButtonState mirrors them
     * onto the paired buttons.
     */
    private ShowCompletionMode showMode_i_owe = ShowCompletionMode.CURRENT;
    private ShowCompletionMode showMode_he_owes_to_me = ShowCompletionMode.CURRENT;

    private final DataManager dataManager = DataManager.getInstance();
    private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Read once when the fragment is constructed, so a currency setting changed later is not seen
     * until a new instance is made.
     */
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * The same map goes to every formatAmountWithStore call, so anything that call keeps in it
     * lasts for the life of this fragment.
     */
    private final Map<String, Currency> toStore = new HashMap<>();

    /**
     * Both adapters are built with the fragment itself before any view exists, so getTotal can
     * already be called when onCreateView reaches showTotalDebts.
     */
    private DebtsAdapter adapter_i_owe = new DebtsAdapter(ShowWhomMode.I_OWE,this);
    private DebtsAdapter adapter_he_owes_to_me = new DebtsAdapter(ShowWhomMode.HE_OWES_TO_ME,this);

    //==============================================================================================
    // Fragment lifecycle.
    //==============================================================================================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_debts_list, container, false);
        ButterKnife.bind(this, view);

        // ButterKnife.bind above must run first, because every step below reads the bound views.
        // The total is computed last, after both adapters are attached to their grids.
        setViewFonts();
        setTypeButtonState();
        initViews();
        setClickListeners();
        setViewAnimations();
        initRecyclerView();
        showTotalDebts();
        return view;
    }

    /**
     * The adapters belong to the fragment, not to its view, so their Realm listeners are detached
     * only when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(adapter_i_owe != null){
            adapter_i_owe.removeRealmListeners();
        }

        if(adapter_he_owes_to_me != null){
            adapter_he_owes_to_me.removeRealmListeners();
        }
    }

    //==============================================================================================
    // View initialization functions.
    //==============================================================================================

    private void initViews(){
        // Cancel is hidden and Ok is relabelled as a close button, which onBackPressed turns into
        // a return to the main screen.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    /**
     * Columns come from the screen width minus the grid's horizontal padding, converted to dp and
     * divided by ACCOUNT_LAYOUT_WIDTH with integer division, with a minimum of 4. Example: 1080 px
     * at density 3 with no padding gives 360 dp, and 360 / 100 = 3, so 4 columns are used. The
     * padding of rvDebts_i_owe is used for both grids.
     */
    private void initRecyclerView(){
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        //span count from the available width, at least 4
        Utils.init(App.getInstance());
        // Utils.init above gives the chart library's Utils the app context, so convertPixelsToDp
        // has display metrics to work from.
        int spanCount =
                (int) Utils.convertPixelsToDp(displayMetrics.widthPixels -
                        rvDebts_i_owe.getPaddingLeft() - rvDebts_i_owe.getPaddingRight()) / ACCOUNT_LAYOUT_WIDTH;

        rvDebts_i_owe.setLayoutManager(new GridLayoutManager(getContext(), Math.max(4, spanCount)));
        rvDebts_i_owe.setAdapter(adapter_i_owe);

        rvDebts_he_owes_to_me.setLayoutManager(new GridLayoutManager(getContext(), Math.max(4, spanCount)));
        rvDebts_he_owes_to_me.setAdapter(adapter_he_owes_to_me);
    }

    //==============================================================================================
    // Click listeners setting.
    //==============================================================================================

    private void setClickListeners(){

        buttonOk.setOnClickListener(v -> onBackPressed());

        // One listener serves all four mode buttons and branches on the clicked view's id. Each
        // branch acts only when its grid is in the other mode, so tapping the button that is
        // already selected does nothing. The button selection changes at once, but the adapter
        // gets the new mode only inside the fade callback, so the list contents swap while the
        // grid is fully transparent.
        View.OnClickListener doneOrCurrentOnClickListener = v -> {
            switch (v.getId()){
                case R.id.buttonCurrent_i_owe:
                    if(showMode_i_owe.equals(ShowCompletionMode.DONE)){
                        showMode_i_owe = ShowCompletionMode.CURRENT;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebts_i_owe, () -> {
                            adapter_i_owe.setDoneType(showMode_i_owe);
                            adapter_i_owe.notifyDataSetChanged();
                        });
                    }
                    break;
                case R.id.buttonDone_i_owe:
                    if(showMode_i_owe.equals(ShowCompletionMode.CURRENT)){
                        showMode_i_owe = ShowCompletionMode.DONE;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebts_i_owe, () -> {
                            adapter_i_owe.setDoneType(showMode_i_owe);
                            adapter_i_owe.notifyDataSetChanged();
                        });
                    }
                    break;
                case R.id.buttonCurrent_he_owes_to_me:
                    if(showMode_he_owes_to_me.equals(ShowCompletionMode.DONE)){
                        showMode_he_owes_to_me = ShowCompletionMode.CURRENT;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebts_he_owes_to_me, () -> {
                            adapter_he_owes_to_me.setDoneType(showMode_he_owes_to_me);
                            adapter_he_owes_to_me.notifyDataSetChanged();
                        });
                    }
                    break;
                case R.id.buttonDone_he_owes_to_me:
                    if(showMode_he_owes_to_me.equals(ShowCompletionMode.CURRENT)){
                        showMode_he_owes_to_me = ShowCompletionMode.DONE;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebts_he_owes_to_me, () -> {
                            adapter_he_owes_to_me.setDoneType(showMode_he_owes_to_me);
                            adapter_he_owes_to_me.notifyDataSetChanged();
                        });
                    }
                    break;
            }
        };

        buttonCurrent_i_owe.setOnClickListener(doneOrCurrentOnClickListener);
        buttonDone_i_owe.setOnClickListener(doneOrCurrentOnClickListener);
        buttonCurrent_he_owes_to_me.setOnClickListener(doneOrCurrentOnClickListener);
        buttonDone_he_owes_to_me.setOnClickListener(doneOrCurrentOnClickListener);

        // The hamburger opens the main activity's left drawer.
        hamburger.setOnClickListener((View v) -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));
    }

    //==============================================================================================
    // Animation.
    //==============================================================================================


    private void setViewAnimations() {

    }

    /**
     * Fades the grid's alpha from 1 to 0, runs onFadeAction when that fade ends, then starts a
     * second animator from 0 back to 1. Each half lasts ANIMATION_APLHA_DURATION. ObjectAnimator
     * resolves the property name "Alpha" to the view's setAlpha.
     */
    private void animateRecyclerViewFade(final RecyclerView animateTarget, final Runnable onFadeAction){
        ObjectAnimator oa = ObjectAnimator.ofFloat(animateTarget, "Alpha", 1.0f, 0);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onFadeAction.run();
                ObjectAnimator.ofFloat(animateTarget, "Alpha", 0, 1.0f).setDuration(ANIMATION_APLHA_DURATION).start();
            }
        });
        oa.setDuration(ANIMATION_APLHA_DURATION);
        oa.start();
    }



    //==============================================================================================
    // Change button shape depending on type.
    //==============================================================================================

    private void setTypeButtonState(){
        // Keeps exactly one button of each pair selected, matching that grid's mode.
        if(showMode_i_owe.equals(ShowCompletionMode.CURRENT)){
            buttonCurrent_i_owe.setSelected(true);
            buttonDone_i_owe.setSelected(false);
        }else{
            buttonCurrent_i_owe.setSelected(false);
            buttonDone_i_owe.setSelected(true);
        }

        if(showMode_he_owes_to_me.equals(ShowCompletionMode.CURRENT)){
            buttonCurrent_he_owes_to_me.setSelected(true);
            buttonDone_he_owes_to_me.setSelected(false);
        }else{
            buttonCurrent_he_owes_to_me.setSelected(false);
            buttonDone_he_owes_to_me.setSelected(true);
        }
    }

    //==============================================================================================
    // Set view fonts.
    //==============================================================================================

    private void setViewFonts(){
        FontUtils.set(rvTotal, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(label_i_owe, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(buttonCurrent_i_owe, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonDone_i_owe, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(label_he_owes_to_me, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(buttonCurrent_he_owes_to_me, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonDone_he_owes_to_me, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    //==============================================================================================
    // Changes scenes on back pressed.
    //==============================================================================================

    @Override
    public void onBackPressed() {
        // Back leads to the AppState.MAIN screen through the main activity's fragment controller.
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null );
    }

    //==============================================================================================
    // Debts DB listeners.
    //==============================================================================================

    @Override
    public void notifyDataChanged(){
        // Rebuilds only the total line, from the adapters' current totals.
        showTotalDebts();
    }

    /**
     * Shows the net of the two totals as an absolute amount in the application currency, with a
     * debtor or creditor note and a colour chosen by which side is larger. Example: 30 owed and 50
     * owed to me give 20, the creditor note and the khaki colour. Equal totals give 0, no note and
     * the default font colour.
     */
    private void showTotalDebts(){
        Double total_i_owe = adapter_i_owe.getTotal();
        Double total_he_owes_to_me = adapter_he_owes_to_me.getTotal();

        String totalString = dataManager.formatAmountWithStore(globalDataContainer, Math.abs(total_i_owe - total_he_owes_to_me), application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

        String status;
        int color;
        if(total_i_owe > total_he_owes_to_me){
            status =  String.format("(%s)",getResources().getString(R.string.i_am_debtor));
            color = getResources().getColor(R.color.debts_carrot_color_i_owe);
        }else if(total_i_owe < total_he_owes_to_me){
            status =  String.format("(%s)",getResources().getString(R.string.i_am_creditor));
            color = getResources().getColor(R.color.debts_khaki_color_he_owes_me);
        }else{
            status = "";
            color = getResources().getColor(R.color.v2_main_screen_font_color);
        }

        String total_prompt = getResources().getString(R.string.debts_total_debts);

        // When the totals are equal the status is empty, so the text ends in a trailing space.
        String fullString = String.format("%s: %s %s",total_prompt, totalString, status);
        SpannableString ss = new SpannableString(fullString);
        // The amount starts right after the prompt and the two characters ": " from the format
        // string, so only the amount is enlarged by 1.2 and coloured. With a 5-character prompt
        // and the amount "20.5", the span covers indexes 7 to 11.
        ss.setSpan(new RelativeSizeSpan(1.2f), total_prompt.length() + 2, total_prompt.length() + 2 + totalString.length(), 0); // set size
        ss.setSpan(new ForegroundColorSpan(color), total_prompt.length() + 2, total_prompt.length() + 2 + totalString.length(),0 );// set color
        rvTotal.setText(ss);
    }

    //==============================================================================================

    public static DebtsFragment newInstance() {
        // Takes no arguments and sets no argument bundle; all state comes from DataManager and the
        // adapters.
        return new DebtsFragment();
    }

}
