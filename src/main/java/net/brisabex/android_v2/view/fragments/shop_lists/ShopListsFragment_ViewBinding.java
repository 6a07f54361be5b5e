/*
 * Binds ten views of the shop lists layout into the fragment's fields by id, and clears them again
 * on unbind. Each lookup throws if the id is missing from the view tree or the view has a
 * different class, so the layout and the field types must match.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class ShopListsFragment_ViewBinding implements Unbinder {
  private ShopListsFragment target;

  public ShopListsFragment_ViewBinding(ShopListsFragment target, View source) {
    // The target is kept only so that unbind can reach it; unbind sets it to null.
    this.target = target;

    // Each string names the field in the exception message if its view is missing.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.fragment_name = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'", TextView.class);
    target.addListButton = Utils.findRequiredViewAsType(source, R.id.addListButton, "field 'addListButton'", FloatingActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.none_shop_lists = Utils.findRequiredViewAsType(source, R.id.none_shop_lists, "field 'none_shop_lists'", RelativeLayout.class);
    target.add_first_list_label = Utils.findRequiredViewAsType(source, R.id.add_first_list_label, "field 'add_first_list_label'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopListsFragment target = this.target;
    // Only one unbind is allowed; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree; code that reads
    // these fields afterwards sees null.
    target.header = null;
    target.hamburger = null;
    target.fragment_name = null;
    target.addListButton = null;
    target.recyclerView = null;
    target.none_shop_lists = null;
    target.add_first_list_label = null;
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
  }
}
