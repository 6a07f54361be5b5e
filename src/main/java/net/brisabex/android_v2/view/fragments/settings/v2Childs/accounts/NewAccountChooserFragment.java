/*
 * Shows a screen with two tappable rows for adding an account, and swaps the main container to the
 * next screen when one of them is tapped. onCreateView inflates the layout and binds the eight
 * views through ButterKnife before it applies fonts and click listeners, so both helpers rely on
 * the bound fields already being set. The row without sync opens EditAccount and the row with sync
 * opens PrepareBankSyncFragment, both through replaceFragment. Back either pops the fragment back
 * stack or returns the app to its main state.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class NewAccountChooserFragment extends BaseFragment {

    @BindView(R.id.add_account_title)
    TextView add_account_title;
    @BindView(R.id.with_sync_header)
    TextView with_sync_header;
    @BindView(R.id.with_sync_text)
    TextView with_sync_text;

    @BindView(R.id.add_account_title_2)
    TextView add_account_title_2;
    @BindView(R.id.with_sync_header_2)
    TextView with_sync_header_2;
    @BindView(R.id.with_sync_text_2)
    TextView with_sync_text_2;

    @BindView(R.id.with_sync_layout)
    RelativeLayout with_sync_layout;
    @BindView(R.id.without_sync_layout)
    RelativeLayout without_sync_layout;

    public static NewAccountChooserFragment newInstance() { return new NewAccountChooserFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.new_account_chooser_fragment, container, false);
        ButterKnife.bind(this,v);

        setViewFonts();
        setClickListeners();

        return v;
    }

    private void setClickListeners() {
        // EditAccount receives null as its only argument here; how it treats that is decided
        // inside EditAccount.
        without_sync_layout.setOnClickListener(v -> {
            replaceFragment(EditAccount.newInstance(null));
        });
        with_sync_layout.setOnClickListener(v -> {
            replaceFragment(PrepareBankSyncFragment.newInstance());
        });
    }

    private void replaceFragment(BaseFragment fragment) {
        // The activity comes from the App's weak reference; if it is already gone, the tap does
        // nothing.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity!= null) {
            FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The tag is the new fragment's class name, and the transaction is not added to the
            // back stack. commitAllowingStateLoss lets the commit run even after the activity has
            // saved its state, accepting that the change may be lost on restore.
            ft.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    private void setViewFonts() {
        FontUtils.set(add_account_title,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(with_sync_header,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(with_sync_text,FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(add_account_title_2,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(with_sync_header_2,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(with_sync_text_2,FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // When back stack entries exist, back undoes the last recorded transaction. Otherwise the
        // fragment controller switches to AppState.MAIN with the fixed arguments shown.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount()>0){
            getFragmentManager().popBackStack();
        }else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN,true,0,null,false,null,null);
        }
    }
}
