package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.planned.EditPlanFragment;
import net.brisabex.android_v2.view.fragments.planned.PeriodType;
import net.brisabex.android_v2.view.fragments.qrCode.model.ReceiptItem;
import net.brisabex.android_v2.view.fragments.shop_lists.GoodsAdapterMode;
import net.brisabex.android_v2.view.utils.FileUtils;

import org.joda.time.DateTime;

public class DataManager {

    /**
     * A good or suggestion name, with an optional stored color string and a uuid only when the
     * good exists in the team data.
     */
    public static class GoodSuggestionColored {

        public final String name;
        private final String color;
        private final String good_uuid;

        GoodSuggestionColored(String name, String color, String good_uuid) {
            this.name = name;
            this.color = color;
            this.good_uuid = good_uuid;
        }

        /**
         * The caller passes the query already trimmed and lowercased.
         */
        boolean isCorrespondsQuery(String queryLowerCase) {
            return this.name.toLowerCase().contains(queryLowerCase);
        }

        /**
         * Team goods carry a uuid. Global suggestions are built with null, which marks them as
         * suggestions.
         */
        boolean isSuggestion() {
            return good_uuid == null;
        }

        public String getName() { return name; }

        @ColorInt
        public int getColorOrDefault(Resources res) {
            // parseColor throws IllegalArgumentException for a string it cannot read; only a null
            // color falls back to the default.
            return (color != null)? Color.parseColor(color) : res.getColor(R.color.default_suggestion_color);
        }

    }

    public RealmResults<ReceiptPosition> getReceiptPositionsSorted(@NonNull TeamDataContainer teamData, @NonNull Receipt receipt) {
        return teamData.receipt_positions
                .where()
                .equalTo("receipt_uuid", receipt.uuid)
                .sort("index")
                .findAll();
    }

    /**
     * Returns null when the receipt has no position with that index.
     */
    public ReceiptPosition getReceiptPosition(@NonNull TeamDataContainer teamData, @NonNull Receipt receipt, @NonNull Long index) {
        return teamData.receipt_positions
                .where()
                .equalTo("receipt_uuid", receipt.uuid)
                .equalTo("index", index)
                .findFirst();
    }

    public void updateReceiptPositionLink(@NonNull ReceiptPosition receiptPosition, @NonNull String transaction_uuid, boolean needSync) {
        // The transaction opens on the position's own Realm, because a managed object can only be
        // changed inside a write transaction of its Realm.
        Realm realm = receiptPosition.getRealm();
        realm.beginTransaction();
        receiptPosition.transaction_uuid = transaction_uuid;
        receiptPosition.needToUpdate = true;
        realm.commitTransaction();

        if (needSync)
            syncCurrentTeam();
    }

    public Receipt getReceipt(TeamDataContainer teamData, String receipt_uuid) {
        return teamData.receipts.where()
                .equalTo("uuid", receipt_uuid)
                .findFirst();
    }

