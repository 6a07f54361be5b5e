/*
 * Checks the operations history screen against operations the test adds itself through
 * Ops.addOperation, each note carrying a random tag so it can be told apart from the team's other
 * operations. The first test checks that rows run newest first and that a day header shows only on
 * the first row of each day. It then checks that the type filter, the account filter and the
 * search box each narrow the list. The second calls Ops.postInitialBalance before login and checks
 * that search still finds a plain expense. The static helpers open the history, read a row's
 * header and texts, and pick a spinner item; JoinSplitTest reuses openHistory and row.
 */
package net.brisabex.android_v2.operations;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the history of operations, its order, day headers and filters. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends OperationsTestCase {

    @Test
    public void newestFirstUnderDayHeadersAndTheFiltersNarrowIt() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString();
        // The assertions on rows 0 to 2 rely on these three operations being the newest in the
        // history, so they are dated Ops.newestDay. The gift is a day earlier, to start a second
        // day group.
        DateTime day = Ops.newestDay();
        Ops.addOperation("expense", "Cash", "Transport", 5, "bus " + tag, day);
        Ops.addOperation("expense", "Card", "Home", 40, "lamp " + tag, day);
        Ops.addOperation("income", "Cash", "Gifts", 70, "gift " + tag, day.minusDays(1));

        RecyclerView rec = openHistory(activity);
        // Row 0 opens the newest day. Its header is the date in dd.MM.yyyy, and its texts include
        // the day's count: 2 with the word for two operations, since the bus and the lamp share
        // the day.
        assertEquals(day.toString("dd.MM.yyyy"), header(row(rec, 0)));
        assertTrue(texts(row(rec, 0)).contains("2 " + activity.getString(R.string.two_transactions_word)));
        // Row 1 is the second operation of that same day, so header returns null for it.
        assertEquals(null, header(row(rec, 1)));
        // Row 2 is the gift of the day before, which starts a new group with its own header.
        assertEquals(day.minusDays(1).toString("dd.MM.yyyy"), header(row(rec, 2)));
        assertTrue(texts(row(rec, 2)).contains("Gifts"));

        View screen = AppHarness.shown(activity, OperationsFragment.class).getView();
        screen.findViewById(R.id.filter_icon).performClick();
        // The filter panel must become visible before its spinners are used.
        assertTrue(AppHarness.waitUntil(() -> screen.findViewById(R.id.filter_params).getVisibility() == View.VISIBLE, 2000));
        select(screen.findViewById(R.id.transaction_type_list), activity.getString(R.string.income));
        // With type Income, row 0 is expected to be the gift. currentList is read again on each
        // poll because a filter change replaces the adapter.
        assertTrue(AppHarness.waitUntil(() -> texts(row(currentList(activity), 0)).contains("Gifts"), 5000));
        // Type goes back to all before the account filter, so only Card narrows the list. The lamp
        // then comes first, and row 1 must carry a header, meaning it starts another day.
        select(screen.findViewById(R.id.transaction_type_list), activity.getString(R.string.all_trans));
        select(screen.findViewById(R.id.account_list), "Card");
        assertTrue(AppHarness.waitUntil(() -> texts(row(currentList(activity), 0)).contains("Home")
                && header(row(currentList(activity), 1)) != null, 5000));

        ((EditText) screen.findViewById(R.id.searchBox)).setText("lamp " + tag);
        // The tagged search text matches only the lamp, so the adapter must shrink to exactly one
        // item.
        assertTrue(AppHarness.waitUntil(() -> currentList(activity).getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void searchFindsAnOperationWhileTheTeamHasOneWithoutACategory() throws Exception {
        // Runs before AppHarness.loggedIn, and the search below must still find the new expense
        // afterwards.
        Ops.postInitialBalance();
        MainActivity activity = AppHarness.loggedIn();
        String note = "search " + UUID.randomUUID();
        Ops.addOperation("expense", "Card", "Leisure", 12, note, Ops.newestDay());

        openHistory(activity);
        View screen = AppHarness.shown(activity, OperationsFragment.class).getView();
        ((EditText) screen.findViewById(R.id.searchBox)).setText(note);

        // Only one item matches the unique note, so row 0 must be that expense, showing its
        // category Leisure.
        assertTrue(AppHarness.waitUntil(() -> currentList(activity).getAdapter().getItemCount() == 1, 5000));
        assertTrue(texts(row(currentList(activity), 0)).contains("Leisure"));
    }

    static RecyclerView openHistory(MainActivity activity) {
        // operation_list on the main holder opens the history. The wait lasts until the fragment
        // has a view and its list holds at least one item, up to ten seconds, or the test fails.
        activity.getMainHolder().operation_list.performClick();
        assertTrue(AppHarness.waitUntil(() -> {
            OperationsFragment f = AppHarness.shown(activity, OperationsFragment.class);
            if (f == null || f.getView() == null) return false;
            RecyclerView rec = f.getView().findViewById(R.id.rec);
            return rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0;
        }, 10000));
        // Returns the list as found now; after a filter change, callers use currentList instead.
        return AppHarness.shown(activity, OperationsFragment.class).getView().findViewById(R.id.rec);
    }

    /** The list of the history screen now (each filter change gives it a new adapter). */
    static RecyclerView currentList(MainActivity activity) {
        return AppHarness.shown(activity, OperationsFragment.class).getView().findViewById(R.id.rec);
    }

    /** Picks the item with that title in a filter spinner. */
    static void select(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by KeyPare.title, and the first equal title wins.
            if (((KeyPare) spinner.getItemAtPosition(i)).title.equals(title)) {
                spinner.setSelection(i);
                // The condition is always false, so this runs until its 300 ms timeout: a plain
                // pause after setSelection.
                AppHarness.waitUntil(() -> false, 300);
                return;
            }
        }
        // Reached only when no item had that title, and the error names it.
        throw new AssertionError("no " + title + " in the spinner");
    }

    /** The date of a row's day header, or null when the row shows no header. */
    static String header(View row) {
        View group = row.findViewById(R.id.group);
        if (group == null || group.getVisibility() != View.VISIBLE) return null;
        // The date view may hold more than one line; only the first is returned, and callers
        // compare it with a dd.MM.yyyy date.
        return ((TextView) row.findViewById(R.id.date)).getText().toString().split("\n")[0];
    }

    static java.util.List<String> texts(View row) {
        return AppHarness.texts(row);
    }

    /** The history row at that position, scrolled into view. */
    static View row(RecyclerView rec, int position) {
        rec.scrollToPosition(position);
        // The wait's result is ignored. If the holder is still null after five seconds, the next
        // line throws a NullPointerException.
        AppHarness.waitUntil(() -> rec.findViewHolderForAdapterPosition(position) != null, 5000);
        return rec.findViewHolderForAdapterPosition(position).itemView;
    }
}
