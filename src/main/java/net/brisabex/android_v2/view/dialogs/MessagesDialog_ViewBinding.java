/*
 * Connects MessagesDialog's annotated fields and click handlers to views in the dialog, and undoes
 * that in unbind. The constructor looks up each view by id and fails if one is missing or of the
 * wrong type. It then attaches debounced listeners that call the dialog's close methods, keeping
 * both clickable views so unbind can detach them.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MessagesDialog_ViewBinding implements Unbinder {
  private MessagesDialog target;

  private View view7f090291;

  private View view7f090292;

  public MessagesDialog_ViewBinding(MessagesDialog target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessagesDialog_ViewBinding(final MessagesDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the string names the field in that
    // error.
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.minusDelimiter, "field 'messageImage'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'webView'", WebView.class);
    target.messTitle = Utils.findRequiredViewAsType(source, R.id.messageImage, "field 'messTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtrl_calendar_text_input_frame, "method 'OnCloseMessage'");
    view7f090291 = view;
    // The debounced listener ignores a rapid repeat click, so a double tap does not skip a
    // message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mtrl_calendar_year_selector_frame, "method 'OnCloseAllMessages'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseAllMessages();
      }
    });
  }

  @Override
  public void unbind() {
    MessagesDialog target = this.target;
    // A second unbind is rejected, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageImage = null;
    target.webView = null;
    target.messTitle = null;

    // Removing the listeners drops their references to the dialog.
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
