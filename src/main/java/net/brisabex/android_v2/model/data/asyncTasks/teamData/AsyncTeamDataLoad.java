/*
 * Downloads the full data of one team on a background thread and saves it through the data manager
 * on the main thread. doInBackground polls the API while the server answers 202 and keeps the
 * parsed container in a field. It signals success by returning null and failure by returning
 * false. onPostExecute then either saves the container, replacing a stored team with the same
 * uuid, or reports the failure to onSyncFailed and with a snackbar.
 */
package net.brisabex.android_v2.model.data.asyncTasks.teamData;

import android.os.AsyncTask;

import io.realm.Realm;

import java.io.IOException;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;

import retrofit2.Response;

public class AsyncTeamDataLoad extends AsyncTask<Void, Void, Boolean> {
    /**
     * onSyncCompleted is handed on to saveTeamData rather than called here after a download;
     * onSyncFailed is called here directly on failure.
     */
    private OnSyncCompleted onSyncCompleted, onSyncFailed;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    private TeamDataContainer teamDataContainer;
    private String team_id;

    /**
     * Загружаем полные данные команды с сервера
     * @param team_id - команда
     * @param onSyncCompleted - listener, который вызовется, как только данные будут готовы
     * @param onSyncFailed - listener, который вызовется при ошибке
     */
    public AsyncTeamDataLoad(String team_id, OnSyncCompleted onSyncCompleted,
                      OnSyncCompleted onSyncFailed){
        this.team_id = team_id;
        this.onSyncCompleted = onSyncCompleted;
        this.onSyncFailed = onSyncFailed;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(Void... unused) {
        // Allows up to 80 attempts with a one-second pause per 202, about 80 seconds of waiting,
        // before giving up with false.
        for (int i = 0; i < 80; i++) {
            try {
                Response<JsonObjectsCollection.GetTeamDataTopLevelJson> response =
                        ServiceGenerator.getApiClient().getTeamDataFull(team_id).execute();
                if (response.code() == 200 && response.body() != null && response.body().data != null && response.body().data.objects != null) {
                    teamDataContainer = response.body().data.objects;
                    // The revision from the envelope is set on the container so that it is saved
                    // with the team.
                    teamDataContainer.realmSet$revision(response.body().data.revision);
                    // null означает, что данные получены и их надо сохранить
                    return null;
                } else if (response.code() == 202) {
                    Thread.sleep(1000);
                    continue;
                } else {
                    break;
                }
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {

        DataManager manager = DataManager.getInstance();
        // null is the success signal from doInBackground, and it is returned only after
        // teamDataContainer has been filled in.
        if(isSuccess == null) {

            if(teamDataContainer != null) {
                // проверяем, есть ли уже такая команда
                TeamDataContainer old = manager.getTeamData(teamDataContainer.realmGet$info().realmGet$uuid());
                if (old == null) {
                    // такого у нас вообще нет.
                    // теперь, собственно, сохраняем
                    manager.saveTeamData(teamDataContainer, onSyncCompleted, null);
                } else {
                    // если старый есть, получим realm на удаление
                    // старого вручную и передадим все это в saveTeamData
                    Realm old_realm = manager.
                            deleteTeamPhysically(teamDataContainer.realmGet$info().realmGet$uuid());
                    // Both branches pass the same onSyncCompleted listener; only the Realm
                    // argument differs, null for a new team.
                    manager.saveTeamData(teamDataContainer, onSyncCompleted, old_realm);
                }
            }
        } else {
            if(isSuccess) {
                // вызываем listener
                if(onSyncCompleted != null) {
                    onSyncCompleted.onComplete(true);
                }
            } else {
                // сообщаем об ошибке
                if(onSyncFailed != null) {
                    // onSyncFailed receives true as its argument; the call itself is what signals
                    // the failure.
                    onSyncFailed.onComplete(true);
                }

                // сообщаем о плохих вестях
                MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                // The snackbar appears only when a main activity is currently available.
                if(mainActivity != null) {
                    CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer,
                            R.string.network_error_try_later, -1).show();
                }
            }

        }
    }
}
