/*
 * Wires the view fields of a v2NewOperationFragment to widgets found under a given root view, and
 * later drops those references. The constructor looks up each required ID in the source tree and
 * writes the cast result straight into the matching fragment field. unbind then nulls the same
 * fields in the same order. Calls must pair: one construction, then at most one unbind, since a
 * second unbind throws. The assignment list and the null list must be kept in step when a field is
 * added or removed.
 */
package net.brisabex.android_v2.view.fragments.add.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import net.brisabex.android_v2.R;

public class v2NewOperationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set by the constructor and cleared by
   * unbind, so a null value here means the bindings are already released.
   */
  private v2NewOperationFragment target;

  /**
   * source must be the root of the inflated layout, because each lookup searches source's tree by
   * ID. Butter Knife's findRequiredView throws IllegalStateException when an ID has no view, and
   * castView throws the same when the view has the wrong class. Both errors include the quoted
   * field text. A layout that lacks any of these IDs therefore fails here rather than later with a
   * null field.
   */
  public v2NewOperationFragment_ViewBinding(v2NewOperationFragment target, View source) {
    this.target = target;

    // Every lookup is typed by its class argument, so changing one of these keys in the layout to
    // a widget that is not a Button makes binding fail at this line.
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
    // transaction_amount must be a TextSwitcher; a plain TextView at this ID would fail the cast.
    target.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", TextSwitcher.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    target.currencySign = Utils.findRequiredViewAsType(source, R.id.currencySign, "field 'currencySign'", TextView.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
    target.projectButton = Utils.findRequiredViewAsType(source, R.id.projectButton, "field 'projectButton'", ImageView.class);
    target.clockButton = Utils.findRequiredViewAsType(source, R.id.clockButton, "field 'clockButton'", ImageView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", ImageView.class);
    target.geoButton = Utils.findRequiredViewAsType(source, R.id.geoButton, "field 'geoButton'", ImageView.class);
    // The expected class is the androidx RecyclerView, so a view of any other RecyclerView class
    // at this ID is rejected by the cast.
    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rlRings = Utils.findRequiredViewAsType(source, R.id.rlRings, "field 'rlRings'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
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
    // adView must be the Google Mobile Ads AdView class. Its container and close button are bound
    // separately, as an ordinary RelativeLayout and ImageView.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fragment can still be cleared after this.target is nulled
    // below.
    v2NewOperationFragment target = this.target;
    // Guards against a repeat unbind: once this.target is null, any further call throws
    // IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops holding the fragment and only the local copy
    // reaches it from here on.
    this.target = null;

    // Nulls each view field the constructor assigned, so the fragment keeps no references into the
    // released view tree. A field left out of this list would keep its widget reachable after
    // unbind.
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
    target.clockButton = null;
    target.takePhoto = null;
    target.geoButton = null;
    target.subCatRecyclerView = null;
    target.header = null;
    target.rlRings = null;
    target.scrollView = null;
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
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
    // accountBalance is the last field both bound and cleared. A new field needs an assignment in
    // the constructor and a matching null here.
    target.accountBalance = null;
  }
}
