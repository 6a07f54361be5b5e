/*
 * Fetches the server's changes to one team since the locally stored revision and applies them.
 * doInBackground requests that revision, waiting a second while the server answers 202, and keeps
 * any returned objects and deleted objects in fields. onPostExecute hands those to the sync
 * manager for parsing and records the last-update time once saving succeeds. When the server
 * answers 404 or 410, the task shows a blocking progress dialog and starts a full team download
 * whose completion closes the dialog and switches to the main screen. setData must be called
 * before execute, since a null team id fails at once.
 */
package net.brisabex.android_v2.model.data.asyncTasks.teamData;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;

import retrofit2.Call;
import retrofit2.Response;

public class AsyncTeamDataRevision extends AsyncTask<Void, Void, Boolean> {

  private String team_id;
  private OnSyncCompleted onSyncCompleted;

  /**
   * Set only by a 200 reply that has objects; onPostExecute uses it to choose between parsing the
   * data and just recording the update time.
   */
  private TeamDataContainer teamDataContainer;
  /**
   * Deleted objects sent with the same reply; stays null when the reply has none.
   */
  private JsonObjectsCollection.GetDeletedTeamDataJson deleted;

  /**
   * Returns this so the call can be chained with execute().
   */
  public AsyncTeamDataRevision setData(String team_id, OnSyncCompleted onSyncCompleted) {
    this.team_id = team_id;
    this.onSyncCompleted = onSyncCompleted;

    return this;
  }


  @Override
  protected Boolean doInBackground(Void... params) {
    if (team_id == null)
      return false;

    // Read once before the loop; its validity is rechecked on every attempt because the Realm
    // object may have been removed in the meantime.
    TeamDataContainer team_data = DataManager.getInstance().getTeamData(team_id);

    // With a one-second pause after each 202, the 80 attempts allow about 80 seconds before the
    // task gives up with false.
    int repeat_count = 80;
    int try_count = 0;

    // Own Realm instance for this worker thread, closed in the finally block on every return path.
    Realm realm = Realm.getDefaultInstance();
    try {
    while (try_count < repeat_count)
    {
      if (isCancelled())
        return false;

      try_count += 1;

      try {

        while (realm.isInTransaction())
        {
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            e.printStackTrace();
            break;
          }
        }
        // The empty transaction waits for other writers and refreshes the Realm before the
        // revision is read.
        realm.beginTransaction();
        realm.commitTransaction();

        if (team_data == null || !team_data.isValid())
          return false;

        Call<JsonObjectsCollection.GetTeamDataTopLevelJson> call =
            ServiceGenerator.getApiClient().getTeamDataRevision(team_id, team_data.realmGet$revision());
        Response<JsonObjectsCollection.GetTeamDataTopLevelJson> response = call.execute();
        switch (response.code()) {
          case 200:
            // A 200 without a usable body still returns true, leaving teamDataContainer null so
            // onPostExecute only records the update time.
            if (response.body() != null && response.body().data != null && response.body().data.objects != null) {

              this.teamDataContainer = response.body().data.objects;
              // The new revision is stored on the container so that later requests start from it.
              this.teamDataContainer.realmSet$revision(response.body().data.revision);
              if (response.body().data.deleted_objects != null) {
                deleted = response.body().data.deleted_objects;
              }
            }
            return true;

          case 202:
            Thread.sleep(1000);
            break;

          // No changes since the local revision; counts as success.
          case 204:
            return true;

          case 404:
          case 410:
            // The dialog is created and shown inside runOnUiThread because this code runs on the
            // worker thread.
            final MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  activity.progressDialog = new ProgressDialog(activity);
                  activity.progressDialog.setCancelable(false);
                  activity.progressDialog.setCanceledOnTouchOutside(false);
                  activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                  activity.progressDialog.setMessage(activity.getResources().getString(R.string.dialog_please_wait));
                  activity.progressDialog.show();
                }
              });
            }

            // Gives the dialog time to appear before the download starts.
            Thread.sleep(1500);

            // The same callback is passed as both the success and the failure handler, so the
            // dialog closes and the main screen is shown either way.
            OnSyncCompleted onSyncCompleted =
                new OnSyncCompleted() {
                  @Override
                  public void onComplete(boolean result) {
                    final MainActivity activity = App.getInstance().getWeakMainActivity();
                    if (activity == null)
                      return;

                    activity.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        // The activity is fetched again inside the UI runnable because it may be
                        // gone by the time the runnable runs.
                        final MainActivity activity = App.getInstance().getWeakMainActivity();
                        if (activity != null) {

                          if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                            activity.progressDialog = null;
                          }

                          activity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
                        }
                      }
                    });

                  }
                };

            DataManager.getInstance().getSyncManager().downloadTeamData(team_id, onSyncCompleted, onSyncCompleted);
            // teamDataContainer stays null here, so onPostExecute records the update time and
            // reports success; the dialog is left to the download's callback.
            return true;

          // After the token refresh this case falls through to default, so the task still returns
          // false.
          case 401:
            DataManager.getInstance().getSyncManager().refreshToken(null);

          default:
            return false;
        }
      } catch (IOException | InterruptedException e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
    } finally {
      realm.close();
    }
  }


  @Override
  protected void onPostExecute(Boolean result) {
    super.onPostExecute(result);

    // Parsing runs with an onSuccess callback; the update time and the caller's callback both wait
    // for it.
    if (result && teamDataContainer != null) {

      Realm.Transaction.OnSuccess onSuccess = new Realm.Transaction.OnSuccess() {
        @Override
        public void onSuccess() {
          //сохраняем дату обновления
          DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.LAST_UPDATE,
              new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()),
              null);

          if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
          }
        }
      };

      DataManager.getInstance().getSyncManager().parseTeamData(teamDataContainer, deleted, team_id, onSuccess);

    }
    else if (result) {
      //сохраняем дату обновления
      DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.LAST_UPDATE,
          new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()),
          null);

      // Reached on 204, on 404/410 and on a 200 without data.
      if (onSyncCompleted != null)
        onSyncCompleted.onComplete(result);
    }
    else {
      if (onSyncCompleted != null)
        onSyncCompleted.onComplete(result);

      MainActivity activity = App.getInstance().getWeakMainActivity();
      if (activity != null)
        CustomSnackBar.make(activity.getMainHolder().fragmentContainer, R.string.network_error_try_later,
            -1).show();
    }
  }

}
