/*
 * Shows one shopping list, picked by the UUID given to newInstance, as a swipeable list of items,
 * together with a catalog of existing goods, a quick-add text panel and an options menu. Items
 * come from ShopItemsAdapter and the catalog from GoodsCatalogAdapter; both report their counts
 * back through onAdapterCountChanged. The catalog is filtered by a debounced search stream and
 * re-sorted from the toggle bar. The quick-add panel turns text such as "Milk:2, Bread" into new
 * items with the chosen palette color, and suggests names while the user types. The flags
 * isVisibleExistGoodPanel, isVisibleNewGoodPanel, optionsMenuVisible and fabRotated are shared
 * state: they decide what onBackPressed closes first and whether the FABs, their overlay and the
 * menu may appear, so every show or hide path has to keep them in step with the views.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.DataManager.GoodSuggestionColored;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.ViewUtils;

/**
 * Implements the count listener so that both adapters can switch the empty-state labels on and off
 * as their item counts change.
 */
public class ShopItemsFragment extends BaseFragment implements AdapterCountCalculationListener{
    private Resources resources;
    /**
     * Hex color such as "#3366cc", or null. It is set by tapping a palette swatch and applied to
     * every item created by the next parseGoodNames call, which then resets it to null.
     */
    private String selectedColor;
    private ShopItemsAdapter adapter;
    private GoodsCatalogAdapter goodsAdapter;
    private static final String PARAM_SHOP_LIST_UUID = "PARAM_SHOP_LIST_UUID";
    /**
     * UUID of the list shown here, read from the arguments in onCreate. Every data-manager call in
     * this class is scoped to it.
     */
    private String editedShopListUuid;
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private Context mContext;
    private Disposable goodSearchDisposable;
    private Disposable shareDisposable;
    /**
     * True while the catalog panel is open. onBackPressed checks it first, and
     * setOptionsMenuVisibility refuses to open the menu while it is set.
     */
    private boolean isVisibleExistGoodPanel = false;
    private boolean isVisibleNewGoodPanel = false;
    /**
     * Receives every search-box change. onCreate debounces it before it reaches the catalog
     * adapter's search.
     */
    private final BehaviorSubject<String> goodSearchObservable = BehaviorSubject.create();
    private boolean optionsMenuVisible = false;
    /**
     * True while the FAB fan is expanded and the add button is rotated. setFabsVisibility reads it
     * to decide whether the dim overlay behind the fan should be shown.
     */
    private boolean fabRotated = false;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.rlExistedGoodsContainer)
    RelativeLayout rlExistedGoodsContainer;

    @BindView(R.id.none_shop_items)
    RelativeLayout none_shop_items;
    @BindView(R.id.fragment_name)
    TextView fragment_name;
    @BindView(R.id.etNewGoodsNames)
    EditText etNewGoodsNames;
    /**
     * The six palette swatches. A swatch's tag holds its Integer color once one is assigned, and a
     * null tag marks an empty slot; the click handling and the plus and check marks all depend on
     * that tag.
     */
    @BindViews({R.id.ivColor1,
            R.id.ivColor2,
            R.id.ivColor3,
            R.id.ivColor4,
            R.id.ivColor5,
            R.id.ivColor6})
    List<ImageView> colorPickers;
    @BindView(R.id.bParseGoodNames)
    Button bParseGoodNames;
    @BindView(R.id.bInsertColon)
    Button bInsertColon;
    @BindView(R.id.suggestionContainerFlex)
    FlexboxLayout suggestionContainerFlex;
    /**
     * Full-screen layer behind the quick-add panel; tapping it closes that panel.
     */
    @BindView(R.id.interrupter)
    View interrupter;
    @BindView(R.id.spacer)
    View spacer;

    @BindView(R.id.add_first_item_label)
    TextView add_first_item_label;

    @BindView(R.id.shop_catalog_empty)
    TextView shop_catalog_empty;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.hamburger)
    ImageView hamburger;
    @BindView(R.id.editModeButton)
    ImageView editModeButton;
    @BindView(R.id.threeDots)
    ImageView threeDots;
    @BindView(R.id.ivAlphabet)
    ImageView ivAlphabet;
    @BindView(R.id.ivColors)
    ImageView ivColors;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.etSearch)
    SearchView etSearch;
    @BindView(R.id.llToggleBar)
    LinearLayout llToggleBar;

    //菜单容器
    @BindView(R.id.rlOptionsMenuContainer)
    RelativeLayout rlOptionsMenuContainer;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlToCart)
    RelativeLayout rlToCart;
    @BindView(R.id.rlFromCart)
    RelativeLayout rlFromCart;
    @BindView(R.id.rlDeleteList)
    RelativeLayout rlDeleteList;

    //fabs
    @BindView(R.id.addButton)
    FloatingActionButton addButton;
    @BindView(R.id.addGoodButton)
    FloatingActionButton addGoodButton;
    @BindView(R.id.addGoodFastButton)
    FloatingActionButton addGoodFastButton;
    @BindView(R.id.addExistedGoodButton)
    FloatingActionButton addExistedGoodButton;
    @BindView(R.id.rlAddGood)
    RelativeLayout rlAddGood;
    @BindView(R.id.tvAddGood)
    TextView tvAddGood;
    @BindView(R.id.rlAddGoodFast)
    RelativeLayout rlAddGoodFast;
    @BindView(R.id.tvAddGoodFast)
    TextView tvAddGoodFast;
    @BindView(R.id.rlAddExistedGood)
    RelativeLayout rlAddExistedGood;
    @BindView(R.id.tvAddExistedGood)
    TextView tvAddExistedGood;
    @BindView(R.id.fabInterrupter)
    View fabInterrupter;
    @BindView(R.id.llFabs)
    LinearLayout llFabs;


    public ShopItemsFragment() {
    }

    /**
     * Stores the list UUID in the arguments bundle so that it survives fragment re-creation;
     * onCreate reads it back.
     */
    public static ShopItemsFragment newInstance(String shopListUuid) {
        ShopItemsFragment fragment = new ShopItemsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_SHOP_LIST_UUID, shopListUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating suggestion chips, creating layout managers and building dialogs.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        if(getArguments() != null) {
            editedShopListUuid = getArguments().getString(PARAM_SHOP_LIST_UUID);
        }
        // The adapters are built only when the fragment was added with a tag. Later steps such as
        // initGoodsSortToggle and the search subscription call goodsAdapter without a null check.
        if(getTag() != null) {
            adapter = new ShopItemsAdapter(resources, editedShopListUuid, this);
            goodsAdapter = new GoodsCatalogAdapter(resources, editedShopListUuid, this);
        }

        // Search is debounced by 200 ms, so typing "app" quickly sends one search for "app" once
        // typing pauses. Debounce emits on a background scheduler, so results are moved back to
        // the main thread before the adapter is touched.
        goodSearchDisposable = goodSearchObservable
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(query -> goodsAdapter.performSearch(query));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.edit_shop_lists_fragment, container, false);
        // Binding has to come first: every init call below reads the injected view fields.
        ButterKnife.bind(this, view);
        initRecyclerView();
        setViewFonts();
        setClickListeners();
        initViews();
        initSearchViewComponents();
        initGoodsSortToggle();
        setEditTextListener();
        initFabs();

        Activity activity = getActivity();
        if (activity != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the quick-add text
            // field and its buttons stay above the keyboard.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return view;
    }

    private void initSearchViewComponents() {
        // Finds the platform's internal close-button id by name. If the lookup fails, the view
        // comes back null and the custom close handling below is skipped.
        int id = etSearch.getContext()
                .getResources()
                .getIdentifier("android:id/search_close_btn", null, null);

        ImageView closeButtonImage = etSearch.findViewById(id);

        int searchPlateId = etSearch.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = etSearch.findViewById(searchPlateId);

        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; search runs only from text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke goes into the subject, and the debounce in onCreate decides when
                // a search actually runs.
                goodSearchObservable.onNext(newText);
                return true;
            }
        });

        if (closeButtonImage != null) {
            closeButtonImage.setOnClickListener((view) -> {
                if (App.getInstance().getWeakMainActivity() != null) {
                    App.getInstance().getWeakMainActivity().hideKeyboard();
                }
                // Clearing the query also fires onQueryTextChange with "", which pushes an empty
                // search through the debounce and so resets the catalog filter.
                etSearch.setQuery("", false);
                etSearch.clearFocus();
            });
        }
    }

    private void initGoodsSortToggle() {
        // Marks the toggle-bar icon that matches the adapter's current mode as selected; any other
        // child of the bar is unselected.
        GoodsAdapterMode mode = goodsAdapter.getAdapterSortMode();
        for(int i = 0; i < llToggleBar.getChildCount(); i++) {
            View child = llToggleBar.getChildAt(i);

            if (ivAlphabet.equals(child)) {
                child.setSelected(mode == GoodsAdapterMode.NAME_SORTED);
            } else if (ivColors.equals(child)) {
                child.setSelected(mode == GoodsAdapterMode.COLOR_SORTED);
            } else if (ivFavorite.equals(child)) {
                child.setSelected(mode == GoodsAdapterMode.FAVORITE_FILTERED);
            } else {
                child.setSelected(false);
            }
            }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters are told here that the view hierarchy exists, after onCreateView has bound
        // the RecyclerViews and attached them.
        if(adapter != null) {
            adapter.viewIsReady();
        }
        if(goodsAdapter != null) {
            goodsAdapter.viewIsReady();
        }
    }

    private void initColorPickers() {
        // Fills swatches in order from the team palette, for example three palette colors fill the
        // first three swatches. An entry that Color.parseColor rejects leaves its swatch untagged,
        // so it counts as an empty slot.
        List<String> teamPalette = teamData.info.colors;
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView currentPicker = colorPickers.get(i);
            if (i < teamPalette.size()) {
                try {
                    setImageViewColor(currentPicker, Color.parseColor(teamPalette.get(i)));
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    currentPicker.setTag(null);
                }
            }
        }

        // Runs after the tags are set, because the plus sign is placed according to which swatches
        // are untagged.
        drawColorPickerPlusSign();
    }

    /**
     * Puts the plus icon on the first untagged swatch and clears the icon on every tagged swatch
     * before it. The loop stops there, so swatches after the first empty slot keep their current
     * icon. With all six tagged, no plus appears.
     */
    private void drawColorPickerPlusSign() {
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView currentPicker = colorPickers.get(i);
            if (currentPicker.getTag() == null) {
                currentPicker.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_plus_20dp, null));
                break;
            } else {
                currentPicker.setImageDrawable(null);
            }
        }
    }

    private void setImageViewColor(ImageView currentPicker, Integer color) {
        Drawable colorPlaceholderDrawable = ResourcesCompat.getDrawable(resources, R.drawable.color_placeholder_back, null);

        if (colorPlaceholderDrawable != null) {
            // SRC mode replaces the placeholder's pixels with the color while keeping its bounds.
            colorPlaceholderDrawable.setColorFilter(color, PorterDuff.Mode.SRC);
            currentPicker.setBackground(colorPlaceholderDrawable);
            // The tag is what marks this swatch as holding a color; click handling and hex
            // conversion both read it.
            currentPicker.setTag(color);
        }
    }

    private void setEditTextListener() {

        etNewGoodsNames.setOnEditorActionListener((v, actionId, event) -> {
            // Enter on a hardware key or the Done action commits the typed names and closes the
            // panel.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                parseGoodNames();
                hideNewGoodPanel();
            }
            // Returning false lets the editor carry on with its default handling of the action.
            return false;
        });

        etNewGoodsNames.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //s: Apple:15, Mango, G
            //При каждом изменении текста берём значение после последней запятой.
            // Если оно короче 2 символов или содержит :, считаем, что название уже написано, и подсказки убираем.
            //Иначе ищем подходящие подсказки и отображаем их
            //Если подсказок нет, убираем панель с подсказками
            @Override
            public void afterTextChanged(Editable s) {
                // String.split drops trailing empty pieces, so "Apple, Mango," splits into "Apple"
                // and " Mango", and the last piece is " Mango". Text made only of commas, such as
                // ",,", splits into nothing, which leads to the else branch below.
                Optional<String> lastValueOpt = Stream.of(s.toString().split(",")).findLast();
                boolean lastValueIsPresent = !lastValueOpt.isEmpty();

                if(lastValueIsPresent) {
                    String lastValue = lastValueOpt.get();

                    lastValue = lastValue.trim();
                    // Example: "Apple:15, Ma" gives the last piece "Ma", which is two characters
                    // with no colon, so suggestions for "Ma" are looked up. "Apple:15" ends in a
                    // colon entry and hides them; an empty field gives "" and hides them too.
                    if(lastValue.length() < 2 || lastValue.contains(":")) {
                        hideSuggestionList();
                    } else {
                        if(!lastValue.contains(":")) {
                            List<GoodSuggestionColored> suggestions = dataManager.findGoodsSuggestions(lastValue);
                            if(suggestions.size() > 0) {
                                showSuggestionList(suggestions);
                            } else {
                                hideSuggestionList();
                            }
                        }
                    }
                } else {
                    hideSuggestionList();
                }
            }
        });

    }

    /**
     * Rebuilds the chip row from scratch on each call, so chips from an earlier query never stay
     * behind.
     */
    private void showSuggestionList(List<GoodSuggestionColored> suggestions) {
        suggestionContainerFlex.setVisibility(View.VISIBLE);
        suggestionContainerFlex.removeAllViews();
        for (GoodSuggestionColored sc : suggestions) {
            View suggestion = LayoutInflater.from(mContext).inflate(R.layout.suggestion_textview, suggestionContainerFlex, false);
            if (suggestion instanceof TextView) {
                TextView item = (TextView) suggestion;
                FontUtils.set(item, FontUtils.Fonts.ROBOTO_LIGHT);
                item.setText(sc.name);
                int colorInt = sc.getColorOrDefault(resources);
                // Bright chips get black text and dark ones white text; white, with luminance 1.0,
                // gets black.
                boolean lightText = ColorUtils.calculateLuminance(colorInt) > 0.5;
                // mutate gives this chip its own drawable state, so tinting it does not recolor
                // other chips that share the same background resource.
                Drawable bg = item.getBackground().mutate();
                bg.setTint(colorInt);
                item.setBackground(bg);
                item.setTextColor(lightText ? Color.BLACK : Color.WHITE);

                // The suggestion rides on the view's tag so the shared click lambda can read back
                // which chip was pressed.
                item.setTag(sc);
                item.setOnClickListener((v) -> onSuggestionClickHandle(((GoodSuggestionColored) v.getTag())));
                suggestionContainerFlex.addView(item);
            }
        }
    }

    private void onSuggestionClickHandle(GoodSuggestionColored goodSuggestion) {
        // Replaces only the piece after the last comma with the picked name and re-joins with ",
        // ". Example: "Apple:15, Mango, Ba" plus "Banana" gives "Apple:15, Mango, Banana", and the
        // cursor moves to the end.
        String[] splitedLines = etNewGoodsNames.getText().toString().split(",");
        // Text made only of commas splits into an empty array; then nothing is replaced and the
        // chips stay.
        if (splitedLines.length > 0) {
            splitedLines[splitedLines.length - 1] = goodSuggestion.name;
            String newText = Stream.of(splitedLines)
                    .map(String::trim)
                    .collect(Collectors.joining(", "));
            etNewGoodsNames.setText(newText);
            etNewGoodsNames.setSelection(newText.length());
            hideSuggestionList();
        }
    }

    private void hideSuggestionList() {
        suggestionContainerFlex.setVisibility(View.GONE);
        suggestionContainerFlex.removeAllViews();
    }

    private void initViews() {
        // The title falls back to "" when the list is not found.
        ShopList shopList = dataManager.getShopList(teamData, editedShopListUuid);
        fragment_name.setText((shopList != null ? shopList.name : ""));
        editModeButton.setSelected((goodsAdapter != null) && goodsAdapter.isEditMode());
        // Re-applying the stored menu flag also sets the FAB row's visibility, because
        // setOptionsMenuVisibility calls setFabsVisibility.
        setOptionsMenuVisibility(optionsMenuVisible);
    }

    private void setClickListeners() {

        hamburger.setOnClickListener((v) -> {
            getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT);
        });

        bParseGoodNames.setOnClickListener((v) -> {
            parseGoodNames();
            // After parsing, scrolls to the last position among items not in the cart, for example
            // a count of 5 scrolls to position 4. Nothing scrolls when the count is 0.
            long id = adapter.getNonInCartCount();
            if(id > 0) {
                recyclerView.smoothScrollToPosition((int)id - 1);
            }
        });

        bInsertColon.setOnClickListener((v) -> {
            // Inserts ":" at the cursor and puts the cursor right after it, so "Milk" with the
            // cursor at 4 becomes "Milk:" with the cursor at 5, ready for the amount.
            int selection = etNewGoodsNames.getSelectionStart();
            String newText = new StringBuilder(etNewGoodsNames.getText().toString())
                    .insert(selection, ":")
                    .toString();

            etNewGoodsNames.setText(newText);
            etNewGoodsNames.setSelection(selection + 1);
        });

        View.OnClickListener colorPickerOnClickListener = v -> {
            if (!(v instanceof ImageView)) {
                return;
            }
            // An untagged swatch opens the color dialog only if it shows a drawable, which in
            // practice means the plus icon from drawColorPickerPlusSign. Empty swatches past that
            // one ignore taps. A tagged swatch just becomes the selected color.
            if (v.getTag() == null) {
                if (((ImageView) v).getDrawable() != null) {
                    showColorPickerDialog((ImageView) v);
                }
            } else {
                if (v.getTag() != null) {
                    setSelectedColorPicker((ImageView) v);
                }
            }
        };

        for (ImageView currentPicker : colorPickers) {
            currentPicker.setOnClickListener(colorPickerOnClickListener);
        }

        interrupter.setOnClickListener((v) -> {
            hideNewGoodPanel();
        });

        spacer.setOnClickListener((v) -> {
            hideExistedGoodPanel();
        });

        fragment_name.setOnClickListener((v) -> {
            editShopListName();
        });

        editModeButton.setOnClickListener((v) -> {
            toggleGoodsAdapterEditMode();
        });

        threeDots.setOnClickListener(v -> {
            setOptionsMenuVisibility(true);
        });

        //Сортировка
        ivAlphabet.setOnClickListener(v -> {
            handleGoodSortModeClick(GoodsAdapterMode.NAME_SORTED);
        });
        ivColors.setOnClickListener(v -> {
            handleGoodSortModeClick(GoodsAdapterMode.COLOR_SORTED);
        });

        ivFavorite.setOnClickListener(v -> {
            handleGoodSortModeClick(GoodsAdapterMode.FAVORITE_FILTERED);
        });

        //Обработчики кликов меню
        rlOptionsMenuContainer.setOnClickListener(v -> {
            setOptionsMenuVisibility(false);
        });

        rlShare.setOnClickListener(v -> {
            shareShopList();
        });

        rlToCart.setOnClickListener(v -> {
            setAllInCart(true);
        });

        rlFromCart.setOnClickListener(v -> {
            setAllInCart(false);
        });

        rlDeleteList.setOnClickListener(v -> {
            deleteShopList();
        });

        //обработчики fabs
        addButton.setOnClickListener(v-> {
            toggleActionFabs();
        });
        fabInterrupter.setOnClickListener(v -> {
            toggleActionFabs();
        });

        // Each of the three fan actions starts by collapsing the fan through toggleActionFabs in
        // its own method.
        rlAddGood.setOnClickListener(v -> {
            showNewGoodFragment();
        });

        rlAddGoodFast.setOnClickListener(v -> {
            showNewGoodFastPanel();
        });

        rlAddExistedGood.setOnClickListener(v -> {
            showExistedGoodPanel();
        });
    }

    private void shareShopList() {
        // The text of the list arrives asynchronously and is handled on the main thread, because
        // starting an activity and changing menu visibility both touch UI.
        shareDisposable = adapter.getShopListStringRepresentation()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rep -> {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    ShopList shopList = dataManager.getShopList(teamData, editedShopListUuid);

                    String shareSub = getString(R.string.shop_lists);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    // The shared body is the list name, a blank line, then the items, for example
                    // "Weekend\n\nMilk, Bread" in shape; a missing list gives an empty name line.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,
                            String.format("%s\n\n%s", (shopList != null ? shopList.name : ""), rep));
                    startActivity(Intent.createChooser(sharingIntent,
                            getString(R.string.edit_shop_list_option_share)));
                    setOptionsMenuVisibility(false);
        });

    }

    //Все в выбранное или невыбранное состояние
    private void setAllInCart(boolean allInCart) {
        // Marks every item of this list as in or out of the cart through the data manager, then
        // goes through onBackPressed. If the options menu is still open at that point, that call
        // only closes the menu.
        dataManager.setShopItemsCart(teamData, editedShopListUuid, allInCart, false);
        onBackPressed();
    }

    private void deleteShopList() {
        ShopList shopList = dataManager.getShopList(teamData, editedShopListUuid);
        if(shopList != null) {
            // Called twice after confirmation: onBackPressed first closes whatever is still open,
            // such as the options menu, and the second call then leaves the screen.
            dataManager.deleteShopListWithConfirm(getContext(), shopList, result -> {
                onBackPressed();
                onBackPressed();
            });
        }
    }

    private void setOptionsMenuVisibility(boolean visible) {
        // Opening is refused while either add panel is showing; hiding is always allowed.
        if(visible) {
            if(isVisibleExistGoodPanel || isVisibleNewGoodPanel) {
                return;
            }
        }
        optionsMenuVisible = visible;
        rlOptionsMenuContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // FABs are hidden while the menu is open and come back when it closes.
        setFabsVisibility(!optionsMenuVisible);
    }

    private void handleGoodSortModeClick(GoodsAdapterMode mode) {
        goodsAdapter.setSortMode(mode);
        initGoodsSortToggle();
    }

    private void toggleGoodsAdapterEditMode() {
        if(goodsAdapter == null) {
            return;
        }
        // The edit button's selected state mirrors the adapter after each toggle, so the two
        // cannot drift apart.
        goodsAdapter.toggleEditMode();
        editModeButton.setSelected(goodsAdapter.isEditMode());
    }

    private void switchOffGoodsAdapterEditMode() {
        if(goodsAdapter == null) {
            return;
        }
        // Toggles only when edit mode is on, because a toggle while it is off would switch it on.
        if(goodsAdapter.isEditMode()) {
            goodsAdapter.toggleEditMode();
            editModeButton.setSelected(goodsAdapter.isEditMode());
        }

    }

    private void editShopListName() {
        ShopList shopList = dataManager.getShopList(teamData, editedShopListUuid);
        if(shopList == null) {
            return;
        }
        // The input dialog starts with the current name. On save, the name is written through the
        // data manager and initViews refreshes the title.
        AlertDialogHelper.showInputAlertDialog(mContext, shopList.name, R.string.change_name_label,
                R.string.save_change_pass, AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES,
                false, userText -> {
            dataManager.editShopList(teamData, editedShopListUuid, userText, false);
            initViews();
        });

    }

    private void showExistedGoodPanel() {
        // The fan is expanded whenever this action can be tapped, so the toggle collapses it.
        // After that fabRotated is false, so setFabsVisibility(false) below also hides the
        // overlay.
        toggleActionFabs();
        isVisibleExistGoodPanel = true;
        setFabsVisibility(false);

        showInterrupterAnimated();
        showExistedPanelAnimated();

        // Hides the "no items" placeholder while the panel covers the list. onAdapterCountChanged
        // can hide it later but never shows it again.
        none_shop_items.setVisibility(View.GONE);
    }

    private void showExistedPanelAnimated() {
        // Fades the panel in and slides the catalog 40 px in from the right over 100 ms. The panel
        // becomes visible at the start, so the fade from 0 can be seen.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rlExistedGoodsContainer, View.ALPHA, 0f, 1f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(rvGoods, View.TRANSLATION_X, 40f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, translateAnim);
        animatorSet.setDuration(100);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                rlExistedGoodsContainer.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Clears the flag before the FABs come back, then fades the overlay and panel out and leaves
     * catalog edit mode, so the next opening starts out of edit mode.
     */
    private void hideExistedGoodPanel() {
        isVisibleExistGoodPanel = false;
        setFabsVisibility(true);
        hideInterrupterAnimated();
        hideExistedPanelAnimated();

        switchOffGoodsAdapterEditMode();
    }

    private void hideExistedPanelAnimated() {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rlExistedGoodsContainer, View.ALPHA, 1f, 0f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(rvGoods, View.TRANSLATION_X, 0f, 40f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, translateAnim);
        animatorSet.setDuration(100);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // GONE is set only once the fade ends, so the panel stays on screen while it fades
                // out.
                rlExistedGoodsContainer.setVisibility(View.GONE);
            }
        });

        animatorSet.start();
    }

    private void parseGoodNames() {
        // Each comma-separated piece is "name" or "name:amount"; "Milk:2, Bread" gives Milk with
        // amount 2.0 and Bread with 1.0. "Eggs:" gives 1.0, because split drops the empty trailing
        // piece. ":3" has an empty name and is skipped.
        String[] splitedNames = etNewGoodsNames.getText().toString().split(",");
        List<ShopItem.Builder> newItems = new ArrayList<>();
        for (String s: splitedNames) {
            // A piece that is just ":" splits into an empty array, so index 0 throws; that and a
            // non-numeric amount such as "Eggs:abc" are caught per piece, so the other pieces are
            // still added.
            String[] itemWithAmount = s.split(":");
            try {
                String newShopItemName = itemWithAmount[0].trim();
                if (!newShopItemName.isEmpty()) {
                    Double amount;
                    if (itemWithAmount.length > 1) {
                        amount = Double.parseDouble(itemWithAmount[1].trim());
                    } else {
                        amount = 1.0;
                    }
                    newItems.add(new ShopItem.Builder(
                            null,
                            newShopItemName,
                            amount,
                            null,
                            -1,
                            selectedColor,
                            null
                    ));
                }
            } catch (IndexOutOfBoundsException | NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        if (newItems.size() > 0) {
            dataManager.addShopItemsToList(editedShopListUuid, newItems, false);
        }
        // Clearing the text also fires afterTextChanged with an empty string, which hides any
        // suggestion chips.
        etNewGoodsNames.setText(null);
        selectedColor = null;

        // After a commit no swatch keeps its check mark, to match selectedColor being reset to
        // null.
        clearColorPickerSign();
    }

    private void showNewGoodFastPanel() {
        // Reloads the swatches from the team palette each time the panel opens, so colors added
        // elsewhere show up.
        initColorPickers();
        toggleActionFabs();
        etNewGoodsNames.setVisibility(View.VISIBLE);
        etNewGoodsNames.setText(null);
        isVisibleNewGoodPanel = true;
        bParseGoodNames.setVisibility(View.VISIBLE);
        bInsertColon.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.VISIBLE);
        showInterrupterAnimated();
        ViewUtils.showKeyboard(etNewGoodsNames);

        setFabsVisibility(false);


        none_shop_items.setVisibility(View.GONE);
    }

    private void showNewGoodFragment() {
        toggleActionFabs();
        // Opens the full add-goods screen for this list through the activity's fragment
        // controller.
        getMainActivity().getFragmentController()
                .changeFragment(AppState.SHOP_LIST_ADD_GOODS, true, 0, editedShopListUuid, true, null, null);
    }

    private void showInterrupterAnimated() {
        // The overlay is made visible when the fade-in starts and GONE when the fade-out ends, so
        // it never blocks touches while invisible.
        ObjectAnimator alphaInterrupter = ObjectAnimator.ofFloat(interrupter, View.ALPHA, 0f, 1f).setDuration(100);
        alphaInterrupter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                interrupter.setVisibility(View.VISIBLE);
            }
        });
        alphaInterrupter.start();
    }

    private void hideInterrupterAnimated() {
        ObjectAnimator unalphaInterrupter = ObjectAnimator.ofFloat(interrupter, View.ALPHA, 1f, 0f).setDuration(100);
        unalphaInterrupter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                interrupter.setVisibility(View.GONE);
            }
        });
        unalphaInterrupter.start();
    }

    private void hideNewGoodPanel() {
        isVisibleNewGoodPanel = false;
        etNewGoodsNames.setVisibility(View.GONE);
        // setText(null) runs the text watcher with empty text, which also clears the suggestion
        // chips.
        etNewGoodsNames.setText(null);
        bParseGoodNames.setVisibility(View.GONE);
        bInsertColon.setVisibility(View.GONE);
        gridLayout.setVisibility(View.GONE);
        hideInterrupterAnimated();
        // Hides the keyboard that showNewGoodFastPanel opened.
        ViewUtils.hideKeyboard(getMainActivity());
        setFabsVisibility(true);
    }

    private void setViewFonts() {
        FontUtils.set(fragment_name, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(etNewGoodsNames, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(shop_catalog_empty, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(add_first_item_label, FontUtils.Fonts.ROBOTO_NORMAL);
    }


    private void initRecyclerView() {
        // Items and catalog each get a vertical linear layout. Only the item list gets the swipe
        // helper.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback =
                new TouchHelper();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        rvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: the catalog panel, then the quick-add panel, then
        // the options menu. Only when none is open does it leave the screen.
        if(isVisibleExistGoodPanel) {
            hideExistedGoodPanel();
            return;
        } else if (isVisibleNewGoodPanel) {
            hideNewGoodPanel();
            return;
        } else if(optionsMenuVisible) {
            setOptionsMenuVisibility(false);
            return;
        }

        // Pops the back stack if there is an entry; otherwise it navigates to the MAIN state.
        if(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController()
                    .changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
        // On leaving, the current team's data is posted for syncing, so changes made on this
        // screen are sent.
        dataManager.getSyncManager().postAndGetTeamData(dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapters' data listeners and disposes both subscriptions, so nothing calls
        // into this fragment after it is destroyed.
        if(adapter != null) {
            adapter.removeRealmListeners();
        }
        if(goodsAdapter != null) {
            goodsAdapter.removeRealmListeners();
        }
        if(goodSearchDisposable != null) {
            goodSearchDisposable.dispose();
        }

        if(shareDisposable != null) {
            shareDisposable.dispose();
        }
    }
    
    private class TouchHelper extends ItemTouchHelper.Callback {

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter receives the swiped row's position and handles the swipe itself.
            adapter.itemHasBeenSwiped(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means rows can never be dragged to a new position.
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only real item rows can be swiped, and only to the right; other holder types get 0
            // and cannot move.
            if (viewHolder instanceof ShopItemsAdapter.ShopItemViewHolder) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.RIGHT);
            } else {
                return 0;
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

    }

    private void showColorPickerDialog(ImageView currentImageView) {
        // The dialog opens on white. OK passes the picked color into the tapped swatch; Cancel
        // changes nothing.
        ColorPickerDialogBuilder
                .with(mContext)
                .setTitle("Choose color")
                .initialColor(resources.getColor(R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(R.string.ok, (d, selectedColor, allColors) ->
                        changeSelectedColorForPicker(selectedColor, currentImageView))
                .setNegativeButton(R.string.cancel, (dialog, which) -> { })
                .build()
                .show();
    }

    /**
     * Order matters: the tag is set first so drawClorPickerPlusSign moves the plus to the next
     * empty swatch, then the check mark is drawn on this swatch.
     */
    private void changeSelectedColorForPicker(int newColor, ImageView currentPicker) {
        setImageViewColor(currentPicker, newColor);
        drawColorPickerPlusSign();
        setSelectedColorPicker(currentPicker);
        // toHexString gives eight digits for an opaque color, and substring(2) drops the alpha
        // pair, so 0xFF3366CC becomes "ff3366cc" and then "#3366cc".
        String hexColor = "#" + Integer.toHexString(newColor).substring(2);
        // The new color is saved to the team palette as well as selected, so it appears among the
        // swatches next time.
        dataManager.addTeamPaletteColor(teamData, hexColor);
        selectedColor = hexColor;
    }

    private void setSelectedColorPicker(ImageView colorPicker) {
        // Clears the check on every tagged swatch, leaving the plus on the empty one, then marks
        // only this swatch.
        clearColorPickerSign();
        colorPicker.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_checked_20dp, null));
        if (colorPicker.getTag() != null) {
            String hexColor = "#" + Integer.toHexString((Integer)colorPicker.getTag()).substring(2);
            selectedColor = hexColor;
        }
    }

    private void clearColorPickerSign() {
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView currentPicker = colorPickers.get(i);
            if (currentPicker.getTag() != null) {
                currentPicker.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int count) {
        if(adapter instanceof GoodsCatalogAdapter && shop_catalog_empty != null) {
            // The catalog label shows when the count is 0 or less and hides otherwise. The null
            // checks cover calls made while the views are not bound.
            shop_catalog_empty.setVisibility(count <= 0 ? View.VISIBLE : View.GONE);
        } else if(adapter instanceof ShopItemsAdapter && none_shop_items != null) {
            // The item placeholder is only ever hidden here: if it is already gone, a count of 0
            // leaves it gone.
            if(none_shop_items.getVisibility() == View.VISIBLE) {
                none_shop_items.setVisibility(count <= 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void initFabs() {
        // Resets the fan to collapsed: each action row is hidden, shifted down by its height and
        // transparent, with no overlay.
        fabRotated = false;
        initFab(rlAddGood);
        initFab(rlAddGoodFast);
        initFab(rlAddExistedGood);

        fabInterrupter.setVisibility(View.GONE);
    }

    private void toggleActionFabs() {
        // rotateFab returns the value it was given, so this flips fabRotated and turns the button
        // to 135 degrees when expanded or back to 0.
        fabRotated = rotateFab(addButton, !fabRotated);
        if (fabRotated) {
            showActionIn(rlAddGood);
            showActionIn(rlAddGoodFast);
            showActionIn(rlAddExistedGood);

            // The overlay fades in with the actions and fades out with them over the same 200 ms.
            ViewUtils.setViewVisibleWithAlphaAnimation(fabInterrupter, 200);
        } else {
            hideActionOut(rlAddGood);
            hideActionOut(rlAddGoodFast);
            hideActionOut(rlAddExistedGood);

            ViewUtils.setViewGoneWithAlphaAnimation(fabInterrupter, 200);
        }

    }

    public static boolean rotateFab(final View v, boolean rotate) {
        v.animate().setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .rotation(rotate ? 135f : 0f);
        return rotate;
    }


    public static void showActionIn(final View v) {
        v.setAlpha(0f);
        // Starts transparent and one view-height below its place, then slides up and fades in over
        // 200 ms. It becomes visible as the animation starts.
        v.setTranslationY(v.getHeight());
        v.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(1f)
                .start();
    }

    public static void hideActionOut(final View v) {
        // Does the reverse of showActionIn: it slides down by its height while fading out and
        // becomes GONE when the animation ends, so hidden rows do not take taps.
        v.setAlpha(1f);
        v.setTranslationY(0f);
        v.animate()
                .setDuration(200)
                .translationY(v.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(0f)
                .start();
    }

    public static void initFab(View view) {
        view.setVisibility(View.GONE);
        view.setTranslationY(view.getHeight());
        view.setAlpha(0f);
    }


    private void setFabsVisibility(boolean visible) {
        // The overlay shows only when the fan is expanded and the FABs are visible, so hiding the
        // FABs always hides it too.
        fabInterrupter.setVisibility((fabRotated && visible) ? View.VISIBLE : View.GONE);
        llFabs.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }
}
