/*
 * Connects the budgets pager fragment's fields to views in its inflated layout and later
 * disconnects them. The constructor finds each required view by id and casts it to the field's
 * type; unbind nulls every field.
 */
package net.brisabex.android_v2.view.fragments.budgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class BudgetsViewPagerFragment_ViewBinding implements Unbinder {
  private BudgetsViewPagerFragment target;

  /**
   * Each lookup is required, so a missing id or wrong view type fails here, with the field name in
   * the error.
   */
  public BudgetsViewPagerFragment_ViewBinding(BudgetsViewPagerFragment target, View source) {
    this.target = target;

    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragmentName, "field 'fragmentName'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", FloatingActionButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvOptionsMenuHeader = Utils.findRequiredViewAsType(source, R.id.tvOptionsMenuHeader, "field 'tvOptionsMenuHeader'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rlEdit, "field 'rlEdit'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.rlOptionsMenuContainer = Utils.findRequiredViewAsType(source, R.id.rlOptionsMenuContainer, "field 'rlOptionsMenuContainer'", RelativeLayout.class);
  }

  /**
   * Allowed once: the target is cleared first, so a second call throws instead of nulling fields
   * again.
   */
  @Override
  public void unbind() {
    BudgetsViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hamburger = null;
    target.fragmentName = null;
    target.addButton = null;
    target.viewPager = null;
    target.tvOptionsMenuHeader = null;
    target.rlEdit = null;
    target.rlDelete = null;
    target.rlOptionsMenuContainer = null;
  }
}
