/*
 * Uploads one team's locally changed data on a background thread and waits for the server to
 * finish processing it. doInBackground refreshes the shared Realm with an empty transaction and
 * has the sync manager build the upload body. It posts that body and then polls the returned
 * ticket about once a second until the ticket reaches a final status. Ticket errors are stored in
 * or cleared from the data manager on each successful poll, and need-update marks are cleared only
 * once the ticket is done. onPostExecute passes the boolean to the callback and shows a
 * network-error snackbar when it is false.
 */
package net.brisabex.android_v2.model.data.asyncTasks.teamData;

import android.os.AsyncTask;
import android.util.Log;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.SyncManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;

import retrofit2.Call;
import retrofit2.Response;

public class AsyncTeamDataPatch extends AsyncTask<Void, Void, Boolean> {

  private String team_uuid;
  private OnSyncCompleted onSyncCompleted;


  public AsyncTeamDataPatch(String team_uuid, OnSyncCompleted onSyncCompleted) {
    this.team_uuid = team_uuid;
    this.onSyncCompleted = onSyncCompleted;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    DataManager dataManager = DataManager.getInstance();
    SyncManager syncManager = dataManager.getSyncManager();

    // Upper bound on ticket checks; with a one-second pause between most checks this allows
    // roughly 80 seconds of polling plus request time.
    int repeat_count = 80;
    int try_count = 0;

    Realm realm = dataManager.getUserData().getRealm();
    // Waits in 100 ms steps while the Realm reports an open transaction; an interrupt ends only
    // this wait, not the task.
    while (realm.isInTransaction())
    {
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
        break;
      }
    }
    // An empty begin/commit pair waits for other writers and brings this Realm to its latest
    // state, so the upload body reads the newest local changes.
    realm.beginTransaction();
    realm.commitTransaction();

    try {
      JsonObjectsCollection.TeamDataJson team_data =
          syncManager.prepareToPostJsonTeamData(team_uuid, dataManager);

      // A null or empty body counts as success, so the caller gets true without any network call.
      if (team_data == null || team_data.getEntryCount() <= 0) {
        // it is nothing to post
        return true;
      }

      Call<JsonObjectsCollection.TicketJson> ticket_json_call =
          ServiceGenerator.getApiClient().postTeamData(team_uuid, team_data);
      Response<JsonObjectsCollection.TicketJson> response = ticket_json_call.execute();
      // Only a 202 carrying a ticket starts polling; any other reply ends with false, after a
      // token refresh when the code is 401.
      if (response.code() == 202 && response.body() != null && response.body().ticket != null) {
        String ticket_uuid = response.body().ticket.uuid;
        // Gives the server a second before the first ticket check.
        Thread.sleep(1000);

        while (try_count < repeat_count) {
          if (isCancelled())
            return false;

          try_count += 1;
          Call<JsonObjectsCollection.TicketJson> check_team_data_ticket =
              ServiceGenerator.getApiClient().checkTeamDataTicket(team_uuid, ticket_uuid);
          Response<JsonObjectsCollection.TicketJson> ticket_response = check_team_data_ticket.execute();
          if (ticket_response.code() == 200 && ticket_response.body() != null &&
              ticket_response.body().ticket != null) {

            Log.d("Brisabex_logs", "waitForTicketDone: Статус тикета " + ticket_response.body().ticket.status);

            ArrayList<JsonObjectsCollection.ObjectErrors> errors = ticket_response.body().ticket.errors;
            if (errors != null && errors.size() > 0) {
              dataManager.storeTicketErrors(errors);
            } else {
              dataManager.clearTicketErrors();
            }

            // new and work pause a second and poll again; done clears the marks and returns true;
            // failed, aborted and any unknown status return false.
            switch (ticket_response.body().ticket.status) {
              case "new":
              case "work":
                Thread.sleep(1000);
                break;

              case "failed":
                return false;

              case "done":
                // Marks are cleared only after the server confirms, so a failed or timed-out
                // upload leaves the data flagged for a later attempt.
                dataManager.clearNeedUpdateMarks(team_data);
                Thread.sleep(1000);
                return true;
              case "aborted":
              default:
                return false;
            }
          }
          else if (ticket_response.code() == 404) {
            Thread.sleep(1000);
          }
          else {
            break;
          }
        }
      }
      else {
        // The token refresh does not retry the upload; the task still returns false.
        if (response.code() == 401) {
          DataManager.getInstance().getSyncManager().refreshToken(null);
        }
      }

    } catch (IOException|InterruptedException e) {
      e.printStackTrace();
      return false;
    }
    return false;
  }


  @Override
  protected void onPostExecute(Boolean result) {
    // A null result skips both the callback and the snackbar.
    if (result == null)
      return;

    if (result) {
      if (onSyncCompleted != null)
        onSyncCompleted.onComplete(true);
    }
    else {
      if (onSyncCompleted != null)
        onSyncCompleted.onComplete(false);

      MainActivity activity = App.getInstance().getWeakMainActivity();
      if (activity != null)
        CustomSnackBar.make(activity.getMainHolder().fragmentContainer, R.string.network_error_try_later,
            -1).show();
    }
  }

}
