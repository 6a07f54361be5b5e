/*
 * Connects an OperationsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by its resource id inside the given root and stores it in the
 * matching fragment field. unbind clears every one of those fields again. The two calls must be
 * paired: construct once after the layout exists, call unbind once when the views are torn down,
 * and don't read the fields after that.
 */
package net.brisabex.android_v2.view.fragments.operations;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;

public class OperationsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private OperationsFragment target;

  /**
   * Each lookup searches only within source, so source must be the root of the fragment's layout.
   * Each required lookup throws IllegalStateException, using the quoted field description in the
   * message, when an id is absent or its view is not of the requested class. A layout change that
   * drops or retypes one of these ids therefore fails here rather than later.
   */
  public OperationsFragment_ViewBinding(OperationsFragment target, View source) {
    this.target = target;

    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'dateLabel'", TextView.class);
    // bottomBar and interrupter are fetched with findRequiredView, which does no type check, so
    // they are stored as plain View and any view class is accepted for these ids.
    target.bottomBar = Utils.findRequiredView(source, R.id.bottomButtonBar, "field 'bottomBar'");
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    target.transaction_type_list = Utils.findRequiredViewAsType(source, R.id.transaction_type_list, "field 'transaction_type_list'", Spinner.class);
    target.account_list = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'account_list'", Spinner.class);
    target.user_list = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'user_list'", Spinner.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", ImageView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.filterProgressBar, "field 'progressBarView'", ProgressBar.class);
    target.llEmptyMessage = Utils.findRequiredViewAsType(source, R.id.llEmptyMessage, "field 'llEmptyMessage'", LinearLayout.class);
    target.tvStartPeriod = Utils.findRequiredViewAsType(source, R.id.startPeriod, "field 'tvStartPeriod'", TextView.class);
    target.tvEndPeriod = Utils.findRequiredViewAsType(source, R.id.endPeriod, "field 'tvEndPeriod'", TextView.class);
    target.filter_params = Utils.findRequiredViewAsType(source, R.id.filter_params, "field 'filter_params'", RelativeLayout.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    target.split_icon = Utils.findRequiredViewAsType(source, R.id.split_icon, "field 'split_icon'", ImageView.class);
    target.interrupter = Utils.findRequiredView(source, R.id.interrupter, "field 'interrupter'");
    target.morePeriod = Utils.findRequiredViewAsType(source, R.id.morePeriod, "field 'morePeriod'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.switch_show_comments = Utils.findRequiredViewAsType(source, R.id.switch_show_comments, "field 'switch_show_comments'", SwitchMaterial.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and this.target is nulled before the fields are cleared, so a second
    // call finds null and throws instead of clearing twice.
    OperationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the destroyed views be collected while the fragment object
    // lives on; fragment code that touches these fields after this point sees null.
    target.dateLabel = null;
    target.bottomBar = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.rec = null;
    target.searchBox = null;
    target.transaction_type_list = null;
    target.account_list = null;
    target.user_list = null;
    target.search_btn = null;
    target.progressBarView = null;
    target.llEmptyMessage = null;
    target.tvStartPeriod = null;
    target.tvEndPeriod = null;
    target.filter_params = null;
    target.filterIcon = null;
    target.split_icon = null;
    target.interrupter = null;
    target.morePeriod = null;
    target.hamburger = null;
    target.switch_show_comments = null;
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
  }
}
