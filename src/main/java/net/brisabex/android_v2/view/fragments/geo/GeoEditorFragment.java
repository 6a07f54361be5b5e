package net.brisabex.android_v2.view.fragments.geo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * Overlay that shows the location of the screen that opened it as latitude and longitude. Unless
 * that screen is read-only, the coordinates can be typed or taken from the device's last known
 * position, and OK hands them back through onLocationChanged. Empty fields mean no location.
 */
public class GeoEditorFragment extends BaseFragment {

    private static final String GRAND_PARENT_FRAGMENT_TAG = "GRAND_PARENT_FRAGMENT_TAG";
    private static final String PARENT_FRAGMENT_TAG = "PARENT_FRAGMENT_TAG";

    @BindView(R.id.header) TextView header;
    @BindView(R.id.editTextLatitude) EditText editTextLatitude;
    @BindView(R.id.editTextLongitude) EditText editTextLongitude;
    @BindView(R.id.buttonMyLocation) Button buttonMyLocation;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;

    private OnGeoEditorReceived parentFragment;
    private boolean readOnly = true;

    /**
     * fragmentTagsAddress must be non-null because its fields are read directly.
     */
    public static GeoEditorFragment newInstance(FragmentTagsAddress fragmentTagsAddress) {
        GeoEditorFragment fragment = new GeoEditorFragment();
        Bundle args = new Bundle();
        args.putString(GRAND_PARENT_FRAGMENT_TAG, fragmentTagsAddress.grandParentFragmentTag);
        args.putString(PARENT_FRAGMENT_TAG, fragmentTagsAddress.parentFragmentTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            throw new RuntimeException("There is no arguments");
        }

        // The caller is found by tag: the grandparent in the activity's manager, then, with a
        // parent tag, the child inside it. A caller that is not an OnGeoEditorReceived leaves
        // parentFragment null, and the editor only shows empty, read-only fields.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            Fragment grandParentFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(args.getString(GRAND_PARENT_FRAGMENT_TAG));
            Fragment parentFragmentWrapper = (grandParentFragment != null && args.getString(PARENT_FRAGMENT_TAG) != null) ? grandParentFragment.getChildFragmentManager().findFragmentByTag(args.getString(PARENT_FRAGMENT_TAG)) : grandParentFragment;
            if (parentFragmentWrapper instanceof OnGeoEditorReceived) {
                parentFragment = (OnGeoEditorReceived) parentFragmentWrapper;
                readOnly = parentFragment.isReadOnlyMode();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.geo_editor_fragment, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        setClickListeners();
        initView();
        return view;
    }

    private void initView() {
        TrLocation location = parentFragment != null ? parentFragment.getLocationForEditing() : null;
        if (location != null && location.lat != null && location.lon != null) {
            editTextLatitude.setText(formatCoordinate(location.lat));
            editTextLongitude.setText(formatCoordinate(location.lon));
        }
        if (readOnly) {
            editTextLatitude.setEnabled(false);
            editTextLongitude.setEnabled(false);
            buttonMyLocation.setVisibility(View.GONE);
            buttonCancel.setVisibility(View.GONE);
            buttonOk.setText(R.string.close_word);
        }
    }

    private void setClickListeners() {
        buttonCancel.setOnClickListener(v -> onBackPressed());
        buttonOk.setOnClickListener(v -> {
            if (readOnly) {
                onBackPressed();
            } else {
                storeLocation(v);
            }
        });
        buttonMyLocation.setOnClickListener(this::fillMyLocation);
    }

    /**
     * Both fields empty removes the location. Otherwise both must hold numbers within the ranges of
     * latitude and longitude, or a snackbar asks for a correct input and the editor stays open.
     */
    private void storeLocation(View v) {
        String latText = editTextLatitude.getText().toString().trim();
        String lonText = editTextLongitude.getText().toString().trim();
        if (latText.isEmpty() && lonText.isEmpty()) {
            if (parentFragment != null) parentFragment.onLocationChanged(null);
            onBackPressed();
            return;
        }
        Double lat = parseCoordinate(latText);
        Double lon = parseCoordinate(lonText);
        if (lat == null || lon == null || lat < -90D || lat > 90D || lon < -180D || lon > 180D) {
            CustomSnackBar.make(v, R.string.wrong_coordinates, 0).show();
            return;
        }
        // TrLocation is built from a transaction, so the coordinates travel in an unmanaged one.
        TransactionInfo coordinates = new TransactionInfo();
        coordinates.realmSet$geo_lat(lat);
        coordinates.realmSet$geo_lon(lon);
        if (parentFragment != null) parentFragment.onLocationChanged(new TrLocation(coordinates));
        onBackPressed();
    }

    /**
     * The screens that open the editor ask for the location permissions first, so they are
     * granted here. GPS is preferred to the network position.
     */
    @SuppressLint("MissingPermission")
    private void fillMyLocation(View v) {
        LocationManager locationManager = (LocationManager) getMainActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (locationManager != null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (location != null) {
            editTextLatitude.setText(formatCoordinate(location.getLatitude()));
            editTextLongitude.setText(formatCoordinate(location.getLongitude()));
        } else {
            CustomSnackBar.make(v, R.string.location_unknown, 0).show();
        }
    }

    private static String formatCoordinate(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * A decimal comma is read as a point. Null when the text is no number.
     */
    private static Double parseCoordinate(String text) {
        try {
            return Double.parseDouble(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLatitude, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLongitude, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonMyLocation, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Added over its caller without the back stack, so it removes itself.
     */
    @Override
    public void onBackPressed() {
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null) {
            activity.hideKeyboard();
            activity.getFragmentController().removeFragmentFromScreen(this);
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
