/*
 * Runs a spreadsheet export for subscribers. onCreate builds a statistic filter fragment once.
 * onViewCreated requests storage access, then either pushes that filter over this screen or
 * navigates back, showing a premium dialog to non-subscribers. The chosen parameters arrive
 * through onParamsChoice and go to the sync manager's exportXlsFile, which reports back only
 * through a failure snackbar.
 */
package net.brisabex.android_v2.view.fragments.settings;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnStatisticParamsChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.join.JoinSplitHelper;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;

public class ExportToXlsFragment extends BaseFragment implements OnStatisticParamsChoiceListener {

    /**
     * Request code sent with the storage permission request below Android 11 and matched in
     * onRequestPermissionsResult.
     */
    private final static int STORAGE_PERMISSION_CODE = 23;
    /**
     * Lets the filter screen be pushed only once per instance; later view creations, such as
     * returning from the back stack, navigate back instead.
     */
    private boolean needFirstShowFilterParams = true;
    private StatisticFilterParams statisticFilterParamsFragment;
    private ProgressDialog progressDialog;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. The result is checked only on Android 11 and later, where a toast
     * reports that all-files access is still missing.
     */
    private ActivityResultLauncher<Intent> storageActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(!Environment.isExternalStorageManager()){
                        Toast.makeText(getMainActivity(), "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    public ExportToXlsFragment() {
    }

    public static ExportToXlsFragment newInstance() {
        return new ExportToXlsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once and reused by openFilterParams and exportXlsFile, so the export reads the
        // parameters from the same fragment the user edited.
        statisticFilterParamsFragment = StatisticFilterParams.newInstance(getTag(), R.string.export_to_excel,
                R.string.projects_for_export, R.string.accounts_for_export, R.string.export);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View resultView = inflater.inflate(R.layout.export_to_xls_fragment, container, false);
        ButterKnife.bind(this, resultView);

        return resultView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataManager dm = DataManager.getInstance();
        requestForStoragePermissions();

        if (dm.isSubscriptionActive()) {
            if (needFirstShowFilterParams) {
                needFirstShowFilterParams = false;
                openFilterParams();
            } else
                onBackPressed();
        } else {
            // Non-subscribers are sent back before the premium dialog appears.
            onBackPressed();
            DataManager.showPremiumDialog();
        }
    }

    //this func must executed before exportXlsFile since Android 30
    public void requestForStoragePermissions() {
        //Android is 11 (R) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returns early when all-files access is already granted, so no settings screen opens.
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) return;
            try {
                // First tries the settings screen for this package; if that throws, the catch
                // opens the general all-files-access screen without package data.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getMainActivity().getPackageName(), null);
                intent.setData(uri);
                storageActivityResultLauncher.launch(intent);
            }
            catch (Exception e){
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                storageActivityResultLauncher.launch(intent);
            }
        }
        //Android is below 11 (R)
        else {
            // Below Android 11, the runtime request asks for write and then read storage.
            ActivityCompat.requestPermissions(getMainActivity(), new String[]{
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE)
        {
            if (grantResults.length > 0) {
                // Indexes follow the request order: 0 is write, 1 is read.
                boolean writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (readPermission && writePermission) {
                    Toast.makeText(getMainActivity(), "Storage Permissions Granted", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(getMainActivity(), "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void exportXlsFile(){
        // Asks for permission again before each export, then shows a progress dialog until the
        // callback arrives.
        requestForStoragePermissions();
        progressDialog = JoinSplitHelper.showProgressBar();
        DataManager.getInstance().getSyncManager().exportXlsFile(getStatisticFilterParamsFragment()
                .getParamsBundle(), (success) -> {
            JoinSplitHelper.hideProgressBar(progressDialog);

            // Shows the network error snackbar only while a main activity reference still exists;
            // success shows nothing.
            if (!success) {
                if (App.getInstance().getWeakMainActivity() != null)
                    CustomSnackBar.make(App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer,
                            R.string.network_error_try_later, 0).show();
            }
        });
    }

    private void openFilterParams(){
        FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry added here is what onBackPressed later pops.
        ft.replace(R.id.fragmentContainer, getStatisticFilterParamsFragment()).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public StatisticFilterParams getStatisticFilterParamsFragment() {
        return statisticFilterParamsFragment;
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,
                    0, null, false, null, null);
    }

    @Override
    public void onParamsChoice(StatisticFilterParams.FilterParamsBundle params) {
        // The params argument is unused; exportXlsFile reads the values from the held filter
        // fragment's getParamsBundle.
        exportXlsFile();
    }
}
