/*
 * Downloads the user's profile and team list, saves it, and starts downloads for teams that are
 * missing locally or marked deleted. doInBackground retries while the server answers 202, stores
 * the container and drops teams no longer listed. It then gives the caller's callbacks to the
 * first team download it starts, so that download reports completion. The result has three values:
 * true calls the success callback, false calls the failure callback and shows a snackbar, and null
 * leaves reporting to the started download.
 */
package net.brisabex.android_v2.model.data.asyncTasks.userData;

import android.os.AsyncTask;

import io.realm.Realm;

import java.io.IOException;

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

public class AsyncUserDataLoad extends AsyncTask<Void, Void, Boolean> {

  private OnSyncCompleted onSyncCompleted;
  private OnSyncCompleted onSyncFailed;

  public AsyncUserDataLoad(OnSyncCompleted onSyncCompleted, OnSyncCompleted onSyncFailed) {
    this.onSyncCompleted = onSyncCompleted;
    this.onSyncFailed = onSyncFailed;
  }


  @Override
  protected void onPreExecute() {

  }


  @Override
  protected Boolean doInBackground(Void... params) {
    DataManager dataManager = DataManager.getInstance();

    // Up to 80 attempts, each 202 adding a one-second pause, so about 80 seconds pass before the
    // task reports false.
    int count = 80;
    int tryes = 0;
    while (tryes < count) {
      tryes += 1;

      try {
        // Used only to refresh through an empty transaction and closed again within the same
        // attempt.
        Realm realm = DataManager.getRealm();
        while (realm.isInTransaction())
        {
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            e.printStackTrace();
            break;
          }
        }
        realm.beginTransaction();
        realm.commitTransaction();
        realm.close();

        Call<JsonObjectsCollection.GetUserDataTopLevelJson> call = ServiceGenerator.getApiClient().getUser();
        Response<JsonObjectsCollection.GetUserDataTopLevelJson> response = call.execute();

        switch (response.code()) {
          case 200:
            if (response.body() != null && response.body().data != null && response.body().data.objects != null) {
              final UserDataContainer userDataContainer = response.body().data.objects;
              userDataContainer.realmSet$revision(response.body().data.revision);
              dataManager.saveUserData(userDataContainer);

              //remove unnecessary teams by passed data
              dataManager.removeUnnecessaryTeams(userDataContainer);

              //мы все данные смогли получить с предыдущего запроса, продолжаем работу
              //загружаем данные по командам из Cloud
              if (userDataContainer.realmGet$teams().size() > 0) {

                // Local copies let the loop pass the callbacks to one download and then drop them
                // without changing the fields.
                OnSyncCompleted onSyncCompleted = this.onSyncCompleted;
                OnSyncCompleted onSyncFailed = this.onSyncFailed;

                for (int i = 0; i < userDataContainer.realmGet$teams().size(); i++) {
                  MyParticipation team = userDataContainer.realmGet$teams().get(i);
                  if (team != null) {

                    TeamDataContainer teamData = dataManager.getTeamData(team.realmGet$team_uuid());
                    // A team counts as missing when no local data exists or its info is marked
                    // deleted; teams already stored locally are not downloaded again.
                    if (teamData == null || teamData.realmGet$info().realmGet$is_deleted()) {
                      DataManager.getInstance().getSyncManager().downloadTeamData(team.realmGet$team_uuid(),
                          onSyncCompleted, onSyncFailed);

                        /*Мы передаем все только первому извучаемому элементу, остальные будут только сохранены*/
                      onSyncCompleted = null;
                      // Example: teams A (stored), B (missing) and C (missing) give B the
                      // callbacks and C nulls, and the local onSyncCompleted ends as null, so the
                      // task returns null; if every team is stored, the locals stay set and a
                      // non-null callback gives true.
                      onSyncFailed = null;
                    }
                  }
                }

                // null: a started team download reports the result through the callbacks
                return onSyncCompleted != null ? Boolean.TRUE : null;
              } else {
                //если нет ни одной команды то завершаем синхронизацию
                return false;
              }
            }
            // A 200 without a usable body counts as failure.
            return false;

          case 202:
            //обновление данных в облаке еще не завершена - ждем
            Thread.sleep(1000);
            break;

          default:
            //обновление не удалось, завершаем работу с ошибкой
            return false;
        }
      } catch (IOException | InterruptedException e) {
        e.printStackTrace();
        return false;
      }
    }

    //Если дошли сюда значит попытки исчерпаны, и результат отрицательный
    return false;
  }


  @Override
  protected void onPostExecute(Boolean result) {

    // Null means a team download now owns reporting, so neither callback runs here and no snackbar
    // is shown.
    if (result == null)
      return;

    if (result) {
      if (onSyncCompleted != null)
        onSyncCompleted.onComplete(true);
    }
    else {
      // The failure callback also receives true as its argument.
      if (onSyncFailed != null)
        onSyncFailed.onComplete(true);

      // The activity may be null, in which case no message is shown.
      MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
      if (weakMainActivity != null)
        CustomSnackBar.make(weakMainActivity.getMainHolder().fragmentContainer, R.string.network_error_try_later,
            -1).show();
    }
  }
}
