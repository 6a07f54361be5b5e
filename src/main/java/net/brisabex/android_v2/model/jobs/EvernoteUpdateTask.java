/*
 * Runs about hourly through the job library and pushes up to three reminder notifications, each
 * only inside its own weekday-and-hour window. schedule registers the periodic request once; each
 * run reads the current time once and passes it to three check methods in turn. Each check decides
 * whether now falls in its window and whether the reminder applies, then calls
 * showNotificationIfNeeded, which pushes and returns the window start as the new timestamp. The
 * check writes that timestamp into PeriodicNotificationSettings and saves the settings only when
 * it changed, so one window yields at most one push however many runs fall inside it.
 */
package net.brisabex.android_v2.model.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.service.BankRefreshService;
import net.brisabex.android_v2.view.App;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

//Класс обеспечивает периодическую отправку уведомлений
public class EvernoteUpdateTask extends ExceptionHandlingJob {
    static final String TASK_TAG_PERIODIC = "EvernoteUpdateTask_Periodic";
    static final String TASK_TAG_NOW = "EvernoteUpdateTask_Now";

    /**
     * Period between runs; the 15-minute flex passed alongside lets the library start each run
     * within the last 15 minutes of the period.
     */
    private static final int JOB_PERIOD_MINUTES = 60;

    public static void schedule() {
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(EvernoteUpdateTask.TASK_TAG_PERIODIC);
        // Builds a request only when none exists for the periodic tag, so repeated calls leave an
        // existing schedule in place.
        if (jobs.size() == 0) {
            // Requirements are enforced with any network type, so a run waits until some network
            // is connected.
            new JobRequest.Builder(TASK_TAG_PERIODIC)
                    .setRequirementsEnforced(true)
                    .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                    .setUpdateCurrent(true)
                    .setPeriodic(TimeUnit.MINUTES.toMillis(JOB_PERIOD_MINUTES), TimeUnit.MINUTES.toMillis(15))
                    .build()
                    .schedule();
        }
    }

    @Override
    protected Result onRunJobCatching(Params params) {
        DateTime nowDateTime = DateTime.now();

        // Each check reads and saves the settings on its own, so the three run independently and
        // in this order.
        checkThriceWeekMessage(nowDateTime);
        checkNoPremiumMessage(nowDateTime);
        checkOnceMonthMessage(nowDateTime);

        return Result.SUCCESS;
    }

    //Регулярное напоминание по вторникам, четвергам и субботам с 18 до 23 часов
    private static void checkThriceWeekMessage(DateTime nowDateTime) {
        // Despite the name this is 18:00 today; it marks the window start and also serves as the
        // once-per-window key.
        DateTime nowMidnight = nowDateTime.withMillisOfDay(0).withHourOfDay(18); //Показ с 18:00
        DateTime timeBeforeWhichWeShow = nowMidnight.plusHours(5);

        int dayOfWeek = nowDateTime.getDayOfWeek();
        // Both bounds are strict, so a run at exactly 18:00:00.000 or at 23:00 or later is
        // outside. Example: a Tuesday run at 19:10 is inside; a Wednesday run never is.
        boolean isStaticTime = (dayOfWeek == DateTimeConstants.TUESDAY || dayOfWeek == DateTimeConstants.THURSDAY || dayOfWeek == DateTimeConstants.SATURDAY)
                && nowDateTime.isAfter(nowMidnight) && nowDateTime.isBefore(timeBeforeWhichWeShow);

        // This reminder applies to every user, so only the time window gates it.
        boolean needPush = true;
        SettingsContainerJson jsonSettings = DataManager.getInstance().getJsonSettings();
        long thriceWeekLastPushed = showNotificationIfNeeded(nowMidnight, isStaticTime, needPush, App.getInstance().getString(R.string.notification_thrice_week_message), jsonSettings.periodicNotificationSettings.thriceWeekLastPushed);

        // Saving only on change avoids a write on every hourly run outside the window.
        if (thriceWeekLastPushed != jsonSettings.periodicNotificationSettings.thriceWeekLastPushed) {
            jsonSettings.periodicNotificationSettings.thriceWeekLastPushed = thriceWeekLastPushed;
            DataManager.getInstance().setJsonSettings(jsonSettings);
        }
    }

