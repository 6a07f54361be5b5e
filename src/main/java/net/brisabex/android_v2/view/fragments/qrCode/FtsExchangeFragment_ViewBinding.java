/*
 * Connects an FtsExchangeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up seventeen views in the given root by resource id and writes each one into
 * the matching field of the fragment. unbind nulls the same fields so the fragment no longer holds
 * the view tree. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class FtsExchangeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound: set in the constructor and nulled by unbind, which is how a
     * repeated unbind is detected.
     */
    private FtsExchangeFragment target;

    public FtsExchangeFragment_ViewBinding(FtsExchangeFragment target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required-view helper, which throws if the id is absent
        // from source or the view is not of the given class; the quoted text names the field in
        // that error. Two fields share the RecyclerView type and three share RelativeLayout, so
        // only the ids keep them apart.
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
        target.linearFooter = Utils.findRequiredViewAsType(source, R.id.linearFooter, "field 'linearFooter'", RelativeLayout.class);
        target.dateButton = Utils.findRequiredViewAsType(source, R.id.dateButton, "field 'dateButton'", Button.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
        target.tvHintLoading = Utils.findRequiredViewAsType(source, R.id.tvHintLoading, "field 'tvHintLoading'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.notFoundLayout = Utils.findRequiredViewAsType(source, R.id.notFoundLayout, "field 'notFoundLayout'", RelativeLayout.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tvMessage1, "field 'tvMessage1'", TextView.class);
        target.smile = Utils.findRequiredViewAsType(source, R.id.smile, "field 'smile'", TextView.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tvMessage2, "field 'tvMessage2'", TextView.class);
    }

    @Override
    public void unbind() {
        FtsExchangeFragment target = this.target;
        // A second call fails at once instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Every field set in the constructor is nulled here. A view added to the constructor must
        // also be added here, or the fragment keeps a reference into the discarded view tree.
        target.imageView2 = null;
        target.account_name = null;
        target.title = null;
        target.recyclerView = null;
        target.categoryList = null;
        target.linearFooter = null;
        target.dateButton = null;
        target.tvTotalAmount = null;
        target.btnDone = null;
        target.fab = null;
        target.progressLayout = null;
        target.tvHintLoading = null;
        target.progressBar = null;
        target.notFoundLayout = null;
        target.tvMessage1 = null;
        target.smile = null;
        target.tvMessage2 = null;
    }
}
