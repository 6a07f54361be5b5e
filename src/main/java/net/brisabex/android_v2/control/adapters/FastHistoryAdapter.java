/*
 * Feeds RecyclerViews with a team's transactions, read from Realm by an asynchronous query built
 * from FilterParameters and shown newest first. A text search can narrow the list. The constructor
 * starts the query and registers a change listener that refreshes or re-filters the list, toggles
 * the empty message and fades the attached lists in when rows first arrive. onBindViewHolder
 * totals each row's same-day neighbours and passes them to the static
 * bindViewHolderForTransaction, which fills one of three holder types chosen by detectViewType.
 * While filterApplied is set, getItem reads TransactionFilter's detached search hits instead of
 * the live results. Row taps come back through SuperViewHolder to this adapter as delegate, which
 * opens the info panel and serves next and previous transaction ids.
 */
package net.brisabex.android_v2.control.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.InfoPanelReactive;
import net.brisabex.android_v2.view.utils.DrawableCollection;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;
import net.brisabex.android_v2.view.utils.ViewUtils;

import org.joda.time.DateTime;

/**
 * Адаптер для отображения ленты транзакций.
 * Реализует ленивую загрузку и кеширование счетов и категорий.
 */
public class FastHistoryAdapter extends RecyclerView.Adapter<FastHistoryAdapter.SuperViewHolder> implements Filterable, AdapterViewHolderDelegate, UserFilterable, InfoPanelReactive {

    /**
     * View type codes returned by detectViewType and switched on in createTransactionViewHolder.
     * Any other code makes that method throw.
     */
    private static final int REGULAR_VIEW_TYPE = 0; // Обычные транзакции
    private static final int LOAN_VIEW_TYPE = 1; // Долговые транзакции
    private static final int TRANSFER_VIEW_TYPE = 2; // Транзакции перевода
    /**
     * Also decides whether two neighbouring rows fall on the same day: their formatted strings are
     * compared, so grouping is by calendar day in the default time zone.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.US); // Формат показной даты в строке
    /**
     * Live results, sorted by date ascending. Realm fills them after the asynchronous query
     * completes and calls the listeners registered in the constructor on every change.
     */
    private RealmResults<TransactionInfo> values; // Коллекция выборок из БД
    /**
     * Detached search hits in ascending date order. getItem and getItemCount read it only while
     * filterApplied is true.
     */
    private ArrayList<TransactionInfo> filteredList;
    /**
     * Set by publishResults: true after a non-empty search text, false after an empty one.
     */
    private boolean filterApplied;
    /**
     * The search text to re-apply when the query results change. It is reset to an empty string
     * when the search is cleared.
     */
    private String lastFilterSequence;
    /**
     * Static, so these maps outlive each adapter and are shared with every caller of the static
     * bind method. A null lookup is stored as well, but get then returns null again, so that
     * lookup is repeated on the next call.
     */
    private static final Map<String, Category> storedCats = new HashMap<>(); // Кеш загруженных категорий
    private static final Map<String, Account> storedAcc = new HashMap<>(); // Кеш загружаемых счетов
    private static final Map<String, Currency> toStoreCurrency = new HashMap<>(); // Кеш валют для форматирования сумм
    private TransactionFilter userFilter; // Фильтр для поиска транзакций
    private FilterParameters filterParameters; // Параметры выборки и фильра из БД, Выборка в данном случае происходит всегда с фильтром
    private ProgressBar progressBarView;
    private View viewEmptyMessage; // Сообщение "Нет транзакций для отбражения"
    /**
     * Runs the after-query action once, then removes itself from the results.
     */
    private RealmChangeListener<RealmResults<TransactionInfo>> afterQueryListener; // Слушатель первого результата запроса
    private final int dpToPix; // Количество пикселей в 4dp
    private OnTransactionChoiceListener onTransactionChoiceListener; // Слушатель выбора транзакции
    /**
     * Position and uuid of the transaction opened in the info panel. The next and previous methods
     * move them together.
     */
    private Integer selectedInfoTransactionIndex;
    private String selectedInfoTransactionUuid;
    private SuperViewHolder slidedViewHolder; // ViewHolder с выдвинутой панелью
    /**
     * Handed to every created holder. It decides whether a row tap slides or opens the row, or
     * reports a choice.
     */
    private OperationsFragment.FeedWorkMode feedWorkMode;
    private final IconsProvider<ImageView> iconProvider;
    private final Resources resources; // Ресурсы окружения
    private final TeamDataContainer teamDataContainer;
    private final GlobalDataContainer globalDataContainer;
    /**
     * Currency code from settings. The daily turnover totals are shown in it because they are
     * summed from amount_native values.
     */
    private final String application_currency_code;
    private final DrawableCollection drawableCollection;
    private static final DataManager dataManager = DataManager.getInstance();
    /**
     * Every list attached to this adapter is faded in when transactions first arrive.
     */
    private ArrayList<RecyclerView> recyclerViewsList; // Подключенные RecyclerView
    /**
     * Действие при получении непустых результатов запроса из Базы Данных
     */
    private Runnable onValuesReadyAction;

    /**
     * beforeQueryAction runs synchronously just before the query starts. afterQueryAction runs
     * once, on the first change notification of the results. onValuesReadyAction runs on every
     * change that leaves at least one transaction.
     */
    public FastHistoryAdapter(Resources resources, FilterParameters filterParameters, ProgressBar progressBarView, View viewEmptyMessage,
                              OperationsFragment.FeedWorkMode feedWorkMode, OnTransactionChoiceListener onTransactionChoiceListener, Runnable onValuesReadyAction, Runnable beforeQueryAction,
                              Runnable afterQueryAction) {

        super();

        // Team data, global data and the currency setting are fetched once here and reused by
        // every bind.
        teamDataContainer = dataManager.getTeamData();
        globalDataContainer = dataManager.getGlobal();
        application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
        // Created before any listener is registered, because the change listener iterates it when
        // results arrive.
        recyclerViewsList = new ArrayList<>();

        if (beforeQueryAction != null) beforeQueryAction.run();

        // Started with async true, so values stays empty until Realm delivers the first result
        // through the change listeners. performQuery reads its argument here, because
        // this.filterParameters is not assigned yet.
        values = performQuery(filterParameters, true);

        if (afterQueryAction != null) {
            afterQueryListener = newQuery -> {
                afterQueryAction.run();
                // Removing itself after the first call means afterQueryAction runs at most once
                // per adapter.
                values.removeChangeListener(afterQueryListener);
            };
            values.addChangeListener(afterQueryListener);
        }

        this.filterParameters = filterParameters;
        this.resources = resources;
        this.progressBarView = progressBarView;
        this.viewEmptyMessage = viewEmptyMessage;
        this.feedWorkMode = feedWorkMode;
        this.onTransactionChoiceListener = onTransactionChoiceListener;
        this.onValuesReadyAction = onValuesReadyAction;

        //MPAndroidChart
        Utils.init(App.getInstance());

        // Количество пикселей в 4dp
        dpToPix = (int) Utils.convertDpToPixel(4); // 4dp to px

        // One icon callback serves all rows. A loaded bitmap is shown with 4dp padding on every
        // side. A missing bitmap makes the image INVISIBLE, so it keeps its space in the layout.
        iconProvider = new IconsProvider<ImageView>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onLoaded(String name, ImageView obj, Bitmap bitmap) {
                // The target image can be null by the time loading finishes; nothing is drawn
                // then.
                if (obj == null) return;
                if (bitmap != null) {
                    obj.setImageBitmap(bitmap);
                    obj.setPadding(dpToPix, dpToPix, dpToPix, dpToPix);
                    obj.setVisibility(View.VISIBLE);
                } else {
                    obj.setVisibility(View.INVISIBLE);
                }
            }
        };

