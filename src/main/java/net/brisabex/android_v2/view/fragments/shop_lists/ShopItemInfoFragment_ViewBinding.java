/*
 * Connects the fragment's eighteen annotated view fields to the views with matching ids in its
 * inflated layout, and lets those links be cleared once through unbind. ButterKnife.bind in
 * onCreateView builds this class with the fragment and its root view; every lookup must find a
 * view of the declared type.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ShopItemInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private ShopItemInfoFragment target;

  public ShopItemInfoFragment_ViewBinding(ShopItemInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type, so the layout must provide all eighteen views before any listener is set.
    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rlOverlay, "field 'rlOverlay'", RelativeLayout.class);
    target.rlWhitePanel = Utils.findRequiredViewAsType(source, R.id.rlWhitePanel, "field 'rlWhitePanel'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.coloredHeader = Utils.findRequiredViewAsType(source, R.id.coloredHeader, "field 'coloredHeader'", ImageView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.commentLabel, "field 'commentLabel'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.photoLabel = Utils.findRequiredViewAsType(source, R.id.photoLabel, "field 'photoLabel'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.alterLabel = Utils.findRequiredViewAsType(source, R.id.alterLabel, "field 'alterLabel'", TextView.class);
    target.tvAlterGoods = Utils.findRequiredViewAsType(source, R.id.tvAlterGoods, "field 'tvAlterGoods'", TextView.class);
    target.countLabel = Utils.findRequiredViewAsType(source, R.id.countLabel, "field 'countLabel'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", RelativeLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopItemInfoFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views of the layout it has just
    // unbound.
    target.rlOverlay = null;
    target.rlWhitePanel = null;
    target.rlHeader = null;
    target.coloredHeader = null;
    target.favoriteIcon = null;
    target.deleteIcon = null;
    target.headerLabel = null;
    target.commentLabel = null;
    target.etComment = null;
    target.photoLabel = null;
    target.rvPhotos = null;
    target.alterLabel = null;
    target.tvAlterGoods = null;
    target.countLabel = null;
    target.rlCount = null;
    target.ivMinus = null;
    target.etCount = null;
    target.ivPlus = null;
  }
}
