/*
 * Tests the periodic job that posts local reminders, running it at chosen local times instead of
 * waiting for the scheduler. runJobAt fixes the Joda-Time clock and executes the request scheduled
 * under TAG through the job library. reminder reads back the notification the job posts, and
 * dismissReminders clears it so that a later null shows a run posted nothing. The clock stays
 * fixed until the @After method restores the system clock.
 */
package net.brisabex.android_v2.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.jobs.EvernoteUpdateTask;
import net.brisabex.android_v2.view.App;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hourly job that posts the local reminders, each in its own weekly or monthly window. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicJobTest extends ServiceTestCase {

    /**
     * Every lookup of the scheduled request goes by this tag.
     */
    static final String TAG = "EvernoteUpdateTask_Periodic";

    @After
    public void realTime() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Runs the scheduled job the way the job library's service runs a due request, at that local time. */
    static void runJobAt(DateTime now) {
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        // Takes the first request under TAG, so one must already be scheduled. With none, next()
        // throws NoSuchElementException.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(TAG).iterator().next();
        // Executes the request by its job id through the library's own execution path, instead of
        // waiting for it to fall due.
        new JobProxy.Common(App.getInstance(), new JobCat("test"), request.getJobId()).executeJobRequest(request, null);
    }

    static String reminder() {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("NotifyTAG", 1);
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    static void dismissReminders() {
        ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @Test
    public void hourlyJobIsScheduledOnceAndRemindsOnATuesdayEveningOnlyOnce() throws Exception {
        AppHarness.loggedIn();
        EvernoteUpdateTask.schedule();
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(TAG);
        // Scheduling after login must leave exactly one request, which must be periodic, every 60
        // minutes with a 15-minute flex.
        assertEquals(1, jobs.size());
        JobRequest job = jobs.iterator().next();
        assertTrue(job.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(60), job.getIntervalMs());
        assertEquals(TimeUnit.MINUTES.toMillis(15), job.getFlexMs());

        // A Tuesday at 19:00 is inside the weekly window and posts the thrice-a-week message.
        runJobAt(new DateTime(2025, 3, 4, 19, 0));
        assertEquals(App.getInstance().getString(R.string.notification_thrice_week_message), reminder());

        dismissReminders();
        // A second run the same evening, after the reminder was dismissed, posts nothing. The
        // stored last-pushed time is that day's 18:00, the start of the window, not the time the
        // job ran.
        runJobAt(new DateTime(2025, 3, 4, 21, 30));
        assertNull(reminder());
        assertEquals(new DateTime(2025, 3, 4, 18, 0).getMillis(),
                DataManager.getInstance().getJsonSettings().periodicNotificationSettings.thriceWeekLastPushed);
    }

    @Test
    public void remindersAreNotPostedOutsideTheirWindows() throws Exception {
        AppHarness.loggedIn();

        runJobAt(new DateTime(2025, 3, 4, 18, 0));   // Tuesday, the window's first instant is outside it
        runJobAt(new DateTime(2025, 3, 4, 23, 0));   // Tuesday, the window has ended
        runJobAt(new DateTime(2025, 3, 3, 19, 0));   // Monday
        runJobAt(new DateTime(2025, 3, 12, 16, 0));  // Wednesday of an odd week
        // None of the four runs above may have posted anything.
        assertNull(reminder());

        // 18:01, one minute after the excluded start, is inside the window and posts the weekly
        // message.
        runJobAt(new DateTime(2025, 3, 4, 18, 1));
        assertEquals(App.getInstance().getString(R.string.notification_thrice_week_message), reminder());
    }

    @Test
    public void premiumOfferOnEvenWeeksWednesdayAfternoonOnlyWhileTheTeamIsUnpaid() throws Exception {
        AppHarness.loggedIn();
        String[] offers = App.getInstance().getResources().getStringArray(R.array.notification_no_premium_promo_message);

        // A Wednesday at 16:00 in an even week posts one of the premium offer texts, whichever
        // entry of the array it is. The same slot two weeks later posts nothing once the team is
        // paid.
        runJobAt(new DateTime(2025, 3, 5, 16, 0));   // week 10
        assertTrue(reminder(), Arrays.asList(offers).contains(reminder()));

        dismissReminders();
        PushNotificationsTest.makeTeamPaid();
        runJobAt(new DateTime(2025, 3, 19, 16, 0));  // week 12
        assertNull(reminder());
    }

    @Test
    public void monthlyReminderOnTheFirstThursdayOnlyInUkrainianOrRussian() throws Exception {
        AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        String monthly = App.getInstance().getString(R.string.notification_once_month_only_ru_uk);
        String weekly = App.getInstance().getString(R.string.notification_thrice_week_message);

        // With the default language, the first Thursday at 19:00 posts the weekly message, not the
        // monthly one.
        runJobAt(new DateTime(2025, 8, 7, 19, 0));   // first Thursday of August (the 1st is a Friday)
        assertEquals(weekly, reminder());

        // The language is set asynchronously, so the test waits until it reads back ru. After
        // that, a last Thursday still posts the weekly message, and only a first Thursday posts
        // the monthly one.
        dm.setSettingsAsync(DataManager.SettingsKey.LANGUAGE, "ru", null);
        assertTrue(AppHarness.waitUntil(() -> "ru".equals(DataManager.getLanguage()), 5000));
        runJobAt(new DateTime(2025, 7, 31, 19, 0));  // last Thursday of July
        assertEquals(weekly, reminder());
        runJobAt(new DateTime(2025, 9, 4, 19, 0));   // first Thursday of September
        assertEquals(monthly, reminder());
    }
}