        // Установлен слушатель изменения выборки
        values.addChangeListener(new RealmChangeListener<RealmResults<TransactionInfo>>() {

            /**
             * Число транзакций при предыдущем обновлении.
             * Пока оно равно 0, при получении транзакций список плавно появляется.
             */
            private int previousValuesCount = 0;

            // Called by Realm when the asynchronous results are first delivered and after each
            // later change to them.
            @Override
            public void onChange(RealmResults<TransactionInfo> element) {

                // При активном фильтре отфильтрованная выборка пересчитывается заново
                if (filterApplied) {
                    // The progress bar is shown only when there is real search text.
                    // publishResults hides it again.
                    if (lastFilterSequence != null && !lastFilterSequence.isEmpty() && FastHistoryAdapter.this.progressBarView != null) {
                        FastHistoryAdapter.this.progressBarView.setVisibility(View.VISIBLE);
                    }
                    // Re-running the search queries the database again synchronously, so the
                    // detached filtered list picks up inserts, deletes and edits. publishResults
                    // then notifies the adapter.
                    getFilter().filter(lastFilterSequence); // Включает фильтр, когда результаты запроса изменились
                } else {
                    notifyDataSetChanged();
                }

                // The empty-state check uses the unfiltered results. A search with no hits
                // therefore keeps the empty message hidden as long as the query itself has rows.
                if (values.size() == 0) {
                    if (viewEmptyMessage != null) {
                        viewEmptyMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewEmptyMessage != null) {
                        // Fades the message out, then makes it INVISIBLE when the animation ends
                        // so it no longer covers the list. This runs on every non-empty change,
                        // even when the message is already hidden.
                        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewEmptyMessage, View.ALPHA, 1.0f, 0.0f);
                        fadeOut.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                viewEmptyMessage.setVisibility(View.INVISIBLE);
                            }
                        });
                        fadeOut.start();
                    }

                        // Транзакции появились впервые
                        if (previousValuesCount == 0) {
                            // Each attached RecyclerView fades from transparent to opaque over 400
                            // ms.
                            for (RecyclerView currentRV : recyclerViewsList) {
                                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(currentRV, View.ALPHA, 0.0f, 1.0f);
                                fadeIn.setDuration(400);
                                fadeIn.start();
                            }
                            // Once this holds a non-zero count the fade never repeats, even if the
                            // results later empty out and fill again.
                            previousValuesCount = values.size();
                        }

