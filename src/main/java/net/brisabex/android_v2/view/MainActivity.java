/*
 * Hosts the app's main screen: it registers itself with App, applies a stored language, builds the
 * fragment and navigation controllers, and starts on the splash state. Camera, gallery, file-save
 * and QR-scan flows are launched under request codes, and the results come back by those codes
 * through onRequestPermissionsResult and onActivityResult. Those two methods pass each result to
 * the matching fragment or controller. currentPictureUuid and xlsFileToStore carry state from
 * launching an external activity to receiving its result, and both survive recreation through the
 * saved instance state. Popups are shown over an interrupter backdrop that fades in, and touching
 * that backdrop dismisses the popup.
 */
package net.brisabex.android_v2.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.ml.scan.HmsScan;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.FragmentController;
import net.brisabex.android_v2.control.NavigationController;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.jobs.EvernoteUpdateTask;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.join.JoinSplitHelper;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.fragments.qrCode.FtsRequest;
import net.brisabex.android_v2.view.fragments.qrCode.FtsRequestHandler;
import net.brisabex.android_v2.view.fragments.settings.childs.SupportForum;
import net.brisabex.android_v2.view.utils.FileUtils;

@SuppressWarnings({"Convert2Diamond", "SuspiciousMethodCalls"})
public class MainActivity extends AppCompatActivity {
    // Prefix of intent actions that checkWidgetIntent treats as a request to create a transaction;
    // startsWith is used, so any action beginning with this text matches.
    public static final String CREATE_NEW_TRANSACTION = "CREATE_NEW_TRANSACTION";
    // Request codes shared by permission requests and activity results; the camera codes are also
    // used as permission request codes, so a granted permission can relaunch the camera under the
    // same code.
    public static final int REQUEST_CODE_CAMERA_DRAFT = 2;
    public static final int REQUEST_CODE_CAMERA_IMAGE = 3;
    public static final int REQUEST_CODE_GALLERY = 4;
    public static final int REQUEST_CODE_LOCATION = 7;
    public static final int REQUEST_CODE_SCAN_QR_CODE = 9;
    public static final int REQUEST_CODE_SCAN_QR_CODE_HMS = 10;
    public static final int REQUEST_CODE_QR_CAMERA_PERM = 12;
    public static final int REQUEST_CODE_QR_STORAGE_PERM = 13;
    // Codes for flows that finish only inside this activity: saving the spreadsheet copy and
    // picking a support-forum attachment.
    private static final int REQUEST_CODE_CREATE_FILE = 8;
    private static final int REQUEST_CODE_GALLERY_SUPPORT_FORUM = 11;
    // Bundle keys under which the pending photo UUID and spreadsheet file are kept across
    // recreation.
    private static final String STATE_SAVE_CURRENT_PICTURE_UUID = "STATE_SAVE_CURRENT_PICTURE_UUID";
    private static final String STATE_SAVE_XLS_FILE = "STATE_SAVE_XLS_FILE";
    // Boxed counter of moves to the main page; this class changes it only through
    // incMainPageCounter, clearMainPageCounter and setMainPageCounter.
    private Integer showMainPageCounter = 0;
    // Widget id parked by checkWidgetIntent when a widget intent arrives before the main screen
    // was shown; it stays 0 until then.
    public int sourceWidgetId = 0;
    // Read by checkWidgetIntent to decide whether a widget intent opens the new-transaction state
    // at once or is parked in sourceWidgetId; this class never sets it.
    public boolean mainScreenWasOnceShowed;
    // Spreadsheet waiting to be copied into the document the user creates; it is set before the
    // create-document picker opens and deleted after a completed copy.
    private File xlsFileToStore;
    // Backdrop view shown behind popups; while a popup is up, its touch listener dismisses the
    // popup.
    private LinearLayout interrupter;
    // Popup whose content view showPopupAtLocation displays; setPopUp replaces it and dismisses
    // the previous one first.
    private PopupWindow popUp;
    public ProgressDialog progressDialog;
    private MainHolder mainHolder;
    private FragmentController fragmentController;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String currentPictureUuid;
    @SuppressWarnings({"unused"})
    @Retention(RetentionPolicy.SOURCE)
    private @interface IntDefPhotoRequestCode { }

    // Window actually put on screen; showPopupAtLocation builds a new one around popUp's content
    // view on each call.
    RelativePopupWindow popupWindow;