    /**
     * The receipt is stored first so the transactions can carry its link. If addFtsReceipt returns
     * null, the link fields stay null. With no per-item input, a single expense for the whole
     * total is added.
     */
    public void addFtsReceiptWithTransactions(Category category, ArrayList<MultipleExpenseFragment.TransactionsData> input, ArrayList<Integer> indexes, String fn, String fd, List<ReceiptItem> rps, Double total, DateTime addTime, Account account, OnSyncCompleted callback) {
        TeamDataContainer data = getTeamData();

        Receipt receipt = addFtsReceipt("russia_fns", fn, fd, rps, total, addTime);
        String linked_type = null;
        String linked_uuid = null;
        if (receipt != null) {
            linked_type = "receipt";
            linked_uuid = receipt.uuid;
        }

        if (input.isEmpty()) {
            // Просто добавляем расход.
            addTransaction(data, account.uuid, total, "expense", category.uuid, "", addTime.getMillis(), callback, false, linked_type, linked_uuid, null, null, null);
        } else {
            // Добавляем множественные расходы и связываем их с позициями чека.
            ArrayList<String> transaction_uuids = addMultiTransactions(data, account, input, addTime, callback, linked_type, linked_uuid, false);
            for (ReceiptPosition position : getReceiptPositionsSorted(data, receipt)) {
                try {
                    // position.index selects a slot in indexes, and that slot's value selects the
                    // transaction. With indexes [0, 0, 1], position 2 links to
                    // transaction_uuids[1]. A position without a slot or a transaction throws
                    // IndexOutOfBoundsException and stays unlinked, while the remaining positions
                    // are still linked.
                    updateReceiptPositionLink(position, transaction_uuids.get(indexes.get((int) (long) position.index)), false);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Links are written with sync off, so the whole batch is synced once here.
            syncCurrentTeam();
        }
    }

    /**
     * The plan is kept with is_deleted set, while its when strings are deleted from the Realm
     * outright.
     */
    private void deletePlan(Plan plan) {
        getRealm().beginTransaction();
        plan.is_deleted = true;
        plan.needToUpdate = true;
        plan.when.deleteAllFromRealm(); //TODO: removes all objects in plan.when
        getRealm().commitTransaction();
        syncCurrentTeam();
    }

    public void deletePlanWithConfirm(Context activity, Plan plan) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> deletePlan(plan))
                .show();
    }

    public void editPlanWithCheck (Plan plan) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        // Without a main activity there is nowhere to show the editor, so nothing happens.
        if (mainActivity == null) {
            return;
        }

        PeriodType periodType = PeriodType.recognizePeriodType(plan);

