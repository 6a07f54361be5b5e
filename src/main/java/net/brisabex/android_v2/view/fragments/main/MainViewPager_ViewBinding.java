/*
 * Binds the pager view from the given root to MainViewPager.mainViewPager, throwing if it is
 * missing or not a ViewPager. Unbind clears it and throws if called a second time.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainViewPager_ViewBinding implements Unbinder {
  private MainViewPager target;

  public MainViewPager_ViewBinding(MainViewPager target, View source) {
    this.target = target;

    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainViewPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
  }
}
