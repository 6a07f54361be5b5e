/*
 * Runs the startup screen: it decides whether global reference data must be downloaded first, then
 * switches to the main, widget or login screen and queues follow-up sync work. On creation it
 * records a start time and calls workBeforeScreenSwitch, which either waits for a global-data
 * download behind a full-screen progress dialog or goes straight to screenSwitch. screenSwitch
 * keeps the splash visible for at least TIMEOUT milliseconds, then changeFragment picks the next
 * screen on the UI thread. Only when the main screen is chosen does workAfterMainScreenSwitch
 * queue a fixed chain of sync and notification tasks on a per-fragment serial executor.
 */
package net.brisabex.android_v2.view.fragments.startup;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Optional;

import io.realm.Realm;

import java.util.concurrent.Executors;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.SyncManager;
import net.brisabex.android_v2.model.data.asyncTasks.SerialExecutor;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.DialogProgressWithAdvertising;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class SplashFragment extends BaseFragment {

    /**
     * Minimum time in milliseconds the splash stays visible, counted from startTime.
     */
    private static final int TIMEOUT = 500;

    private static final String TAG = "SplashScreenTag";
    /**
     * Set in onCreateView and read by screenSwitch to work out how much of TIMEOUT is left.
     */
    private long startTime;

    /**
     * Runs the post-switch tasks one after another. Each task calls scheduleNext exactly once on
     * every path, inside its callback when the work is asynchronous, because the tasks are chained
     * through that call.
     */
    private SerialExecutor singleThreadExecutor = new SerialExecutor(Executors.newSingleThreadExecutor());

    /**
     * Progress dialog shown only during a first-start download. It is cleared once dismissed so it
     * is never dismissed twice.
     */
    private DialogProgressWithAdvertising dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded; this fragment inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_splash, container, false);

        // Recorded before any work starts, so the time spent in workBeforeScreenSwitch counts
        // toward the minimum display time.
        startTime = System.currentTimeMillis();
        workBeforeScreenSwitch();
        return view;
    }

    /**
     * Работа выполняется здесь, до перехода на следующий экран. Может происходить загрузка,
     * которая блокирует вход в главное окно
     */
    private void workBeforeScreenSwitch() {
        // Platform data is requested first with an empty callback, so nothing here waits for it.
        Log.d(TAG, "workBeforeScreenSwitch: ");

        //--------- Сразу загружаем платформозависимые данные-----------
        DataManager.getInstance().getSyncManager().loadPlatformData(success -> {
        });
        //--------------------------------------------------------------
        final DataManager dataManager = DataManager.getInstance();
        Realm realm = DataManager.getRealm();

        // A reload request stored as ON wipes global data inside a single Realm transaction. The
        // flag is overwritten with "NULL" first, so the wipe runs once per request rather than on
        // every launch.
        if (dataManager.getSettings(DataManager.SettingsKey.NEED_RELOAD_GLOBALDATA).equals(DataManager.ONOFF.ON.name())) {
            dataManager.setSettingsAsync(DataManager.SettingsKey.NEED_RELOAD_GLOBALDATA, "NULL", null);
            realm.beginTransaction();
            dataManager.deleteGlobal(realm);
            realm.commitTransaction();
        }

        //Если первый запуск, данные подтягиваются и т.д
        if (realm.where(Country.class).count() == 0) {
            // The guard stops a second dialog being shown if this instance already has one open.
            if (dialog == null) {
                dialog = DialogProgressWithAdvertising.newInstance(R.string.dialog_first_start, 0, 3);
                dialog.setCancelable(false);
                dialog.showFullScreen(getActivity().getFragmentManager());
            }

            //Загрузка данных
            DataManager.getInstance().getSyncManager().loadGlobalData(success -> {
                // The callback may fire after this fragment instance is gone. It therefore looks
                // up the live activity, and the fragment attached under this class's name as tag,
                // and acts on that instance instead of this.
                MainActivity activity = App.getInstance().getWeakMainActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        SplashFragment fragment = (SplashFragment) fragmentManager.findFragmentByTag(SplashFragment.class.getName());
                        if (fragment != null) {
                            Runnable run = () -> {
                                // On success the app moves on. On failure it cannot continue
                                // without global data, so the dialog's OK button finishes the
                                // activity.
                                if (success) {
                                    fragment.screenSwitch();
                                } else {
                                    new AlertDialog.Builder(getMainActivity())
                                            .setTitle(R.string.global_data_need_connection_header)
                                            .setMessage(R.string.global_data_need_connection)
                                            .setPositiveButton(R.string.ok, (dialog, i) -> activity.finish())
                                            .show();
                                }
                            };

                            //Диалог берётся из найденного фрагмента
                            if (fragment.dialog != null) {
                                // run is executed through tryToDismiss, so the next screen or the
                                // error dialog follows the progress dialog's dismissal. The field
                                // is then nulled so a later callback does not reuse it.
                                fragment.dialog.tryToDismiss(run);
                                fragment.dialog = null;
                            } else {
                                run.run();
                            }
                        }
                    }
                }
            });
        } else {
            // Data already exists, so only the revision is refreshed in the background and the
            // screen switches without waiting.
            DataManager.getInstance().getSyncManager().refreshGlobalRevision();
            screenSwitch();
        }
    }

    /**
     * Выполняет переключение на другой экран во вью потоке
     */
    private void screenSwitch() {
        // Time left of the minimum display. For example, startTime 1000 and now 1200 give 1000 +
        // 500 − 1200 = 300, so the thread sleeps 300 ms. Now 1600 gives −100, and the switch
        // happens at once on the calling thread.
        long delay = (startTime + TIMEOUT) - System.currentTimeMillis();
        Log.d(TAG, "screenSwitch: wait for " + delay);
        if (delay < 0) {
            changeFragment();
        } else {
            // The wait runs on a separate thread so the UI thread is not blocked. A delay of
            // exactly 0 still takes this path and reaches changeFragment through runOnUiThread.
            new Thread(() -> {
                try {
                    Thread.sleep(Math.min(delay, TIMEOUT));
                    changeFragmentInUiThread();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Fragment transactions must run on the UI thread, so the switch is posted there. If the
     * activity reference is gone, nothing happens.
     */
    private void changeFragmentInUiThread() {
        Log.d(TAG, "changeFragmentInUiThread: ");
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.runOnUiThread(this::changeFragment);
        }
    }

    private void changeFragment() {
        Log.d(TAG, "changeFragment: ");
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        // Without a live activity there is nothing to switch, and no follow-up work is queued.
        if (mainActivity == null) return;

        //Нужно проверить, залогинен ли пользователь, если залогинен, то идем на главную. Если
        //не залогинен то на страницу входа
        if (DataManager.getAuthData() != null && DataManager.getInstance().getTeamData() != null) {
            //Если есть переход из виджета
            if (mainActivity.sourceWidgetId != 0) {
                // A non-zero sourceWidgetId means the launch came from a widget. It is passed
                // through to the widget transaction screen.
                mainActivity.getFragmentController()
                        .changeFragment(AppState.WIDGET_INTENT_NEW_TRANSACTION, true, mainActivity.sourceWidgetId,
                                null, false, null, null);
                // The id is reset to zero so later switches do not replay the widget action.
                mainActivity.sourceWidgetId = 0;
            } else {
                //Переходим на страницу
                mainActivity.getFragmentController().changeFragment(AppState.MAIN, false, 0, null, false, null, null);
            }

            // The post-switch task chain is started only on the main-screen branch, after the flag
            // is set.
            mainActivity.mainScreenWasOnceShowed = true;
            workAfterMainScreenSwitch();
        } else {
            // Missing auth or team data counts as logged out. The stored auth response is deleted
            // before the login screen is shown, and the password setting is cleared to an empty
            // string.
            DataManager.getInstance().deleteAuthResponse();
            mainActivity.getFragmentController().changeFragment(AppState.LOGIN, false, 0, null, false, null, null);
            DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD, "", null);
        }
    }

    /**
     * Работа выполняется тут, после перехода на главный экран
     *
     * Работа не обязана быть короткой!
     */
    private void workAfterMainScreenSwitch() {

        //Если нет авторизации refreshToken не вызываем (платформозависимые данные мы загрузили выше)
        //В любом случае загрузки выполняются последовательно
        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 1 - рефрешь");
            // The token is refreshed only for a logged-in user, and only when needRefreshToken
            // reports it is due. Otherwise the chain advances immediately.
            if (DataManager.getAuthData() != null && DataManager.getInstance().needRefreshToken()) {
                DataManager.getInstance().getSyncManager().refreshToken(success -> {
                    singleThreadExecutor.scheduleNext();
                });
            } else {
                singleThreadExecutor.scheduleNext();
            }
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 2 - юзердата POST");
            if (DataManager.getAuthData() != null) {
                // Local user data is posted before task 2.1 fetches it, because the executor runs
                // the tasks in the order they were queued.
                DataManager.getInstance().getSyncManager().syncUserData(success -> {
                    singleThreadExecutor.scheduleNext();
                });
            } else {
                singleThreadExecutor.scheduleNext();
            }
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 2.1 - юзердата GET");
            if (DataManager.getAuthData() != null) {
                // The same callback is passed for both parameters, so each outcome reaches
                // scheduleNext through one shared path.
                OnSyncCompleted callback = success -> singleThreadExecutor.scheduleNext();
                DataManager.getInstance().getSyncManager().refreshUserData(callback, callback);
            } else {
                singleThreadExecutor.scheduleNext();
            }
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 3 - тимдата");
            final DataManager dataManager = DataManager.getInstance();
            SyncManager syncManager = dataManager.getSyncManager();

            TeamDataContainer teamData = dataManager.getTeamData();

            // Team data is synced only when a logged-in user has team info with a uuid to send.
            if (DataManager.getAuthData() != null && teamData != null && teamData.info != null) {
                syncManager.postAndGetTeamData(teamData.info.uuid, (success) -> {
                    singleThreadExecutor.scheduleNext();
                });
            } else {
                singleThreadExecutor.scheduleNext();
            }
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 4 - вывод сообщения о подарочной подписке");

            final DataManager dataManager = DataManager.getInstance();
            TeamDataContainer containerData = dataManager.getTeamData();
            // The gift message is shown only while the subscription is active, has a gift reason,
            // and the first-show setting is still "YES". The runnable that sets it to "NO" is
            // attached to the notification, so the message appears once.
            if (dataManager.isSubscriptionActive() &&
                    containerData.subscription != null &&
                    containerData.subscription.gift_reason != null &&
                    "YES".equals(dataManager.getSettings(DataManager.SettingsKey.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION))) {

                Runnable runnable = () -> DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, "NO", null);

                // The two known gift-reason strings map to fixed texts. Any other reason falls
                // through to a message built from the subscription end date.
                if ("20181001.v2".equals(containerData.subscription.gift_reason)) {
                    dataManager.addNotificationMessage(R.string.free_premium_header, R.string.free_premium_text, runnable, null, null);
                } else if ("free.trial.register.14days.v2".equals(containerData.subscription.gift_reason)) {
                    dataManager.addNotificationMessage(R.string.free_premium_header, R.string.trial_premium_text, runnable, null, null);
                } else {
                    Application application = App.getInstance();
                    // The end date is parsed by Joda's DateTime.parse. The formatter writes day,
                    // month and year zero-padded to 2, 2 and 4 digits, joined by dots.
                    DateTime until = DateTime.parse(containerData.subscription.until);

                    DateTimeFormatter format = new DateTimeFormatterBuilder()
                            .appendDayOfMonth(2)
                            .appendLiteral('.')
                            .appendMonthOfYear(2)
                            .appendLiteral('.')
                            .appendYear(4, 4)
                            .toFormatter();

                    String premiumMessage = String.format(application.getString(R.string.other_type_premium_text), until.toString(format));
                    dataManager.addNotificationMessage(application.getString(R.string.free_premium_header), premiumMessage, runnable, null, null, null, null);
                }
            }
            // This task does no asynchronous work, so it advances the chain directly whether or
            // not a message was added.
            singleThreadExecutor.scheduleNext();
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 4.1 - что нового в обновлении");
            // The threshold equals the value setWhatsNewVersion stores. Once that callback has
            // run, this check fails and the message is not queued again.
            if (DataManager.getInstance().getJsonSettings().whatsNewLastShownVersionCode < 2076) {
                showWhatsNewMessage();
            }
            singleThreadExecutor.scheduleNext();
        });

        singleThreadExecutor.execute(() -> {
            Log.d(TAG, "workAfterMainScreenSwitch: Задача 5 - обновление главного экрана");
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                // The pager refresh touches views, so it runs on the UI thread. scheduleNext is
                // called inside that runnable, so the next task waits until the refresh has
                // happened.
                activity.runOnUiThread(() -> {
                    // The activity is fetched again because it may have gone away between posting
                    // the runnable and running it.
                    MainActivity activity1 = App.getInstance().getWeakMainActivity();
                    if (activity1 != null) {
                        BaseFragment mainActivityFragment = activity1.getFragmentController().getCurrentFragment();
                        if (mainActivityFragment instanceof MainViewPager) {
                            ((MainViewPager) mainActivityFragment).refreshViewPager();
                        }
                    }
                    singleThreadExecutor.scheduleNext();
                });
            } else {
                singleThreadExecutor.scheduleNext();
            }
        });

        singleThreadExecutor.execute(() -> {
            // This is the last task in the chain, and it still calls scheduleNext from its
            // callback like the others.
            DataManager.getInstance().getSyncManager().checkLatestVersion(success -> {
                singleThreadExecutor.scheduleNext();
            });
        });
    }

    /**
     * setWhatsNewVersion is passed as the notification's callback and records that the message was
     * shown.
     */
    private void showWhatsNewMessage() {
        DataManager.getInstance().addNotificationMessage(
                R.string.whats_new_header,
                R.string.whats_new_message,
                this::setWhatsNewVersion,
                R.drawable.account_groups_image,
                null);
    }

    private void showInstagramUrl() {
        Optional.ofNullable(App.getInstance().getWeakMainActivity())
                .ifPresent(activity -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_profile"))));
    }

    /**
     * The settings object is read, modified and written back as a whole, so other fields in it
     * keep their current values.
     */
    private void setWhatsNewVersion() {
        DataManager dataManager = DataManager.getInstance();
        SettingsContainerJson jsonSettings = dataManager.getJsonSettings();
        jsonSettings.whatsNewLastShownVersionCode = 2076;
        dataManager.setJsonSettings(jsonSettings);
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Creates a fresh instance with no arguments; all state is set up in onCreateView.
     */
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }
}