                        // Runs on every change that leaves at least one transaction, not only the
                        // first one.
                        if (FastHistoryAdapter.this.onValuesReadyAction != null) {
                            FastHistoryAdapter.this.onValuesReadyAction.run();
                        }
                }
            }
        });

        // Отображаемый список транзакций
        filteredList = new ArrayList<>();

        // MPAndroid Charts
        Utils.init(App.getInstance());

        // Коллекция фигур Drawable
        drawableCollection = new DrawableCollection(this.resources);
    }

    @Override
    public int getItemViewType(int position) {
        // The super call's result is discarded. The type comes from the transaction at this
        // position, so filtered and unfiltered lists map positions the same way.
        super.getItemViewType(position);
        return detectViewType(getItem(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passes this adapter as the row delegate, so taps on the created row call back into
        // onWholeItemClickAction and the other delegate methods.
        return createTransactionViewHolder(viewGroup, viewType, this, feedWorkMode); // Создание элемента вьюхолдера
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Tracked only for the first-arrival fade-in. onDetachedFromRecyclerView removes the list
        // again so it is no longer animated.
        recyclerViewsList.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerViewsList.remove(recyclerView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder superViewHolder, int i) {

        // For position i, the method works out whether the neighbouring rows share its calendar
        // day. It also totals expense and income over its day from this row onward, then hands the
        // drawing to bindViewHolderForTransaction.
        TransactionInfo obj = getItem(i); // Берется транзакция
        // Both sums start at zero, so a transaction that is neither plus nor minus contributes
        // nothing to its day.
        @SuppressWarnings("ConstantConditions") Double sumExpense = 0d;
        Double sumIncome = 0d;
        // Расчет даты
        String currentDate = df.format(new Date(obj.realmGet$date()));

        // A previous row on the same day hides this row's date header group. A next row on the
        // same day hides its footer.
        boolean isPreviousTransactionHasTheSameDate = false;
        boolean isNextTransactionHasTheSameDate = false;
        if (i > 0) {
            if (df.format(new Date(getItem(i - 1).realmGet$date())).equals(currentDate)) {
                isPreviousTransactionHasTheSameDate = true;
            }
        }
        // The last position has no next row to compare against.
        if (i < getItemCount() - 1) {
            if (df.format(new Date(getItem(i + 1).realmGet$date())).equals(currentDate)) {
                isNextTransactionHasTheSameDate = true;
            }
        }

        // Суммы по текущей транзакции
        if (obj.realmGet$type().equals("minus")) {
            // amount_native is summed rather than amount, which is why the totals are later
            // formatted in the application currency.
            sumExpense = obj.realmGet$amount_native();
        } else if (obj.realmGet$type().equals("plus")) {
            sumIncome = obj.realmGet$amount_native();
        }

        // Counts this row plus the following rows of the same day. Positions run newest first and
        // only a day's first row shows the header, so that row's count and sums cover the whole
        // day. Example: three rows of one day at positions 4, 5 and 6 give row 4 a count of 3 and
        // sums over all three. Rows 5 and 6 get 2 and 1 but hide the header.
        int forwardCounting = 1;
        // Итоговые расходы/доходы за день расчитываются из всех последующих транзакций (соседних)
        for (int j = i + 1; j < getItemCount(); j++) {

            TransactionInfo tmp = getItem(j);
            if (tmp != null && df.format(new Date(tmp.realmGet$date())).equals(currentDate)) {
                forwardCounting++;
                if (tmp.realmGet$type().equals("minus")) {
                    sumExpense += tmp.realmGet$amount_native();
                } else if (tmp.realmGet$type().equals("plus")) {
                    sumIncome += tmp.realmGet$amount_native();
                }
            } else {
                // Stops at the first row from another day. Rows are in date order, so no later row
                // can belong to this day again.
                break;
            }
        }

        // Read from the current parameters on every bind, so setFilterParameters changes comment
        // visibility as soon as rows are rebound.
        boolean isCommentsVisible = filterParameters.isCommentsVisible;

        bindViewHolderForTransaction(resources, teamDataContainer, globalDataContainer, superViewHolder, obj, isNextTransactionHasTheSameDate, isPreviousTransactionHasTheSameDate, forwardCounting, sumExpense,
                sumIncome, isCommentsVisible, application_currency_code, iconProvider, drawableCollection);


    }

    @Override
    public int getItemCount() {
        // Counts whichever source getItem reads; both switch on the same filterApplied flag.
        int i;
        if (filterApplied) {
            i = filteredList.size();
        } else {
            i = values.size();
        }
        return i;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so it keeps the parameters and progress bar
        // present at that first call.
        if (userFilter == null) {
            userFilter = new TransactionFilter(this, filterParameters, progressBarView);
        }
        return userFilter;
    }

    public TransactionInfo getItem(int position) {
        // Both sources are sorted by date ascending, and reading from the end gives a newest-first
        // list. Example: with 10 items, position 0 maps to index 9 and position 9 to index 0.
        if (filterApplied) {
            return filteredList.get(getItemCount() - position - 1);
        } else {
            return values.get(getItemCount() - position - 1);
        }

    }

    /**
     * Запрос БД
     */
    private RealmResults<TransactionInfo> performQuery(FilterParameters parameters, boolean async) {
        RealmResults<TransactionInfo> retVal;

        // Starts from the current team's transactions and always excludes deleted ones. Each
        // parameter below adds a further AND condition only when it is set.
        RealmQuery<TransactionInfo> query = DataManager.getInstance().getTeamData().realmGet$transactions().where().equalTo("is_deleted", false);

        // An account matches on either side of a transaction, so transfers out of and into the
        // selected account are both included.
        if (parameters.selected_account_uuid != null) {
            query = query.beginGroup().equalTo("account_uuid",
                    parameters.selected_account_uuid).or().equalTo("account2_uuid",
                    parameters.selected_account_uuid).endGroup();
        }

        // A null selected_user_uuid leaves transactions of every user in the result.
        if (parameters.selected_user_uuid != null) {
            query = query.equalTo("user_uuid",
                    parameters.selected_user_uuid).isNotNull("user_uuid");


        }

        // income maps to plus, expense to minus and transfer to transfer. Any other value adds no
        // type condition. currentType must not be null, because equals is called on it.
        if (parameters.currentType.equals("income")) {
            query = query.equalTo("type", "plus");
        } else if (parameters.currentType.equals("expense")) {
            query = query.equalTo("type", "minus");
        } else if (parameters.currentType.equals("transfer")) {
            query = query.equalTo("type", "transfer");
        }


        if (parameters.beginPeriod != null && parameters.endPeriod != null) {

            // The period is applied only when both ends are set and the end is not before the
            // start. Otherwise no date limit is used.
            if (parameters.endPeriod.isAfter(parameters.beginPeriod) || parameters.endPeriod.equals(parameters.beginPeriod)) {
                // 86399999 ms is one day minus one millisecond. If endPeriod is at the start of a
                // day, the range runs to 23:59:59.999 of that day, so the whole end day is
                // included.
                query = query.between("date", parameters.beginPeriod.getMillis(), parameters.endPeriod.plusMillis(86399999).getMillis());

            }

        }

        // Builds (category_uuid = c1 OR c2 OR ...) as one group. or() is placed only between
        // entries, so a single category gives a plain equality. A null or empty list adds no
        // condition.
        if (parameters.selected_categories != null && !parameters.selected_categories.isEmpty()) {
            RealmQuery<TransactionInfo> mainGroup = query.beginGroup();
            for (int i = 0; i < parameters.selected_categories.size(); i++) {
                mainGroup = mainGroup.equalTo("category_uuid", parameters.selected_categories.get(i));

                if (i != parameters.selected_categories.size() - 1) {
                    mainGroup = mainGroup.or();
                }
            }

            query = mainGroup.endGroup();
        }

        RealmQuery<TransactionInfo> query2 = null;

        if (parameters.uuidList != null && !parameters.uuidList.isEmpty()) {

            // Narrows the result to the listed transaction uuids, on top of every condition above.
            query2 = query.in("uuid", parameters.uuidList.toArray(new String[]{}));

        }

        // Falls back to the query as built when no uuid list was given.
        query2 = (query2 != null) ? query2 : query;

        // getItem relies on ascending date order, which it reverses, and so does the same-day
        // grouping in onBindViewHolder.
        query2 = query2.sort("date", Sort.ASCENDING);
        // The search filter runs on its own worker thread, where the rows are needed at once.
        RealmResults<TransactionInfo> result = async ? query2.findAllAsync() : query2.findAll();

        retVal = result;

        return retVal;
    }

    public static void setIconBitmap(IconsProvider<ImageView> iconConstructor, ImageView img, String category_icon_name) {
        // Clears the old bitmap first, so a reused row does not keep showing the previous icon.
        // With no icon name the image is hidden. Otherwise the provider's onLoaded callback
        // decides visibility.
        img.setImageBitmap(null);
        if (category_icon_name != null && !category_icon_name.isEmpty()) {
            iconConstructor.getIconByName("category", category_icon_name, img);
        } else {
            img.setVisibility(View.INVISIBLE);
        }

    }

    public static int detectViewType(TransactionInfo obj) {
        // A loan_history link takes precedence over the type, so a loan-linked transfer still gets
        // the loan layout.
        if ("loan_history".equals(obj.realmGet$link_type())) {
            return LOAN_VIEW_TYPE;
        } else {
            if (obj.realmGet$type().equals("transfer")) {
                return TRANSFER_VIEW_TYPE;
            } else {
                return REGULAR_VIEW_TYPE;
            }
        }
    }

    // Call it for recyclerview item layout giving
    public static SuperViewHolder createTransactionViewHolder(ViewGroup viewGroup, int viewType, AdapterViewHolderDelegate delegate, OperationsFragment.FeedWorkMode workMode) {

        SuperViewHolder viewHolder;

        // Inflates the layout for the view type without attaching it to the parent, as
        // RecyclerView expects, and wraps it in the matching holder. delegate and workMode go to
        // the holder for tap handling.
        switch (viewType) {
            case LOAN_VIEW_TYPE:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_history_child_loan, viewGroup, false);
                viewHolder = new ViewHolderLoan(view, delegate, workMode);
                break;
            case REGULAR_VIEW_TYPE:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_history_child, viewGroup, false);
                viewHolder = new ViewHolderOther(view, delegate, workMode);
                break;
            case TRANSFER_VIEW_TYPE:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_history_child_transfer, viewGroup, false);
                viewHolder = new ViewHolderTransfer(view, delegate, workMode);
                break;

            default:
                // Only the three type codes are valid; any other code throws.
                throw new RuntimeException("Unexpected View Type in Feed");
        }
        return viewHolder;
    }

    /**
     * Static and public, taking all of its context as arguments; the caches it reads are static
     * too. The holder's class selects which branch fills the type-specific views. Afterwards the
     * shared footer, header, turnover and comment views are updated for every type. The neighbour
     * flags, forwardCounting and both sums come from the caller, as computed in onBindViewHolder.
     */
    public static void bindViewHolderForTransaction(Resources resources, TeamDataContainer teamDataContainer,GlobalDataContainer globalDataContainer,
                                                    SuperViewHolder _viewHolder, TransactionInfo obj, boolean isNextTransactionHasTheSameDate, boolean isPreviousTransactionHasTheSameDate,
                                                    Integer forwardCounting, Double sumExpense, Double sumIncome, boolean isCommentsVisible,
                                                    String application_currency_code, IconsProvider<ImageView> iconConstructor, DrawableCollection collection) {

        // Долговые транзакции
        if (_viewHolder instanceof ViewHolderLoan) {

            ViewHolderLoan viewHolder = ((ViewHolderLoan) _viewHolder);

            LoanHistory loan = null;
            LoanAgent agent = null;

            // Loan and agent are looked up only when the transaction has a link id. Without one,
            // both stay null, and the debt sum and agent name are cleared below.
            if (obj.realmGet$link_uuid() != null && !obj.realmGet$link_uuid().isEmpty()) {
                loan = dataManager.getLoanHistory(teamDataContainer, obj.realmGet$link_uuid());
                agent = (loan != null) ? dataManager.getLoanAgent(teamDataContainer, loan.realmGet$agent_uuid()) : null;

            }

            // plus rows get the I-owe background. minus rows get the he-owes-to-me background and
            // a leading minus on both sums. Other types leave the background as it is and add no
            // sign.
            String sumFormat = "%s";
            switch (obj.realmGet$type()) {
                case "plus":
                    viewHolder.categoryIcon.setBackground(collection.drawable_I_OWE);
                    break;
                case "minus":
                    viewHolder.categoryIcon.setBackground(collection.drawable_HE_OWES_TO_ME);
                    sumFormat = "-%s";
                    break;
                default:
                    break;
            }
            // Made visible first because an earlier bind of this reused row may have hidden it
            // below.
            viewHolder.sumAccount.setVisibility(View.VISIBLE);
            viewHolder.sumAccount.setText(String.format(sumFormat, dataManager.formatAmountWithStore(globalDataContainer,obj.realmGet$amount(),
                    obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS)));

            if (loan != null) {

                viewHolder.sumDebts.setText(String.format(sumFormat, dataManager.formatAmountWithStore(globalDataContainer,loan.realmGet$amount(),
                        loan.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS)));

                // When the loan and the transaction share a currency, the account sum is hidden
                // and only the debt sum remains.
                if (loan.realmGet$currency_code().equals(obj.realmGet$currency_code())) {
                    viewHolder.sumAccount.setVisibility(View.GONE);
                }
            } else {
                viewHolder.sumDebts.setText(null);
            }
            // A missing category, agent or account gives null here, which clears the text on the
            // reused row.
            viewHolder.categoryName.setText(obj.realmGet$category_Realm() != null ? obj.realmGet$category_Realm().realmGet$name() : null);
            viewHolder.agentName.setText(agent != null ? agent.realmGet$name() : null);
            viewHolder.accountName.setText(obj.realmGet$account_Realm() != null ? obj.realmGet$account_Realm().realmGet$name() : null);

        } else if (_viewHolder instanceof ViewHolderTransfer) {

            // Shows the source account and amount in the first currency, and the target account
            // and amount in the second. Either account name is blank when its account object is
            // null.
            ViewHolderTransfer viewHolder = ((ViewHolderTransfer) _viewHolder);
            viewHolder.categoryName.setText(obj.realmGet$category_Realm() != null ? obj.realmGet$category_Realm().realmGet$name() : null);

            Account transfer_account = obj.realmGet$account_Realm();
            viewHolder.accountNameFrom.setText(transfer_account != null ? transfer_account.realmGet$name() : null);
            transfer_account = obj.realmGet$accountTwo_Realm();
            viewHolder.accountNameTo.setText(transfer_account != null ? transfer_account.realmGet$name() : null);

            // formatAmountWithStore receives toStoreCurrency, the static currency map shared by
            // every row and every adapter.
            String sumFrom = dataManager.formatAmountWithStore(globalDataContainer,obj.realmGet$amount(),
                    obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

            String sumTo = dataManager.formatAmountWithStore(globalDataContainer,obj.realmGet$amount2(),
                    obj.realmGet$currency_code2(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

            viewHolder.summFrom.setText(sumFrom);
            viewHolder.summTo.setText(sumTo);


        } else if (_viewHolder instanceof ViewHolderOther) {

            ViewHolderOther viewHolder = ((ViewHolderOther) _viewHolder);

            Category currentCategory;


            int textColor;
            String summText;
            // Resets the text, subcategory visibility and background first. Values from a previous
            // transaction on a reused row then do not remain when a lookup below returns null.
            viewHolder.categoryName.setText(null);
            viewHolder.subCategoryName.setText(null);
            viewHolder.subCategoryName.setVisibility(View.GONE);
            viewHolder.categoryIcon.setBackground(null);
            // A category with a parent is shown as the parent's name plus a visible subcategory
            // line. The icon comes from the top-level category in both cases.
            currentCategory = getStoredCat(teamDataContainer, obj.realmGet$category_uuid());


            if (currentCategory != null) {
                if (currentCategory.realmGet$parent_uuid() == null) {
                    viewHolder.categoryName.setText(currentCategory.realmGet$name());
                    setIconBitmap(iconConstructor, viewHolder.galleryIcon, currentCategory.realmGet$icon_name());
                } else {

                    Category parent = getStoredCat(teamDataContainer, currentCategory.realmGet$parent_uuid());
                    viewHolder.categoryName.setText(parent == null ? null : parent.realmGet$name());
                    setIconBitmap(iconConstructor, viewHolder.galleryIcon, parent == null ? null : parent.realmGet$icon_name());
                    viewHolder.subCategoryName.setText(currentCategory.realmGet$name());
                    viewHolder.subCategoryName.setVisibility(View.VISIBLE);
                }
            } else {

                // Unknown category: the gallery icon is hidden and both name lines stay empty.
                viewHolder.galleryIcon.setVisibility(View.INVISIBLE);

            }

            // Uses the static account cache, keyed by the transaction's account uuid.
            Account target_account = getStoredAccount(teamDataContainer, obj.realmGet$account_uuid());
            viewHolder.accountName.setText(target_account == null ? null : target_account.realmGet$name());

            // initial_loan and minus show the negated amount in red. initial and plus show the
            // amount in green. Both initial types use the initial-balance background. Any other
            // type shows an empty grey sum with no background.
            switch (obj.realmGet$type()) {
                case "initial_loan":
                    viewHolder.categoryIcon.setBackground(collection.drawableInitialBalance);
                    summText = dataManager.formatAmountWithStore(globalDataContainer,-obj.realmGet$amount(),
                            obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    textColor = resources.getColor(R.color.expense_red_color);
                    break;
                case "initial":
                    viewHolder.categoryIcon.setBackground(collection.drawableInitialBalance);
                    summText = dataManager.formatAmountWithStore(globalDataContainer,obj.realmGet$amount(),
                            obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    textColor = resources.getColor(R.color.income_green_color);
                    break;
                case "minus":
                    viewHolder.categoryIcon.setBackground(collection.drawableExpense);
                    summText = dataManager.formatAmountWithStore(globalDataContainer,-obj.realmGet$amount(),
                            obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    textColor = resources.getColor(R.color.expense_red_color);
                    break;
                case "plus":
                    viewHolder.categoryIcon.setBackground(collection.drawableIncome);
                    summText = dataManager.formatAmountWithStore(globalDataContainer,obj.realmGet$amount(),
                            obj.realmGet$currency_code(), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    textColor = resources.getColor(R.color.income_green_color);
                    break;
                default:
                    summText = "";
                    textColor = Color.GRAY;
            }

            viewHolder.summ.setTextColor(textColor);
            viewHolder.summ.setText(summText);

            // The QR icon appears only for receipt-linked transactions. INVISIBLE keeps its place
            // in the layout otherwise.
            if ("receipt".equals(obj.realmGet$link_type())) {
                viewHolder.qr_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.qr_icon.setVisibility(View.INVISIBLE);
            }
        }

        // Uses df again, so the header date matches the format used for day grouping.
        String time = df.format(new Date(obj.realmGet$date()));

        // The footer shows only on a day's last row, that is, when the next row belongs to another
        // day.
        if (_viewHolder.footer != null) {
            if (isNextTransactionHasTheSameDate) {
                _viewHolder.footer.setVisibility(View.GONE);
            } else {
                _viewHolder.footer.setVisibility(View.VISIBLE);
            }
        }
        // The header group shows only on a day's first row, which carries the date, weekday,
        // transaction count and day totals.
        if (isPreviousTransactionHasTheSameDate) {
            if (_viewHolder.group != null) {
                _viewHolder.group.setVisibility(View.GONE);
            }
        } else {
            // The weekday name uses the device locale, while the date keeps the fixed dd.MM.yyyy
            // pattern.
            String dayOfWeek = new DateTime(obj.realmGet$date()).dayOfWeek().getAsText(Locale.getDefault());
            if (_viewHolder.group != null && _viewHolder.date != null) {
                _viewHolder.date.setText(String.format("%s\n%s", time, dayOfWeek));
                _viewHolder.group.setVisibility(View.VISIBLE);
            }
            if (_viewHolder.transactions_count != null) {
                // onBindViewHolder always passes at least 1, so there the count is shown. The else
                // branch applies only to callers passing 0 or less.
                if (forwardCounting > 0) {
                    _viewHolder.transactions_count.setVisibility(View.VISIBLE);
                    // getCounterWord picks the one, two or many word form for the count. Locale.US
                    // keeps %d in ASCII digits.
                    _viewHolder.transactions_count.setText(String.format(Locale.US, "%d %s", forwardCounting,
                            ViewUtils.getCounterWord(forwardCounting, R.string.one_transaction_word, R.string.two_transactions_word, R.string.many_transactions_word)));
                } else {
                    _viewHolder.transactions_count.setVisibility(View.INVISIBLE);
                }
            }
            if ((_viewHolder.turnover_expense != null) && (_viewHolder.turnover_income != null)) {
                // Both totals are hidden first and each is shown only when positive, so a day with
                // income only shows no expense figure. The expense is negated so it is displayed
                // with a minus sign.
                _viewHolder.turnover_expense.setVisibility(View.INVISIBLE);
                _viewHolder.turnover_income.setVisibility(View.INVISIBLE);
                if (sumExpense > 0) {
                    _viewHolder.turnover_expense.setVisibility(View.VISIBLE);
                    _viewHolder.turnover_expense.setText(dataManager.formatAmountWithStore(globalDataContainer,-sumExpense,
                            application_currency_code, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));
                }
                if (sumIncome > 0) {
                    _viewHolder.turnover_income.setVisibility(View.VISIBLE);
                    _viewHolder.turnover_income.setText(dataManager.formatAmountWithStore(globalDataContainer,sumIncome,
                            application_currency_code, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));
                }
            }
        }

        // Every bind closes the slide panel without animation, so a reused row never appears with
        // its panel still open.
        _viewHolder.sliderDisable(false);

        if (_viewHolder.comment != null) {
            // The comment shows only when the filter parameters enable comments and the
            // description is non-empty. GONE removes its space otherwise.
            if (isCommentsVisible && obj.realmGet$description() != null && !obj.realmGet$description().isEmpty()) {

                _viewHolder.comment.setVisibility(View.VISIBLE);
                _viewHolder.comment.setText(obj.realmGet$description());

            } else {
                _viewHolder.comment.setVisibility(View.GONE);
            }
        }
    }

    private static Account getStoredAccount(TeamDataContainer teamData, String account_uuid) {
        // Memoizes account lookups in the static map. A null result is stored too, but get returns
        // null again, so a missing uuid is looked up on every call.
        Account retVal = storedAcc.get(account_uuid);
        if (retVal == null) {
            retVal = dataManager.getAccount(teamData, account_uuid);
            storedAcc.put(account_uuid, retVal);
        }
        return retVal;
    }

    private static Category getStoredCat(TeamDataContainer teamData, String category_uuid) {
        // Same caching rule as getStoredAccount, applied to categories.
        Category retVal = storedCats.get(category_uuid);
        if (retVal == null) {
            retVal = dataManager.getCategory(teamData, category_uuid);
            storedCats.put(category_uuid, retVal);
        }
        return retVal;
    }

    // Задать параметры для фильресации
    public void setFilterParameters(FilterParameters newFilters) {
        // Only replaces the stored reference. The running query and the filter created earlier
        // keep the old parameters, while onBindViewHolder reads comment visibility from the new
        // ones.
        this.filterParameters = newFilters;
    }

    @Override
    public FilterParameters getFilterParameters() {
        return filterParameters;
    }

    @Override
    public SuperViewHolder getSlidedViewHolder() {
        // Lets holders close the row whose panel is open before opening another. The adapter only
        // stores the reference.
        return slidedViewHolder;
    }

    @Override
    public void setSlidedViewHolder(SuperViewHolder holder) {
        slidedViewHolder = holder;
    }

    @Override
    public void onDeleteItemClickAction(int adapterPosition, View v) {

    }

    @Override
    public void onEditItemClickAction(int adapterPosition, View v) {

    }

    @Override
    public void onInfoItemClickAction(int adapterPosition, View v) {

    }

    @Override
    public void onQrIconItemClickAction(int adapterPosition, View v) {

    }

    @Override
    public void onWholeItemClickAction(int adapterPosition, View view) {
        // -1 is RecyclerView.NO_POSITION, passed when the holder no longer has a position; such a
        // tap is ignored.
        if (adapterPosition == -1) return;
        showInfoPanel(getItem(adapterPosition), adapterPosition);
    }

    @Override
    public void onTransactionChoiceModeAction(int adapterPosition) {
        if (adapterPosition == -1) return;
        // Used in CHOICE_TRANSACTION mode to report the tapped transaction. Without a listener the
        // tap has no effect.
        TransactionInfo item = getItem(adapterPosition);
        if (onTransactionChoiceListener != null) {
            onTransactionChoiceListener.onTransactionChoice(item);
        }
    }


    /**
     * Панель с информацией по транзакции
     *
     * @param operationInfo Информация по транзакции
     * @param index Позиция транзакции в списке
     */
    private void showInfoPanel(TransactionInfo operationInfo, int index) {
        // Nothing happens when the main activity reference is gone. The uuid and index are stored
        // before the fragment switch, so the info window can read getShownTransactionUuid and step
        // from that position.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            selectedInfoTransactionUuid = operationInfo.realmGet$uuid();
            selectedInfoTransactionIndex = index;
            mainActivity.getFragmentController().changeFragment(AppState.TRANSACTION_INFO_WINDOW, true, 0, null, false, null, null);
        }
    }

    @Override
    public boolean shouldSuppressStandardSlideBehaviour() {
        // Returning true makes SuperViewHolder skip sliding the action panel on a row tap and call
        // onWholeItemClickAction directly, which opens the info panel.
        return true;
    }


    @Override
    public String getShownTransactionUuid() {
        return selectedInfoTransactionUuid;
    }

    // Возвращает следующую транзакции
    @Override
    public String getNextTransactionUuid() {
        // showInfoPanel must have run first, because the stored index is unboxed here. The method
        // steps one position down the newest-first list, toward older transactions. The index and
        // uuid change only when a row exists there; otherwise null is returned and the selection
        // stays.
        int nextIndex = selectedInfoTransactionIndex + 1;
        if (nextIndex < getItemCount()) {
            TransactionInfo t = getItem(nextIndex);
            if (t != null) {
                selectedInfoTransactionIndex = nextIndex;
                selectedInfoTransactionUuid = t.realmGet$uuid();
                return selectedInfoTransactionUuid;
            }
        }
        return null;
    }

    // Возвращает предыдующую транзакции
    @Override
    public String getPrevTransactionUuid() {
        // Steps toward newer transactions. Position 0 has no previous row, so null is returned and
        // the selection is unchanged.
        int prevIndex = selectedInfoTransactionIndex - 1;
        if (prevIndex >= 0 && prevIndex < getItemCount()) {
            TransactionInfo t = getItem(prevIndex);
            if (t != null) {
                selectedInfoTransactionIndex = prevIndex;
                selectedInfoTransactionUuid = t.realmGet$uuid();
                return selectedInfoTransactionUuid;
            }
        }
        return null;
    }

    // Класс фильтра для поиска
    private class TransactionFilter extends Filter {

        /**
         * Used to run performQuery and to replace the adapter's filtered list.
         */
        private FastHistoryAdapter adapter;
        /**
         * Fixed at creation, so later setFilterParameters calls do not reach the search query.
         */
        private FilterParameters filterParameters;
        private ProgressBar progressBarView;
        /**
         * Detached copies of all categories and accounts, filled once in the constructor.
         * Searching reads names from these maps because live Realm objects cannot be used on the
         * filter's worker thread.
         */
        private Map<String, Category> storedCatsFilter = new HashMap<>();
        private Map<String, Account> storedAccFilter = new HashMap<>();


        private TransactionFilter(FastHistoryAdapter adapter, FilterParameters filterParameters, ProgressBar progressBarView) {

            super();
            this.adapter = adapter;
            this.filterParameters = filterParameters;
            this.progressBarView = progressBarView;

            // The constructor runs on the thread that calls getFilter. copyFromRealm detaches each
            // object so performFiltering can read it on the filter thread.
            Realm realm = DataManager.getRealm();

            DataManager dm = DataManager.getInstance();

            // загружается все категории
            ArrayList<Category> loadedCategories = dm.getCategories(null);

            for (Category cat : loadedCategories) {
                storedCatsFilter.put(cat.realmGet$uuid(), realm.copyFromRealm(cat));
            }

            // Загружаются все счета
            RealmResults<Account> loadedAccounts = dm.getAccounts(teamDataContainer, false, false);

            // Accounts are keyed by uuid, so a transaction's account_uuid finds its account name
            // during the search.
            for (Account acc : loadedAccounts) {
                storedAccFilter.put(acc.realmGet$uuid(), realm.copyFromRealm(acc));
            }
        }

        private Account getStoredAccount(TransactionInfo t) {
            return getStoredAccount(t.realmGet$account_uuid());
        }

        /**
         * Получение информации о счете
         *
         * @param account_uuid Идентификатор счета
         * @return Информация
         */
        private Account getStoredAccount(String account_uuid) {
            return storedAccFilter.get(account_uuid);
        }

        private Category getStoredCat(TransactionInfo t) {
            return getStoredCat(t.realmGet$category_uuid());
        }

        /**
         * Получение информации о категории
         *
         * @param category_uuid Идентификатор категории
         * @return Информация
         */
        private Category getStoredCat(String category_uuid) {
            return storedCatsFilter.get(category_uuid);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter worker thread. An empty constraint skips the query and returns an
            // empty list, which publishResults treats as clearing the search.
            FilterResults results = new FilterResults();
            ArrayList<TransactionInfo> filteredList = new ArrayList<>();

            // The Realm instance for this worker thread, used to detach the hits before they are
            // returned.
            Realm realm = DataManager.getRealm();

            if (constraint.length() != 0) {
                // Queries again instead of reading the adapter's values, which belong to another
                // thread.
                RealmResults<TransactionInfo> sourceTransactions = adapter.performQuery(filterParameters, false);
                // The lowercased, trimmed text is matched as a plain substring.
                constraint = constraint.toString().toLowerCase().trim();
                for (TransactionInfo transactionInfo : sourceTransactions) {
                    Category category = getStoredCat(transactionInfo);
                    // The parent name is empty for top-level or unknown categories, so this check
                    // only adds matches for subcategories.
                    String parentCat = category != null && category.realmGet$parent_uuid() != null ? getStoredCat(category.realmGet$parent_uuid()).realmGet$name() : "";

                    // A row matches when the text occurs in its category name, account name,
                    // parent category name, description, or the amount's string form with spaces
                    // removed. Example: text 12 matches an amount of 120.
                    if ((category != null && category.realmGet$name().toLowerCase().contains(constraint))
                            || getStoredAccount(transactionInfo).realmGet$name().toLowerCase().contains(constraint)
                            || parentCat.toLowerCase().contains(constraint)
                            || (transactionInfo.realmGet$description() != null
                                && transactionInfo.realmGet$description().toLowerCase().contains(constraint))
                            || transactionInfo.realmGet$amount().toString().replaceAll(" ", "").contains(constraint)) {

                        filteredList.add(transactionInfo);
                    }
                }
            }
            // Hits are copied out of Realm so publishResults can use them on the main thread.
            results.values = realm.copyFromRealm(filteredList);
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Empty text switches back to the live results. Otherwise the detached hits replace
            // filteredList, and the text is kept so onChange can re-filter after data changes.
            if (constraint.length() == 0) {
                FastHistoryAdapter.this.filteredList.clear();
                FastHistoryAdapter.this.filterApplied = false;
                FastHistoryAdapter.this.lastFilterSequence = "";
            } else {
                adapter.filteredList.clear();
                // Without a results object the list stays empty after the clear above.
                if (results != null && results.values != null) {
                    //noinspection unchecked
                    adapter.filteredList = (ArrayList<TransactionInfo>) results.values;
                }
                FastHistoryAdapter.this.filterApplied = true;
                FastHistoryAdapter.this.lastFilterSequence = constraint.toString();
            }

            // Hides the progress bar that onChange shows before re-filtering.
            if (progressBarView != null) {
                progressBarView.setVisibility(View.INVISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holder for ordinary and initial-balance rows; bindViewHolderForTransaction fills its public
     * fields.
     */
    public static class ViewHolderOther extends SuperViewHolder {

        @BindView(R.id.categoryName)
        public TextView categoryName;
        @BindView(R.id.summ)
        public TextView summ;
        @BindView(R.id.subCategoryName)
        public TextView subCategoryName;
        @BindView(R.id.accountName)
        public TextView accountName;
        @BindView(R.id.categoryIcon)
        public ImageView categoryIcon;

        @BindView(R.id.galleryIcon)
        public ImageView galleryIcon;


        public ViewHolderOther(View v, AdapterViewHolderDelegate mDelegate, OperationsFragment.FeedWorkMode workMode) {
            // A null whole-item id means no extra click area is wired; taps go through dc and the
            // icons only.
            super(v, mDelegate, workMode, null);

            ButterKnife.bind(this, v);

            FontUtils.set(categoryName, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(subCategoryName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(accountName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
        }
    }

    /**
     * Holder for loan-linked rows. Its fields are package-private and read by the static bind
     * method of this adapter.
     */
    public static class ViewHolderLoan extends SuperViewHolder {

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.categoryName)
        TextView categoryName;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.agentName)
        TextView agentName;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.accountName)
        TextView accountName;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.sumDebts)
        TextView sumDebts;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.sumAccount)
        TextView sumAccount;

        ViewHolderLoan(View v, AdapterViewHolderDelegate mDelegate, OperationsFragment.FeedWorkMode workMode) {
            super(v, mDelegate, workMode, null);

            ButterKnife.bind(this, v);

            FontUtils.set(categoryName, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(agentName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(accountName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(sumDebts, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(sumAccount, FontUtils.Fonts.ROBOTO_BOLD);

        }
    }

    /**
     * Holder for transfer rows, with source and target account names and amounts.
     */
    public static class ViewHolderTransfer extends SuperViewHolder {

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.summTo)
        public TextView summTo;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.summFrom)
        public TextView summFrom;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.accountNameFrom)
        public TextView accountNameFrom;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.accountNameTo)
        public TextView accountNameTo;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.categoryName)
        public TextView categoryName;


        public ViewHolderTransfer(View v, AdapterViewHolderDelegate mDelegate, OperationsFragment.FeedWorkMode workMode) {
            super(v, mDelegate, workMode, null);
            ButterKnife.bind(this, v);

            FontUtils.set(categoryName, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(accountNameFrom, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(accountNameTo, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(summFrom, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(summTo, FontUtils.Fonts.ROBOTO_BOLD);

        }
    }

    /**
     * Base row holder with the shared header, footer and comment views and a slide-out action
     * panel. Its click handlers send every tap to the delegate together with the current adapter
     * position.
     */
    public static class SuperViewHolder extends RecyclerView.ViewHolder {

        /**
         * Never null: a do-nothing delegate is substituted when none is given.
         */
        private final AdapterViewHolderDelegate mDelegate;
        @BindView(R.id.footer)
        public View footer;
        @BindView(R.id.dc)
        public RelativeLayout dc;
        @BindView(R.id.right_slide_panel)
        public RelativeLayout right_slide_panel;
        @BindView(R.id.delete_icon)
        public ImageView delete_icon;
        @BindView(R.id.edit_icon)
        public ImageView edit_icon;
        @BindView(R.id.info_icon)
        public ImageView info_icon;
        @BindView(R.id.qr_icon)
        public ImageView qr_icon;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.group)
        public RelativeLayout group;
        @BindView(R.id.comment)
        public TextView comment;
        @BindView(R.id.transactions_count)
        TextView transactions_count;
        @BindView(R.id.turnover_expense)
        TextView turnover_expense;
        @BindView(R.id.turnover_income)
        TextView turnover_income;
        /**
         * True while the action panel is slid in; slideEnable and sliderDisable keep it in step.
         */
        boolean isSlided;
        /**
         * The default mode, kept when the constructor receives a null workMode.
         */
        private OperationsFragment.FeedWorkMode feedWorkMode = OperationsFragment.FeedWorkMode.SHOW_LIST;

        public SuperViewHolder(final View view, AdapterViewHolderDelegate delegate, OperationsFragment.FeedWorkMode workMode, Integer whole_item_identifier) {
            super(view);
            mDelegate = delegate != null ? delegate :
                    new AdapterViewHolderDelegate() {
                        @Override
                        public void onDeleteItemClickAction(int adapterPosition, View v) {
                            // Required Empty
                        }

                        @Override
                        public void onEditItemClickAction(int adapterPosition, View v) {
                            // Empty
                        }

                        @Override
                        public void onInfoItemClickAction(int adapterPosition, View v) {
                            // Required Empty
                        }

                        @Override
                        public void onQrIconItemClickAction(int adapterPosition, View v) {
                            // Required Empty
                        }

                        @Override
                        public void onWholeItemClickAction(int adapterPosition, View v) {
                            // Required Empty
                        }

                        @Override
                        public void onTransactionChoiceModeAction(int adapterPosition) {
                            // Required Empty
                        }

                        @Override
                        public SuperViewHolder getSlidedViewHolder() {
                            return null;
                        }

                        @Override
                        public void setSlidedViewHolder(SuperViewHolder holder) {
                            // Required Empty
                        }


                    };
            feedWorkMode = workMode != null ? workMode : feedWorkMode;

            ButterKnife.bind(this, view);

            FontUtils.set(date, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(transactions_count, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(turnover_expense, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(turnover_income, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(comment, FontUtils.Fonts.ROBOTO_LIGHT);
            // In SHOW_LIST, a tap closes an open panel. Otherwise the tap is reported to the
            // delegate, or this row's panel opens after the delegate's stored row is closed. In
            // CHOICE_TRANSACTION the tap reports a choice. Other modes ignore it.
            dc.setOnClickListener(v -> {

                switch (feedWorkMode) {
                    case SHOW_LIST:
                        if (isSlided) {
                            sliderDisable(true);
                        } else {
                            // делегат может сам обрабатывать поведение

                            if (mDelegate.shouldSuppressStandardSlideBehaviour()) {
                                mDelegate.onWholeItemClickAction(getAdapterPosition(), view);
                            } else {

                                // Only one row keeps its panel open: the row the delegate
                                // remembers is closed before this one opens.
                                SuperViewHolder svh = mDelegate.getSlidedViewHolder();
                                if (svh != null && svh.isSlided) {
                                    svh.sliderDisable(true);
                                }
                                slideEnable(true);

                                mDelegate.onWholeItemClickAction(getAdapterPosition(), view);
                            }

                        }
                        break;
                    case CHOICE_TRANSACTION:
                        mDelegate.onTransactionChoiceModeAction(getAdapterPosition());
                        break;
                    default:
                        // Nothing
                }
            });


            // Icon taps pass getAdapterPosition at click time, which can be -1 while the row is
            // being removed.
            delete_icon.setOnClickListener(v -> mDelegate.onDeleteItemClickAction(getAdapterPosition(), v));
            edit_icon.setOnClickListener(v -> mDelegate.onEditItemClickAction(getAdapterPosition(), v));
            info_icon.setOnClickListener(v -> mDelegate.onInfoItemClickAction(getAdapterPosition(), v));
            qr_icon.setOnClickListener(v -> mDelegate.onQrIconItemClickAction(getAdapterPosition(), v));
            // An extra click area is wired only for a non-zero id found in this row. It toggles
            // the panel without reporting a whole-item click to the delegate.
            if (whole_item_identifier != null && whole_item_identifier != 0) { // There IS identifier...
                View whole_item = view.findViewById(whole_item_identifier);
                if (whole_item != null) { // identifier IS IN the viewHolder
                    whole_item.setOnClickListener(v -> {
                        if (isSlided) {
                            sliderDisable(true);
                        } else {
                            SuperViewHolder svh = mDelegate.getSlidedViewHolder();
                            if (svh != null && svh.isSlided) {
                                svh.sliderDisable(true);
                            }
                            slideEnable(true);
                        }
                    });
                }
            }

        }

        public void sliderDisable(boolean animated) {
            // Moves the panel right by its own width and fades it out. Without animation the end
            // state is set at once, which is how each bind resets a reused row. isSlided is
            // cleared immediately, not when the 100 ms animation ends.
            float slide_distance = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
            if (animated) {
                ObjectAnimator slide_anim = ObjectAnimator.ofFloat(right_slide_panel,
                        "TranslationX", -10f, slide_distance);
                ObjectAnimator alpha_anim = ObjectAnimator.ofFloat(right_slide_panel,
                        "Alpha", 1f, 0f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(slide_anim, alpha_anim);
                set.setDuration(100).start();
            } else {
                right_slide_panel.setTranslationX(slide_distance);
                right_slide_panel.setAlpha(0);
            }
            isSlided = false;
        }

        private void slideEnable(boolean animated) {
            // Slides the panel in over 220 ms to translation -10 while alpha rises from 0.5, then
            // registers this row with the delegate as the open one. The non-animated path ends at
            // translation 0 with full alpha.
            float slide_distance = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
            if (animated) {
                ObjectAnimator slide_anim = ObjectAnimator.ofFloat(right_slide_panel, "TranslationX", slide_distance, -10.0f);
                ObjectAnimator alpha_anim = ObjectAnimator.ofFloat(right_slide_panel, "Alpha", .5f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(slide_anim, alpha_anim);
                set.setDuration(220).start();
            } else {
                right_slide_panel.setTranslationX(0);
                right_slide_panel.setAlpha(1f);
            }
            isSlided = true;
            mDelegate.setSlidedViewHolder(this);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TransactionViewHolderType {
    }

    // Параметры фильтрации
    public static class FilterParameters {
        /**
         * Package-private fields read by performQuery. A null account, user, category list or
         * period end means no restriction on that field, while currentType must be non-null.
         */
        String selected_account_uuid;
        String selected_user_uuid;
        String currentType;
        ArrayList<String> selected_categories;
        DateTime beginPeriod;
        DateTime endPeriod;
        /**
         * When non-empty, limits the results to these transaction uuids.
         */
        ArrayList<String> uuidList;
        /**
         * Read on every bind and not by the query, so it only affects how rows are drawn.
         */
        public boolean isCommentsVisible;

        public FilterParameters(String selected_account_uuid, String selected_user_uuid, String currentType, ArrayList<String> selected_categories, DateTime beginPeriod, DateTime endPeriod, ArrayList<String> uuidList, boolean isCommentsVisible) {

            this.selected_account_uuid = selected_account_uuid;
            this.selected_user_uuid = selected_user_uuid;
            this.currentType = currentType;
            this.selected_categories = selected_categories;
            this.beginPeriod = beginPeriod;
            this.endPeriod = endPeriod;
            this.uuidList = uuidList;
            this.isCommentsVisible = isCommentsVisible;

        }
    }
}
