/*
 * A full-screen picker: it shows a list of KeyPare entries, filters it as the user types in the
 * search box, and reports the choice on the default EventBus, tagged with the caller's request
 * code. newInstance packs the parameters into the arguments Bundle, and onCreate unpacks them into
 * fields. onCreateView binds the views, finds the SearchView's inner close button and text field,
 * wires the listeners and builds the adapter. Tapping a row posts that item and the clear button
 * posts null. Create mode posts a new item built from the typed text. The settings button posts a
 * separate settings event, and each of these paths then dismisses the dialog.
 */
package net.brisabex.android_v2.view.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.greenrobot.eventbus.EventBus;

public class PickerDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; changing a key on only one side silently
     * loses that argument.
     */
    private static final String DATA_PARAM = "DATA_PARAM";
    private static final String INITIAL_ITEM_PARAM = "INITIAL_ITEM_PARAM";
    private static final String ALLOW_CREATE_NEW_ITEM_PARAM = "ALLOW_CREATE_NEW_ITEM_PARAM";
    private static final String TITLE_PARAM = "TITLE_PARAM";
    private static final String REQUEST_CODE_PARAM = "REQUEST_CODE_PARAM";
    private static final String SHOW_SETTINGS_BUTTON_PARAM = "SHOW_SETTINGS_BUTTON_PARAM";

    @BindView(R.id.settingsButton)
    ImageView settingsButton;
    /**
     * INVISIBLE rather than GONE is used when this is false, so the hidden button still takes its
     * space in the header.
     */
    private boolean showSettingsButton;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.createButton)
    ImageView createButton;

    @BindView(R.id.etSearch)
    SearchView etSearch;

    /**
     * The SearchView's internal text field, found by platform id in findSearchViewComponents; it
     * stays null if that lookup fails, which initViewAppearence checks.
     */
    private AutoCompleteTextView searchText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Unfiltered list from the arguments; it may be null, in which case the adapter works on its
     * own empty list and onResume closes the dialog unless creation is allowed.
     */
    private ArrayList<KeyPare> data;
    private PickerAdapter adapter;
    private boolean allowCreateNewItem;
    /**
     * While true, the search box holds the name of a new item, with a different hint and a check
     * icon on the create button; toggleCreateMode flips it.
     */
    private boolean isCreateNewItemMode;
    private String title;
    private KeyPare selectedItem;
    /**
     * Row whose keyField matches this one's is drawn highlighted with a clear button; null means
     * no row is highlighted.
     */
    private KeyPare initialSelectedItem;
    /**
     * Copied into every posted event so subscribers can tell which picker answered.
     */
    private String requestCode;
    private ImageView closeButton;


    /**
     * Every parameter goes into the arguments Bundle so it survives the fragment being re-created.
     * For that reason data and initialItem are stored with putSerializable.
     */
    public static PickerDialog newInstance(ArrayList<KeyPare> data, String title, boolean allowCreateNewItem,
                                           @Nonnull String requestCode, KeyPare initialItem, boolean settingsButton) {
        PickerDialog dialog = new PickerDialog();

        Bundle args = new Bundle();
        args.putSerializable(DATA_PARAM, data);
        args.putSerializable(INITIAL_ITEM_PARAM, initialItem);
        args.putString(TITLE_PARAM, title);
        args.putBoolean(ALLOW_CREATE_NEW_ITEM_PARAM, allowCreateNewItem);
        args.putBoolean(SHOW_SETTINGS_BUTTON_PARAM, settingsButton);

        args.putString(REQUEST_CODE_PARAM, requestCode);
        dialog.setArguments(args);


        return dialog;
    }




    /**
     * The framework re-creates fragments through this no-argument constructor, so state must come
     * from the arguments, never from constructor parameters.
     */
    public PickerDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         *	Установка аргументов
         */
        Bundle args = getArguments();
        // Fails fast with this message if the dialog was created without newInstance.
        Objects.requireNonNull(args, "There is no arguments");
        // getSerializable returns null when no data was passed; the cast is unchecked.
        data = (ArrayList<KeyPare>) args.getSerializable(DATA_PARAM);
        initialSelectedItem = (KeyPare) args.getSerializable(INITIAL_ITEM_PARAM);
        title = args.getString(TITLE_PARAM);
        allowCreateNewItem = args.getBoolean(ALLOW_CREATE_NEW_ITEM_PARAM);
        showSettingsButton = args.getBoolean(SHOW_SETTINGS_BUTTON_PARAM);
        requestCode = args.getString(REQUEST_CODE_PARAM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_dialog, container, false);

        // Fills the @BindView fields; every helper below reads them, so binding must come first.
        ButterKnife.bind(this, view);

        // Must precede setClickListeners and setViewFonts, which use closeButton and searchText.
        findSearchViewComponents();

        setClickListeners();

        // The adapter is created here, after the query listener was registered; that listener
        // reads it only once the text changes.
        initRecyclerView();
        initViewAppearence();
        setViewFonts();

        return view;
    }

    private void setViewFonts() {
        FontUtils.set(tvTitle, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(searchText, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void findSearchViewComponents() {

        // With a fully qualified "android:id/..." name and null type and package, getIdentifier
        // resolves the platform's id. It returns 0 if there is none, so findViewById then gives
        // null.
        @SuppressLint("DiscouragedApi") int id = etSearch.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null);
        closeButton = etSearch.findViewById(id);

        id = etSearch.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        searchText = etSearch.findViewById(id);

    }

    private void initViewAppearence() {
        tvTitle.setText(title);

        if (allowCreateNewItem) {
            createButton.setVisibility(View.VISIBLE);
        } else {
            createButton.setVisibility(View.GONE);
        }

        if (searchText != null) {
            // The bare number is taken in scaled pixels (sp).
            searchText.setTextSize(17);
            searchText.setTextColor(getResources().getColor(R.color.v2_main_screen_font_color));
        }

        // Unlike createButton, which uses GONE, this keeps its space when hidden.
        settingsButton.setVisibility(showSettingsButton ? View.VISIBLE : View.INVISIBLE);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PickerAdapter(data);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);

        recyclerView.requestFocus();


    }

    private void setClickListeners() {
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If create mode is on or text is already typed, the item is created at once;
                // otherwise the first tap only enters create mode. Example: outside the mode with
                // the query "Home", one tap posts a new item titled "Home"; with an empty query it
                // switches the hint and icon instead.
                if (isCreateNewItemMode || !etSearch.getQuery().toString().isEmpty()) {
                    createNewItem();
                } else {
                    toggleCreateMode();
                }
            }
        });

        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filterData rebuilds filteredData in place, so the whole list is rebound rather
                // than individual rows.
                adapter.filterData(newText);
                adapter.notifyDataSetChanged();

                return true;
            }
        });


        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaves create mode before clearing. setQuery with submit false still reaches
                    // onQueryTextChange, which restores the full list.
                    if (isCreateNewItemMode) {
                        toggleCreateMode();
                    }
                    etSearch.setQuery("", false);
                }
            });
        }


        settingsButton.setOnClickListener(v -> {
            // Carries only the request code; no selection is posted before the dialog closes.
            PickerDialogEventBusSettings response = new PickerDialogEventBusSettings(requestCode);
            EventBus.getDefault().post(response);
            dismissAllowingStateLoss();
        });
    }

    private void toggleCreateMode() {
        isCreateNewItemMode = !isCreateNewItemMode;
        if (isCreateNewItemMode) {
            etSearch.setQueryHint(getText(R.string.input_project_name));
            createButton.setImageResource(R.drawable.ic_checked);
        } else {
            etSearch.setQueryHint(getText(R.string.search));
            createButton.setImageResource(R.drawable.ic_plus_symbol);
        }
    }

    private void createNewItem() {
        // The typed text becomes the item's title with a null key. An empty query shows a toast
        // and leaves the dialog open.
        if (!etSearch.getQuery().toString().isEmpty()) {
            KeyPare item = new KeyPare(etSearch.getQuery().toString(), null);
            postSelectedItem(item);
            dismissAllowingStateLoss();
        } else {
            Toast.makeText(App.getInstance(), R.string.check_correct_input, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner class, so rows can read initialSelectedItem, resources and adapter from the enclosing
     * dialog.
     */
    public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

        private ArrayList<KeyPare> data;
        /**
         * What the list shows, in the same order as data; adapter positions and getItem index into
         * this list, not into data.
         */
        private ArrayList<KeyPare> filteredData;

        public PickerAdapter(ArrayList<KeyPare> data) {
            // A non-null list is kept by reference, the same object as the dialog's data field;
            // only filteredData is a new list.
            this.data = (data == null) ? new ArrayList<>() : data;
            filteredData = new ArrayList<>(this.data);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.picker_dialog_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            KeyPare item = getItem(position);

            holder.name.setText(item.title);

            // Matching is by keyField, not by object identity, so a deserialized copy of the
            // initial item still finds its row.
            if (initialSelectedItem != null && item.keyField.equals(initialSelectedItem.keyField)) {
                holder.itemView.setBackgroundResource(R.drawable.green_button_background);
                holder.clearButton.setVisibility(View.VISIBLE);
                holder.spacer.setVisibility(View.VISIBLE);
                holder.name.setTextColor(getResources().getColor(R.color.white));
                FontUtils.set(holder.name, FontUtils.Fonts.ROBOTO_NORMAL);
            } else {
                // Every property is reset in this branch because holders are recycled; otherwise a
                // reused highlighted row would keep its green background, white text and clear
                // button.
                holder.itemView.setBackground(null);
                holder.clearButton.setVisibility(View.INVISIBLE);
                holder.spacer.setVisibility(View.INVISIBLE);
                holder.name.setTextColor(getResources().getColor(R.color.v2_main_screen_font_color));
                FontUtils.set(holder.name, FontUtils.Fonts.ROBOTO_LIGHT);
            }
        }

        @Override
        public int getItemCount() {
            return filteredData.size();
        }

        public KeyPare getItem(int position) {
            return filteredData.get(position);
        }

        public void filterData(String query) {
            // An empty query restores the full list.
            if (query.equals("")) {
                filteredData.clear();
                filteredData.addAll(data);
            } else {
                filteredData.clear();
                for (int i = 0; i < data.size(); i++) {
                    // The match is a case-insensitive substring of the title. Example: "ca" keeps
                    // "Cash" and "Card" but drops "Bank".
                    if (data.get(i).title.toLowerCase().contains(query.toLowerCase())) {
                        filteredData.add(data.get(i));
                    }
                }
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;

            @BindView(R.id.clearButton)
            ImageButton clearButton;

            @BindView(R.id.spacer)
            View spacer;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Default font only; onBindViewHolder sets the font again on each bind.
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);

                itemView.setOnClickListener(view -> {
                    int i = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or rebound; such
                    // clicks are ignored.
                    if (i == RecyclerView.NO_POSITION) return;
                    // The position counts within the filtered list, so the item is taken from
                    // filteredData and not from data.
                    selectedItem = adapter.getItem(i);
                    if (selectedItem != null) {
                        postSelectedItem(selectedItem);
                    }
                    dismissAllowingStateLoss();
                });

                // Posts null as the answer, telling the subscriber the selection was cleared; the
                // button is visible only on the highlighted row.
                clearButton.setOnClickListener(view -> {
                    postSelectedItem(null);
                    dismissAllowingStateLoss();
                });

            }
        }
    }

    /**
     * Subscribers receive a PickerDialogEventBusResponse; a null item means "cleared".
     */
    public void postSelectedItem(KeyPare item) {
        PickerDialogEventBusResponse response = new PickerDialogEventBusResponse(requestCode, item);
        EventBus.getDefault().post(response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With nothing to pick and no way to create an item, the dialog closes itself; this is
        // checked on every resume, not just the first.
        if ((data == null || data.size() == 0) && !allowCreateNewItem) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // the content
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);


        // A transparent window background combined with a match-parent window size lets the
        // inflated layout alone define what fills the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    /**
     * Posted by postSelectedItem; requestCode is never null, while selectedItem is null when the
     * user cleared the choice.
     */
    public class PickerDialogEventBusResponse {
        public final String requestCode;
        public final KeyPare selectedItem;

        public PickerDialogEventBusResponse(@Nonnull String requestCode, KeyPare selectedItem) {
            this.requestCode = requestCode;
            this.selectedItem = selectedItem;
        }
    }

	/**
	 * Posted only by the settings button, which means the user asked for settings rather than a
	 * selection.
	 */
	public class PickerDialogEventBusSettings {
		public final String requestCode;

		public PickerDialogEventBusSettings(@Nonnull String requestCode) {
			this.requestCode = requestCode;
		}
	}
}
