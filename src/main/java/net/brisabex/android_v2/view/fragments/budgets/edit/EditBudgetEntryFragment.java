/*
 * Screen for creating a budget entry or renaming an existing one, choosing its type (income or
 * expense) and loop (yearly "y" or monthly "m"). onCreate loads the entry named in the arguments;
 * without one the screen starts in create mode with the "y" and "income" defaults. Type taps,
 * spinner choices and edits to the name field change the fragment's state, and onDonePressed saves
 * that state and moves on to editing the entry's period categories. In edit mode only the name can
 * change, because the type and loop controls are disabled.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.SpinnerAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class EditBudgetEntryFragment extends BaseFragment {

  private static final String BUDGET_ENTRY_UUID_PARAM = "BUDGET_ENTRY_UUID_PARAM";

  private final DataManager dataManager = DataManager.getInstance();
  @BindView(R.id.buttonExpense)
  Button buttonExpense;
  @BindView(R.id.buttonIncome)
  Button buttonIncome;
  @BindView(R.id.rlType)
  RelativeLayout rlType;
  @BindView(R.id.spinnerType)
  Spinner spinnerType;
  @BindView(R.id.entryNameInputLayout)
  TextInputLayout entryNameInputLayout;
  @BindView(R.id.entryName)
  AppCompatEditText entryName;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.bClose)
  ImageView bClose;
  @BindView(R.id.fragmentName)
  TextView fragmentName;
  @BindView(R.id.buttonBar)
  LinearLayout buttonBar;
  @BindView(R.id.okButton)
  Button okButton;

  private final TeamDataContainer teamData = dataManager.getTeamData();

  private BudgetEntry editedEntry;
  private Unbinder unbinder;
  private String editedLoop = "y";
  private String editedType = "income";

  /**
   * The uuid may be null; onCreate then leaves editedEntry null and the screen creates a new
   * entry.
   */
  public static EditBudgetEntryFragment newInstance(String budgetEntryUuid) {
    EditBudgetEntryFragment budgetEntryFragment = new EditBudgetEntryFragment();
    // Supply parameters as an arguments.
    Bundle args = new Bundle();
    args.putString(BUDGET_ENTRY_UUID_PARAM, budgetEntryUuid);
    budgetEntryFragment.setArguments(args);
    return budgetEntryFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // If the arguments are missing, the uuid is null or no entry matches it, editedEntry stays
    // null and the defaults stay in place.
    if (arguments != null) {
      String budgetEntryUud = arguments.getString(BUDGET_ENTRY_UUID_PARAM);
      if (budgetEntryUud != null) {
        BudgetEntry budgetEntry = dataManager.getBudgetEntry(teamData, budgetEntryUud);
        if (budgetEntry != null) {
          editedEntry = budgetEntry;
          editedLoop = editedEntry.realmGet$loop();
          editedType = editedEntry.realmGet$type();
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View v = inflater.inflate(R.layout.budget_entry_edit_fragment, container, false);
    // Binding must come first, because every following setup step uses the bound views.
    unbinder = ButterKnife.bind(this, v);
    setViewFonts();
    setTypeButtonState();
    setIconState();
    setClickListeners();
    initViews();
    initSpinner();
    return v;
  }

  private void setIconState() {
    Resources resources = getResources();
    // Any type other than "income" gets the expense colour.
    ColorStateList colorStateList = ColorStateList.valueOf(editedType.equals("income") ?
        resources.getColor(R.color.budget_income_color) : resources.getColor(R.color.budget_expense_color));
    icon.setBackgroundTintList(colorStateList);
  }

  private void initSpinner() {
    ArrayList<KeyPare> types = new ArrayList<>();
    types.add(new KeyPare(getString(R.string.year_loop), "y"));
    types.add(new KeyPare(getString(R.string.month_loop), "m"));

    spinnerType.setAdapter(new SpinnerAdapter(getMainActivity(), types));
    // The spinner's positions follow the list order, with 0 for "y" and 1 for "m", so any loop
    // other than "y" shows as monthly.
    spinnerType.setSelection("y".equals(editedLoop) ? 0 : 1);
    spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        editedLoop = types.get(position).keyField;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initViews() {
    // In edit mode the type buttons and the loop spinner are locked, and the type row is dimmed to
    // half opacity to show this.
    entryName.setText(editedEntry != null ? editedEntry.realmGet$name() : null);
    fragmentName.setText(editedEntry == null ? R.string.budgets_new : R.string.budget_edit);

    buttonExpense.setEnabled(editedEntry == null);
    buttonIncome.setEnabled(editedEntry == null);
    spinnerType.setEnabled(editedEntry == null);
    rlType.setAlpha(editedEntry == null ? 1.0f : 0.5f);
  }

  private void setClickListeners() {

    // Switching happens on ACTION_DOWN. A tap changes the type only when the other type is
    // currently selected, and then refreshes the button states and the icon tint. Returning true
    // consumes every touch event, so the buttons' own click handling never runs.
    View.OnTouchListener typeTappedListener = (v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        switch (v.getId()) {
          case R.id.buttonExpense:
            if (editedType.equals("income")) {
              editedType = "expense";
              setTypeButtonState();
              setIconState();
            }
            break;
          case R.id.buttonIncome:
            if (editedType.equals("expense")) {
              editedType = "income";
              setTypeButtonState();
              setIconState();
            }

            break;
        }
      }
      return true;
    };

    buttonExpense.setOnTouchListener(typeTappedListener);
    buttonIncome.setOnTouchListener(typeTappedListener);

    bClose.setOnClickListener(v -> onBackPressed());

    okButton.setOnClickListener(v -> onDonePressed());

    icon.setOnClickListener(v -> CustomSnackBar.make(icon, R.string.not_implemented_yet, BaseTransientBottomBar.LENGTH_SHORT).show());
  }

  private void onDonePressed() {
    // An empty name, loop or type blocks saving and shows a hint instead.
    if (entryName.getText().toString().isEmpty() || editedLoop.isEmpty() || editedType.isEmpty()) {
      CustomSnackBar.make(okButton, R.string.check_correct_input, BaseTransientBottomBar.LENGTH_LONG).show();
      return;
    }
    String entryUuid;
    // In create mode the new entry is stored in editedEntry, so pressing OK again renames that
    // entry instead of creating a second one. In edit mode only the name is saved.
    if (editedEntry == null) {
      BudgetEntry budgetEntry = dataManager.addBudgetEntry(teamData, entryName.getText().toString(), editedType, editedLoop, false);
      entryUuid = budgetEntry.realmGet$uuid();
      editedEntry = budgetEntry;
    } else {
      entryUuid = editedEntry.realmGet$uuid();
      dataManager.updateBudgetEntry(teamData, entryUuid, entryName.getText().toString(), false);
    }
    // Opens the period category editor for the saved entry's uuid.
    getMainActivity().getFragmentController().changeFragment(AppState.EDIT_BUDGET_PERIOD_CATEGORIES, true, 0, entryUuid, false, null, null);
  }

  private void setTypeButtonState() {
    // An unknown type leaves both buttons unselected.
    if (editedType.equals("expense")) {
      buttonExpense.setSelected(true);
      buttonIncome.setSelected(false);
    } else if (editedType.equals("income")) {
      buttonExpense.setSelected(false);
      buttonIncome.setSelected(true);
    } else {
      buttonExpense.setSelected(false);
      buttonIncome.setSelected(false);

    }
  }

  private void setViewFonts() {
    FontUtils.set(buttonExpense, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(buttonIncome, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(entryNameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(rlType, FontUtils.Fonts.ROBOTO_LIGHT);
    FontUtils.set(fragmentName, FontUtils.Fonts.ROBOTO_NORMAL);
  }

  @Override
  public void onBackPressed() {
    // Returns to the previous screen if there is one, otherwise to the main screen.
    if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    } else {
      getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Setting unbinder to null ensures unbind runs only once, because a second unbind throws
    // IllegalStateException.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
