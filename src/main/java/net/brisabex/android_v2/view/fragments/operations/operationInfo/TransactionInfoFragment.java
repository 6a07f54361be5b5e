/*
 * Shows one transaction in an overlay panel above the operations list and lets the user step to
 * its neighbours, open its location or receipt, see its photo, or edit, copy or delete it.
 * onCreate finds the host list through the main activity and keeps it as an InfoPanelReactive.
 * onViewCreated asks the host for the current uuid, and the up and down buttons ask it for the
 * previous or next one. Each uuid goes through showInfoForTransaction, which reads the transaction
 * from DataManager, rebuilds its list row inside rlIncludeTarget and toggles the geo, photo and
 * receipt groups. The last transaction loaded stays in shownTransaction for the action buttons and
 * the geo editor.
 */
package net.brisabex.android_v2.view.fragments.operations.operationInfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.AdapterViewHolderDelegate;
import net.brisabex.android_v2.control.adapters.AdapterViewHolderDelegateEmptyImpl;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.geo.OnGeoEditorReceived;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.utils.DrawableCollection;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class TransactionInfoFragment extends BaseFragment implements OnGeoEditorReceived {

  private DataManager dataManager = DataManager.getInstance();
  private TeamDataContainer teamDataContainer = dataManager.getTeamData();
  private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();
  /**
   * These values are read once, when the fragment object is constructed, so a currency setting
   * changed while the panel is open is not seen until a new instance is made.
   */
  private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
  private AdapterViewHolderDelegate holderDelegate;
  @BindView(R.id.rlOverlay) RelativeLayout rlOverlay;
  @BindView(R.id.rlIncludeTarget) RelativeLayout rlIncludeTarget;
  @BindView(R.id.editIcon) ImageView editIcon;
  @BindView(R.id.deleteIcon) ImageView deleteIcon;
  @BindView(R.id.copyIcon) ImageView copyIcon;
  @BindView(R.id.headerLabel) TextView headerLabel;
  @BindView(R.id.upButton) ImageButton upButton;
  @BindView(R.id.downButton) ImageButton downButton;
  @BindView(R.id.llGeoGroup) LinearLayout llGeoGroup;
  @BindView(R.id.llReceiptGroup) LinearLayout llReceiptGroup;
  @BindView(R.id.llImageGroup) LinearLayout llImageGroup;
  @BindView(R.id.transactionImage) ImageView transactionImage;

  /**
   * Set in onCreate, which throws if no host is found.
   */
  private InfoPanelReactive parentFragment;
  /**
   * Holds the last transaction that loaded successfully. A lookup that yields no uuid or no
   * transaction leaves it unchanged, so the actions then work on the previous transaction.
   */
  private TransactionInfo shownTransaction;
  private Resources resources;
  private IconsProvider<ImageView> iconProvider;
  private IconsProvider<Void> photosIconProvider;

  public static TransactionInfoFragment newInstance() {
    return new TransactionInfoFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Two arrangements are handled: the list as a child of a MainViewPager, or the list placed
    // directly in the activity. The top-level lookup runs only when no MainViewPager exists, so a
    // pager without an operations child leaves parentFragment null and reaches the exception
    // below.
    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
    if (mainActivity != null) {
      BaseFragment mainViewPagerFragment = mainActivity.getFragmentController().getFragmentByType(MainViewPager.class);
      if (mainViewPagerFragment != null) {
        BaseFragment operationsFragmentReference = mainActivity.getFragmentController().getChildFragmentByType(OperationsFragment.class, mainViewPagerFragment);
        if (operationsFragmentReference instanceof InfoPanelReactive) {
          parentFragment = (InfoPanelReactive) operationsFragmentReference;
        }
      }
      if (mainViewPagerFragment == null) {
        BaseFragment operationsFragment = mainActivity.getFragmentController().getFragmentByType(OperationsFragment.class);
        if (operationsFragment instanceof InfoPanelReactive) {
          parentFragment = (InfoPanelReactive) operationsFragment;
        }
      }
    }
    // Without a host there is no uuid to show or step through, so creation fails outright.
    if (parentFragment == null) {
      throw new RuntimeException("There is no parent fragment found");
    }

    resources = getResources();

    // The chart library's Utils is initialised with the application context so that
    // convertDpToPixel uses the device's display metrics. For example, 4 dp becomes 8 px on a
    // screen with density 2.
    Utils.init(App.getInstance());
    final int dpToPix = (int) Utils.convertDpToPixel(4);

    iconProvider = new IconsProvider<ImageView>() {
      @Override
      public void onLoaded(String login, ImageView reference, Bitmap bitmap) {
        // A null bitmap hides the icon with INVISIBLE rather than GONE, so the row keeps its
        // layout space. A loaded bitmap gets the 4 dp padding on all four sides.
        if (reference == null) return;
        if (bitmap != null) {
          reference.setImageBitmap(bitmap);
          reference.setPadding(dpToPix, dpToPix, dpToPix, dpToPix);
          reference.setVisibility(View.VISIBLE);
        } else {
          reference.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onFinished() {
      }
    };

    photosIconProvider = new IconsProvider<Void>() {
      @Override
      public void onLoaded(String uuid, Void reference, Bitmap bitmap) {
        // Any bitmap that arrives, including null, replaces the photo in the panel.
        transactionImage.setImageBitmap(bitmap);
      }

      @Override
      public void onFinished() {
      }
    };

    // The row shown in the panel returns true here, which suppresses its standard slide behaviour.
    // All other callbacks come from AdapterViewHolderDelegateEmptyImpl.
    holderDelegate = new AdapterViewHolderDelegateEmptyImpl() {
      @Override
      public boolean shouldSuppressStandardSlideBehaviour() {
        return true;
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.transaction_info_fragment, container, false);
    // Binding must come before setClickListeners and setViewFonts, since both read the bound view
    // fields.
    ButterKnife.bind(this, view);

    // The navigation drawer is locked closed while this panel's view is created and shown.
    getMainActivity().getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    setClickListeners();
    setViewFonts();

    return view;
  }

  private void setViewFonts() {
    FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (parentFragment == null) {
      onBackPressed();
    }
    showInfoForTransaction(parentFragment.getShownTransactionUuid());
  }

  /**
   * A null uuid, or one DataManager does not find, leaves both the panel and shownTransaction as
   * they were. So if the host returns null past either end of the list, stepping there changes
   * nothing.
   */
  private void showInfoForTransaction(String transactionUuid) {
    if (transactionUuid != null) {
      TransactionInfo transactionInfo = dataManager.getTransaction(transactionUuid);
      if (transactionInfo != null) {
        shownTransaction = transactionInfo;
        FastHistoryAdapter.SuperViewHolder viewHolder = fillPanelView();
        if (viewHolder != null) {
          // Clearing the container first keeps exactly one row in it when stepping from one
          // transaction to the next.
          rlIncludeTarget.removeAllViews();
          rlIncludeTarget.addView(viewHolder.itemView);
        }
        // The location entry appears only when both latitude and longitude are present; a single
        // coordinate hides it.
        if (transactionInfo.realmGet$geo_lat() != null && transactionInfo.realmGet$geo_lon() != null) {
          llGeoGroup.setVisibility(View.VISIBLE);
        } else {
          llGeoGroup.setVisibility(View.GONE);
        }
        if (transactionInfo.realmGet$image_uuid() != null) {
          llImageGroup.setVisibility(View.VISIBLE);
          loadImageFile();
        } else {
          llImageGroup.setVisibility(View.GONE);
          // Clearing the bitmap stops the previous photo from reappearing when a later transaction
          // with a photo is shown before its own image has loaded.
          transactionImage.setImageBitmap(null);
        }
        // This is the same test showReceipt applies, so the receipt entry is visible exactly when
        // tapping it can act.
        if ("receipt".equals(transactionInfo.realmGet$link_type()) && transactionInfo.realmGet$link_uuid() != null) {
          llReceiptGroup.setVisibility(View.VISIBLE);
        } else {
          llReceiptGroup.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * The request carries no view reference; its result comes back through
   * photosIconProvider.onLoaded, which writes to transactionImage. A null or empty image uuid
   * sends no request.
   */
  private void loadImageFile() {
    IconsProvider<Void>.LoadRequestBuilder requestBuilder = photosIconProvider.getBuilder(null);
    if (shownTransaction == null || shownTransaction.realmGet$image_uuid() == null || shownTransaction.realmGet$image_uuid().isEmpty()) {
      return;
    }
    requestBuilder.addImageUuid(shownTransaction.realmGet$image_uuid(), null);
    requestBuilder.buildRequest();
  }

  /**
   * Builds a fresh row through FastHistoryAdapter, with its view type detected from the
   * transaction and the SHOW_LIST work mode. It then binds the row with this panel's resources,
   * data containers, currency code and iconProvider. Returns null when no transaction is shown,
   * and the caller then inserts nothing.
   */
  private FastHistoryAdapter.SuperViewHolder fillPanelView() {
    if (shownTransaction != null) {
      FastHistoryAdapter.SuperViewHolder viewHolder = FastHistoryAdapter.createTransactionViewHolder(
          rlIncludeTarget,
          FastHistoryAdapter.detectViewType(shownTransaction),
          holderDelegate,
          OperationsFragment.FeedWorkMode.SHOW_LIST
      );
      FastHistoryAdapter.bindViewHolderForTransaction(
          resources,
          teamDataContainer,
          globalDataContainer,
          viewHolder,
          shownTransaction,
          true,
          false,
          0,
          0.0,
          0.0,
          true,
          application_currency_code,
          iconProvider,
          new DrawableCollection(resources));
      return viewHolder;
    }
    return null;
  }

  private void setClickListeners() {
    // Tapping rlOverlay closes the panel; the up button shows the previous transaction and the
    // down button the next one.
    rlOverlay.setOnClickListener(v -> onBackPressed());
    editIcon.setOnClickListener(v -> editTransaction());
    deleteIcon.setOnClickListener(v -> deleteTransaction());
    copyIcon.setOnClickListener(v -> copyTransaction());
    upButton.setOnClickListener(v -> showPrevTransaction());
    downButton.setOnClickListener(v -> showNextTransaction());
    llReceiptGroup.setOnClickListener(v -> showReceipt());
    llGeoGroup.setOnClickListener(v -> showGeoLocation());
  }

  /**
   * Like the edit, delete and receipt actions, this closes the panel before handing the shown
   * transaction to DataManager. With no transaction shown, it does nothing.
   */
  private void copyTransaction() {
    if (shownTransaction != null) {
      onBackPressed();
      dataManager.copyTransactionWithCheck(getContext(), shownTransaction, true);
    }
  }

  /**
   * Opens the geo editor only when both coarse and fine location permissions are granted.
   * Otherwise it requests both under MainActivity.REQUEST_CODE_LOCATION and opens nothing in this
   * call.
   */
  private void showGeoLocation() {
    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
    if (mainActivity == null) return;
    if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

      // This fragment's tag is passed as the address given to the geo editor, so a fragment
      // without a tag does not open the editor.
      if (getTag() != null) {
        mainActivity.getFragmentController().changeFragment(
            AppState.GEO_EDITOR_FRAGMENT,
            true,
            0,
            null,
            false,
            new FragmentTagsAddress(getTag(), null, null),
            null);
      }
    } else {
      ActivityCompat.requestPermissions(mainActivity,
          new String[]{
              Manifest.permission.ACCESS_COARSE_LOCATION,
              Manifest.permission.ACCESS_FINE_LOCATION},
          MainActivity.REQUEST_CODE_LOCATION);
    }
  }

  private void showPrevTransaction() {
    if (parentFragment != null) {
      showInfoForTransaction(parentFragment.getPrevTransactionUuid());
    }
  }

  private void showNextTransaction() {
    if (parentFragment != null) {
      showInfoForTransaction(parentFragment.getNextTransactionUuid());
    }
  }

  private void deleteTransaction() {
    if (shownTransaction != null) {
      onBackPressed();
      dataManager.deleteTransactionWithConfirm(getContext(), shownTransaction, null);
    }
  }

  private void editTransaction() {
    if (shownTransaction != null) {
      onBackPressed();
      dataManager.editTransactionWithCheck(getContext(), shownTransaction, true);
    }
  }

  private void showReceipt() {
    if (shownTransaction != null && "receipt".equals(shownTransaction.realmGet$link_type()) && shownTransaction.realmGet$link_uuid() != null) {
      onBackPressed();
      dataManager.showReceiptPrintForm(shownTransaction.realmGet$link_uuid(), true);
    }
  }

  /**
   * Closes the panel by removing it through the activity's fragment controller. Only when the weak
   * reference to MainActivity is gone does it fall back to getMainActivity and switch the app to
   * the MAIN state.
   */
  @Override
  public void onBackPressed() {
    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
    if (mainActivity != null) {
      mainActivity.getFragmentController().removeFragmentFromScreen(this);
    } else {
      getMainActivity().getFragmentController().changeFragment(
          AppState.MAIN,
          true,
          0,
          null,
          false,
          null,
          null
      );
    }
  }

  /**
   * Gives the geo editor the shown transaction's location, or null when nothing is shown.
   */
  @Override
  public TrLocation getLocationForEditing() {
    if (shownTransaction != null) {
      return new TrLocation(shownTransaction);
    }
    return null;
  }

  /**
   * The editor is always opened read-only from here, and onLocationChanged below ignores any
   * change it reports.
   */
  @Override
  public boolean isReadOnlyMode() {
    return true;
  }

  @Override
  public void onLocationChanged(TrLocation loc) {
  }

}
