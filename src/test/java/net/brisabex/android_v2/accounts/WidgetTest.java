/*
 * Exercises the home-screen widget through Robolectric's ShadowAppWidgetManager. Widgets are
 * created as a launcher would create them, set up with WidgetConfigureActivity, and read back from
 * the views the shadow holds. The tests check that the chosen account's name and balance appear,
 * that the widget's button opens a new operation for that account, that the stored WidgetInfo goes
 * when the widget or its account is deleted, and that "no data" is shown while logged out or after
 * the account is gone. Updates arrive in the background, so reads of the widget are polled with
 * waitUntil.
 */
package net.brisabex.android_v2.accounts;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;
import net.brisabex.android_v2.model.widget.BrisabexWidgetProvider;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.WidgetConfigureActivity;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widget: configured with an account, its balance, its button and its removal. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends SettledTestCase {

    /**
     * With views recreated on each update rather than reapplied, getViewFor shows the latest
     * update as a whole.
     */
    private static ShadowAppWidgetManager widgets() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(App.getInstance()));
        manager.setAlwaysRecreateViewsDuringUpdate(true);
        return manager;
    }

    /**
     * Gives null when the view is missing or holds no text; callers compare with name.equals or
     * wrap the result in String.valueOf, so a null fails the check without throwing.
     */
    private static String text(View widget, int id) {
        TextView view = widget.findViewById(id);
        return view == null || view.getText() == null ? null : view.getText().toString();
    }

    @Test
    public void configuredWidgetShowsTheAccountsBalanceAndItsButtonOpensANewOperation() throws Exception {
        AppHarness.loggedIn();
        String name = "Widget " + UUID.randomUUID().toString().substring(0, 8);
        // The initial amount of 42 is what the widget must show as the balance.
        String account = Ui.addAccount(name, "EUR", 42);
        DataManager dm = DataManager.getInstance();
        ShadowAppWidgetManager manager = widgets();
        // Registers a widget id bound to the provider with its layout, as the home screen does
        // before configuration.
        int id = manager.createWidget(BrisabexWidgetProvider.class, R.layout.widget_layout);

        // The configure screen gets the widget id through the same extra that a launcher passes.
        WidgetConfigureActivity configure = Robolectric.buildActivity(WidgetConfigureActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        RecyclerView list = configure.findViewById(R.id.rv_accounts);
        Ui.clickRow(list, name, R.id.rlAccount);
        ((SwitchMaterial) configure.findViewById(R.id.showTotalBalance)).setChecked(true);
        configure.findViewById(R.id.buttonOk).performClick();

        WidgetInfo info = dm.getWidgetInfo(id);
        assertEquals(account, info.realmGet$account_uuid());
        assertTrue(info.realmGet$show_total_balance());
        // RESULT_OK tells the host that the widget was configured.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        // The expected text comes from the same DataManager formatter instead of a literal, so the
        // currency sign and separators need not be spelled out.
        String balance = dm.formatAmountWithStore(dm.getGlobal(), 42.0, "EUR", null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        assertTrue(AppHarness.waitUntil(() -> name.equals(text(manager.getViewFor(id), R.id.account_name))
                && balance.equals(text(manager.getViewFor(id), R.id.account_amount)), 10000));

        // its button: MainActivity opens the new-operation screen for the widget's account, which
        // asks for the category first
        manager.getViewFor(id).findViewById(R.id.button_layout).performClick();
        // The click fires the widget's pending intent, and the resulting activity start is
        // captured from the application's shadow.
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        // Compared with startsWith because the action carries more after the constant.
        assertTrue(started.getAction().startsWith(MainActivity.CREATE_NEW_TRANSACTION));
        // Building a MainActivity from the captured intent stands in for the system starting it.
        MainActivity fromWidget = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(fromWidget) instanceof CategoryList, 20000));
        Fragment operation = fromWidget.getSupportFragmentManager().findFragmentByTag(v2NewOperationFragment.class.getName());
        // The new-operation fragment receives the widget's account uuid as its ID_ARG_ACC
        // argument.
        assertEquals(account, operation.getArguments().getString("ID_ARG_ACC"));

        // removed from the home screen: its settings go
        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(App.getInstance(), BrisabexWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The deletion broadcast is aimed explicitly at the provider, the same way the system
        // notifies it when a widget is removed.
        App.getInstance().sendBroadcast(deleted);
        // Gives the receiver time to run before the check.
        Ui.idle();
        assertNull(dm.getWidgetInfo(id));
    }

    @Test
    public void widgetShowsNoDataWhileLoggedOut() throws Exception {
        MainActivity activity = AppHarness.launch();
        // Waits for the login screen so that no user is logged in when the widget is created.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof LoginFragment, 30000));
        ShadowAppWidgetManager manager = widgets();
        int id = manager.createWidget(BrisabexWidgetProvider.class, R.layout.widget_layout);
        Context context = App.getInstance();
        assertEquals(context.getString(R.string.no_data), text(manager.getViewFor(id), R.id.total_amount));
        // While logged out, the total shows the no_data text and the account name is blank.
        assertEquals("", text(manager.getViewFor(id), R.id.account_name));
    }

    /** The configuration needs an account; a widget whose account is deleted shows "no data". */
    @Test
    public void configurationNeedsAnAccountAndTheWidgetOfADeletedAccountShowsNoData() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String name = "Gone " + UUID.randomUUID().toString().substring(0, 8);
        String account = Ui.addAccount(name, "EUR", 5);
        DataManager dm = DataManager.getInstance();
        ShadowAppWidgetManager manager = widgets();
        int id = manager.createWidget(BrisabexWidgetProvider.class, R.layout.widget_layout);

        WidgetConfigureActivity configure = Robolectric.buildActivity(WidgetConfigureActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Confirming with no account chosen shows the select_account message, and the result stays
        // RESULT_CANCELED.
        configure.findViewById(R.id.buttonOk).performClick();
        assertTrue(Ui.showsText(configure, configure.getString(R.string.select_account)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
        Ui.clickRow(configure.findViewById(R.id.rv_accounts), name, R.id.rlAccount);
        ((SwitchMaterial) configure.findViewById(R.id.showTotalBalance)).setChecked(false);
        configure.findViewById(R.id.buttonOk).performClick();
        assertEquals(account, dm.getWidgetInfo(id).realmGet$account_uuid());
        assertTrue(AppHarness.waitUntil(() -> String.valueOf(text(manager.getViewFor(id), R.id.account_data)).startsWith(name), 10000));

        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.accounts).performClick();
        Ui.clickRow(Ui.await(activity, AccountList.class).getView().findViewById(R.id.accountList), name, R.id.rlAccount);
        // The recycle bin on the account's edit screen deletes it, and the negative button of its
        // dialog goes on with the delete.
        Ui.await(activity, EditAccount.class).getView().findViewById(R.id.recycleBin).performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        // Deleting the account removes the widget's stored settings at once.
        assertNull(dm.getWidgetInfo(id));
        // the main page updates the widgets when it is shown
        activity.getMainHolder().main.performClick();
        assertTrue(AppHarness.waitUntil(() -> App.getInstance().getString(R.string.no_data)
                .equals(text(manager.getViewFor(id), R.id.account_data)), 10000));
    }
}
