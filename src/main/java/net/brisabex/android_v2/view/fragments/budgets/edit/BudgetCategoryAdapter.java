/*
 * Builds a flat RecyclerView list of a budget entry's categories, with each parent followed by its
 * children, and shows a per-period budget amount on every row. The constructor groups the
 * categories into tree items once; getItemCount and getItem flatten those items into rows on every
 * call. startCalculate reloads the amounts for the selected period, redraws, and reports a total
 * to the caller; it also runs from a Realm change listener. setSelectedPeriod must be called
 * before startCalculate, and removeRealmListeners detaches the listener the constructor registers.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import io.realm.RealmChangeListener;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class BudgetCategoryAdapter extends RecyclerView.Adapter<BudgetCategoryAdapter.CategoryViewHolder> {
  /**
   * Grouping key for categories without a parent, because a null parent_uuid cannot serve as the
   * group key.
   */
  private static final String EMPTY_PARENT_STUB = "EMPTY_PARENT_STUB";
  private final DataManager dataManager = DataManager.getInstance();
  private final TeamDataContainer teamData = dataManager.getTeamData();
  private final GlobalDataContainer globalData = dataManager.getGlobal();
  private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);

  private final List<TreeItem> values = new ArrayList<>();
  /**
   * Amount per category uuid for the current period; categories missing here are shown as 0.
   */
  private final Map<String, Double> budgetAmounts = new HashMap<>();
  /**
   * Passed into every formatAmountWithStore call, so all rows share one map.
   */
  private final Map<String, Currency> toStore = new HashMap<>();
  private final BudgetEntry budgetEntry;
  private final Consumer<Double> totalAmountHandler;
  private final Consumer<CreateBudgetPeriodCategoryRequest> listItemClickHandler;
  private final RealmChangeListener<RealmList<BudgetPeriodCategory>> changeListener;
  private final RealmList<BudgetPeriodCategory> budgetPeriodCategoryObservable;

  private PeriodsAdapter.PeriodItem currentPeriod;

  public BudgetCategoryAdapter(BudgetEntry budgetEntry, Consumer<Double> totalAmountHandler, Consumer<CreateBudgetPeriodCategoryRequest> listItemClickHandler) {
    this.budgetEntry = budgetEntry;
    this.totalAmountHandler = totalAmountHandler;
    this.listItemClickHandler = listItemClickHandler;

    // Helper categories are dropped, the rest are grouped by parent uuid, and each group becomes
    // tree items sorted by their top category's sort value. Example: top-level A and B, with C and
    // D under B, give TopLevelItem A, TopLevelItem B and Folder(B, [C, D]).
    List<TreeItem> transactionalTree = Stream.of(dataManager.getCategories(teamData, budgetEntry.realmGet$type()))
        .filter(category -> !category.realmGet$is_helper())
        .groupBy(category -> category.realmGet$parent_uuid() != null ? category.realmGet$parent_uuid() : EMPTY_PARENT_STUB)
        .flatMap(entry -> {
          if (entry.getKey().equals(EMPTY_PARENT_STUB)) {
            return Stream.of(entry.getValue()).map(TopLevelItem::new);
          }
          return Stream.of(new Folder(dataManager.getCategory(teamData, entry.getKey()), entry.getValue()));
        })
        .sorted(ComparatorCompat.comparing(TreeItem::getSort))
        .toList();

    // Categories already shown as a Folder's header row; in the example this set is {B}.
    Set<Category> parentsSet = Stream.of(transactionalTree)
        .filter(value -> value instanceof Folder)
        .map(treeItem -> ((Folder) treeItem).parent)
        .collect(Collectors.toSet());

    // Drops top-level items whose category already heads a Folder, so a parent appears once. In
    // the example values becomes A and Folder B, which flatten to the rows A, B, C, D.
    values.addAll(Stream.of(transactionalTree)
        .filter(treeItem -> treeItem instanceof Folder || (treeItem instanceof TopLevelItem && !parentsSet.contains(((TopLevelItem) treeItem).category)))
        .toList());
    // Any change to the team's budget period categories recalculates amounts; this needs
    // currentPeriod to be set.
    changeListener = realmChangeListeneV -> startCalculate();
    budgetPeriodCategoryObservable = teamData.realmGet$budget_period_categories();
    budgetPeriodCategoryObservable.addChangeListener(changeListener);
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_budget_period_category_item, parent, false);

    return new CategoryViewHolder(v);
  }

  @Override
  public void onBindViewHolder(final CategoryViewHolder holder, int position) {
    Category transactional = getItem(position);
    holder.tvCatName.setText(transactional.realmGet$name());
    boolean isHaveParent = transactional.realmGet$parent_uuid() != null;
    // The spacer is shown only for child categories, which indents them under their parent.
    holder.spacer.setVisibility(isHaveParent ? View.VISIBLE : View.GONE);
    Double amount = budgetAmounts.get(transactional.realmGet$uuid());
    if (amount == null) {
      amount = 0.0d;
    }

    String formattedAmount = dataManager.formatAmountWithStore(globalData, amount, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
    holder.tvAmount.setText(formattedAmount);
  }

  /**
   * Flattens every tree item into rows and keeps those with an index up to position; the last one
   * kept is the row at position. Example: position 2 over A, B, C, D returns C. The position must
   * be within getItemCount.
   */
  private Category getItem(int position) {
    return Stream.of(values)
        .flatMap(TreeItem::getItems)
        .takeWhileIndexed(0, 1, (index, item) -> index <= position).findLast().get();
  }

  @Override
  public int getItemCount() {
    // Sums the rows each tree item adds, so the example gives 1 + 3 = 4.
    return Stream.of(values).mapToInt(TreeItem::getSize).sum();
  }

  public void setSelectedPeriod(PeriodsAdapter.PeriodItem item) {
    currentPeriod = item;
  }

  /**
   * Amounts are read for the first day of the selected month at midnight and replace the whole map
   * before the list is redrawn.
   */
  public void startCalculate() {
    Map<String, Double> amounts = Stream.of(dataManager.getBudgetCategoryAmounts(teamData, budgetEntry,
        new DateTime(currentPeriod.year, currentPeriod.month, 1, 0, 0)))
        .collect(Collectors.toMap(BudgetPeriodCategory::realmGet$category_uuid, BudgetPeriodCategory::realmGet$amount));
    budgetAmounts.clear();
    budgetAmounts.putAll(amounts);
    notifyDataSetChanged();
    // Only top-level and parent uuids count toward the total, so child amounts are not added.
    // Example: A = 100, B = 50, C = 20 gives 150.
    List<String> keys = Stream.of(values).map(TreeItem::getTopItemUuid).toList();
    double total = Stream.of(budgetAmounts)
        .filter(entry -> keys.contains(entry.getKey()))
        .mapToDouble(Map.Entry::getValue).sum();
    totalAmountHandler.accept(total);
  }

  private void handleListItemClick(int adapterPosition) {
    Category item = getItem(adapterPosition);
    listItemClickHandler.accept(new CreateBudgetPeriodCategoryRequest(budgetEntry.realmGet$uuid(), item.realmGet$uuid(), new DateTime(currentPeriod.year, currentPeriod.month, 1, 0, 0)));
  }

  /**
   * A group of rows: a single category, or a parent followed by its children.
   */
  private interface TreeItem {
    String getName();

    Stream<Category> getItems();

    int getSort();

    String getTopItemUuid();

    /**
     * Number of rows this item adds to the flattened list.
     */
    int getSize();
  }

  /**
   * A category with no parent that is shown as one row.
   */
  private static class TopLevelItem implements TreeItem {

    final Category category;

    public TopLevelItem(Category transactional) {
      this.category = transactional;
    }

    @Override
    public String getName() {
      return category.realmGet$name();
    }

    @Override
    public Stream<Category> getItems() {
      return Stream.of(category);
    }

    @Override
    public int getSort() {
      return category.realmGet$sort();
    }

    @Override
    public String getTopItemUuid() {
      return category.realmGet$uuid();
    }

    @Override
    public int getSize() {
      return 1;
    }
  }

  /**
   * A parent category row followed by its children's rows, with the children ordered by their sort
   * value.
   */
  private static class Folder implements TreeItem {

    final Category parent;
    final List<Category> childs = new ArrayList<>();

    public Folder(Category transactional, List<Category> childs) {
      this.parent = transactional;
      this.childs.addAll(Stream.of(childs).sortBy(category -> category.realmGet$sort()).toList());
    }

    @Override
    public int getSize() {
      return 1 + childs.size();
    }

    @Override
    public String getName() {
      return parent.realmGet$name();
    }

    @Override
    public Stream<Category> getItems() {
      // The parent comes first, so it takes the row just above its children.
      return Stream.concat(Stream.of(parent), Stream.of(childs));
    }

    @Override
    public int getSort() {
      return parent.realmGet$sort();
    }

    @Override
    public String getTopItemUuid() {
      return parent.realmGet$uuid();
    }

  }

  /**
   * Must be called when the adapter is discarded, since the listener registered in the constructor
   * stays on the shared RealmList otherwise.
   */
  public void removeRealmListeners() {
    budgetPeriodCategoryObservable.removeChangeListener(changeListener);
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.spacer)
    View spacer;
    @BindView(R.id.tvCatName)
    TextView tvCatName;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    /**
     * Binding must run before the fonts are applied, because it fills tvCatName and tvAmount.
     */
    public CategoryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      FontUtils.set(tvCatName, FontUtils.Fonts.ROBOTO_NORMAL);
      FontUtils.set(tvAmount, FontUtils.Fonts.ROBOTO_NORMAL);
      itemView.setOnClickListener(v -> {
        int adapterPosition = getAdapterPosition();
        // NO_POSITION is skipped because getItem cannot resolve a row for it.
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        handleListItemClick(adapterPosition);
      });
    }

  }
}