        ArrayList<String> output;
        // java.util.stream needs API 24. Below that, the list keeps the stored order of plan.when
        // and the period comparator is not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = plan.when.stream().sorted(periodType.getComparator()).map(RealmString::getString).collect(Collectors.toCollection(ArrayList::new));
        } else {
            List<String> strings = new ArrayList<>();
            for (RealmString item : plan.when) {
                strings.add(item.getString());
            }
            output = new ArrayList<>(strings);
        }
        Fragment fragment = EditPlanFragment.newInstance(getAccount(plan.account_uuid),
                getCategory(plan.category_uuid),
                plan.amount,
                plan.description,
                output,
                periodType,
                plan,
                false);

        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragmentContainer, fragment, EditPlanFragment.class.getName());
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost of the transaction being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Soft-deleted plans are excluded.
     */
    public RealmResults<Plan> getPlans() {
        return getTeamData().plans.where().equalTo("is_deleted", false).findAll();
    }

    public void addPlan(TeamDataContainer data, String accountUuid, Double amount,
                        String type, String categoryUuid, String description,
                        boolean needToConfirm, ArrayList<String> when) {
        Realm realm = getRealm();
        realm.beginTransaction();
        Plan plan = realm.createObject(Plan.class, getUUID());
        plan.type = type;
        plan.category_uuid = categoryUuid;
        plan.account_uuid = accountUuid;
        plan.amount = amount;
        plan.description = description;
        plan.need_confirm = needToConfirm;
        plan.is_deleted = false;

        plan.needToUpdate = true;

        for (String str : when) {
            // Each string is wrapped in its own RealmString row linked from plan.when.
            RealmString realmString = realm.createObject(RealmString.class);
            realmString.setString(str);
            plan.when.add(realmString);
        }

        data.plans.add(plan);
        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();
    }

    public void updatePlan(Plan plan, String accountUuid, Double amount, String categoryUuid,
                           String description, boolean needToConfirm, ArrayList<String> when) {
        Realm realm = getRealm();
        realm.beginTransaction();
        plan.category_uuid = categoryUuid;
        plan.account_uuid = accountUuid;
        plan.amount = amount;
        plan.description = description;
        plan.need_confirm = needToConfirm;

        plan.needToUpdate = true;

        // deleteAllFromRealm removes the old RealmString rows themselves, not only the links.
        // Without it the new strings would be appended after the old ones.
        plan.when.deleteAllFromRealm();
        for (String str : when) {
            RealmString realmString = realm.createObject(RealmString.class);
            realmString.setString(str);
            plan.when.add(realmString);
        }

        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();
    }

    void storeXlsFileToDisk(String filename, InputStream xlsStream, OnSyncCompleted callback) {
        File file = new File(App.getInstance().getExternalFilesDir(null), filename);
        // Writing the stream runs off the UI thread. The file goes into the app's external files
        // directory.
        new Thread(() -> saveFileToCacheAndAskUserSave(file, xlsStream, callback)).start();
    }

    private void saveFileToCacheAndAskUserSave(File file, InputStream inputStream, OnSyncCompleted callback) {
        file = FileUtils.saveStreamToFile(file, inputStream);
        if (file != null) {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                activity.askUserToCreateXlsFile(file);
            }
            // The callback gets true only when the stream was written to a file.
            startOnUiThread(callback, true);
        } else {
            startOnUiThread(callback, false);
        }
    }

    /**
     * Does nothing when there is no main activity or no callback, so the callback may never fire.
     */
    private static void startOnUiThread(OnSyncCompleted callback, boolean value) {
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null && callback != null) {
            activity.runOnUiThread(() -> callback.onComplete(value));
        }
    }

    public RealmResults<ShopList> getShopLists(TeamDataContainer teamData) {
        // findAllAsync returns results that stay empty until the background query finishes.
        return teamData.shop_lists
                .where()
                .equalTo("is_deleted", false)
                .findAllAsync();
    }

    public ShopList getShopList(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_lists
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", shop_list_uuid)
                .findFirst();
    }

    public void editShopList(TeamDataContainer teamData, String shop_list_uuid, String name, boolean needSync) {
        ShopList shopList = getShopList(teamData, shop_list_uuid);
        if (shopList == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopList.name = name;
        shopList.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (needSync)
            syncCurrentTeam();
    }

    public ShopList addShopList(TeamDataContainer teamData, String name) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        ShopList shopList = realm.createObject(ShopList.class, getUUID());
        shopList.name = name;
        shopList.created_at = DateTime.now().toString();
        shopList.sort = 0;
        shopList.is_deleted = false;
        shopList.needToUpdate = true;
        teamData.shop_lists.add(shopList);

        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();

        return shopList;
    }

    /**
     * Must run inside a write transaction on realm; addShopItemsToList calls it from
     * executeTransactionAsync.
     */
    private void addShopListItem(Realm realm, String shop_list_uuid, ShopItem.Builder itemData) {
        TeamDataContainer teamData = getTeamData();
        ShopItem item = realm.createObject(ShopItem.class, getUUID());
        item.shop_list_uuid = shop_list_uuid;

        // Указать существующий товар (форма предложения при вводе)
        if (itemData.getExisting_good_uuid() != null) {
            item.good_uuid = itemData.getExisting_good_uuid();
        } else {
            // Добавить несуществующий товар (только имя)
            Good good_obj = teamData.goods.where()
                    .equalTo("is_deleted", false)
                    .equalTo("name", itemData.getNewGoodName())
                    .findFirst();

            // Товар с таким именем уже есть.
            if (good_obj != null) {
                item.good_uuid = good_obj.uuid;
                // Image uuids are appended without de-duplication. The color is overwritten only
                // when a new one is given.
                good_obj.images.addAll(itemData.getNewImageUuids());
                if (itemData.getNewGoodColor() != null)
                    good_obj.color = itemData.getNewGoodColor();
                good_obj.needToUpdate = true;

            } else {
                // Создаём новый.
                good_obj = realm.createObject(Good.class, getUUID());
                good_obj.name = itemData.getNewGoodName();
                good_obj.color = itemData.getNewGoodColor();
                good_obj.images.addAll(itemData.getNewImageUuids());
                good_obj.is_deleted = false;
                good_obj.needToUpdate = true;
                teamData.goods.add(good_obj);
                item.good_uuid = good_obj.uuid;
            }
        }
        item.count = itemData.getCount();
        item.description = itemData.getDescription();
        // A sort of -1 means append: the item takes the current maximum in this list plus one. The
        // maximum counts deleted items too, since the query has no is_deleted filter. Any other
        // given sort is also incremented. For example, sort 3 gives 4, a list whose maximum is 5
        // gives 6, and a list with no items gives null and then 0.
        Number itemSort = (itemData.getSort() != -1) ? itemData.getSort() : teamData.shop_items.where().equalTo("shop_list_uuid", shop_list_uuid).max("sort");

        item.sort = (itemSort != null) ? itemSort.intValue() + 1 : 0;
        item.is_deleted = false;
        item.needToUpdate = true;
        teamData.shop_items.add(item);
    }

    public void deleteShopListWithConfirm(Context activity, ShopList shopList, OnSyncCompleted callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The list is deleted without syncing. callback must not be null, since it is
                    // called unconditionally.
                    deleteShopList(shopList, false);
                    callback.onComplete(true);
                })
                .show();
    }

    /**
     * The soft delete cascades to every non-deleted item of the list within the same transaction.
     */
    private void deleteShopList(ShopList shopList, boolean willSync) {
        getRealm().beginTransaction();
        shopList.is_deleted = true;
        shopList.needToUpdate = true;
        for (ShopItem item : getTeamData().shop_items
                .where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shopList.uuid)
                .findAll()) {
            item.is_deleted = true;
            item.needToUpdate = true;
        }
        getRealm().commitTransaction();

        if (willSync)
            syncCurrentTeam();
    }

    public RealmResults<ShopItem> getShopListItems(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_items.where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shop_list_uuid)
                .findAllAsync();
    }

    public RealmResults<ShopItem> getShopListItemsSorted(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_items.where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shop_list_uuid)
                .sort("in_cart", Sort.ASCENDING, "sort", Sort.ASCENDING)
                .findAllAsync();
    }

    public Good getGood(TeamDataContainer teamData, String good_uuid) {
        return teamData.goods.where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", good_uuid)
                .findFirst();
    }

    public RealmResults<Good> getGoodsListNonHidden(TeamDataContainer teamData, GoodsAdapterMode mode, String query) {
        RealmQuery<Good> realmQuery = teamData.goods.where().equalTo("is_deleted", false).equalTo("is_hidden", false);
        if (query != null && !query.isEmpty()) {
            realmQuery = realmQuery.contains("name", query, Case.INSENSITIVE);
        }
        // Modes not listed here keep the filters and apply no sort order.
        switch (mode) {
            case NAME_SORTED:
                realmQuery = realmQuery.sort("name");
                break;
            case COLOR_SORTED:
                realmQuery = realmQuery.sort("color", Sort.ASCENDING, "name", Sort.ASCENDING);
                break;
            case FAVORITE_FILTERED:
                realmQuery = realmQuery.equalTo("is_favorite", true).sort("name");
                break;
        }

        return realmQuery.findAllAsync();
    }

    public void putShopItemInCart(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.in_cart = true;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    public void removeShopItemFromCart(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.in_cart = false;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    public void setShopItemsCart(TeamDataContainer teamData, String shop_list_uuid, boolean in_cart, boolean will_sync) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        RealmResults<ShopItem> items = getShopListItems(teamData, shop_list_uuid);
        // The results come from findAllAsync, and load() blocks until they are loaded. If it
        // returns false, no item changes, but the transaction still commits.
        if (items.load()) {
            for (ShopItem item : items) {
                item.in_cart = in_cart;
                item.needToUpdate = true;
            }
        }
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    public void addShopItemsToList(String shop_list_uuid, List<ShopItem.Builder> shopItems, boolean willSync) {
        // The body runs on a background thread with its own Realm instance. The success callback
        // runs on the calling thread, so sync waits for the commit and is skipped if the
        // transaction fails.
        getRealm().executeTransactionAsync(realm -> {
            for (ShopItem.Builder itemData : shopItems) {
                addShopListItem(realm, shop_list_uuid, itemData);
            }
        }, () -> {
            if (willSync)
                syncCurrentTeam();
        });
    }

    public void deleteShopItemFromList(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.is_deleted = true;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit) {
            syncCurrentTeam();
        }
    }

    public void editShopItem(TeamDataContainer teamData, ShopItem shopItem, double newCount, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.count = newCount;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit) {
            syncCurrentTeam();
        }
    }

    public void editShopItemDescription(TeamDataContainer teamData, ShopItem item, String desc, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        item.description = desc;
        item.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    public List<GoodSuggestionColored> findGoodsSuggestions(@NonNull String query) {
        Stream<GoodSuggestionColored> local_suggestions = Stream.of(getTeamData().goods
                .where()
                .equalTo("is_deleted", false)
                .findAllAsync())
                .map(item -> new GoodSuggestionColored(item.name, item.color, item.uuid));

        Stream<GoodSuggestionColored> global_suggestions = Stream.of(getGlobal().goods_suggestions)
                .map(item -> new GoodSuggestionColored(item, null, null));

        // Сортировка по полю "good_uuid", null - идут в конце.
        ComparatorCompat<GoodSuggestionColored> comparator = ComparatorCompat.comparing(GoodSuggestionColored::isSuggestion, ComparatorCompat.naturalOrder());

        // Local goods sort before global suggestions because false orders before true. distinctBy
        // keeps the first item per lowercased name, so a local good hides a global suggestion with
        // the same name. Filtering runs after de-duplication, and at most 10 results are returned
        // (indexes 0 to 9).
        return Stream.concat(local_suggestions, global_suggestions)
                .sorted(comparator)
                .distinctBy(t -> t.getName().toLowerCase())
                .filter(item -> item.isCorrespondsQuery(query.trim().toLowerCase()))
                .takeWhileIndexed((i, obj) -> i < 10)
                .toList();
    }

    public void setGoodsImageUuid(TeamDataContainer teamData, Good good, String img_new_uuid, String img_replacing_uuid, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        // An empty string counts as absent. remove drops only the first matching uuid, and nothing
        // if that uuid isn't listed. Removal comes before the add, so passing the same uuid for
        // both moves it to the end.
        if (img_replacing_uuid != null && !img_replacing_uuid.isEmpty()) {
            // Удаляем img_replacing_uuid из images.
            good.images.remove(img_replacing_uuid);
        }

        // Если картинку заменили, то прикрепляем её к images.
        if (img_new_uuid != null && !img_new_uuid.isEmpty()) {
            good.images.add(img_new_uuid);
        }

        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    public void setGoodNameColor(TeamDataContainer teamData, Good good, String new_name, boolean will_sync, String new_color) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.name = new_name;
        good.needToUpdate = true;
        good.color = new_color;
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    public void setGoodFavorite(TeamDataContainer teamData, Good good, boolean favorite, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.is_favorite = favorite;
        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync) {
            syncCurrentTeam();
        }
    }

    public void hideGoodWithConfirm(Context activity, TeamDataContainer teamData, Good good, boolean will_sync) {
        if (good == null)
            return;

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.deleting)
                .setMessage(activity.getText(R.string.question_delete_good))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> hideGood(teamData, good, will_sync))
                .create();
        dialog.show();
        // The message view exists only after show(), so it is looked up afterwards.
        TextView message = dialog.findViewById(android.R.id.message);
        message.setTextColor(Color.RED);
    }

    /**
     * Hiding sets is_hidden and leaves is_deleted false. getGoodsListNonHidden drops the good, but
     * getGood and findGoodsSuggestions still return it.
     */
    private void hideGood(TeamDataContainer teamData, Good good, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.is_hidden = true;
        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync) {
            syncCurrentTeam();
        }
    }

    public ShopItem getShopItem(TeamDataContainer teamData, String shop_item_uuid) {
        return teamData.shop_items
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", shop_item_uuid)
                .findFirst();
    }
}
