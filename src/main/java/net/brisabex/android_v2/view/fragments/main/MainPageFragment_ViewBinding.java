/*
 * Binds the main page's views to fields of a MainPageFragment and clears them again. The
 * constructor looks up each view by id in the given root and casts it to the field's type. Unbind
 * nulls the same fields and may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is absent from source
   * or the view has another type. The quoted field name only appears in that error message. So the
   * layout passed as source must contain all 28 ids below.
   */
  public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
    this.target = target;

    // The first four lookups bind RecyclerViews. Each lookup is independent of the others, so
    // their order here does not matter.
    target.mainFragmentAccountList = Utils.findRequiredViewAsType(source, R.id.rvAccounts, "field 'mainFragmentAccountList'", RecyclerView.class);
    target.mainFragmentCategoryIncome = Utils.findRequiredViewAsType(source, R.id.rvCategoriesIncome, "field 'mainFragmentCategoryIncome'", RecyclerView.class);
    target.mainFragmentCategoryExpense = Utils.findRequiredViewAsType(source, R.id.rvCategoriesExpense, "field 'mainFragmentCategoryExpense'", RecyclerView.class);
    target.mainFragmentDates = Utils.findRequiredViewAsType(source, R.id.rvDates, "field 'mainFragmentDates'", RecyclerView.class);
    target.catFlipper = Utils.findRequiredViewAsType(source, R.id.catFlipper, "field 'catFlipper'", ViewFlipper.class);
    target.catFlipButton = Utils.findRequiredViewAsType(source, R.id.catFlipButton, "field 'catFlipButton'", Button.class);
    target.accButton = Utils.findRequiredViewAsType(source, R.id.accButton, "field 'accButton'", Button.class);
    // Despite its name, ticketErrorsCountImage is bound as a TextView, so the field must be
    // declared with a type a TextView can be assigned to.
    target.ticketErrorsCountImage = Utils.findRequiredViewAsType(source, R.id.ticketErrorsCountImage, "field 'ticketErrorsCountImage'", TextView.class);
    // From here down to tvPeriodSwitcher the balance, sum and period fields are TextSwitchers, not
    // plain TextViews, so text changes go through the switcher.
    target.tvTotalBalanceSwitcher = Utils.findRequiredViewAsType(source, R.id.tvTotalBalanceSwitcher, "field 'tvTotalBalanceSwitcher'", TextSwitcher.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.infoIcon, "field 'infoIcon'", ImageView.class);
    target.tvIncomesSum = Utils.findRequiredViewAsType(source, R.id.tvIncomesSum, "field 'tvIncomesSum'", TextSwitcher.class);
    target.tvExpenseSum = Utils.findRequiredViewAsType(source, R.id.tvExpenseSum, "field 'tvExpenseSum'", TextSwitcher.class);
    target.tvIncomePlanSum = Utils.findRequiredViewAsType(source, R.id.tvIncomePlanSum, "field 'tvIncomePlanSum'", TextSwitcher.class);
    target.tvExpensePlanSum = Utils.findRequiredViewAsType(source, R.id.tvExpensePlanSum, "field 'tvExpensePlanSum'", TextSwitcher.class);
    target.tvPeriodSwitcher = Utils.findRequiredViewAsType(source, R.id.tvPeriodSwitcher, "field 'tvPeriodSwitcher'", TextSwitcher.class);
    // Two ProgressBars come next, then five ImageViews, then rlBellAndCounter as a RelativeLayout.
    target.progressBarExpense = Utils.findRequiredViewAsType(source, R.id.progressBarExpense, "field 'progressBarExpense'", ProgressBar.class);
    target.progressBarIncome = Utils.findRequiredViewAsType(source, R.id.progressBarIncome, "field 'progressBarIncome'", ProgressBar.class);
    target.imageBell = Utils.findRequiredViewAsType(source, R.id.imageBell, "field 'imageBell'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.photo_icon = Utils.findRequiredViewAsType(source, R.id.photo_icon, "field 'photo_icon'", ImageView.class);
    target.qr_icon = Utils.findRequiredViewAsType(source, R.id.qr_icon, "field 'qr_icon'", ImageView.class);
    target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", ImageView.class);
    target.rlBellAndCounter = Utils.findRequiredViewAsType(source, R.id.rlBellAndCounter, "field 'rlBellAndCounter'", RelativeLayout.class);
    // The three ...ChoiceSpinner fields are bound as LinearLayouts, not Spinner widgets.
    target.accountChoiceSpinner = Utils.findRequiredViewAsType(source, R.id.accountChoiceSpinner, "field 'accountChoiceSpinner'", LinearLayout.class);
    target.categoryChoiceSpinner = Utils.findRequiredViewAsType(source, R.id.categoryChoiceSpinner, "field 'categoryChoiceSpinner'", LinearLayout.class);
    target.dateChoiceSpinner = Utils.findRequiredViewAsType(source, R.id.dateChoiceSpinner, "field 'dateChoiceSpinner'", LinearLayout.class);
    target.ivConfused = Utils.findRequiredViewAsType(source, R.id.ivConfused, "field 'ivConfused'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the view fields are cleared. A
    // second call then sees null and throws instead of clearing twice.
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree. Afterwards
    // these fields stay null until a new binding is made, so code must not touch them in between.
    target.mainFragmentAccountList = null;
    target.mainFragmentCategoryIncome = null;
    target.mainFragmentCategoryExpense = null;
    target.mainFragmentDates = null;
    target.catFlipper = null;
    target.catFlipButton = null;
    target.accButton = null;
    target.ticketErrorsCountImage = null;
    target.tvTotalBalanceSwitcher = null;
    target.infoIcon = null;
    target.tvIncomesSum = null;
    target.tvExpenseSum = null;
    target.tvIncomePlanSum = null;
    target.tvExpensePlanSum = null;
    target.tvPeriodSwitcher = null;
    target.progressBarExpense = null;
    target.progressBarIncome = null;
    target.imageBell = null;
    target.hamburger = null;
    target.photo_icon = null;
    target.qr_icon = null;
    target.mainBackground = null;
    target.rlBellAndCounter = null;
    target.accountChoiceSpinner = null;
    target.categoryChoiceSpinner = null;
    target.dateChoiceSpinner = null;
    target.ivConfused = null;
    target.tvTeamName = null;
  }
}
