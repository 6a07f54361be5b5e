/*
 * Binds the project list screen's header, its two buttons and its list into fields, and clears
 * them on unbind. Construction has to happen after the layout is inflated, because each view is
 * looked up by id inside that layout.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.projects;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ProjectsList_ViewBinding implements Unbinder {
  private ProjectsList target;

  @UiThread
  public ProjectsList_ViewBinding(ProjectsList target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // The list is found under the layout id projectsList but is stored in the field
    // projectsListView.
    target.projectsListView = Utils.findRequiredViewAsType(source, R.id.projectsList, "field 'projectsListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectsList target = this.target;
    // A second unbind throws here, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.header = null;
    target.projectsListView = null;
  }
}
