/*
 * Synchronises the current team's images with the server in two passes on a background thread. The
 * first pass uploads every live image not yet marked as having a body whose local PNG exists, and
 * waits on the returned ticket before moving on. The second pass downloads every live, non-draft
 * image with a URL whose local PNG is missing. Both passes build file paths through the main
 * activity and check isCancelled before each image. One Realm instance serves the whole run and is
 * closed in the finally block. The team uuid is kept in a field because the ticket polling needs
 * it.
 */
package net.brisabex.android_v2.model.data.asyncTasks.teamData;

import android.os.AsyncTask;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FileUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Response;

public class AsyncImageExchange extends AsyncTask<Void, Void, Void> {
    private static final String DRAFT_PURPOSE = "draft";
    /**
     * Set in doInBackground before the first upload and read by waitForTicketDone; it stays null
     * until then.
     */
    private String team_uuid;

    @Override
    protected Void doInBackground(Void... unused) {
        // для начала ждем, пока завершится текущая транзакция
        Realm realm = DataManager.getRealm();
        try {
        // Polls every 100 ms until this Realm instance leaves its current write transaction,
        // because the empty transaction below cannot begin inside another one. An interrupted
        // sleep ends the wait and the task carries on.
        while(realm.isInTransaction()) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }

        // открываем транзакцию, видимо, чтобы
        // мы получили всю свежую информацию перед началом работы
        realm.beginTransaction();
        realm.commitTransaction();

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        TeamDataContainer dataContainer = DataManager.
                getInstance().getTeamData();
        // Without an activity no file paths can be built, and without team info there is no uuid
        // to upload under, so in either case the task does nothing.
        if(mainActivity == null || dataContainer == null ||
                dataContainer.realmGet$info() == null) return null;

        team_uuid = dataContainer.realmGet$info().realmGet$uuid();
        RealmResults<Image> results = dataContainer.realmGet$images().where().
                equalTo("is_deleted", false).
                equalTo("has_body", false).
                findAll();

        // Загружаем новые картинки. Те что еще не были на сервере
        for (Image image : results) {
            // Checked once per image, so an upload request already under way still completes; the
            // ticket wait checks cancellation on its own.
            if(isCancelled()) return null;

            File file = FileUtils.generatePicturePath(
                    mainActivity, image.realmGet$uuid(), "png");
            // Only images whose PNG is already on disk can be uploaded; the rest are skipped and
            // left unchanged.
            if(file == null || !file.exists()) continue;

            try {
                // Грузим, если нет
                RequestBody body = RequestBody.create(MediaType.parse("application/zip"), file);
                String image_uuid = image.realmGet$uuid();
                Response<JsonObjectsCollection.TicketJson> response =
                        ServiceGenerator.getApiClient().uploadImageBinary(team_uuid,
                                image_uuid, body).execute();
                // A 202 with a ticket means the server accepted the file; any other answer leaves
                // the image as it is and the loop moves on.
                if (response.code() == 202 &&
                        response.body() != null &&
                        response.body().ticket != null) {
                    // Each upload waits for its ticket before the next image is sent, so uploads
                    // run strictly one at a time.
                    String ticket_uuid = response.body().ticket.uuid;

                    // ждем пока с тикетом разберетесь
                    Thread.sleep(1000);

                    // аналогично ждем окончания работы тикета
                    waitForTicketDone(ticket_uuid);
                }
            } catch (IOException | InterruptedException e) {
                // Errors for one image, including an interrupted sleep, are only logged, and the
                // loop continues with the next image.
                e.printStackTrace();
            }
        }

        // теперь скачиваем картинки (не черновики),
        // файлов которых еще нет. Если файл есть -
        // пропускаем.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        // Reuses results for the download query: not deleted, URL present, and purpose other than
        // draft.
        results = dataContainer.realmGet$images().where().
                equalTo("is_deleted", false).
                isNotNull("url").
                notEqualTo("purpose", DRAFT_PURPOSE).
                findAll();
        for (Image image : results) {
            if(isCancelled()) return null;

            // An existing file counts as already downloaded, so an image uploaded from its local
            // file in the first pass is skipped here.
            File file = FileUtils.generatePicturePath(
                    mainActivity, image.realmGet$uuid(), "png");
            // если file null или файл уже есть - пропускаем
            if(file == null || file.exists()) continue;

            // если файла нет - загружаем картинку
            Request.Builder builder = new Request.Builder();
            builder.url(image.realmGet$url());
            Request request = builder.build();

            // выполняем запрос
            Call serverCall = client.newCall(request);
            try {
                okhttp3.Response response = serverCall.execute();
                // Any other status leaves the file absent, so the image is tried again on a later
                // run.
                if (response.code() == 200 &&
                        response.body() != null) {

                    InputStream input = response.body().byteStream();
                    // createNewFile returns false when the file has appeared since the exists
                    // check; in that case nothing is written over it.
                    if(file.createNewFile()) {
                        // теперь у нас есть поток и есть файл
                        // копируем это все
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            FileUtils.copyStream(input, output);
                        } catch (IOException e) {
                            // A download cut off midway leaves no partial file, so a later run
                            // fetches the image again.
                            output.close();
                            file.delete();
                            throw e;
                        }
                        // These closes run only after a complete copy; the failure path above
                        // closes the output itself and rethrows to the outer catch.
                        input.close();
                        output.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
        } finally {
            // Runs on every exit, including the early returns for missing data or cancellation, so
            // the Realm obtained at the start is released.
            realm.close();
        }
    }

    /**
     * Polls the team-data ticket up to 80 times, about one second apart, and returns true only for
     * status done. Errors that a poll reports are stored through the data manager before its
     * status is examined. Statuses work and new keep polling. Failed, aborted, an unknown status,
     * a non-200 or empty answer, or cancellation all return false, as does running out of attempts
     * after roughly 80 seconds.
     */
    private Boolean waitForTicketDone(String ticket_uuid) throws IOException, InterruptedException {
        // ждем немножечко пока наш тикет завершится
        for (int i = 0; i < 80; i++) {
            if(isCancelled()) return false;

            // получаем тикет
            Response<JsonObjectsCollection.TicketJson> response =
                    ServiceGenerator.getApiClient().checkTeamDataTicket(team_uuid, ticket_uuid).execute();

            // если 200 проверяем, что он завершился
            if (response.code() == 200 &&
                    response.body() != null && response.body().ticket != null) {
                Log.d("Brisabex_logs", "waitForTicketDone: Статус тикета " +
                        response.body().ticket.status);

                // сохраняем ошибки, которые накопились
                ArrayList<JsonObjectsCollection.ObjectErrors> errors =
                        response.body().ticket.errors;
                if(errors != null && errors.size() > 0) {
                    DataManager.getInstance().storeTicketErrors(errors);
                }

                switch (response.body().ticket.status) {
                    case "done":
                        // если все прошло хорошо, только тогда выходим
                        // со всем согласными
                        Thread.sleep(1000);
                        return true;
                    case "work":
                        // ждем пока завершится
                        Thread.sleep(1000);
                        break;
                    case "new":
                        // это первоначально сказал сервер
                        Thread.sleep(1000);
                        break;
                    case "failed":
                        // тикет не выполнился - выходим
                        return false;
                    case "aborted":
                        // счастья не будет, выходим полностью
                        return false;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
