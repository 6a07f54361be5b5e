/*
 * Binds the view fields of a v2NewTransferFragment to widgets looked up under a root view, and
 * releases them on unbind. The constructor resolves each ID in the source tree and assigns the
 * cast result to the fragment field. unbind clears the stored fragment, then nulls the same
 * fields. It binds the same keypad, action button and ad field names as the operation binding,
 * plus paired from/to widgets for two amounts, currency signs, delete buttons and accounts. unbind
 * may be called once; a second call throws.
 */
package net.brisabex.android_v2.view.fragments.add.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import net.brisabex.android_v2.R;

public class v2NewTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is what marks this binding as
   * released.
   */
  private v2NewTransferFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the ID is absent from
   * source or the view has another class. Binding therefore fails as a whole on an incomplete
   * layout.
   */
  public v2NewTransferFragment_ViewBinding(v2NewTransferFragment target, View source) {
    this.target = target;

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
    // dateButton must be a Button. projectButton, bound next, must be an ImageView, even though
    // both names end in "Button".
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.dateButton, "field 'dateButton'", Button.class);
    target.projectButton = Utils.findRequiredViewAsType(source, R.id.projectButton, "field 'projectButton'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // summFrom and summTo are both TextSwitchers. Each side of the transfer also gets its own
    // currency sign and delete button, bound below.
    target.summFrom = Utils.findRequiredViewAsType(source, R.id.summFrom, "field 'summFrom'", TextSwitcher.class);
    target.summTo = Utils.findRequiredViewAsType(source, R.id.summTo, "field 'summTo'", TextSwitcher.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    target.currencySignFrom = Utils.findRequiredViewAsType(source, R.id.currencySignFrom, "field 'currencySignFrom'", TextView.class);
    target.currencySignTo = Utils.findRequiredViewAsType(source, R.id.currencySignTo, "field 'currencySignTo'", TextView.class);
    target.currencyRate = Utils.findRequiredViewAsType(source, R.id.currencyRate, "field 'currencyRate'", TextView.class);
    target.buttonDeleteFrom = Utils.findRequiredViewAsType(source, R.id.buttonDeleteFrom, "field 'buttonDeleteFrom'", ImageView.class);
    target.buttonDeleteTo = Utils.findRequiredViewAsType(source, R.id.buttonDeleteTo, "field 'buttonDeleteTo'", ImageView.class);
    // The underlines use findRequiredView with no class argument, so any View at these IDs is
    // accepted and only a missing ID fails.
    target.sumFromUnderline = Utils.findRequiredView(source, R.id.sumFromUnderline, "field 'sumFromUnderline'");
    target.sumToUnderline = Utils.findRequiredView(source, R.id.sumToUnderline, "field 'sumToUnderline'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
    target.rlAccountFrom = Utils.findRequiredViewAsType(source, R.id.rlAccountFrom, "field 'rlAccountFrom'", RelativeLayout.class);
    target.rlAccountTo = Utils.findRequiredViewAsType(source, R.id.rlAccountTo, "field 'rlAccountTo'", RelativeLayout.class);
    // swapAccounts is the last field bound. A new field needs an assignment here and a matching
    // null in unbind.
    target.swapAccounts = Utils.findRequiredViewAsType(source, R.id.swapAccounts, "field 'swapAccounts'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been set to null.
    v2NewTransferFragment target = this.target;
    // A repeat call finds target null and throws IllegalStateException, so unbind cannot run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment drops its view
    // references once the view is released.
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
    target.dateButton = null;
    target.projectButton = null;
    target.header = null;
    target.summFrom = null;
    target.summTo = null;
    target.editTextNote = null;
    target.currencySignFrom = null;
    target.currencySignTo = null;
    target.currencyRate = null;
    target.buttonDeleteFrom = null;
    target.buttonDeleteTo = null;
    // The untyped underline views are released the same way as the typed fields.
    target.sumFromUnderline = null;
    target.sumToUnderline = null;
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
    target.rlAccountFrom = null;
    target.rlAccountTo = null;
    target.swapAccounts = null;
  }
}
