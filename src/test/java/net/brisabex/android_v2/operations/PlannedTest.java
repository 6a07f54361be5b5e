/*
 * Walks one monthly expense plan through its whole life: the list's add button, the type dialog,
 * and the plan editor with amount 45 and a unique note. In the WhenDialog an exact 29 February is
 * picked and then replaced by day 15 of each month. After saving, the server's plans list must
 * hold the plan with amount 45 and when ["15"]. The plan is then found on the list by its place in
 * DataManager.getPlans and deleted through a confirm dialog. The test ends once neither the server
 * nor the local plans hold it.
 */
package net.brisabex.android_v2.operations;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.planned.EditPlanFragment;
import net.brisabex.android_v2.view.fragments.planned.PlannedOperationsListFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 6: planned operations, created from their list with a monthly period, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PlannedTest extends OperationsTestCase {

    @Test
    public void monthlyPlanIsCreatedListedSyncedAndDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // The drawer's planned entry opens the plans list.
        activity.getMainHolder().planned.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof PlannedOperationsListFragment, 5000));
        View list = AppHarness.screen(activity).getView();

        list.findViewById(R.id.addPlanButton).performClick();
        // The add button shows a dialog for the plan's type; its expenseButton opens the editor.
        AlertDialog type = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        type.findViewById(R.id.expenseButton).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof EditPlanFragment, 5000));
        View editor = AppHarness.screen(activity).getView();
        // The editor has the same keypad as the entry screens, so Ops.type enters 45.
        Ops.type(editor, "45");
        String note = "plan " + UUID.randomUUID();
        ((EditText) editor.findViewById(R.id.editTextNote)).setText(note);

        editor.findViewById(R.id.dateIcon).performClick();
        // The date icon opens WhenDialog as a fragment, found by its tag.
        assertTrue(AppHarness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("WhenDialog") != null, 5000));
        View when = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WhenDialog")).getView();
        // an exact date on 29 February is shown even in a year without that day
        when.findViewById(R.id.rbExactDay).performClick();
        // 2028 is a leap year, so the picker can take 29 February; the label it produces is
        // checked next.
        StatisticTest.pickDate(when.findViewById(R.id.addYearDayButton), new DateTime(2028, 2, 29, 0, 0));
        assertEquals("29 February", ((TextView) ((ViewGroup) when.findViewById(R.id.yearDaysLayout)).getChildAt(0)).getText().toString());
        // Switching the period to monthly and tapping the view tagged 15 makes day 15 the plan's
        // date.
        when.findViewById(R.id.rbMonthly).performClick();
        when.findViewWithTag("15").performClick();
        when.findViewById(R.id.buttonOk).performClick();
        // The dialog must have closed before the editor's OK is tapped.
        AppHarness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("WhenDialog") == null, 5000);
        editor.findViewById(R.id.buttonOk).performClick();

        JsonObject synced = Ops.awaitOnServer("plans", "description", note);
        assertNotNull("the server has the plan", synced);
        assertEquals(45.0, synced.get("amount").getAsDouble(), 0.001);
        // The server's when holds only the monthly day, so the exact 29 February picked earlier
        // was not kept after the switch to monthly.
        assertEquals("[\"15\"]", synced.get("when").toString());

        // back on the list, which shows the plan
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof PlannedOperationsListFragment, 5000));
        RecyclerView rec = AppHarness.screen(activity).getView().findViewById(R.id.recyclerView);
        int position = position(note);
        View row = HistoryTest.row(rec, position);
        // The row shows Food, though no category was chosen in the editor.
        assertTrue(AppHarness.texts(row).contains("Food"));
        // The row's dc view is tapped before its delete icon, and the delete then goes through a
        // confirm dialog.
        row.findViewById(R.id.dc).performClick();
        row.findViewById(R.id.delete_icon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(Ops.awaitGoneFromServer("plans", "description", note));
        // Gone locally too: position finds no plan with that note.
        assertEquals(-1, position(note));
    }

    /** The plan's place in the list (the list shows DataManager.getPlans in order), or -1. */
    private static int position(String description) {
        // Counts the index while walking the plans, so it matches the list's order.
        int i = 0;
        for (Plan plan : DataManager.getInstance().getPlans()) {
            if (description.equals(plan.description)) return i;
            i++;
        }
        return -1;
    }
}