    // Order matters: the activity registers with App and the stored language is applied before the
    // layout is inflated, saved state is restored before the controllers are built, and the splash
    // state is set before the password check and the widget intent check.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().setMainActivity(this);

        // The Realm instance is closed by try-with-resources; a missing preference row or a stored
        // language of "NULL" is skipped, leaving the current locale.
        try (Realm realm = Realm.getDefaultInstance()) {
            PreferenceContainer pc = realm.where(PreferenceContainer.class).findFirst();
            if (pc != null && !pc.realmGet$LANGUAGE().equals("NULL"))
                App.setLanguage(getBaseContext(), pc.realmGet$LANGUAGE());
        }

        setContentView(R.layout.activity_main);

        // Restores the pending photo UUID and spreadsheet file so that results arriving after
        // recreation can still be matched to them.
        if (savedInstanceState != null) {
            currentPictureUuid = savedInstanceState.getString(STATE_SAVE_CURRENT_PICTURE_UUID);
            xlsFileToStore = (File) savedInstanceState.getSerializable(STATE_SAVE_XLS_FILE);
        }
        interrupter = findViewById(R.id.interrupter);
        interrupter.setBackgroundResource(R.color.interrupter_color);
        // MainHolder, FragmentController and NavigationController all receive this activity; the
        // navigation controller is not kept in a field.
        mainHolder = new MainHolder(this);
        fragmentController = new FragmentController(this);
        new NavigationController<>(this);

