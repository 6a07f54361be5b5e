/*
 * Binds the six views of one project row into a ProjectsList.ProjectAdapter.ProjectVH holder and
 * later releases them. The constructor finds each required view by id inside the row's view and
 * assigns it to the holder field of the same name. unbind nulls those fields and refuses a second
 * call.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.projects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ProjectsList$ProjectAdapter$ProjectVH_ViewBinding implements Unbinder {
  private ProjectsList.ProjectAdapter.ProjectVH target;

  @UiThread
  public ProjectsList$ProjectAdapter$ProjectVH_ViewBinding(ProjectsList.ProjectAdapter.ProjectVH target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks the id or the view found
    // there has a different type.
    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.info_icon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.right_slide_panel = Utils.findRequiredViewAsType(source, R.id.right_slide_panel, "field 'right_slide_panel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectsList.ProjectAdapter.ProjectVH target = this.target;
    // The target is cleared before the fields, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whole_item = null;
    target.name = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.info_icon = null;
    target.right_slide_panel = null;
  }
}
