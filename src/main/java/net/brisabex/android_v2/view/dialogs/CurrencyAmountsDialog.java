/*
 * Dialog fragment that lists account currency amounts in a vertical RecyclerView with dividers,
 * under a header set in Roboto Light. The adapter is created in onCreate, so it exists before
 * onViewCreated prepares it and attaches it to the list. ButterKnife.bind in onCreateView fills
 * header and currenciesList, which setViewFonts and initRecyclerView both need. onCreateDialog
 * builds a dialog with no title and a transparent window background, sized 800 by 900 pixels.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountCurrenciesAdapter;
import net.brisabex.android_v2.view.utils.FontUtils;

public class CurrencyAmountsDialog extends DialogFragment {

    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.currenciesList)
    RecyclerView currenciesList;

    private AccountCurrenciesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AccountCurrenciesAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Верстка фрагмента
        View rootView = inflater.inflate(R.layout.currency_amounts_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow the bind call, because header is null until then.
        setViewFonts();
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An empty full-size RelativeLayout serves as the dialog's initial content.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog currencyAmountsDialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        currencyAmountsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currencyAmountsDialog.setContentView(relativeLayout);

        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        currencyAmountsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // setLayout takes raw pixels, so the dialog's physical size changes with screen density.
        currencyAmountsDialog.getWindow().setLayout(800, 900);

        return currencyAmountsDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is prepared before initRecyclerView attaches it to the list.
        adapter.onViewCreated();

        initRecyclerView();
    }

    private void initRecyclerView(){
        currenciesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        currenciesList.setAdapter(adapter);
        currenciesList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private void setViewFonts(){
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
    }
}
