package net.brisabex.android_v2.view.fragments.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing stored notification bundles. The user marks some of them, then sends them to the
 * server or deletes them. Selection lives only in the adapter's items, not in the bundles.
 */
public class SendNotificationFragment extends BaseFragment {

    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private NotificationAdapter adapter;
    private final DataManager dataManager = DataManager.getInstance();
    private Disposable disposable;

    public static SendNotificationFragment newInstance() {
        return new SendNotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, not in onCreateView, so it and its
        // selection flags are kept when the view is recreated.
        adapter = new NotificationAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.send_notification_fragment, container, false);

        // Binding must happen before the three setup calls below, because they dereference the
        // bound view fields.
        ButterKnife.bind(this, view);

        setClickListeners();
        initViews();
        initRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable is set only once a send has started. Disposing here stops a late result from
        // reloading the adapter of a destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(view -> sendItemsToServerConfirmDialog());
        buttonCancel.setOnClickListener(view -> deleteSelectedItems());
        fab.setOnClickListener(view -> adapter.toggleItemsSelection());
    }

    private void deleteSelectedItems() {
        if (adapter.getSelectedItems().size() == 0) {
            CustomSnackBar.make(header, "Выберите сообщения для удаления", -1).show();
            return;
        }

        // The selection is read again when OK is tapped, not captured now, so the deletion uses
        // whatever is selected at confirm time.
        final DialogInterface.OnClickListener listener =
                (dialog, which) -> dataManager.deleteNotificationBundles(adapter.getSelectedItems(), () -> adapter.reloadData());

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    private void sendItemsToServerConfirmDialog() {
        // Captured before the dialog opens, so the bundles sent are those selected now, even if
        // the selection changes while the dialog is shown.
        final List<NotificationBundle> selectedItems = adapter.getSelectedItems();
        if (selectedItems.size() == 0) {
            CustomSnackBar.make(header, "Выберите сообщения для отправки", -1).show();
            return;
        }

        AlertDialogHelper.showInputAlertDialog(
                getContext(),
                "",
                R.string.select_bank,
                R.string.ok,
                AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES,
                false,
                account -> {
                    // An empty bank name never reaches the server. The mobile argument is always
                    // empty from this screen.
                    if (account.isEmpty()) {
                        CustomSnackBar.make(header, "Введите название банка", -1).show();
                    } else {
                        sendItemsToServer(selectedItems, account, "");
                    }
                }
        );
        // The window is switched to adjust-resize before the keyboard is forced open, so the input
        // dialog is resized rather than covered.
        showKeyboard();
    }

    private void showKeyboard() {
        final MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void sendItemsToServer(List<NotificationBundle> selectedItems,
                                   String who,
                                   String mobile) {
        // Local copies are deleted only after the send succeeds; the delete callback is ignored
        // and the reload happens in the success handler. If the send fails, nothing is deleted and
        // only the network error is shown. The spinner is dismissed after success or error, but
        // not when the subscription is disposed.
        disposable = dataManager.sendNotificationBundles(selectedItems, who, mobile)
                .flatMap(responseBody -> Completable.fromAction(() -> dataManager.deleteNotificationBundles(selectedItems, () -> {/*ignore*/}))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .toSingleDefault(responseBody))
                .doOnSubscribe(disposable -> showProgressDialog())
                .doAfterTerminate(this::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (res) -> adapter.reloadData(),
                        (__) -> showError()
                );
    }

    private void showError() {
        CustomSnackBar.make(header, R.string.network_error_try_later, -1).show();
    }

    /**
     * The dialog is stored on the activity so dismissProgressDialog can find it without this
     * fragment. It cannot be cancelled by the user while the request runs.
     */
    private void showProgressDialog() {
        final MainActivity mainActivity = getMainActivity();
        mainActivity.progressDialog = new ProgressDialog(mainActivity);
        mainActivity.progressDialog.setCancelable(false);
        mainActivity.progressDialog.setCanceledOnTouchOutside(false);
        mainActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mainActivity.progressDialog.setMessage(mainActivity.getResources().getString(R.string.dialog_please_wait));
        mainActivity.progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The activity comes from App and may be null here. The field is cleared after dismissal,
        // so a second call does nothing.
        final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            if (mainActivity.progressDialog != null && mainActivity.progressDialog.isShowing()) {
                mainActivity.progressDialog.dismiss();
                mainActivity.progressDialog = null;
            }
        }
    }

    private void initViews() {
        buttonOk.setText(R.string.send_database);
        buttonCancel.setText(R.string.delete);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance().getWeakMainActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Pops this screen when the back stack has entries; otherwise it switches to the main
        // screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * Wraps every stored bundle with a selection flag. reloadData clears and refills data in
     * place, so this list must stay mutable.
     */
    public static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationVH> {
        private final DataManager dataManager = DataManager.getInstance();
        private final List<AdapterItem> data;

        public NotificationAdapter() {
            this.data = Stream.of(dataManager.getNotificationBundles())
                    .map(AdapterItem::new)
                    .toList();
        }

        /**
         * Every item is rebuilt, so all selections are lost after a reload.
         */
        public void reloadData() {
            data.clear();
            data.addAll(Stream.of(dataManager.getNotificationBundles())
                    .map(AdapterItem::new)
                    .toList());
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NotificationVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.send_notification_item, parent, false);
            return new NotificationVH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationVH holder, int position) {
            final AdapterItem adapterItem = getItem(position);

            // Formatted as two-digit day and month and a four-digit year, in the default time
            // zone.
            final String dateStr = new DateTime(adapterItem.notificationBundle.realmGet$ts())
                    .toString("dd.MM.yyyy");
            holder.date.setText(dateStr);

            // sbn holds JSON and only its pkg field is shown. A parse failure or a missing key
            // shows a placeholder instead of failing the bind.
            try {
                final String sbn = new JSONObject(adapterItem.notificationBundle.realmGet$sbn()).getString("pkg");
                holder.sbn.setText(sbn);
            } catch (JSONException e) {
                e.printStackTrace();
                holder.sbn.setText("Не удалось прочитать текст");
            }

            // Title and text come from extras.mMap in the stored notification JSON. If any level
            // is missing, a JSONException is thrown and both fields get the placeholder.
            try {
                final JSONObject jsonObject = new JSONObject(adapterItem.notificationBundle.realmGet$notification())
                        .getJSONObject("extras")
                        .getJSONObject("mMap");
                final String title = jsonObject.getString("android.title");
                final String content = jsonObject.getString("android.text");
                holder.notificationTitle.setText(title);
                holder.notificationText.setText(content);
            } catch (JSONException e) {
                e.printStackTrace();
                holder.notificationTitle.setText("Не удалось прочитать текст");
                holder.notificationText.setText("Не удалось прочитать текст");
            }

            // This must be set on every bind, because recycled holders keep the selected state of
            // the previous row.
            holder.itemView.setSelected(adapterItem.selected);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public AdapterItem getItem(int position) {
            return data.get(position);
        }

        /**
         * Returns a new list. Changing it does not alter the adapter.
         */
        public List<NotificationBundle> getSelectedItems() {
            return Stream.of(data)
                    .filter(item -> item.selected)
                    .map(item -> item.notificationBundle)
                    .toList();
        }

        /**
         * Inverts each item separately rather than selecting all, so selected items become
         * unselected and the rest become selected.
         */
        public void toggleItemsSelection() {
            Stream.of(data)
                    .forEach(AdapterItem::toggleSelection);
            notifyDataSetChanged();
        }

        /**
         * NO_POSITION means the holder is no longer tied to an item, so the tap is ignored. The
         * action applies to every bundle from the same package. If sbn cannot be parsed, nothing
         * happens.
         */
        private void handleExculudeAllPressed(Integer adapterPosition) {
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final AdapterItem adapterItem = getItem(adapterPosition);
            try {
                final String pkg = new JSONObject(adapterItem.notificationBundle.realmGet$sbn())
                        .getString("pkg");
                dataManager.excludeSimilarNotificationBundles(pkg, this::reloadData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same guards as the exclude handler. This deletes every stored bundle from the same
         * package, then reloads.
         */
        private void handleDeleteAllPressed(Integer adapterPosition) {
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            final AdapterItem adapterItem = getItem(adapterPosition);
            try {
                final String pkg = new JSONObject(adapterItem.notificationBundle.realmGet$sbn())
                        .getString("pkg");
                dataManager.deleteSimilarNotificationBundles(pkg, this::reloadData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Long-press popup with the delete-all and exclude-all rows. It holds a supplier instead
         * of a position, because the item's position can change between binding and the tap.
         */
        public class OnItemLongClickHandler implements View.OnLongClickListener {

            private static final String delete_all = "delete_all";
            private static final String exclude_all = "exclude_all";
            private final Supplier<Integer> itemPositionSupplier;
            private LayoutInflater inflater;
            private int itemCount;
            private LinearLayout container;

            public OnItemLongClickHandler(Supplier<Integer> itemPositionSupplier) {
                this.itemPositionSupplier = itemPositionSupplier;
            }

            private void setItemParams(int titleRes, String tag, View.OnClickListener itemOnClickListener) {
                View itemView = inflater.inflate(R.layout.popup_row, null);
                itemView.setTag(tag);

                if (itemCount > 0) {
                    itemView.findViewById(R.id.separator).setVisibility(View.VISIBLE);
                }

                itemCount++;
                itemView.findViewById(R.id.icon).setVisibility(View.GONE);

                TextView tv = itemView.findViewById(R.id.text);
                tv.setText(titleRes);
                FontUtils.set(tv, FontUtils.Fonts.ROBOTO_LIGHT);

                itemView.setOnClickListener(itemOnClickListener);
                container.addView(itemView);
            }

            @Override
            public boolean onLongClick(View v) {
                PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container = MainActivity.getPopupLinearLayout(v.getContext(), true);
                inflater = LayoutInflater.from(v.getContext());

                final View.OnClickListener itemOnLongClickHandlerItemListener = view -> {
                    // The row's tag selects the action, and the item position is read only now, at
                    // tap time.
                    switch ((String) view.getTag()) {
                        case exclude_all:
                            handleExculudeAllPressed(itemPositionSupplier.get());
                            break;
                        case delete_all:
                            handleDeleteAllPressed(itemPositionSupplier.get());
                            break;
                    }
                    // The popup is closed after any row tap, whether or not the tag matched.
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity != null) {
                        mainActivity.dismissPopup(true);
                    }
                };

                setItemParams(R.string.delete_all, delete_all, itemOnLongClickHandlerItemListener);
                setItemParams(R.string.exclude_all, exclude_all, itemOnLongClickHandlerItemListener);

                popupWindow.setContentView(container);
                MainActivity mainActivity = App.getInstance().getWeakMainActivity();

                if (mainActivity != null) {
                    mainActivity.setPopUp(popupWindow);

                    final int[] loc = new int[2];
                    v.getLocationOnScreen(loc);

                    Utils.init(App.getInstance());
                    mainActivity.showPopupAtLocation(v, 2, 0, new ColorDrawable(Color.WHITE), true);
                }

                // Returning true consumes the long press, so the row's click listener does not
                // also fire and toggle the selection.
                return true;
            }
        }

        public class NotificationVH extends RecyclerView.ViewHolder {
            @BindView(R.id.date)
            TextView date;
            @BindView(R.id.sbn)
            TextView sbn;
            @BindView(R.id.notificationTitle)
            TextView notificationTitle;
            @BindView(R.id.notificationText)
            TextView notificationText;

            public NotificationVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(
                        view -> {
                            // The position is read at click time. NO_POSITION means the holder is
                            // detached or its row is being updated.
                            final int adapterPosition = getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Toggles only this item and rebinds only its row.
                            getItem(adapterPosition).selected = !getItem(adapterPosition).selected;
                            notifyItemChanged(adapterPosition);
                        }
                );

                itemView.setOnLongClickListener(new OnItemLongClickHandler(this::getAdapterPosition));
            }
        }

        private static class AdapterItem {
            final NotificationBundle notificationBundle;
            boolean selected = false;

            public AdapterItem(NotificationBundle notificationBundle) {
                this.notificationBundle = notificationBundle;
            }

            public void toggleSelection() {
                selected = !selected;
            }
        }
    }
}
