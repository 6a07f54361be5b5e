/*
 * Wires a DebtsTransactionFragment to the views of its layout for ButterKnife, in the same way as
 * the budget list binding but for a larger form: the constructor resolves thirty-two views by id
 * from the root view and stores each in a field of the fragment, and unbind sets all of those
 * fields back to null. The binding holds the fragment only from construction until unbind, so it
 * can be unbound once. Every field the constructor assigns is cleared in unbind, so adding a view
 * means adding a line to both methods.
 */
package net.brisabex.android_v2.view.fragments.debts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class DebtsTransactionFragment_ViewBinding implements Unbinder {
    /**
     * Held only while bound; unbind nulls it, and that null is what a repeated unbind detects.
     */
    private DebtsTransactionFragment target;

    /**
     * The fragment's fields are assigned from this class, so they cannot be private; source is the
     * root view whose subtree is searched for each id.
     */
    public DebtsTransactionFragment_ViewBinding(DebtsTransactionFragment target, View source) {
        this.target = target;

        // buttonOk and buttonCancel are looked up as TextView, so any TextView, a Button included,
        // satisfies them; each required lookup throws IllegalStateException naming the field when
        // the id is absent or the view cannot be cast.
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
        target.agentNameInputLayout = Utils.findRequiredViewAsType(source, R.id.agentNameInputLayout, "field 'agentNameInputLayout'", TextInputLayout.class);
        target.agentName = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'agentName'", EditText.class);
        // Unlike the others, clickOverlay is fetched with findRequiredView and no type, so any
        // view with that id is accepted; it still throws if the id is missing.
        target.clickOverlay = Utils.findRequiredView(source, R.id.clickOverlay, "field 'clickOverlay'");
        target.debtsSumInputLayout = Utils.findRequiredViewAsType(source, R.id.debtsSumInputLayout, "field 'debtsSumInputLayout'", TextInputLayout.class);
        target.debtsSum = Utils.findRequiredViewAsType(source, R.id.debtsSum, "field 'debtsSum'", EditText.class);
        target.currencySign = Utils.findRequiredViewAsType(source, R.id.currencySign, "field 'currencySign'", TextView.class);
        target.accountLabel = Utils.findRequiredViewAsType(source, R.id.accountLabel, "field 'accountLabel'", TextView.class);
        target.account_icon = Utils.findRequiredViewAsType(source, R.id.account_icon, "field 'account_icon'", ImageView.class);
        target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.rlSecondSums = Utils.findRequiredViewAsType(source, R.id.rlSecondSums, "field 'rlSecondSums'", RelativeLayout.class);
        target.rlAccoutParams = Utils.findRequiredViewAsType(source, R.id.rlAccoutParams, "field 'rlAccoutParams'", RelativeLayout.class);
        target.debtsSecondSumInputLayout = Utils.findRequiredViewAsType(source, R.id.debtsSecondSumInputLayout, "field 'debtsSecondSumInputLayout'", TextInputLayout.class);
        target.debtsSecondSum = Utils.findRequiredViewAsType(source, R.id.debtsSecondSum, "field 'debtsSecondSum'", EditText.class);
        target.secondCurrencySign = Utils.findRequiredViewAsType(source, R.id.secondCurrencySign, "field 'secondCurrencySign'", TextView.class);
        target.sum2_helpIcon = Utils.findRequiredViewAsType(source, R.id.sum2_helpIcon, "field 'sum2_helpIcon'", ImageView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
        target.beginPeriodLabel = Utils.findRequiredViewAsType(source, R.id.beginPeriodLabel, "field 'beginPeriodLabel'", TextView.class);
        target.endPeriodLabel = Utils.findRequiredViewAsType(source, R.id.endPeriodLabel, "field 'endPeriodLabel'", TextView.class);
        target.beginPeriodButton = Utils.findRequiredViewAsType(source, R.id.beginPeriodButton, "field 'beginPeriodButton'", Button.class);
        target.endPeriodButton = Utils.findRequiredViewAsType(source, R.id.endPeriodButton, "field 'endPeriodButton'", Button.class);
        target.optionalHint = Utils.findRequiredViewAsType(source, R.id.optionalHint, "field 'optionalHint'", TextView.class);
        target.debtsCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.debtsCommentInputLayout, "field 'debtsCommentInputLayout'", TextInputLayout.class);
        // debtsComment is requested as AppCompatEditText, narrower than the EditText used for the
        // other text fields, so the view under this id must be that class or a subclass.
        target.debtsComment = Utils.findRequiredViewAsType(source, R.id.debtsComment, "field 'debtsComment'", AppCompatEditText.class);
        target.switch_dont_totalize = Utils.findRequiredViewAsType(source, R.id.switch_dont_totalize, "field 'switch_dont_totalize'", SwitchMaterial.class);
        target.button_make_photo = Utils.findRequiredViewAsType(source, R.id.button_make_photo, "field 'button_make_photo'", ImageView.class);
        // No lookup exception is caught, so one missing view aborts binding with the fields
        // assigned before it already set.
        target.button_choise_gallery = Utils.findRequiredViewAsType(source, R.id.button_choise_gallery, "field 'button_choise_gallery'", ImageView.class);
    }

    @Override
    public void unbind() {
        DebtsTransactionFragment target = this.target;
        // A null target means unbind already ran; the reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is gone;
        // reading any of them afterwards gives null until the fragment is bound again.
        target.buttonOk = null;
        target.buttonCancel = null;
        target.header = null;
        target.icon = null;
        target.iconPic = null;
        target.agentNameInputLayout = null;
        target.agentName = null;
        target.clickOverlay = null;
        target.debtsSumInputLayout = null;
        target.debtsSum = null;
        target.currencySign = null;
        target.accountLabel = null;
        target.account_icon = null;
        target.signChar = null;
        target.tvAccount = null;
        target.rlSecondSums = null;
        target.rlAccoutParams = null;
        target.debtsSecondSumInputLayout = null;
        target.debtsSecondSum = null;
        target.secondCurrencySign = null;
        target.sum2_helpIcon = null;
        target.gridLayout = null;
        target.beginPeriodLabel = null;
        target.endPeriodLabel = null;
        target.beginPeriodButton = null;
        target.endPeriodButton = null;
        target.optionalHint = null;
        target.debtsCommentInputLayout = null;
        target.debtsComment = null;
        target.switch_dont_totalize = null;
        target.button_make_photo = null;
        target.button_choise_gallery = null;
    }
}