    //Регулярное напоминание о Премиум без активной подписки (среда каждой четной недели с 15 до 20 часов)
    private static void checkNoPremiumMessage(DateTime nowDateTime) {
        DateTime nowMidnight = nowDateTime.withMillisOfDay(0).withHourOfDay(15); //Показ с 15:00
        DateTime timeBeforeWhichWeShow = nowMidnight.plusHours(5);

        int dayOfWeek = nowDateTime.getDayOfWeek();
        // Uses the ISO week-based number, so parity follows the weekyear; after a 53-week year,
        // weeks 53 and 1 are both odd.
        int weekOfYear = nowDateTime.getWeekOfWeekyear();
        boolean isStaticTime = (weekOfYear % 2 == 0) && dayOfWeek == DateTimeConstants.WEDNESDAY
                && nowDateTime.isAfter(nowMidnight) && nowDateTime.isBefore(timeBeforeWhichWeShow);

        // Only users without an active subscription get this reminder.
        boolean needPush = !DataManager.getInstance().isSubscriptionActive();
        SettingsContainerJson jsonSettings = DataManager.getInstance().getJsonSettings();
        String[] messages = App.getInstance().getResources().getStringArray(R.array.notification_no_premium_promo_message);
        // A message is drawn on every run, but only the one drawn by the first run inside the
        // window is pushed, since later runs see the stored timestamp; an empty array would make
        // nextInt throw.
        int randomIndex = new Random().nextInt(messages.length);
        long noPremiumLastPushed = showNotificationIfNeeded(nowMidnight, isStaticTime, needPush, messages[randomIndex], jsonSettings.periodicNotificationSettings.noPremiumLastPushed);

        if (noPremiumLastPushed != jsonSettings.periodicNotificationSettings.noPremiumLastPushed) {
            jsonSettings.periodicNotificationSettings.noPremiumLastPushed = noPremiumLastPushed;
            DataManager.getInstance().setJsonSettings(jsonSettings);
        }
    }

    //Сообщение раз в месяц (первый четверг месяца с 18 до 23 часов), только для языков uk и ru
    private static void checkOnceMonthMessage(DateTime nowDateTime) {
        // withDayOfWeek moves within the Monday-based week containing the 1st, so this is that
        // week's Thursday, which may fall in the previous month.
        DateTime lastDayOfFirstWeek = nowDateTime.withDayOfMonth(1).withDayOfWeek(DateTimeConstants.THURSDAY).withMillisOfDay(0); //Первый четверг месяца
        // Example: if the 1st is a Saturday, the Thursday found is two days earlier in the prior
        // month, so a week is added to land on the 6th; if the 1st is a Wednesday, the 2nd is
        // kept.
        if (lastDayOfFirstWeek.getMonthOfYear() != nowDateTime.getMonthOfYear()) lastDayOfFirstWeek = lastDayOfFirstWeek.plusWeeks(1);
        DateTime nowMidnight = nowDateTime.withMillisOfDay(0).withHourOfDay(18); //Показ с 18:00
        DateTime timeBeforeWhichWeShow = nowMidnight.plusHours(5);

        // Compares whole DateTime values at midnight in the same zone, so only the first Thursday
        // of the month matches.
        boolean isStaticTime = nowDateTime.withMillisOfDay(0).equals(lastDayOfFirstWeek)
                && nowDateTime.isAfter(nowMidnight) && nowDateTime.isBefore(timeBeforeWhichWeShow);

        String languageIso = DataManager.getLanguage();
        // Gated on the app language code; any other language, or null, skips the push.
        boolean needPush = "uk".equals(languageIso) || "ru".equals(languageIso);
        SettingsContainerJson jsonSettings = DataManager.getInstance().getJsonSettings();
        long onceMonthLastPushed = showNotificationIfNeeded(nowMidnight, isStaticTime, needPush, App.getInstance().getString(R.string.notification_once_month_only_ru_uk), jsonSettings.periodicNotificationSettings.onceMonthLastPushed);

        if (onceMonthLastPushed != jsonSettings.periodicNotificationSettings.onceMonthLastPushed) {
            jsonSettings.periodicNotificationSettings.onceMonthLastPushed = onceMonthLastPushed;
            DataManager.getInstance().setJsonSettings(jsonSettings);
        }
    }

    //Высылает уведомление, если оно нужно
    //Возвращает тайм-стамп последней отправленной нотификации
    @SuppressWarnings("UnusedReturnValue")
    private static long showNotificationIfNeeded(DateTime nowDateTime, boolean isStaticTime, boolean needPush, String notifyMessage, long timestampLastPushed) {
        // Once this window has been served the stored timestamp equals its start, so later runs in
        // it skip; a new day gives a new start and a different value, and a stored 0 means nothing
        // has been pushed yet.
        if (isStaticTime && needPush && timestampLastPushed != nowDateTime.getMillis()) {
            BankRefreshService.showCompleteNotification(notifyMessage, R.drawable.icon_checkbox);
            timestampLastPushed = nowDateTime.getMillis();
            printToLog(nowDateTime, notifyMessage);
        }
        // Returns the input unchanged when nothing is pushed, which is what the callers test to
        // decide whether to save.
        return timestampLastPushed;
    }

    private static void printToLog(DateTime nowDateTime, String notifyMessage) {
    }
}
