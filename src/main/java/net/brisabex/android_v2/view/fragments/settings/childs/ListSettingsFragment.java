/*
 * Shows a header and a list of KeyPare titles, and reports the tapped row's position to an
 * OnSettingsSet listener. The values and the header resource come in through newInstance's
 * argument bundle and are read in onCreate. The listener is set separately with setOnSettingsSet
 * and must be in place before a row is tapped, because onItemClick calls it without a null check.
 * The only visible button is labeled close and goes back.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class ListSettingsFragment extends BaseFragment {

    @BindView(R.id.settingsList)
    ListView listView;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    private ArrayList<KeyPare> values;
    private int headerTitleRes;

    private static final String HEADER_TITLE_RES_PARAM = "HEADER_TITLE_RES_PARAM";
    private static final String VALUES_PARAM = "VALUES_PARAM";

    private OnSettingsSet onSettingsSet;

    public ListSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * headerTitleRes is unboxed into the bundle, so it cannot be null; the list is stored as a
     * Serializable, which ArrayList is.
     */
    public static ListSettingsFragment newInstance(ArrayList<KeyPare> values, Integer headerTitleRes) {
        ListSettingsFragment fragment = new ListSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(HEADER_TITLE_RES_PARAM, headerTitleRes);
        args.putSerializable(VALUES_PARAM, values);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws when the fragment is created without newInstance, since the arguments carry both
        // required values.
        if (getArguments() == null) {
            throw new RuntimeException("Empty Arguments");
        }
        headerTitleRes = getArguments().getInt(HEADER_TITLE_RES_PARAM);
        values = (ArrayList<KeyPare>) getArguments().getSerializable(VALUES_PARAM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_settings_list, container, false);
        ButterKnife.bind(this, view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the row index, which is also the index in values, because the adapter
                // lists the titles in the same order.
                onSettingsSet.OnSet(position);
            }
        });

        setViewFonts();

        // Only one button is shown; it is relabeled as close and just goes back, since choosing a
        // row already reports the choice.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ArrayList<String> list = new ArrayList<>();
        for (KeyPare keyPare : values) {
            list.add(keyPare.title);
        }
        listView.setAdapter(new ArrayAdapter<>(getMainActivity(), R.layout.row_settings, list));
        // The int is passed to the resource overload of setText, so it must be a string resource
        // id.
        header.setText(headerTitleRes);
        return view;
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    public void setOnSettingsSet(OnSettingsSet onSettingsSet) {
        this.onSettingsSet = onSettingsSet;
    }

    @Override
    public void onBackPressed() {
        if (this.getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * Implemented by the caller to receive the index of the chosen entry in the values list.
     */
    public interface OnSettingsSet {
        void OnSet(int position);
    }
}
