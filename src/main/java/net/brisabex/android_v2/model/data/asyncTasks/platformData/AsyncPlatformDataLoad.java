/*
 * Fetches the platform data from the server on a background thread and swaps it into Realm in one
 * transaction. onPreExecute raises the sync manager's in-progress flag for platform data.
 * doInBackground polls the API for as long as the server answers 202. onPostExecute lowers the
 * flag, passes the outcome to the optional listener and, on failure, shows a network-error
 * snackbar.
 */
package net.brisabex.android_v2.model.data.asyncTasks.platformData;

import android.os.AsyncTask;

import io.realm.Realm;

import java.io.IOException;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;

import retrofit2.Response;

public class AsyncPlatformDataLoad extends AsyncTask<Void, Void, Boolean> {

    private OnSyncCompleted onSyncCompleted;

    /**
     * Загружаем данные платформы с сервера
     * @param onSyncCompleted - listener, который вызовется по завершении загрузки
     */
    public AsyncPlatformDataLoad(OnSyncCompleted onSyncCompleted){
        this.onSyncCompleted = onSyncCompleted;
    }

    @Override
    protected void onPreExecute() {
        DataManager.getInstance().getSyncManager().setPlatformDataInProgress(true);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Allows up to 80 attempts with a one-second pause after each 202, so a server that keeps
        // answering 202 gets roughly 80 seconds plus request time before the task returns false.
        for (int i = 0; i < 80; i++) {
            try {
                Response<JsonObjectsCollection.GetPlatformDataTopLevelJson> response =
                        ServiceGenerator.getApiClient().getPlatformData().execute();
                if (response.code() == 200 && response.body() != null && response.body().data != null && response.body().data.objects != null) {
                    PlatformDataContainer newData = response.body().data.objects;
                    // The revision arrives in the response envelope, not in the objects, so it is
                    // set on the container before the Realm copy and is stored with the data.
                    newData.realmSet$revision(response.body().data.revision);

                    // открываем транзакцию и заменяем данные
                    Realm realm = DataManager.getRealm();
                    // Deleting the old platform data and inserting the new copy in a single
                    // transaction means other Realm readers see either the old set or the new one,
                    // not the emptied state between them.
                    realm.beginTransaction();
                    DataManager.getInstance().deletePlatformData(realm);

                    // кладем данные в базу
                    DataManager.getMainDataContainer().realmSet$platformDataContainer(realm.copyToRealm(newData));

                    realm.commitTransaction();
                    realm.close();
                    return true;
                } else if (response.code() == 202) {
                    Thread.sleep(1000);
                    continue;
                } else {
                    // Any other outcome ends the attempts at once with false, including a 200
                    // whose body, data or objects is missing.
                    break;
                }
            } catch (IOException | InterruptedException e) {
                // A network failure or an interrupted sleep also ends the loop without a retry.
                e.printStackTrace();
                break;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        DataManager manager = DataManager.getInstance();
        // Cleared on the main thread whatever the result, pairing with the flag set in
        // onPreExecute.
        manager.getSyncManager().setPlatformDataInProgress(false);

        // и вызываем listener
        if(onSyncCompleted != null) {
            onSyncCompleted.onComplete(isSuccess);
        }

        // The snackbar is shown only when a main activity is currently available; otherwise only
        // the listener learns of the failure.
        if(!isSuccess) {
            // сообщаем о плохих вестях
            if(App.getInstance().getWeakMainActivity() != null) {
                CustomSnackBar.make(App.getInstance().
                   getWeakMainActivity().getMainHolder().fragmentContainer,
                   R.string.network_error_try_later, -1).show();
            }
        }
    }
}
