/*
 * Attaches the views of one shopping-item row to the fields of an ItemViewHolder and detaches them
 * again. The constructor looks up each view by id under the given root view and assigns it to the
 * matching holder field. unbind clears those fields and the stored holder. The binding holds its
 * holder only from construction until the first unbind call, so unbind can succeed only once.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import net.brisabex.android_v2.R;

public class NewShopItemsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private NewShopItemsAdapter.ItemViewHolder target;

  @UiThread
  public NewShopItemsAdapter$ItemViewHolder_ViewBinding(NewShopItemsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view of the stated type under source. If the id is absent or the type
    // differs, the quoted field name labels the failure.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.llColors = Utils.findRequiredViewAsType(source, R.id.llColors, "field 'llColors'", LinearLayout.class);
    target.rlExpandablePanel = Utils.findRequiredViewAsType(source, R.id.rlExpandablePanel, "field 'rlExpandablePanel'", RelativeLayout.class);
    target.rlPanelHeader = Utils.findRequiredViewAsType(source, R.id.rlPanelHeader, "field 'rlPanelHeader'", RelativeLayout.class);
    target.tvAdditionalInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfoTitle, "field 'tvAdditionalInfoTitle'", TextView.class);
    target.ivExpandableIndicator = Utils.findRequiredViewAsType(source, R.id.ivExpandableIndicator, "field 'ivExpandableIndicator'", ImageView.class);
    target.rlAdditionalInfoPanel = Utils.findRequiredViewAsType(source, R.id.rlAdditionalInfoPanel, "field 'rlAdditionalInfoPanel'", RelativeLayout.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.commentLabel, "field 'commentLabel'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.photoLabel = Utils.findRequiredViewAsType(source, R.id.photoLabel, "field 'photoLabel'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.alterLabel = Utils.findRequiredViewAsType(source, R.id.alterLabel, "field 'alterLabel'", TextView.class);
    target.tvAlterGoods = Utils.findRequiredViewAsType(source, R.id.tvAlterGoods, "field 'tvAlterGoods'", TextView.class);
    target.suggestionContainerFlex = Utils.findRequiredViewAsType(source, R.id.suggestionContainerFlex, "field 'suggestionContainerFlex'", FlexboxLayout.class);
    target.coloredHeader = Utils.findRequiredViewAsType(source, R.id.coloredHeader, "field 'coloredHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopItemsAdapter.ItemViewHolder target = this.target;
    // A second call finds null here and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, in the same order they
    // were assigned.
    target.etName = null;
    target.etCount = null;
    target.llColors = null;
    target.rlExpandablePanel = null;
    target.rlPanelHeader = null;
    target.tvAdditionalInfoTitle = null;
    target.ivExpandableIndicator = null;
    target.rlAdditionalInfoPanel = null;
    target.commentLabel = null;
    target.etComment = null;
    target.photoLabel = null;
    target.rvPhotos = null;
    target.alterLabel = null;
    target.tvAlterGoods = null;
    target.suggestionContainerFlex = null;
    target.coloredHeader = null;
  }
}
