/*
 * Shows the debts recorded with one loan agent, chosen by a UUID in the fragment arguments, with
 * the agent's name, icon and a colored total line. onCreate reads the arguments and builds the
 * list adapter, plus an adapter observer that rewrites the total line each time the adapter
 * reports a change. onCreateView binds the views, wires the listeners and attaches the adapter.
 * initViews calls that observer once directly, so the total appears before any change arrives. The
 * mode buttons switch the adapter between directions of debt behind a fade, the face icon toggles
 * two photo buttons that open the photo editor, and the edit and delete icons change or remove the
 * agent through DataManager.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowCompletionMode;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowWhomMode;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class DebtsDetailsFragment extends BaseFragment implements OnIconChoice {
    @BindView(R.id.header) ImageView header;
    @BindView(R.id.hamburger) ImageView hamburger;

    @BindView(R.id.buttonOk) TextView buttonOk;
    @BindView(R.id.buttonCancel) TextView buttonCancel;

    @BindView(R.id.rvDebtsDetails) RecyclerView rvDebtsDetails;

    @BindView(R.id.face_icon) ImageView face_icon;
    @BindView(R.id.edit_icon) ImageView edit_icon;
    @BindView(R.id.delete_icon) ImageView delete_icon;

    @BindView(R.id.agent_name) TextView agent_name;
    @BindView(R.id.total_debt) TextView total_debt;

    @BindView(R.id.button_i_owe) Button button_i_owe;
    @BindView(R.id.button_he_owes_to_me) Button button_he_owes_to_me;


    @BindView(R.id.button_make_photo) ImageView button_make_photo;
    @BindView(R.id.button_choise_gallery) ImageView button_choise_gallery;

    private DebtsDetailsAdapter debtsDetailsAdapter;
    private static final String COMPLETION_MODE_PARAM = "COMPLETION_MODE_PARAM";

    private static final String AGENT_UUID_PARAM = "AGENT_UUID_PARAM";
    private static final String SHOW_MODE_PARAM = "SHOW_MODE_PARAM";

    /**
     * These field initializers run when the fragment object is constructed, before onCreate, so
     * the singleton and its team and global containers are read once per instance.
     */
    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamData = dataManager.getTeamData();
    private GlobalDataContainer globalDataContainer = dataManager.getGlobal();

    /**
     * The currency setting is read once at construction; every refresh of the total line formats
     * the amount in this currency.
     */
    private String system_currency = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);

    private String agent_uuid;
    private LoanAgent currentAgent;
    private ShowWhomMode showMode = ShowWhomMode.I_OWE;
    private ShowCompletionMode completionMode = ShowCompletionMode.CURRENT;
    private IconsProvider<Account> iconProvider;
    /**
     * The same map is passed to formatAmountWithStore on every refresh of the total, so it
     * persists across refreshes for the fragment's lifetime.
     */
    private Map<String, Currency> toStore = new HashMap<>();

    private RecyclerView.AdapterDataObserver adapterObserver;
    /**
     * True while the photo buttons are shown. It is flipped by each click on the face icon and
     * forced back to false by hideButtons.
     */
    private boolean isPicButtonsEnabled;
    /**
     * Padding in pixels, set at the end of onCreate: 3dp around a loaded round bitmap, 0 around
     * the default agent drawable.
     */
    private int pix3;
    private int pix0;

    private static final long ANIMATION_APLHA_DURATION = 100L;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate, which registers this observer and creates the adapter. Both are
        // released here rather than with the view.
        debtsDetailsAdapter.unregisterAdapterDataObserver(adapterObserver);
        debtsDetailsAdapter.removeRealmListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are required, so the fragment has to be created through newInstance.
        if (bundle == null)
            throw new RuntimeException("Unspecified parameters for Debts Details");

        agent_uuid = bundle.getString(AGENT_UUID_PARAM);

        if(agent_uuid == null || agent_uuid.isEmpty())
            throw new RuntimeException("Unspecified Agent UUID in debts detail adapter");

        // If a mode string names no constant, valueOf throws, and the exception is only printed.
        // The field then keeps its default of I_OWE or CURRENT. If the first parse throws, the
        // completion mode is not read at all.
        try {
            showMode = ShowWhomMode.valueOf(bundle.getString(SHOW_MODE_PARAM));
            completionMode = ShowCompletionMode.valueOf(bundle.getString(COMPLETION_MODE_PARAM));
        }catch (IllegalArgumentException ex){
            ex.printStackTrace();
        }

        // The adapter and its observer are created before any view exists. The observer writes to
        // total_debt, which is bound later in onCreateView.
        debtsDetailsAdapter = new DebtsDetailsAdapter(agent_uuid, showMode, completionMode);
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The adapter's total is formatted in the system currency, with trailing zeroes
                // trimmed.
                String total_sum = dataManager.formatAmountWithStore(globalDataContainer,
                                                   debtsDetailsAdapter.getTotalDebtsOfAgent(),
                                                   system_currency,
                                                   toStore,
                                                   DataManager.TrimZeroesEnum.TRIM);
                String status = "";
                int color = Color.BLACK;
                // The sign of the total picks the wording and color. A negative total gives
                // i_am_debtor with the I-owe color, a positive one gives i_am_creditor with the
                // he-owes-me color, and zero leaves an empty status in black.
                if(debtsDetailsAdapter.getTotalDebtsOfAgent() < 0){
                    status = getResources().getString(R.string.i_am_debtor);
                    color = getResources().getColor(R.color.debts_carrot_color_i_owe);
                }else if(debtsDetailsAdapter.getTotalDebtsOfAgent() > 0){
                    status = getResources().getString(R.string.i_am_creditor);
                    color = getResources().getColor(R.color.debts_khaki_color_he_owes_me);
                }

                String amount_caption = getResources().getString(R.string.debts_total_debts);

                // Only the amount is styled. The span starts after the caption plus ": " (2
                // characters) and runs for the amount's length. For example, with caption "Total"
                // (5) and amount "12", the text is "Total: 12 (...)" and the span covers
                // characters 7 to 9, exactly "12".
                SpannableString ssb = new SpannableString(String.format("%s: %s (%s)", amount_caption, total_sum, status));
                ssb.setSpan(new RelativeSizeSpan(1.2f), amount_caption.length() + 2, amount_caption.length() + 2 + total_sum.length(), 0);
                ssb.setSpan(new ForegroundColorSpan(color), amount_caption.length() + 2, amount_caption.length() + 2 + total_sum.length(), 0);

                total_debt.setText(ssb);
            }
        };
        debtsDetailsAdapter.registerAdapterDataObserver(adapterObserver);

        // This may be null. initViews and setIconBitmap check for a null agent before using it.
        currentAgent = dataManager.getLoanAgent(teamData, agent_uuid);

        // Icon callback: a loaded bitmap is shown cropped round with 3dp padding, and a null
        // bitmap falls back to the default agent drawable with no padding.
        iconProvider = new IconsProvider<Account>() {
            @Override public void onFinished() {}

            @Override public void onLoaded(String uuid, Account item, Bitmap bitmap) {
                if (bitmap != null) {
                    face_icon.setImageDrawable(new RoundImage(bitmap));
                    face_icon.setPadding(pix3, pix3, pix3, pix3);
                }else{
                    face_icon.setImageResource(R.drawable.icon_loan_blue_agent);
                    face_icon.setPadding(pix0, pix0, pix0, pix0);
                }
            }
        };
        // The charting library's Utils is initialized with the application context so that its
        // dp-to-pixel conversion has display metrics. The animations below use the same
        // conversion.
        Utils.init(App.getInstance());
        pix3 = (int) Utils.convertDpToPixel(3);
        pix0 = (int) Utils.convertDpToPixel(0);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Every step after ButterKnife.bind touches bound views, so binding has to come first.
        // initRecyclerView runs last, after initViews has already filled the total through the
        // observer.
        View view = inflater.inflate(R.layout.fragment_debts_details, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setTypeButtonState();
        initViews();
        setClickListeners();
        initRecyclerView();

        return view;
    }

    /**
     * The selected state mirrors showMode: I_OWE selects the first button, and any other mode
     * selects the second.
     */
    private void setTypeButtonState(){
        if(showMode.equals(ShowWhomMode.I_OWE)){
            button_i_owe.setSelected(true);
            button_he_owes_to_me.setSelected(false);
        }else {
            button_he_owes_to_me.setSelected(true);
            button_i_owe.setSelected(false);
        }
    }

    /**
     * This runs on first creation and again after an agent edit or an icon change, to refresh the
     * name, the total and the icon. The single Ok button is relabelled as Close.
     */
    private void initViews() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);

        if(currentAgent != null)
            agent_name.setText(currentAgent.realmGet$name());

        // Calling the observer directly fills the total line without waiting for the adapter to
        // report a change.
        adapterObserver.onChanged();
        setIconBitmap();
    }

    private void initRecyclerView() {
        rvDebtsDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDebtsDetails.setAdapter(debtsDetailsAdapter);
        rvDebtsDetails.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    private void setClickListeners() {
        // Ok behaves the same as back navigation.
        buttonOk.setOnClickListener(v -> onBackPressed());

        // Opens an input dialog prefilled with the current name. On submit, the agent is updated
        // under the same UUID and icon, and initViews runs from the callback to show the new name.
        edit_icon.setOnClickListener(v -> AlertDialogHelper.showInputAlertDialog(getContext(),
                currentAgent.realmGet$name(),
                R.string.debts_agent_name,
                R.string.ok,
                AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES,
                false,
                name -> dataManager.updateLoanAgent(teamData,
                        currentAgent.realmGet$uuid(),
                        name,
                        currentAgent.realmGet$icon_uuid(),
                        true,
                        success -> initViews())));

        // Deletion needs confirmation. Cancel does nothing; Ok deletes the agent together with its
        // debts and then leaves the screen.
        delete_icon.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete_agent)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dataManager.deleteAgentWithDebts(teamData,
                            currentAgent.realmGet$uuid(),
                            success -> onBackPressed());
                })
                .show());

        face_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPicButtonsEnabled = !isPicButtonsEnabled;
                animatePicButtons(isPicButtonsEnabled);
            }

            // Showing slides the camera button 0 to 60dp and the gallery button 0 to 120dp, raises
            // their translationZ from 1 to 4, and fades the name and total to 0.3. Hiding reverses
            // every value. Inside the listeners, isPicButtonsEnabled is this parameter, so it
            // holds the state at the call, not at the end of the animation.
            private void animatePicButtons(boolean isPicButtonsEnabled){
                float alpha_start = isPicButtonsEnabled ? 1f : 4;
                float alpha_fin = isPicButtonsEnabled ? 4 : 1f;

                float x_start_make_photo = isPicButtonsEnabled ? 0 : Utils.convertDpToPixel(60) ;
                float x_fin_make_photo = isPicButtonsEnabled ? Utils.convertDpToPixel(60) : 0;

                float x_start_get_photo = isPicButtonsEnabled ? 0 : Utils.convertDpToPixel(120);
                float x_fin_get_photo = isPicButtonsEnabled ? Utils.convertDpToPixel(120) : 0;

                ObjectAnimator x_make_photo = ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_X, x_start_make_photo, x_fin_make_photo);
                ObjectAnimator alpha_make_photo = ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_Z, alpha_start, alpha_fin);

                AnimatorSet set1 = new AnimatorSet();
                set1.setDuration(200);
                set1.playTogether(x_make_photo, alpha_make_photo);
                set1.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The button is made visible at the start so it is seen sliding in. It
                        // becomes GONE at the end only when hiding.
                        button_make_photo.setVisibility(View.VISIBLE);
                    }
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(!isPicButtonsEnabled)
                            button_make_photo.setVisibility(View.GONE);
                    }
                });
                // The start delays stagger the buttons. When showing, the 200ms camera set starts
                // after 130ms and ends at 330ms, close to the 350ms gallery set that starts at
                // once. When hiding, the camera set ends at 200ms and the gallery set, delayed
                // 30ms, ends at 380ms.
                set1.setStartDelay(isPicButtonsEnabled ? 130 : 0);
                set1.start();

                ObjectAnimator x_get_photo = ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_X, x_start_get_photo, x_fin_get_photo);
                ObjectAnimator alpha_get_photo = ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_Z, alpha_start, alpha_fin);

                AnimatorSet set2 = new AnimatorSet();
                set2.setDuration(350);
                set2.playTogether(x_get_photo, alpha_get_photo);
                set2.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choise_gallery.setVisibility(View.VISIBLE);
                    }
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(!isPicButtonsEnabled)
                            button_choise_gallery.setVisibility(View.GONE);
                    }
                });
                set2.setStartDelay(isPicButtonsEnabled ? 0 : 30);
                set2.start();

                float agentName_title_start = isPicButtonsEnabled ? 1f : 0.3f;
                float agentName_title_fin = isPicButtonsEnabled ? 0.3f : 1f;

                float total_debt_start = isPicButtonsEnabled ? 1f : 0.3f;
                float total_debt_fin = isPicButtonsEnabled ? 0.3f : 1f;

                ObjectAnimator title_anim = ObjectAnimator.ofFloat(agent_name, View.ALPHA, agentName_title_start, agentName_title_fin);
                ObjectAnimator total_debt_anim = ObjectAnimator.ofFloat(total_debt, View.ALPHA, total_debt_start, total_debt_fin);
                AnimatorSet set3 = new AnimatorSet();
                set3.playTogether(title_anim, total_debt_anim);
                // The name and total fade over 100ms, independent of the two button sets.
                set3.setDuration(ANIMATION_APLHA_DURATION).start();


            }
        });

        // Opens the photo editor from the gallery button, replacing the main container and adding
        // a back-stack entry. Nothing happens if this fragment has no tag, since the tag is handed
        // to the editor. hideButtons resets the buttons at once, so they are hidden on return.
        button_choise_gallery.setOnClickListener(v -> {
            String tag = getTag();
            if (tag == null) return;

            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("loan_agent", "icon", 1, tag, null, true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            hideButtons();
        });

        // This matches the gallery handler except for the 0 passed to PhotoEditor.newInstance in
        // place of 1.
        button_make_photo.setOnClickListener(v -> {
            String tag = getTag();
            if (tag == null) return;

            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("loan_agent", "icon", 0, tag, null, true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            hideButtons();
        });

        // Acts only on ACTION_DOWN and returns true for every event, so the buttons' own click
        // handling never runs. Pressing the button of the current mode does nothing. A switch
        // updates the button state at once, but changes the adapter only at the invisible point of
        // the fade.
        View.OnTouchListener change_type_listener = (v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_DOWN) return true;

            switch (v.getId()) {
                case R.id.button_i_owe:
                    if(showMode.equals(ShowWhomMode.HE_OWES_TO_ME)) {
                        showMode = ShowWhomMode.I_OWE;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebtsDetails, () -> {
                            debtsDetailsAdapter.setWhomShowType(showMode);
                            debtsDetailsAdapter.notifyDataSetChanged();
                        });
                        return true;
                    }else
                        return true;
                case R.id.button_he_owes_to_me:
                    if(showMode.equals(ShowWhomMode.I_OWE)) {
                        showMode = ShowWhomMode.HE_OWES_TO_ME;
                        setTypeButtonState();
                        animateRecyclerViewFade(rvDebtsDetails, () -> {
                            debtsDetailsAdapter.setWhomShowType(showMode);
                            debtsDetailsAdapter.notifyDataSetChanged();
                        });
                        return true;
                    }else
                        return true;
            }
            return true;
        };
        button_i_owe.setOnTouchListener(change_type_listener);
        button_he_owes_to_me.setOnTouchListener(change_type_listener);

        // The hamburger opens the main activity's drawer from the left.
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));
    }

    /**
     * Resets the photo buttons and the faded text without animation. This is used before leaving
     * for the photo editor.
     */
    private void hideButtons() {
        button_choise_gallery.setVisibility(View.GONE);
        button_make_photo.setVisibility(View.GONE);

        button_choise_gallery.setTranslationX(0);
        button_choise_gallery.setTranslationY(0);

        button_make_photo.setTranslationX(0);
        button_make_photo.setTranslationY(0);

        isPicButtonsEnabled = false;

        agent_name.setAlpha(1f);
        total_debt.setAlpha(1f);
    }

    /**
     * Fades the target from alpha 1 to 0 over 100ms, runs the action while it is invisible, then
     * fades back from 0 to 1 over 100ms. The property name "Alpha" is resolved to the view's
     * setAlpha.
     */
    private void animateRecyclerViewFade(RecyclerView animateTarget, Runnable onFadeAction) {
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(animateTarget, "Alpha", 1f, 0f);
        moveAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                onFadeAction.run();

                ObjectAnimator moveAnim2 = ObjectAnimator.ofFloat(animateTarget, "Alpha", 0f, 1f);
                moveAnim2.setDuration(ANIMATION_APLHA_DURATION).start();
            }
        });
        moveAnim.setDuration(ANIMATION_APLHA_DURATION);
        moveAnim.start();
    }

    /**
     * Pops this screen if the fragment manager has back-stack entries; otherwise it switches the
     * app to the MAIN state through the fragment controller.
     */
    @Override public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    private void setViewFonts(){
        FontUtils.set(header,             FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk,           FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(agent_name,         FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(total_debt,         FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(button_i_owe,       FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(button_he_owes_to_me,FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onIconChoice(String icon_uuid) {

    }

    /**
     * Stores the new image UUID as the agent's icon and keeps the name. initViews then runs from
     * the callback, and setIconBitmap loads the new icon.
     */
    @Override
    public void onImageMade(String image_uuid) {
        dataManager.updateLoanAgent(teamData,
                currentAgent.realmGet$uuid(),
                currentAgent.realmGet$name(),
                image_uuid,
                true,
                success -> initViews());
    }


    /**
     * The enum modes are stored by name and parsed back with valueOf in onCreate.
     */
    public static DebtsDetailsFragment newInstance(String uuid, ShowWhomMode showType, ShowCompletionMode completionMode) {
        DebtsDetailsFragment fragment = new DebtsDetailsFragment();

        Bundle args = new Bundle();
        args.putString(AGENT_UUID_PARAM, uuid);
        args.putString(SHOW_MODE_PARAM, showType.name());
        args.putString(COMPLETION_MODE_PARAM, completionMode.name());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The old image is cleared first, so a previous icon does not remain while the new one is
     * fetched. An agent with no icon UUID, an empty one, or no agent at all gets the default
     * drawable. Otherwise the provider's onLoaded sets the image.
     */
    private void setIconBitmap() {
        face_icon.setImageBitmap(null);

        if (currentAgent == null || currentAgent.realmGet$icon_uuid() == null || currentAgent.realmGet$icon_uuid().isEmpty()) {
            face_icon.setImageResource(R.drawable.icon_loan_blue_agent);
            face_icon.setPadding(pix0, pix0, pix0, pix0);
        }else
            iconProvider.getIconByUuid(currentAgent.realmGet$icon_uuid(), null);
    }

}
