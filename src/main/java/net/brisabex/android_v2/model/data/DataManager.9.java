package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.TextView;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;

import org.joda.time.DateTime;

public class DataManager {

    /**
     * This accumulates the limits of sibling subcategories and their sum while the parent limit is
     * rebuilt.
     */
    private static class ChildBudgetsCreationDTO {
        Double totalLimit = 0d;
        HashMap<String, Double> categoryLimits = new HashMap<>();
    }

    public void addTeamPaletteColor(TeamDataContainer teamDataContainer, String color){
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        teamDataContainer.realmGet$info().realmGet$colors().add(color);
        // Each local change sets needToUpdate, and any new write path needs the same flag to be
        // picked up by the sync.
        teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * This is false when the user has no participation in the team. Only the "user" role counts as
     * restricted.
     */
    public Boolean isRestrictedUserForTeam(TeamDataContainer container){
        return Stream.of(getUserData().realmGet$teams())
                .filter(tp -> tp.realmGet$team_uuid().equals(container.realmGet$info().realmGet$uuid()))
                .findFirst()
                .map(userTeamParticipation -> "user".equals(userTeamParticipation.realmGet$role_name()))
                .orElseGet(() -> false);
    }

    public Boolean isRestrictedCurrentTeam(){
        return isRestrictedUserForTeam(getTeamData());
    }

    public RealmResults<AccountAccess> getAccountAccess(TeamDataContainer teamDataContainer, String mail, String uuid) {
        return teamDataContainer.realmGet$accounts_access().where()
                .equalTo("is_deleted", false)
                .beginGroup()
                .equalTo("user_mail", mail)
                .or()
                .isNotNull("user_uuid").equalTo("user_uuid", uuid)
                .endGroup()
                .findAll();
    }

    public void setAccountAccesses(TeamParticipant teamParticipant, List<Pair<String, Boolean>> accountAccessList, Runnable onComplete){
        // Both fields are read on the calling thread, because Realm objects are thread-confined
        // and cannot be read inside the async transaction.
        String user_mail = teamParticipant.realmGet$user_mail();
        String user_uuid = teamParticipant.realmGet$user_uuid();
        getRealm().executeTransactionAsync( r -> {
            RealmList<AccountAccess> accountAccessesRealm = getTeamData().realmGet$accounts_access();
            // This is a snapshot of active accesses taken before any change, so records created
            // below are not matched against it.
            List<AccountAccess> oldAccountAccesses = new ArrayList<>(accountAccessesRealm.where()
                    .beginGroup()
                    .equalTo("user_mail", user_mail)
                    .or()
                    .isNotNull("user_uuid").equalTo("user_uuid", user_uuid)
                    .endGroup()
                    .equalTo("is_deleted", false)
                    .findAll());
            // Each pair holds an account uuid and whether access should exist. Granting creates an
            // "edit" record only when none is active. Revoking soft-deletes the active record, and
            // a missing record is left as is.
            Stream.of(accountAccessList).forEach(accountUUID_HasAccessPair -> {
                Optional<AccountAccess> matchedAccountAccessOptiona = Stream.of(oldAccountAccesses)
                        .filter(oa -> oa.realmGet$account_uuid().equals(accountUUID_HasAccessPair.first))
                        .findFirst();
                if (accountUUID_HasAccessPair.second) {
                    if (matchedAccountAccessOptiona.isEmpty()) {
                        AccountAccess accountAccess = r.createObject(AccountAccess.class);
                        accountAccess.realmSet$account_uuid(accountUUID_HasAccessPair.first);
                        accountAccess.realmSet$user_uuid(user_uuid);
                        accountAccess.realmSet$user_mail(user_mail);
                        accountAccess.realmSet$access_name("edit");
                        accountAccess.realmSet$needToUpdate(true);
                        accountAccessesRealm.add(accountAccess);
                    }
                } else {
                    if (matchedAccountAccessOptiona.isPresent()) {
                        AccountAccess oldAccess = matchedAccountAccessOptiona.get();
                        oldAccess.realmSet$is_deleted(true);
                        oldAccess.realmSet$needToUpdate(true);
                    }
                }
            });
        }, () -> {
            onComplete.run();
            syncCurrentTeam();
        }, null);
    }


    public void deleteParticipantWithConfirm(Context context, TeamDataContainer teamDataContainer, TeamParticipant participant) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.deleting)
                .setMessage(context.getText(R.string.question_delete_participant))
                .setPositiveButton(R.string.confirm_delete_paricipant, (dialog1, which) -> deleteParticipant(teamDataContainer, participant))
                .setNegativeButton(R.string.cancel_delete, null)
                .create();
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.RED);
    }

    private void deleteParticipant(TeamDataContainer teamDataContainer, TeamParticipant participant) {
        // Restricted users cannot delete participants, and the call returns without any change or
        // sync.
        if (isRestrictedUserForTeam(teamDataContainer)) return;
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        participant.realmSet$is_deleted(true);
        participant.realmSet$needToUpdate(true);
        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    //TODO стоит ли фильтровать удаленных участников?
    public TeamParticipant getParticipant(TeamDataContainer teamDataContainer, String user_mail) {
        return teamDataContainer.realmGet$participants().where().equalTo("user_mail", user_mail).findFirst();
    }

    public RealmResults<TeamParticipant> getParticipants(TeamDataContainer teamDataContainer) {
        return teamDataContainer.realmGet$participants().where().equalTo("is_deleted", false).findAll();
    }

    public RealmResults<BudgetEntry> getBudgetEntries(TeamDataContainer teamDataContainer, String type, String loop){
        RealmQuery<BudgetEntry> entryQuery = teamDataContainer.realmGet$budget_entries().where()
                .equalTo("is_deleted", false)
                .equalTo("type", type);
        if (loop != null) {
            entryQuery = entryQuery.equalTo("loop", loop);
        }
        return entryQuery.findAllAsync();
    }

    public Single<List<BudgetEntry>> getBudgetEntriesSingle(TeamDataContainer teamDataContainer, String type, String loop){
        return Single.<List<BudgetEntry>>create(emitter -> {
            RealmResults<BudgetEntry> budgetEntries = getBudgetEntries(teamDataContainer, type, loop);
            RealmChangeListener<RealmResults<BudgetEntry>> changeListener = budgetEntryRealmResults -> {
                //TODO честно не знаю как его проверить стоит ли отправить завершение или ошибку
                //      проверить то как идет добавление субкатегорий в фрагменте строительства бюджета
                //      маловероятно но все равно нужно проверить на возможность выполнения emitter несколько раз
                emitter.onSuccess(budgetEntryRealmResults);
            };
            budgetEntries.addChangeListener(changeListener);
            // The results object is created per subscription, so removing all of its listeners
            // affects only this subscriber.
            emitter.setCancellable(budgetEntries::removeAllChangeListeners);
        });
    }

    private Single<Map<CategoryUuid, Double>> getTurnoverSingle(String teamUuid, String type, DateTime dateTimeBegin, DateTime dateTimeEnd) {
        return Single.create(emitter -> {

            OnCategoryCalculationComplete onCategoryCalculationComplete = new OnCategoryCalculationComplete() {
                //TODO честно не знаю как его проверить стоит ли отправить завершение или ошибку
                //      проверить то как идет добавление субкатегорий в фрагменте строительства бюджета
                //      маловероятно но все равно нужно проверить на возможность выполнения emitter несколько раз
                @Override
                public void onCategoryCalculationComplete(String type, Double total, Double totalIn, Double totalOut, Integer sectCurTransCount, Map<CategoryUuid, Double> turnoverInTOP, Map<CategoryUuid, Double> turnoverInCur, Map<AccountUuid, Double> accountCurrencyMap) {
                    // Only the current-period turnover map is passed on. Calls after the first
                    // onSuccess are dropped by the Single emitter.
                    emitter.onSuccess(turnoverInCur);
                }
            };

            CategoryCalcTask categoryCalcTask = new CategoryCalcTask(teamUuid, type, dateTimeBegin, dateTimeEnd, onCategoryCalculationComplete, null, null);
            categoryCalcTask.setNeedGroupByAccount(false);
            categoryCalcTask.setNeedTransactionUuidList(false);
            categoryCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Disposing the Single cancels the running calculation task.
            emitter.setCancellable(()->{
                categoryCalcTask.cancel(true);
            });

        });

    }

    public List<BudgetPeriodCategory> getBudgetCategoryAmounts(TeamDataContainer teamDataContainer, BudgetEntry existingEntry, DateTime dateForBudget) {

        // Yearly entries round to the first day of the year and all others to the first day of the
        // month, both at midnight. Day 17 of a month at 15:30 becomes day 1 at 00:00.
        DateTime dateRoundedToMonth = (existingEntry.realmGet$loop().equals("y"))
                ? dateForBudget.withMillisOfDay(0).withDayOfYear(1)
                : dateForBudget.withMillisOfDay(0).withDayOfMonth(1);

        // Later periods overwrite earlier ones in this map, so each category ends up with the
        // amount from the latest period starting on or before the date. For example, with periods
        // starting in January (A=100) and March (A=150) and a date in April, A is 150.
        Map<String, BudgetPeriodCategory> budgetPeriodCategoryMap = Stream.of(
                teamDataContainer.realmGet$budget_periods().where()
                        .equalTo("is_deleted", false)
                        .equalTo("entry_uuid", existingEntry.realmGet$uuid())
                        .findAll())
                .map(BudgetPeriodCategoryWithDateDTO::from)
                .sortBy(e -> e.startDate)
                .takeWhile(e -> {
                    return (e.startDate.isBefore(dateRoundedToMonth) || e.startDate.isEqual(dateRoundedToMonth));
                })
                .map(tuple -> {
                    tuple.setBudgetPeriodCategories(teamDataContainer.realmGet$budget_period_categories().where()
                            .equalTo("is_deleted", false)
                            .equalTo("period_uuid", tuple.getPeriodUuid())
                            .findAll());
                    return tuple;
                })
                .collect(
                        HashMap::new,
                        (hashMap, tuple) -> {
                            Stream.of(tuple.budgetPeriodCategories)
                                    .forEach(pc -> {
                                        hashMap.put(pc.realmGet$category_uuid(), pc);
                                    });
                        }
                )
                ;

        Collection<BudgetPeriodCategory> map21 = budgetPeriodCategoryMap.values();
        return new ArrayList<>(map21);
    }

    public Observable<TurnoverWithBudgetEntryDTO> getBudgetEntriesTurnovers(TeamDataContainer teamDataContainer, String type, List<BudgetEntry> budgetEntries, DateTime beginOfYear, DateTime endOfYear, DateTime beginOfMonth, DateTime endOfMonth) {

        List<String> distinctLoops = Stream.of(budgetEntries)
                .map(BudgetEntry::realmGet$loop)
                .distinct()
                .toList();

        // The turnover calculation runs only for the loop types present among the entries.
        // Otherwise an empty map stands in, and zip waits for both.
        return Single.zip(
                distinctLoops.contains("y")
                        ? getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), type, beginOfYear, endOfYear)
                        : Single.just(new HashMap<>()),
                distinctLoops.contains("m")
                        ? getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), type, beginOfMonth, endOfMonth)
                        : Single.just(new HashMap<>()),
                Pair::create
        ).flatMapObservable(chartsTurnovers -> {
            return Observable.fromIterable(budgetEntries)
                    .map(budgetEntry ->  new TurnoverWithBudgetEntryDTO(
                            budgetEntry,
                            beginOfMonth,
                            endOfMonth,
                            budgetEntry.realmGet$loop().equals("y") ? (Map<CategoryUuid, Double>) chartsTurnovers.first : (Map<CategoryUuid, Double>) chartsTurnovers.second) //turnover
                    );
        })
        .map(tuple -> {
            // Limits are looked up at beginOfMonth, or at the current time when it is null. Only
            // categories with a positive limit are kept.
            tuple.setBudgetPeriodCategories(Stream.of(getBudgetCategoryAmounts(teamDataContainer,tuple.budgetEntry, beginOfMonth == null ? DateTime.now(): beginOfMonth))
                    .filter(ba -> (ba.realmGet$amount() > 0))
                    .toList());
            return tuple;
        })
        .map(tuple -> {
            final List<String> budgetCatUuids = Stream.of(tuple.budgetPeriodCategories)
                    .map(BudgetPeriodCategory::realmGet$category_uuid)
                    .toList();
            // Turnover is limited to categories that have a positive budget limit.
            Map<CategoryUuid, Double> filteredTurnover = Stream.of(tuple.turnovers)
                    .filter(entry -> budgetCatUuids.contains(entry.getKey().uuid)) //TODO нужно ли учесть subTotal
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<BudgetPeriodCategory> parentCategories = Stream.of(tuple.budgetPeriodCategories)
                    .filter(pc -> {
                        // Parent categories are those with no parent_uuid.
                        return getCategory(teamDataContainer, pc.realmGet$category_uuid()).realmGet$parent_uuid() == null;
                    })
                    .toList();
            return new TurnoverWithBudgetEntryDTO(tuple.budgetEntry, tuple.beginOfMonth, tuple.endOfMonth, filteredTurnover, parentCategories);
        });

    }

    public Single<TurnoverWithBudgetEntryDTO> getBudgetLimitWithTurnovers(TeamDataContainer teamDataContainer, BudgetEntry budgetEntry, DateTime beginOfMonth, DateTime endOfMonth){
        return getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), budgetEntry.realmGet$type(), beginOfMonth, endOfMonth)
        .map(turnovers -> {
            // Unlike getBudgetEntriesTurnovers, beginOfMonth is used directly here, with no
            // fallback to the current time.
            List<BudgetPeriodCategory> budgetPeriodCategories = Stream.of(getBudgetCategoryAmounts(teamDataContainer,budgetEntry, beginOfMonth))
                    .filter(ba -> (ba.realmGet$amount() > 0))
                    .toList();
            final List<String> budgetCatUuids = Stream.of(budgetPeriodCategories)
                    .map(BudgetPeriodCategory::realmGet$category_uuid)
                    .toList();
            Map<CategoryUuid, Double> filteredTurnover = Stream.of(turnovers)
                    .filter(entry -> budgetCatUuids.contains(entry.getKey().uuid)) //TODO нужно ли учесть subTotal
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<BudgetPeriodCategory> parentCategories = Stream.of(budgetPeriodCategories)
                    .filter(pc -> {
                        return getCategory(teamDataContainer, pc.realmGet$category_uuid()).realmGet$parent_uuid() == null;
                    })
                    .toList();
            return new TurnoverWithBudgetEntryDTO(budgetEntry, beginOfMonth, endOfMonth, filteredTurnover, parentCategories);
        });
    }
    public BudgetEntry getBudgetEntry(TeamDataContainer teamDataContainer, String entryUuid) {
        return teamDataContainer.realmGet$budget_entries().where().equalTo("uuid", entryUuid).findFirst();
    }


    //TODO корректно ли работает запрос при наличии устаревших записей
    public BudgetEntry getBudgetEntryMain(TeamDataContainer teamDataContainer, String type) {
        return teamDataContainer.realmGet$budget_entries().where().equalTo("type", type).equalTo("is_old", true).findFirst();
    }

    public BudgetEntry addBudgetEntry(TeamDataContainer teamDataContainer, String name, String type, String loop, boolean isSyncAfter) {
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        BudgetEntry entry = realm.createObject(BudgetEntry.class, getUUID());
        entry.realmSet$type(type);
        entry.realmSet$name(name);
        entry.realmSet$loop(loop);
        // The start date is today, stored as yyyy-MM-dd text.
        entry.realmSet$start_date(new DateTime().toString("yyyy-MM-dd"));
        entry.realmSet$end_date(null);
        entry.realmSet$is_old(false);
        entry.realmSet$icon_name(null);
        entry.realmSet$icon_uuid(null);
        entry.realmSet$is_hidden(false);
        entry.realmSet$needToUpdate(true);
        teamDataContainer.realmGet$budget_entries().add(entry);
        realm.commitTransaction();
        realm.close();

        if(isSyncAfter){
            syncCurrentTeam();
        }
        return entry;
    }

    public void updateBudgetEntry(TeamDataContainer teamDataContainer, String entryUuid, String newName, boolean isSyncAfter) {
        Realm realm = teamDataContainer.getRealm();
        BudgetEntry entry = getBudgetEntry(teamDataContainer, entryUuid);
        if (entry != null) {
            realm.beginTransaction();
            entry.realmSet$name(newName);
            entry.realmSet$needToUpdate(true);
            realm.commitTransaction();
        }
        realm.close();
        if(isSyncAfter) {
            syncCurrentTeam();
        }
    }

    public void deleteBudgetEntry(String entryUuid, OnSyncCompleted onSyncCompleted) {
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        BudgetEntry entry = getBudgetEntry(teamDataContainer,entryUuid);
        // Entries marked is_old cannot be deleted. The empty transaction is still committed so
        // that the Realm is left with no open transaction.
        if (entry == null || entry.realmGet$is_old()) {
            realm.commitTransaction();
            realm.close();
            return;
        }
        entry.realmSet$is_deleted(true);
        entry.realmSet$needToUpdate(true);
        List<String> periodUuids = new ArrayList<>();
        // Periods are matched without an is_deleted filter, so every period of the entry is marked
        // again.
        RealmResults<BudgetPeriod> budgetPeriods = teamDataContainer.realmGet$budget_periods().where()
                .equalTo("entry_uuid", entryUuid)
                .findAll();
        {
            for (BudgetPeriod period : budgetPeriods) {
                period.realmSet$is_deleted(true);
                period.realmSet$needToUpdate(true);
                periodUuids.add(period.realmGet$uuid());
            }
        }
        // This cascades the soft delete to the category limits of every period collected above.
        RealmResults<BudgetPeriodCategory> periodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                .in("period_uuid", periodUuids.toArray(new String[]{}))
                .findAll();
        {
            for (BudgetPeriodCategory periodCategory : periodCategories) {
                periodCategory.realmSet$is_deleted(true);
                periodCategory.realmSet$needToUpdate(true);
            }
        }
        realm.commitTransaction();
        // The callback reports completion before the team sync starts.
        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        realm.close();
        syncCurrentTeam();
    }

    public boolean setBudgetPeriodCategory(TeamDataContainer teamDataContainer,
                                           BudgetEntry existingEntry,
                                           Category selectedCategory,
                                           DateTime currentBudgetDateTime,
                                           double limitValue, boolean isPeriod) {
        // This is computed before any transaction. A null result means the limit was rejected, and
        // nothing is written.
        Map<String, Double> newlyBudgetAmountsForCurrentPeriod = getLimitsForPeriod(teamDataContainer, existingEntry, selectedCategory, currentBudgetDateTime, Optional.of(limitValue));
        if (newlyBudgetAmountsForCurrentPeriod == null) {
            return false;
        }
        DateTime nextPeriod = "y".equals(existingEntry.realmGet$loop()) ? currentBudgetDateTime.plusYears(1) : currentBudgetDateTime.plusMonths(1);
        if (isPeriod) {
            Realm realm = teamDataContainer.getRealm();
            realm.beginTransaction();
            updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForCurrentPeriod, existingEntry, currentBudgetDateTime);
            // For a subcategory, the whole group under its parent is cleared. For a top-level
            // category, its own subcategories are cleared.
            String parentCatUuid = selectedCategory.realmGet$parent_uuid() != null ? selectedCategory.realmGet$parent_uuid() : selectedCategory.realmGet$uuid();
            RealmResults<Category> subCategoriesOfSelectedCategory = getSubCategories(teamDataContainer, parentCatUuid);
            // Soft-deleting the rows for the parent and all its subcategories from the next period
            // on lets the value just written carry forward. Lookups take the latest period
            // starting at or before a date.
            deleteBudgetPeriodCategoryForPeriodAndFuture(
                    teamDataContainer, existingEntry, Stream.concat(
                            Stream.of(parentCatUuid),
                            Stream.of(subCategoriesOfSelectedCategory)
                                    .map(Category::realmGet$uuid)
                    ).toList(),
                    nextPeriod
            );
            realm.commitTransaction();
            realm.close();
        } else {
            // These limits are read before the transaction, so they hold the values in force
            // before this change. Writing them to the next period keeps the new limit to the
            // current period only.
            Map<String, Double> newlyBudgetAmountsForNextPeriod = getLimitsForPeriod(teamDataContainer, existingEntry, selectedCategory, nextPeriod, Optional.empty());
            Realm realm = teamDataContainer.getRealm();
            realm.beginTransaction();
            {
                updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForNextPeriod, existingEntry, nextPeriod);
                updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForCurrentPeriod, existingEntry, currentBudgetDateTime);
            }
            realm.commitTransaction();
            realm.close();

        }
        return true;
    }

    private void deleteBudgetPeriodCategoryForPeriodAndFuture(
            TeamDataContainer teamDataContainer,
            BudgetEntry existingEntry, List<String> categoryUuids, DateTime year) {
        // The parameter may hold a month, and it is rounded the same way as in
        // getBudgetCategoryAmounts. The period that contains it and all later ones are affected.
        DateTime dateForCurrentBudgetPeriod = (existingEntry.realmGet$loop().equals("y"))
                ? year.withMillisOfDay(0).withDayOfYear(1)
                : year.withMillisOfDay(0).withDayOfMonth(1);
        String[] budgetPeriodUuid = Stream.of(
                teamDataContainer.realmGet$budget_periods().where()
                        .equalTo("is_deleted", false)
                        .equalTo("entry_uuid", existingEntry.realmGet$uuid())
                        .findAll())
                .map(BudgetPeriodCategoryWithDateDTO::from)
                .filter(e -> {
                    return e.startDate.isEqual(dateForCurrentBudgetPeriod) || e.startDate.isAfter(dateForCurrentBudgetPeriod);
                })
                .map(e -> e.periodUuid)
                .toArray(String[]::new);
        RealmResults<BudgetPeriodCategory> budgetPeriodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                .equalTo("is_deleted", false)
                .in("category_uuid", categoryUuids.toArray(new String[]{}))
                .in("period_uuid", budgetPeriodUuid)
                .findAll();
        for (BudgetPeriodCategory pc : budgetPeriodCategories) {
            pc.realmSet$is_deleted(true);
            pc.realmSet$needToUpdate(true);
        }
    }

    private Map<String, Double> getLimitsForPeriod(TeamDataContainer teamDataContainer, BudgetEntry budgetEntry, Category selectedCategory, DateTime periodStartDate, Optional<Double> newNewLimit) {
        List<Category> budgetChildCategories = getSubCategories(selectedCategory.realmGet$uuid());
        List<BudgetPeriodCategory> catUuidBudgetAmountMap = getBudgetCategoryAmounts(teamDataContainer,budgetEntry, periodStartDate);
        // Keys are unique because getBudgetCategoryAmounts returns one row per category.
        Map<String, Double> catUuidBudgetAmountMap2 = Stream.of(catUuidBudgetAmountMap).collect(Collectors.toMap(BudgetPeriodCategory::realmGet$category_uuid, BudgetPeriodCategory::realmGet$amount));
        // With an empty newNewLimit the category keeps the amount already in force for that
        // period, or 0 if it has none.
        double needValue = newNewLimit.orElse(getFromMapOrDefault(catUuidBudgetAmountMap2, selectedCategory.realmGet$uuid(), 0d));
        Map<String, Double> newMap = new HashMap<>();
        if (selectedCategory.realmGet$parent_uuid() != null) {
            Category parentCategory = getCategory(teamDataContainer, selectedCategory.realmGet$parent_uuid());
            ChildBudgetsCreationDTO justificationData = Stream.of(getSubCategories(parentCategory.realmGet$uuid()))
                    .collect(ChildBudgetsCreationDTO::new, (justificationDTO, childCategory) -> {
                        // The selected child takes the new value. Its siblings keep their current
                        // amounts, or 0 when they have none.
                        double a = childCategory.realmGet$uuid().equals(selectedCategory.realmGet$uuid()) ? needValue : getFromMapOrDefault(catUuidBudgetAmountMap2, childCategory.realmGet$uuid(), 0d);
                        justificationDTO.categoryLimits.put(childCategory.realmGet$uuid(), a);
                        justificationDTO.totalLimit += a;
                    });
            newMap.putAll(justificationData.categoryLimits);
            // A parent's limit only grows to cover its children, never shrinks. With children
            // A=100 and B=50, setting A to 200 gives a total of 250. An existing parent limit of
            // 200 becomes 250, and one of 300 stays 300.
            double v = Math.max(getFromMapOrDefault(catUuidBudgetAmountMap2, parentCategory.realmGet$uuid(), 0d), justificationData.totalLimit);
            newMap.put(parentCategory.realmGet$uuid(), v);
        } else if (budgetChildCategories.size() > 0) {
            ArrayList<Category> budgetChildCategories2 = new ArrayList<>(budgetChildCategories);
            Set<String> collect = Stream.of(budgetChildCategories2).map(Category::realmGet$uuid).collect(Collectors.toSet());
            double totalOfSubcategories = Stream.of(catUuidBudgetAmountMap)
                    .filter(entry -> collect.contains(entry.realmGet$category_uuid()))
                    .mapToDouble(e -> e.realmGet$amount())
                    .sum();
            // A parent limit below the sum of its subcategory limits is rejected. With children of
            // 100 and 50, a new limit of 120 returns null.
            if (needValue < totalOfSubcategories) {
                return null;
            }

            Map<String, Double> collect1 = Stream.of(budgetChildCategories2)
                    .collect(Collectors.toMap(Category::realmGet$uuid, bank -> getFromMapOrDefault(catUuidBudgetAmountMap2,bank.realmGet$uuid(),0d
                    )));
            newMap.putAll(collect1);
            newMap.put(selectedCategory.realmGet$uuid(), needValue);
        } else {
            newMap.put(selectedCategory.realmGet$uuid(), needValue);
        }
        return newMap;
    }

}
