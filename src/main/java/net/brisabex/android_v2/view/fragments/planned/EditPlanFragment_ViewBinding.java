/*
 * Connects an EditPlanFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view in the given root by resource id and writes it straight into a
 * field of the fragment, so those fields must be reachable from this class. unbind sets each of
 * the same fields back to null. The instance remembers its fragment between the two calls, and
 * unbind may run only once per binding, since a second call finds no fragment and throws.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

/**
 * Implements the ButterKnife Unbinder contract: whoever constructs it keeps the instance and calls
 * unbind when the views should be released.
 */
public class EditPlanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is non-null from construction until unbind, and null
   * afterwards marks the binding as already released.
   */
  private EditPlanFragment target;

  /**
   * Every lookup is required. If the source hierarchy lacks one of these ids, or the view found
   * there is not of the requested class, ButterKnife throws an IllegalStateException whose message
   * carries the quoted field description. Fields assigned before that point stay assigned.
   */
  public EditPlanFragment_ViewBinding(EditPlanFragment target, View source) {
    this.target = target;

    // The sixteen calculator keys (digits 0 to 9, four operators, dot and equals) are each bound
    // as a plain Button.
    target.calcButton1 = Utils.findRequiredViewAsType(source, R.id.calcButton1, "field 'calcButton1'", Button.class);
    target.calcButton2 = Utils.findRequiredViewAsType(source, R.id.calcButton2, "field 'calcButton2'", Button.class);
    target.calcButton3 = Utils.findRequiredViewAsType(source, R.id.calcButton3, "field 'calcButton3'", Button.class);
    target.calcButton4 = Utils.findRequiredViewAsType(source, R.id.calcButton4, "field 'calcButton4'", Button.class);
    target.calcButton5 = Utils.findRequiredViewAsType(source, R.id.calcButton5, "field 'calcButton5'", Button.class);
    target.calcButton6 = Utils.findRequiredViewAsType(source, R.id.calcButton6, "field 'calcButton6'", Button.class);
    target.calcButton7 = Utils.findRequiredViewAsType(source, R.id.calcButton7, "field 'calcButton7'", Button.class);
    target.calcButton8 = Utils.findRequiredViewAsType(source, R.id.calcButton8, "field 'calcButton8'", Button.class);
    target.calcButton9 = Utils.findRequiredViewAsType(source, R.id.calcButton9, "field 'calcButton9'", Button.class);
    target.calcButton0 = Utils.findRequiredViewAsType(source, R.id.calcButton0, "field 'calcButton0'", Button.class);
    target.calcButtonPlus = Utils.findRequiredViewAsType(source, R.id.calcButtonPlus, "field 'calcButtonPlus'", Button.class);
    target.calcButtonMinus = Utils.findRequiredViewAsType(source, R.id.calcButtonMinus, "field 'calcButtonMinus'", Button.class);
    target.calcButtonMulti = Utils.findRequiredViewAsType(source, R.id.calcButtonMulti, "field 'calcButtonMulti'", Button.class);
    target.calcButtonDevide = Utils.findRequiredViewAsType(source, R.id.calcButtonDevide, "field 'calcButtonDevide'", Button.class);
    target.calcButtonDot = Utils.findRequiredViewAsType(source, R.id.calcButtonDot, "field 'calcButtonDot'", Button.class);
    target.calcButtonEqual = Utils.findRequiredViewAsType(source, R.id.calcButtonEqual, "field 'calcButtonEqual'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonCancelNew = Utils.findRequiredViewAsType(source, R.id.buttonCancelNew, "field 'buttonCancelNew'", Button.class);
    // The amount display is requested as a TextSwitcher, not a TextView, so the field's declared
    // type has to be compatible with TextSwitcher for this assignment to compile.
    target.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", TextSwitcher.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    target.currencySign = Utils.findRequiredViewAsType(source, R.id.currencySign, "field 'currencySign'", TextView.class);
    // buttonDelete and the action icons after it are bound as ImageViews, not Buttons; the
    // requested class must match the view in the layout or the cast check throws.
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
    target.projectButton = Utils.findRequiredViewAsType(source, R.id.projectButton, "field 'projectButton'", ImageView.class);
    // The field name and the layout id differ here: whenButton is looked up by clockButton, and
    // the quoted description names the field, not the id. Renaming either side means keeping the
    // other in step.
    target.whenButton = Utils.findRequiredViewAsType(source, R.id.clockButton, "field 'whenButton'", ImageView.class);
    target.geoButton = Utils.findRequiredViewAsType(source, R.id.geoButton, "field 'geoButton'", ImageView.class);
    // Only the lookup happens here; no adapter or layout manager is attached to the RecyclerView.
    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // From here the views come in groups: two ring containers, then account, category and date
    // blocks. Each block starts with a RelativeLayout, followed by icon and text views sharing its
    // prefix.
    target.rlRings = Utils.findRequiredViewAsType(source, R.id.rlRings, "field 'rlRings'", RelativeLayout.class);
    target.llThreeRings = Utils.findRequiredViewAsType(source, R.id.llThreeRings, "field 'llThreeRings'", LinearLayout.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.accIcon = Utils.findRequiredViewAsType(source, R.id.accIcon, "field 'accIcon'", ImageView.class);
    target.accIconPic = Utils.findRequiredViewAsType(source, R.id.accIconPic, "field 'accIconPic'", ImageView.class);
    target.accSignChar = Utils.findRequiredViewAsType(source, R.id.accSignChar, "field 'accSignChar'", TextView.class);
    target.accName = Utils.findRequiredViewAsType(source, R.id.accName, "field 'accName'", TextView.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
    target.catIcon = Utils.findRequiredViewAsType(source, R.id.catIcon, "field 'catIcon'", ImageView.class);
    target.catIconPic = Utils.findRequiredViewAsType(source, R.id.catIconPic, "field 'catIconPic'", ImageView.class);
    target.catSignChar = Utils.findRequiredViewAsType(source, R.id.catSignChar, "field 'catSignChar'", TextView.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.dateIcon, "field 'dateIcon'", ImageView.class);
    target.dayChar = Utils.findRequiredViewAsType(source, R.id.dayChar, "field 'dayChar'", TextView.class);
    target.monthChar = Utils.findRequiredViewAsType(source, R.id.monthChar, "field 'monthChar'", TextView.class);
    target.dateName = Utils.findRequiredViewAsType(source, R.id.dateName, "field 'dateName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached
    // after this binding forgets the fragment.
    EditPlanFragment target = this.target;
    // The first call left target null, so a repeated unbind is reported with an exception instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the fragment stops referencing views of
    // the released layout. A field added to the constructor needs a matching line in this list.
    target.calcButton1 = null;
    target.calcButton2 = null;
    target.calcButton3 = null;
    target.calcButton4 = null;
    target.calcButton5 = null;
    target.calcButton6 = null;
    target.calcButton7 = null;
    target.calcButton8 = null;
    target.calcButton9 = null;
    target.calcButton0 = null;
    target.calcButtonPlus = null;
    target.calcButtonMinus = null;
    target.calcButtonMulti = null;
    target.calcButtonDevide = null;
    target.calcButtonDot = null;
    target.calcButtonEqual = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.buttonCancelNew = null;
    target.transaction_amount = null;
    target.editTextNote = null;
    target.currencySign = null;
    target.buttonDelete = null;
    target.projectButton = null;
    target.whenButton = null;
    target.geoButton = null;
    target.subCatRecyclerView = null;
    target.header = null;
    target.rlRings = null;
    target.llThreeRings = null;
    target.rlAccount = null;
    target.accIcon = null;
    target.accIconPic = null;
    target.accSignChar = null;
    target.accName = null;
    target.rlCategory = null;
    target.catIcon = null;
    target.catIconPic = null;
    target.catSignChar = null;
    target.catName = null;
    target.rlDate = null;
    target.dateIcon = null;
    target.dayChar = null;
    target.monthChar = null;
    target.dateName = null;
  }
}