        fragmentController.changeFragment(AppState.SPLASH, false, 0, null, false, null, null);
        FragmentController.checkPasswordLockProtection(this, R.id.fragmentContainer);
        // Store current language of app
        DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.LANGUAGE, Locale.getDefault().getLanguage(), null);
        // Check the Intent. For example, Widget.
        checkWidgetIntent(getIntent());
        //schedule the Evernote update task
        EvernoteUpdateTask.schedule();
        // Analytics instance used by postFirebaseEvent, so that method needs onCreate to have run
        // first.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Registers the listed devices as test devices for ad requests before the ads SDK is
        // initialised; the initialisation callback does nothing.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(ImmutableListHelper.of("B3EEABB8EE11C2BE770B684D95219ECB", "679FF95160890D285E06AC2D6CFFB9D1", "F6F3D2D0EAC711CD27690DAEB46CE341"))
                        .build());
        MobileAds.initialize(this, initializationStatus -> {

        });
    }

    // Stores the file and UUID that onActivityResult needs, in case the system destroys the
    // activity while the camera or file picker is open.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_SAVE_XLS_FILE, xlsFileToStore);
        outState.putString(STATE_SAVE_CURRENT_PICTURE_UUID, currentPictureUuid);
    }

    // Acts only on actions that start with CREATE_NEW_TRANSACTION and carry a valid widget id. For
    // example, widget id 5 opens the widget new-transaction state if the main screen was already
    // shown; otherwise 5 is stored in sourceWidgetId.
    private void checkWidgetIntent(Intent intent) {
        if (intent != null && intent.getAction() != null && intent.getAction().startsWith(CREATE_NEW_TRANSACTION)) {
            //if there is id, we have started this intent from an App Widget
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                if (mainScreenWasOnceShowed) {
                    // Navigation goes through the activity registered in App rather than through
                    // this instance; if none is registered, the request is dropped.
                    final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity == null) return;
                    mainActivity.getFragmentController().changeFragment(AppState.WIDGET_INTENT_NEW_TRANSACTION, true, appWidgetId, null, false, null, null);
                } else
                    // remembered until the main screen is shown
                    sourceWidgetId = appWidgetId;
            }
        }
    }

    // Clears App's reference only while it still points at this instance, so a newer activity that
    // has already registered stays registered.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null && mainActivity.equals(this))
            App.getInstance().setMainActivity(null);
    }

    // setIntent makes later getIntent calls return the new intent; the widget check then runs on
    // it.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkWidgetIntent(intent);
    }

    // Back first closes an open left drawer, otherwise it goes to the fragment controller; in both
    // cases any popup is dismissed without animation.
    @Override
    public void onBackPressed() {
        if (getMainHolder().drawer.isDrawerOpen(Gravity.LEFT))
            getMainHolder().drawer.closeDrawer(Gravity.LEFT);
        else
            getFragmentController().onBackPressed();
        dismissPopup(false);
    }

    public MainHolder getMainHolder() {
        return mainHolder;
    }

    public FragmentController getFragmentController() {
        return fragmentController;
    }

    // Hides the soft keyboard from the focused view's window if there is one; any exception is
    // ignored.
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    // Dismisses the current popup and hides the backdrop before storing the new view;
    // showPopupAtLocation must be called afterwards to display it.
    public void setPopUp(PopupWindow view) {
        dismissPopup(false);
        popUp = view;
    }

    // Always hides the backdrop, faded when animated, and removes its touch listener; the shown
    // window is dismissed and popUp cleared only when both popUp and popupWindow are set.
    public void dismissPopup(boolean animated) {
        hideAnimatedInterrupter(animated);
        if (popUp != null)
            if(popupWindow!=null)
            {
                popupWindow.dismiss();
                popUp = null;
            }
        interrupter.setOnTouchListener(null);
    }

    // Needs setPopUp first, because popUp's content view is read here. On LOLLIPOP and
    // LOLLIPOP_MR1 the window is built with the content and wrap-content size; on other versions
    // it is built from the context and the content is set afterwards. The content is measured
    // without limits so that its natural size can be applied once the window is shown.
    public void showPopupAtLocation(@NonNull View anchor, int verticalGravity, int horizontalGravity, Drawable background, boolean alwaysAlignedTop) {
        showAnimatedInterrupter();
        final View contentView = popUp.getContentView();
        if (Build.VERSION_CODES.LOLLIPOP == Build.VERSION.SDK_INT || Build.VERSION_CODES.LOLLIPOP_MR1 == Build.VERSION.SDK_INT) {
            popupWindow = new RelativePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        } else {
            popupWindow = new RelativePopupWindow(MainActivity.this);
            popupWindow.setContentView(contentView);
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setBackgroundDrawable(background);
        // Every touch on the backdrop is consumed; it dismisses with animation only while the
        // window is showing.
        interrupter.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing())
                dismissPopup(true);
            return true;
        });
        // anchorPosition[1] receives the anchor's top edge in screen coordinates.
        final int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);
        // Example: backdrop bottom 1800, anchor height 100 and content height 400 give 1300; an
        // anchor top at 1350 is at or beyond that, so position 1 is used in place of
        // verticalGravity.
        if (alwaysAlignedTop)
            // not enough room below the anchor: vertical position 1
            popupWindow.showOnAnchor(anchor, (interrupter.getBottom() - anchor.getHeight() - contentView.getHeight()) <= anchorPosition[1] ? 1 : verticalGravity, horizontalGravity);
        else
            popupWindow.showOnAnchor(anchor, verticalGravity, horizontalGravity);
        // Resizes the shown window to the content size measured above.
        popupWindow.update(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    // Makes the backdrop visible when the animation starts and fades it from transparent to opaque
    // over 100 ms; the property name "Alpha" resolves to View.setAlpha.
    private void showAnimatedInterrupter() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(interrupter, "Alpha", 0f, 1f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                interrupter.setVisibility(View.VISIBLE);
            }
        });
        anim.setDuration(100).start();
    }

    // With animation, the backdrop fades out over 100 ms and becomes GONE only at the end, so it
    // keeps catching touches until then; without animation, it is hidden at once.
    private void hideAnimatedInterrupter(boolean animated) {
        if (animated) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(interrupter, "Alpha", 1f, 0f);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    interrupter.setVisibility(View.GONE);
                }
            });
            anim.setDuration(100).start();
        } else {
            interrupter.setVisibility(View.GONE);
        }
    }

    // Returns a wrap-content LinearLayout for popup content; vertical selects VERTICAL
    // orientation, otherwise HORIZONTAL.
    public static LinearLayout getPopupLinearLayout(Context context, boolean vertical) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    // Without camera permission, it requests the permission under requestCode, and
    // onRequestPermissionsResult launches the camera if it is granted; with permission, it
    // launches the camera now. Both paths end in onActivityResult under the same code.
    public void makePhoto(@IntDefPhotoRequestCode int requestCode) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
        else
            startActivityForResult(getMakePhotoIntent(this), requestCode);
    }

    // The result returns under REQUEST_CODE_GALLERY and is given to the PhotoEditor fragment if
    // one is found.
    public void chooseFromGallery() {
        Intent getPictureIntent = new Intent();
        getPictureIntent.setType("image/*");
        getPictureIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(getPictureIntent, "Select Picture"), REQUEST_CODE_GALLERY);
    }

    // Same picker, but with a caller-chosen title and MIME type; the returned URI goes to
    // SupportForum.
    public void chooseFromGalleryForSupportForum(String title, String mimeType) {
        Intent picker = new Intent();
        picker.setType(mimeType);
        picker.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(picker, title), REQUEST_CODE_GALLERY_SUPPORT_FORUM);
    }

    // Remembers xls before opening the create-document picker so that onActivityResult can copy it
    // into the chosen location; the suggested name is the file's own name.
    public void askUserToCreateXlsFile(File xls) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.putExtra(Intent.EXTRA_TITLE, xls.getName());
        xlsFileToStore = xls;
        startActivityForResult(intent, REQUEST_CODE_CREATE_FILE);
    }

    // Copies on a new thread. The callback runs on that worker thread only after a completed
    // copy. Only the progress dialog is hidden on the UI thread.
    private void alterXlsDocument(Uri pickerInitialUri, Consumer<Void> callback) {
        ProgressDialog progressDialog = JoinSplitHelper.showProgressBar();
        new Thread(() -> {
            // Opens the chosen document for writing; if the descriptor is null or the source file
            // is missing, nothing is copied and the callback is skipped.
            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(pickerInitialUri, "w")) {
                if (pfd != null && xlsFileToStore != null && xlsFileToStore.exists()) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                         FileInputStream xlsFileStream = new FileInputStream(xlsFileToStore)) {
                        FileUtils.copyStream(xlsFileStream, fileOutputStream);
                    }
                    // The source file is deleted only after both streams have closed without
                    // error.
                    xlsFileToStore.delete();
                    callback.accept(null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(App.getInstance(), e.toString(), Toast.LENGTH_LONG).show());
            }
            // Runs after a normal finish or an IOException, so in those cases the progress dialog
            // is hidden whether or not anything was copied.
            runOnUiThread(() -> JoinSplitHelper.hideProgressBar(progressDialog));
        }).start();
    }


    // Handles only the location and camera codes; a denial shows a toast, and a granted camera
    // permission relaunches capture under the original code, so its result is routed like a direct
    // launch.
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(App.getInstance(), R.string.please_grant_location, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CODE_CAMERA_IMAGE:
            case REQUEST_CODE_CAMERA_DRAFT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(getMakePhotoIntent(this), requestCode);
                } else {
                    Toast.makeText(App.getInstance(), R.string.please_grant_camera, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Ignores any result other than RESULT_OK, then routes by request code.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The draft photo was written to the file derived from currentPictureUuid, and
                // that UUID is passed on to be stored or resent.
                case REQUEST_CODE_CAMERA_DRAFT:
                    if (currentPictureUuid != null)
                        DataManager.getInstance().storeOrResendReceiptPhoto(currentPictureUuid, null);
                    break;
                // The captured file is decoded into a bitmap, the file is deleted, and the bitmap
                // goes to the open PhotoEditor.
                case REQUEST_CODE_CAMERA_IMAGE:
                    final PhotoEditor photoEditor = findFragmentByClass(PhotoEditor.class);
                    if (photoEditor != null && currentPictureUuid != null) {
                        File f = FileUtils.generatePicturePath(MainActivity.this, currentPictureUuid, null);
                        if (f != null) {
                            Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                            f.delete();
                            photoEditor.setEditedImage(bmp);
                        }
                    }

                    break;
                case REQUEST_CODE_GALLERY:
                    final PhotoEditor photoEditorGallery = findFragmentByClass(PhotoEditor.class);
                    if (photoEditorGallery != null) {
                        // The picked URI is decoded into a full bitmap; a read failure is only
                        // logged.
                        final Uri selectedImage = data.getData();
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            photoEditorGallery.setEditedImage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_GALLERY_SUPPORT_FORUM:
                    final SupportForum supportForum = findFragmentByClass(SupportForum.class);
                    if (supportForum != null)
                        supportForum.setFileChooserUri(data.getData());
                    break;
                // Copies xlsFileToStore into the created document and shows the saved notice when
                // the copy completes.
                case REQUEST_CODE_CREATE_FILE:
                    if (data != null)
                        alterXlsDocument(data.getData(), (unused) -> notifyFileSaved());
                    break;
                case REQUEST_CODE_SCAN_QR_CODE:
                    // The scanner returns both the raw barcode and a parsed receipt; both must be
                    // present to open the exchange state.
                    if (data != null) {
                        ReceiptJsonObjects.ReceiptResponse receiptResponse = (ReceiptJsonObjects.ReceiptResponse)
                                data.getSerializableExtra("BarcodeReceiptResponse");
                        String barcode = data.getStringExtra("Barcode");
                        if (barcode != null && receiptResponse != null)
                            getFragmentController().changeFragment(AppState.FTS_EXCHANGE_FRAGMENT, true, 0, barcode, false, null, receiptResponse);

                    }
                    break;
                // The trimmed text of the HMS scan result starts an FtsRequest, whose outcome
                // comes back through MainActivityFtsRequestHandler.
                case REQUEST_CODE_SCAN_QR_CODE_HMS:
                    HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                    if (hmsScan != null) {
                        String text = hmsScan.getOriginalValue().trim();
                        final FtsRequest ftsRequest = new FtsRequest(new MainActivityFtsRequestHandler(), text);
                        ftsRequest.invoke();
                    }
                    break;
            }
        }
    }

    // Shows a snackbar whose action opens the system downloads view.
    private void notifyFileSaved() {
        CustomSnackBar.make(getMainHolder().fragmentContainer, R.string.xls_file_download_success, 0)
                .setAction(R.string.photo_stored_in_gallery_action, onClick -> startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)))
                .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                .show();
    }

    // Returns the fragment only when its class is exactly clz, so a subclass instance gives null.
    private <T> T findFragmentByClass(Class<T> clz) {
        final BaseFragment baseFragment = getFragmentController().getFragmentByType(clz);
        if (baseFragment.getClass().equals(clz))
            return clz.cast(baseFragment);
        return null;
    }

    // Creates a new UUID, stores it in currentPictureUuid, and points the camera output at the
    // file named from it; onActivityResult later finds the picture by that UUID, so only the
    // latest capture can be matched. Above SDK level M the file is shared through the app's
    // FileProvider authority, and below that as a file URI. If no path is produced, the intent
    // carries no output extra.
    private Intent getMakePhotoIntent(Context context) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        currentPictureUuid = DataManager.getInstance().getUUID();
        File f = FileUtils.generatePicturePath(context, currentPictureUuid, null);
        if (f != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MainActivity.this,
                        "net.brisabex.android_v2.provider", f));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            }
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return takePictureIntent;
    }

    /**
     * counts user's moves to the main page
     *
     * @return main page move count
     */
    public Integer incMainPageCounter() {
        // Pre-increment, so the returned value includes this visit; from 0, the first call returns
        // 1.
        return ++showMainPageCounter;
    }

    public void clearMainPageCounter() {
        showMainPageCounter = 0;
    }

    // Sets the counter directly; the next incMainPageCounter returns this value plus one.
    public void setMainPageCounter(Integer showMainPageCounter) {
        this.showMainPageCounter = showMainPageCounter;
    }

    // Logs a select-content event with action as the item id, item name and content type.
    public void postFirebaseEvent(String action) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, action);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    // Static, so it holds no reference to an activity; each callback looks up the current activity
    // through App.
    private static class MainActivityFtsRequestHandler implements FtsRequestHandler {
        @Override
        public ProgressDialog createProgressDialog() {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            return new ProgressDialog(activity);
        }

        @Override
        public void handleUserTerminateSequence() {
            //Nothing to terminate :)
        }

        /**
         * Shows the error message in a dialog if an activity is registered; otherwise the error is
         * dropped.
         */
        @Override
        public void handleReceiptError(Throwable t) {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                new android.app.AlertDialog.Builder(activity)
                        .setTitle(R.string.database_send_error_with_msg)
                        .setMessage(t.getMessage())
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                        }).show();
            }
        }

        /**
         * Opens the same exchange state as REQUEST_CODE_SCAN_QR_CODE once both barcode and receipt
         * are present.
         */
        @Override
        public void handleReceiptResponse(String barcode, ReceiptJsonObjects.ReceiptResponse receiptResponse) {
            if (barcode != null && receiptResponse != null) {
                MainActivity activity = App.getInstance().getWeakMainActivity();
                if (activity != null)
                    activity.getFragmentController().changeFragment(AppState.FTS_EXCHANGE_FRAGMENT, true, 0, barcode, false, null, receiptResponse);
            }
        }

        /**
         * Resolves the string through the registered activity; returns an empty string when none
         * is registered.
         */
        @Override
        public String getString(int resId) {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null)
                return activity.getString(resId);
            return "";
        }
    }
}
