/*
 * Shows a bank-connection form with up to three input fields, each with an optional Markdown hint,
 * plus a terms checkbox that gates the start button, and leaves every decision to a presenter.
 * onCreate builds the presenter from the arguments written by newInstance. onCreateView then binds
 * and prepares the views, and onViewCreated attaches this fragment as the presenter's view, so
 * presenter callbacks such as initField, cleanUpAllFields and getFormValues reach bound views.
 * Start and stop are forwarded, and the back arrow, system back and start button only notify the
 * presenter.
 */
package net.brisabex.android_v2.view.fragments.bank_integration;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import io.noties.markwon.Markwon;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.bankIntegration.IPresenterBankIntegration;
import net.brisabex.android_v2.model.bankIntegration.IViewBankIntegration;
import net.brisabex.android_v2.model.bankIntegration.ModelBankIntegration;
import net.brisabex.android_v2.model.bankIntegration.PresenterBankIntegration;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BankIntegrationFragment extends BaseFragment implements IViewBankIntegration {

  /**
   * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; both
   * sides must use the same key.
   */
  private static final String BANK_LOGIN_PARAM = "BANK_LOGIN_PARAM";
  private static final String CONNECT_TYPE_PARAM = "CONNECT_TYPE_PARAM";
  private static final String BANK_UUID_PARAM = "BANK_UUID_PARAM";

  @BindView(R.id.bank_icon) ImageView bank_icon;
  @BindView(R.id.sync_label) TextView sync_label;
  @BindViews({R.id.et_1, R.id.et_2, R.id.et_3}) List<EditText> editTexts;
  @BindViews({R.id.field_hint_1, R.id.field_hint_2, R.id.field_hint_3}) List<TextView> hintTexts;
  @BindViews({R.id.field_1, R.id.field_2, R.id.field_3}) List<RelativeLayout> fields;
  @BindView(R.id.back_button) ImageView back_button;
  @BindView(R.id.rl_inputs) RelativeLayout rl_inputs;
  @BindView(R.id.rlProgressBar) RelativeLayout rlProgressBar;
  @BindView(R.id.help_hint) TextView hint_time_to_work;
  @BindView(R.id.start_button) Button start_button;
  @BindView(R.id.checkboxAgreeTerms) CheckBox checkboxAgreeTerms;

  IPresenterBankIntegration presenter;

  /**
   * The connect type is stored by its enum name so onCreate can restore it with valueOf; bc must
   * not be null because name() is called on it.
   */
  public static BankIntegrationFragment newInstance(String bank_login, ModelBankIntegration.BankConnectType bc, String uuid) {
    BankIntegrationFragment fragment = new BankIntegrationFragment();
    Bundle b = new Bundle();
    b.putString(BANK_LOGIN_PARAM, bank_login);
    b.putString(CONNECT_TYPE_PARAM, bc.name());
    b.putString(BANK_UUID_PARAM, uuid);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

    // The fragment cannot work without its arguments, so it has to be created through newInstance
    // rather than the bare constructor.
    if (args == null)
      throw new RuntimeException("Empty arguments");

    String bank_login = args.getString(BANK_LOGIN_PARAM);
    // valueOf throws unless the stored string exactly matches a constant name, which holds for the
    // value newInstance writes.
    ModelBankIntegration.BankConnectType connect_type = ModelBankIntegration.BankConnectType.valueOf(args.getString(CONNECT_TYPE_PARAM));
    String bank_uuid = args.getString(BANK_UUID_PARAM);
    presenter = new PresenterBankIntegration(connect_type, bank_uuid, bank_login);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = inflater.inflate(R.layout.fragment_bank_integration, container, false);
    ButterKnife.bind(this, v);

    setViewFonts();

    setOnClickListeners();

    initView();

    // Resizes the host activity's window when the soft keyboard opens so the inputs stay
    // reachable; the mode is applied to the activity window, not just to this fragment.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    return v;
  }

  private void initView() {
    // Starts the button in step with the checkbox, which may already be checked, for example after
    // state restoration; onAgreeTermsPressed keeps them in step on each tap.
    start_button.setEnabled(checkboxAgreeTerms.isChecked());
  }

  private void setOnClickListeners() {
    back_button.setOnClickListener(view -> presenter.onBackPressed());
    start_button.setOnClickListener(view -> presenter.onSendButtonPressed());
    checkboxAgreeTerms.setOnClickListener(view -> onAgreeTermsPressed());
  }

  private void onAgreeTermsPressed () {
    start_button.setEnabled(checkboxAgreeTerms.isChecked());

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after ButterKnife.bind in onCreateView, so the presenter can call back into bound views
    // as soon as it is attached.
    presenter.onViewCreated(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  private void setViewFonts() {
    FontUtils.set(sync_label, FontUtils.Fonts.ROBOTO_NORMAL);
    for (EditText et : editTexts)
      FontUtils.set(et, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(hint_time_to_work, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(checkboxAgreeTerms, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(start_button, FontUtils.Fonts.ROBOTO_NORMAL);
  }

  @Override
  public void onBackPressed() {
    presenter.onBackPressed();
  }

  @Override
  public void showProgressBar() {
    rlProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    // Fades the overlay from fully opaque to transparent by animating the view's alpha property.
    ObjectAnimator progressBarHideAnim = ObjectAnimator.ofFloat(rlProgressBar, "Alpha", 1.0f, 0.0f);
    progressBarHideAnim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }
      @Override
      public void onAnimationEnd(Animator animation) {
        // Alpha is reset to 1 before hiding because showProgressBar only sets VISIBLE; without
        // this the next show would leave the overlay at alpha 0 and unseen.
        rlProgressBar.setAlpha(1.0f);
        rlProgressBar.setVisibility(View.GONE);
      }
      @Override
      public void onAnimationCancel(Animator animation) {
      }
      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    progressBarHideAnim.start();
  }

  @Override
  public void showMessage(int resId, int subType) {
    if (getView() != null) {
      // The snackbar is anchored to the fragment's view, so nothing is shown once that view is
      // gone.
      CustomSnackBar.make(getView(), resId, 0)
          .setActionTextColor(getResources().getColor(R.color.account_orange_color))
          .show();
    }
  }

  @Override
  public void cleanUpAllFields() {
    for (EditText editText : editTexts) {
      editText.setText(null);
      editText.setTag(null);
    }
    for (RelativeLayout field : fields)
      field.setVisibility(View.GONE);
    for (TextView hint : hintTexts) {
      hint.setText(null);
      hint.setVisibility(View.GONE);
    }
    hint_time_to_work.setText(null);
  }

  @Override
  public void initField(int index, String name, String hint, String description) {

    // Indices past the three bound slots are ignored; for example, initField(3, ...) changes
    // nothing. The tag holds the field name that getFormValues reports.
    if (index < editTexts.size()) {
      editTexts.get(index).setHint(hint);
      editTexts.get(index).setTag(name);
      fields.get(index).setVisibility(View.VISIBLE);
    }
    if (index < hintTexts.size()) {
      // The description is rendered as Markdown only when it is non-empty and the fragment is
      // attached; otherwise the hint line is hidden.
      if (getContext() != null && description != null && !description.isEmpty()) {
        Markwon markwon = Markwon.create(getContext());
        hintTexts.get(index).setText(markwon.toMarkdown(description));
        hintTexts.get(index).setVisibility(View.VISIBLE);
      }
      else
        hintTexts.get(index).setVisibility(View.GONE);
    }
  }

  @Override
  public List<Pair<String, String>> getFormValues() {
    // Collects one (name tag, entered text) pair for each slot that is not GONE, in slot order.
    // For example, with slots 0 and 1 initialized and slot 2 hidden by cleanUpAllFields, two pairs
    // come back. A visible slot relies on initField having set its tag.
    List<Pair<String, String>> values = new ArrayList<>();
    for (int i = 0; i < fields.size(); i++)
      if (fields.get(i).getVisibility() != View.GONE)
        values.add(new Pair<String, String>(editTexts.get(i).getTag().toString(), editTexts.get(i).getText().toString()));

    return values;
  }

  @Override
  public void setHintText(String hintText) {
    if (getContext() != null) {
      // The Linkify plugin turns bare web URLs in the hint into tappable links, in addition to
      // Markdown links; nothing happens while the fragment is detached.
      Markwon markwon = Markwon.builder(getContext())
          .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
          .build();

      markwon.setMarkdown(hint_time_to_work, hintText);
    }
  }

  @Override
  public void showAlertDialog(int messageID) {
    new AlertDialog.Builder(getContext())
        .setMessage(messageID)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

}
