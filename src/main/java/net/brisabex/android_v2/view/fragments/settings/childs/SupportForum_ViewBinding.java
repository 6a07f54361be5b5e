/*
 * Binds SupportForum's two buttons, its WebView and its progress bar from the inflated layout,
 * each by id with a required type check. unbind clears them after detaching the target and throws
 * if it is called a second time.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class SupportForum_ViewBinding implements Unbinder {

    private SupportForum target;

    public SupportForum_ViewBinding(SupportForum target, View source) {
        this.target = target;
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        // The WebView must exist under this id; otherwise construction throws and the fragment
        // gets none of its view fields.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SupportForum target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonOk = null;
        target.webView = null;
        target.progressBar = null;
    }
}
