/*
 * Draws the home-screen widget for each widget id. When auth or team data is missing it shows a
 * plain "no data" layout. Otherwise it runs an AccountCalcTask on the thread pool, and the task's
 * callback builds the RemoteViews from the per-account amounts and the total.
 * generateWidgetContent picks one of two layouts from the widget's stored show_total_balance flag
 * and fills in the account assigned to that widget. broadcastToUpdateWidgets lets other code force
 * a redraw by sending ACTION_APPWIDGET_UPDATE for every placed widget, and onDeleted passes
 * removed ids to DataManager.
 */
package net.brisabex.android_v2.model.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;

public class BrisabexWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id gets its own update, and with the async path each widget redraws whenever its
        // own calculation finishes.
        for (int appWidgetId : appWidgetIds) {
            brisabexUpdateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Hands the deleted ids to DataManager, which also serves the per-widget lookups
        // getWidgetInfo and getAccountForWidget used below.
        DataManager.getInstance().removeWidgets(appWidgetIds);
    }

    public static void brisabexUpdateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                            int appWidgetId) {

        // With no auth or team data there is nothing to calculate, so the widget shows the no_data
        // text, clears both account fields, and a tap only opens MainActivity.
        if (DataManager.getAuthData() == null || DataManager.getInstance().getTeamData() == null) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            remoteViews.setTextViewText(R.id.total_amount, context.getString(R.string.no_data));
            remoteViews.setTextViewText(R.id.account_name, null);
            remoteViews.setTextViewText(R.id.account_amount, null);

            @SuppressLint("InlinedApi")
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

            remoteViews.setOnClickPendingIntent(R.id.whole_widget, PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), flags));

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            return;
        }

        DataManager dm = DataManager.getInstance();
        TeamDataContainer teamData = dm.getTeamData();
        RealmResults<Account> accounts = dm.getAccounts(teamData, true, false);

        // A null result returns without calling updateAppWidget, so the widget keeps whatever it
        // last showed.
        if (accounts == null) {
            return;
        }

        // Wraps each account with its name and an empty third argument to build the input list for
        // the calculation task.
        List<AccountAmountInfo> amountInfoList = Stream.of(accounts)
                .map(acc -> new AccountAmountInfo(acc, acc.realmGet$name(), ""))
                .collect(Collectors.toList());

        // The callback ignores its second argument and passes the amount map and total to
        // generateWidgetContent, so the widget is redrawn only after the task delivers its
        // results.
        AccountCalcTask task = new AccountCalcTask(amountInfoList,
                ((map, ignore, sumOfAmounts) -> appWidgetManager.updateAppWidget(appWidgetId,
                        generateWidgetContent(context, map, sumOfAmounts, appWidgetId))));
        // executeOnExecutor on THREAD_POOL_EXECUTOR lets the tasks for several widgets run in
        // parallel instead of queuing on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamData.realmGet$info().realmGet$uuid());
    }

    /**
     * Same version check as in brisabexUpdateAppWidget, evaluated once when the class loads.
     */
    @SuppressLint("InlinedApi")
    private static final int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

    private static RemoteViews generateWidgetContent(Context context, Map<AccountUuid, Double> amounts, Double totalEstimatedAmount,
                                                     int appWidgetId) {

        // Construct the RemoteViews object
        DataManager dm = DataManager.getInstance();
        GlobalDataContainer global = dm.getGlobal();
        TeamDataContainer teamData = dm.getTeamData();
        String mainCurrencyCode = dm.getSettings(DataManager.SettingsKey.CURRENCY);

        RemoteViews remoteViews;

        Intent intent = new Intent(context, MainActivity.class);
        // Both PendingIntents use request code 0, and extras do not count when intents are
        // compared, so the id in the action keeps each widget's intent distinct. For example,
        // widgets 5 and 7 get CREATE_NEW_TRANSACTION5 and CREATE_NEW_TRANSACTION7; with a shared
        // action, later widgets would reuse the first one's PendingIntent and its appWidgetId
        // extra.
        intent.setAction("CREATE_NEW_TRANSACTION" + appWidgetId);
        intent.putExtra("appWidgetId", appWidgetId);

        PendingIntent buttonPendingIntent = PendingIntent.getActivity(context, 0, intent, flag);
        // This intent is the same for every widget, so all widgets share one background
        // PendingIntent.
        PendingIntent backgroundPendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), flag);

        // This may be null when no account is assigned to this widget; both layouts then show
        // no_data.
        Account account = DataManager.getInstance().getAccountForWidget(teamData, appWidgetId);
        String noDataText = context.getString(R.string.no_data);

        // decide on layout based on visibility of total amount data
        WidgetInfo widgetInfo = DataManager.getInstance().getWidgetInfo(appWidgetId);

        // A missing WidgetInfo falls through to the layout without the total.
        if (widgetInfo != null && widgetInfo.realmGet$show_total_balance()) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            //======== Show Total amount =========
            String readyTotalEstimated = dm.formatAmountWithStore(global, totalEstimatedAmount, mainCurrencyCode,
                    null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            // The total is formatted in the currency from settings, not in any single account's
            // currency.
            remoteViews.setTextViewText(R.id.total_amount, readyTotalEstimated);


            //======== Show Account amount ========
            if (account != null) {
                // A new AccountUuid is built for the lookup, so a match depends on AccountUuid's
                // equals and hashCode. A null result, such as an account absent from the
                // calculation, shows no_data and "-".
                Double value = amounts.get(new AccountUuid(account.realmGet$uuid()));
                if (value != null) {
                    String accCurrency = account.realmGet$currency_code();
                    String readyAccAmount = dm.formatAmountWithStore(global, value, accCurrency, null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

                    SpannableString ss = new SpannableString(account.realmGet$name());
                    // The span covers the whole string here, since the name is the only text in
                    // this view.
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, account.realmGet$name().length(), 0);
                    remoteViews.setTextViewText(R.id.account_name, ss);
                    remoteViews.setTextViewText(R.id.account_amount, readyAccAmount);
                } else {
                    remoteViews.setTextViewText(R.id.account_name, noDataText);
                    remoteViews.setTextViewText(R.id.account_amount, "-");
                }
            } else {
                remoteViews.setTextViewText(R.id.account_name, noDataText);
                remoteViews.setTextViewText(R.id.account_amount, "-");
            }

            // Apply click events
            remoteViews.setOnClickPendingIntent(R.id.button_layout, buttonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.whole_widget, backgroundPendingIntent);

        } else {
            // This layout has one text view for both the name and the amount, plus different ids
            // for the button and the background.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_hide_total);

            if (account != null) {
                Double value = amounts.get(new AccountUuid(account.realmGet$uuid()));
                if (value != null) {
                    String accCurrency = account.realmGet$currency_code();
                    String readyAccAmount = dm.formatAmountWithStore(global, value, accCurrency, null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

                    // For a name "Cash", the text is "Cash\n" followed by the formatted amount,
                    // and the bold span covers characters 0–4, so only the name line is bold.
                    SpannableString ss = new SpannableString(String.format("%s\n%s", account.realmGet$name(), readyAccAmount));
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, account.realmGet$name().length(), 0);
                    remoteViews.setTextViewText(R.id.account_data, ss);
                } else {
                    remoteViews.setTextViewText(R.id.account_data, noDataText);
                }
            } else {
                remoteViews.setTextViewText(R.id.account_data, noDataText);
            }

            // Apply click events
            remoteViews.setOnClickPendingIntent(R.id.expense_icon_button, buttonPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.whole_widget_2, backgroundPendingIntent);
        }

        return remoteViews;
    }

    /**
     * Sends an explicit broadcast to this provider, which AppWidgetProvider routes to onUpdate
     * with these ids. It sends nothing when no widgets are placed.
     */
    public static void broadcastToUpdateWidgets(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).
                getAppWidgetIds(new ComponentName(context, BrisabexWidgetProvider.class));

        if (ids != null && ids.length > 0) {
            Intent updateIntent = new Intent(context, BrisabexWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(updateIntent);
        }
    }

}
