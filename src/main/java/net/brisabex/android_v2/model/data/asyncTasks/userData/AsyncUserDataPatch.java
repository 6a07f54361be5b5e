/*
 * Sends the user's own record and every team info flagged for update to the server, then waits for
 * the server's ticket to finish. doInBackground refreshes the shared Realm with an empty
 * transaction and builds the upload from detached copies of the Realm objects. It posts the upload
 * and passes the ticket to waitForTicketDone, which polls it about once a second. Each successful
 * poll stores or clears the reported object errors in the data manager. onPostExecute passes the
 * outcome to the callback and shows a network-error snackbar on failure.
 */
package net.brisabex.android_v2.model.data.asyncTasks.userData;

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
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;

import retrofit2.Call;
import retrofit2.Response;

public class AsyncUserDataPatch extends AsyncTask<Void, Void, Boolean> {

  private OnSyncCompleted onSyncCompleted;

  public AsyncUserDataPatch(OnSyncCompleted onSyncCompleted) {
    this.onSyncCompleted = onSyncCompleted;
  }


  @Override
  protected Boolean doInBackground(Void... params) {
    DataManager dataManager = DataManager.getInstance();

    // The user data's own Realm is the one awaited and refreshed, and it later makes the detached
    // copies for the upload.
    Realm realm = dataManager.getUserData().getRealm();
    // Waits in 100 ms steps while a transaction is open; an interrupt ends only this wait.
    while (realm.isInTransaction())
    {
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
        break;
      }
    }
    // The empty transaction waits for other writers and brings this Realm to the latest data
    // before the upload is built.
    realm.beginTransaction();
    realm.commitTransaction();


    UserDataContainer userData = dataManager.getUserData();
    JsonObjectsCollection.PostUserDataJson postUserData = new JsonObjectsCollection.PostUserDataJson();

    //Собираем данные для отправки
    if (userData == null || userData.realmGet$me() == null)
      return false;

    /* Заполняем блок с моими данными */
    postUserData.objects.me = realm.copyFromRealm(userData.realmGet$me());

    /* Заполняем блоки данных по командам */
    for (MyParticipation team: userData.realmGet$teams()) {
      //получаем данные по данной команде
      TeamDataContainer teamData = dataManager.getTeamData(team.realmGet$team_uuid());
      // Only teams flagged for update and not deleted are sent; when there is no such team, the
      // post still goes out with just the user record.
      if (teamData != null && teamData.realmGet$info().realmGet$needToUpdate() &&
          !teamData.realmGet$info().realmGet$is_deleted()) {
        //формируем обертку
        JsonObjectsCollection.PostUserDataJson.PostTeamContainer teamContainer =
            new JsonObjectsCollection.PostUserDataJson.PostTeamContainer();

        // The team's uuid is copied onto the wrapper next to the team copy.
        teamContainer.team_uuid = teamData.realmGet$info().realmGet$uuid();

        //копируем данные команды из Realm
        teamContainer.team = realm.copyFromRealm(teamData.realmGet$info());

        postUserData.objects.teams.add(teamContainer);
      }
    }

    //запускаем обновление данных по ticket`у
    try {
      Call<JsonObjectsCollection.TicketJson> call = ServiceGenerator.getApiClient().postUserData(postUserData);
      Response<JsonObjectsCollection.TicketJson> response = call.execute();
      // Only a 202 carrying a ticket starts polling; any other reply returns false at once.
      if (response.code() == 202 && response.body() != null && response.body().ticket != null) {
        String ticket_uuid = response.body().ticket.uuid;
        // Gives the server a second before the first ticket check.
        Thread.sleep(1000);

        return waitForTicketDone(ticket_uuid);
      }
      else
        return false;

    } catch (IOException|InterruptedException e) {
      // Network errors and interrupts, including those thrown from waitForTicketDone, become
      // false.
      e.printStackTrace();
      return false;
    }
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


  /**
   * Polls the user-data ticket at most 80 times, pausing a second after each new or work status,
   * so it stops after about 80 seconds. It returns true only on done. Failed, aborted, an unknown
   * status, cancellation or any reply other than a 200 with a ticket return false. Network and
   * interrupt errors propagate to doInBackground.
   */
  private Boolean waitForTicketDone(String ticket_uuid) throws IOException, InterruptedException {

    int repeat_count = 80;
    int try_count = 0;

    while (try_count < repeat_count) {
      if (isCancelled())
        return false;

      try_count += 1;

      Response<JsonObjectsCollection.TicketJson> ticket_response =
          ServiceGenerator.getApiClient().checkUserDataTicket(ticket_uuid).execute();

      if (ticket_response.code() == 200 && ticket_response.body() != null &&
          ticket_response.body().ticket != null) {

        Log.d("Brisabex_logs", "waitForTicketDone: Статус тикета " + ticket_response.body().ticket.status);

        // Errors are refreshed on every successful poll, so the stored list matches the latest
        // check, and an empty or missing list clears earlier errors.
        ArrayList<JsonObjectsCollection.ObjectErrors> errors = ticket_response.body().ticket.errors;
        if (errors != null && errors.size() > 0) {
          DataManager.getInstance().storeTicketErrors(errors);
        } else {
          DataManager.getInstance().clearTicketErrors();
        }

        switch (ticket_response.body().ticket.status) {
          case "new":
          case "work":
            Thread.sleep(1000);
            break;

          case "failed":
            return false;

          case "done":
            return true;
          case "aborted":
          default:
              return false;
        }
      }
      else {
        // Unlike the team upload, a 404 here stops polling at once and gives false.
        break;
      }
    }

    return false;
  }
}
