package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.qrCode.model.ReceiptItem;
import net.brisabex.android_v2.view.utils.FileUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Instant;

/*
Это основной класс для работы с данными,
здесь происходит получение и сохранение данных.
здесь же устанавливаются настройки.
 */
@SuppressWarnings("ALL")
public class DataManager {

    // настройки приложения, для хранения в БД
    public enum SettingsKey {
        LOGIN,                           // логин
        LANGUAGE,                        // язык приложения
        COUNTRY,                         // страна приложения
        MOBILE_ON,                       // использование мобильного интернета
        WIFI_ON,                         // использование wi-fi
        CURRENCY,                        // валюта приложения
        APP_LOCK_PASSWORD,               // пароль для защиты приложения пин кодом
        CURRENT_TEAM,                    // текущая команда
        LAST_UPDATE,                     // дата последней синхронизации
        NEED_RELOAD_GLOBALDATA,          // требуется ли полная загрузка данных с сервера
        FIRST_RUN_HOME_PAGE,             // первый запуск главно страницы
        FIRST_RUN_ADD_TRANSACTION,       // первый запуск добавление транзакции
        SECOND_RUN_HOME_PAGE,            // второй запуск главное страницы
        WITHOUT_REGISTER_PASSWORD,       // пароль для работы без регистрации
        FIRST_RUN_ACCOUNT_LIST,          // первый старт фрагмента список аккаунтов
        FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, // показывалось ли приветственное сообщение PRO аккаунта
        FIRST_RUN_CATEGORY_LIST          // первый запуск фрагмента список категорий
    }

    /**
     * Soft-deletes all live debt entries of one agent in one currency, the deals they link to, and
     * the agent's status for that currency, all in one transaction. Rows are flagged is_deleted
     * and needToUpdate rather than removed, so the next sync can send the deletions to the server.
     */
    public void deleteDebtWithTransaction(String agentUuid, String currencyCode, OnSyncCompleted listener) {
        Realm realm = DataManager.getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData(getSettings(SettingsKey.CURRENT_TEAM));

        RealmResults<LoanHistory> realmResults = teamData.realmGet$loan_history().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .equalTo("currency_code", currencyCode)
                .findAll();

        ArrayList<String> transactionsUuids = new ArrayList<>();
        for (LoanHistory item : realmResults) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
            // Only non-empty deal_uuid values are collected; a history entry without a linked deal
            // is deleted on its own.
            if(item.realmGet$deal_uuid() != null && !item.realmGet$deal_uuid().isEmpty()){
                transactionsUuids.add(item.realmGet$deal_uuid());
            }
        }

        // The in() query runs only when at least one uuid was found.
        if(transactionsUuids.size() > 0){
            RealmResults<TransactionInfo> realmResults1 = teamData.realmGet$transactions().where()
                    .in("uuid", transactionsUuids.toArray(new String[0]))
                    .findAll();

            for (TransactionInfo item : realmResults1){
                item.realmSet$is_deleted(true);
                item.realmSet$needToUpdate(true);
            }
        }

        LoanStatus loanStatus = getLoanStatus(teamData, agentUuid, currencyCode);
        if(loanStatus != null){
            loanStatus.realmSet$is_deleted(true);
            loanStatus.realmSet$needToUpdate(true);
        }

        // Commit happens before the listener and the sync, so both see the flagged rows. The true
        // passed to the listener reports only the local change, not the server result.
        realm.commitTransaction();
        realm.close();

        if(listener!= null){
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * The new agent gets a fresh uuid as its primary key and is flagged for upload. No sync is
     * started here.
     */
    public LoanAgent addLoanAgentSynchro(TeamDataContainer teamData, String name, String icon_uuid){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        LoanAgent agent = realm.createObject(LoanAgent.class, getUUID());
        agent.realmSet$name(name);
        agent.realmSet$icon_uuid(icon_uuid);
        agent.realmSet$needToUpdate(true);

        teamData.realmGet$loan_agents().add(agent);

        realm.commitTransaction();
        realm.close();

        return agent;
    }

    /**
     * When no agent has this uuid, nothing is written, but the listener still gets true and the
     * sync still runs if asked.
     */
    public void updateLoanAgent(TeamDataContainer teamData, String agentUuid, String newName, String iconUuid, boolean isNeedSync, OnSyncCompleted listener){
        Realm realm = teamData.getRealm();
        LoanAgent agent = getLoanAgent(teamData, agentUuid);
        if(agent != null) {
            realm.beginTransaction();
            agent.realmSet$name(newName);
            agent.realmSet$icon_uuid(iconUuid);
            agent.realmSet$needToUpdate(true);
            realm.commitTransaction();
        }
        realm.close();

        if(listener != null){
            listener.onComplete(true);
        }

        if(isNeedSync) syncCurrentTeam();
    }

    public void updateLoanStatus(TeamDataContainer teamData, String agentUuid, String currencyCode, String deadline, String comment, OnSyncCompleted listener){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        // When no status exists for this agent and currency, the transaction commits empty and the
        // listener still gets true.
        LoanStatus loanStatus = getLoanStatus(teamData, agentUuid, currencyCode);
        if(loanStatus != null) {
            loanStatus.realmSet$deadline(deadline);
            loanStatus.realmSet$comment(comment);
            loanStatus.realmSet$needToUpdate(true);
        }

        realm.commitTransaction();
        realm.close();

        if(listener!= null){
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Same as deleteDebtWithTransaction, but across every currency. It also flags all live
     * statuses of the agent and the agent itself.
     */
    public void deleteAgentWithDebts(TeamDataContainer teamData, String agentUuid, OnSyncCompleted listener){
        Realm realm = getRealm();
        realm.beginTransaction();

        RealmResults<LoanHistory> realmResults = teamData.realmGet$loan_history().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .findAll();

        ArrayList<String> transactionsUuids = new ArrayList<>();
        for (LoanHistory item : realmResults) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
            if(item.realmGet$deal_uuid() != null && !item.realmGet$deal_uuid().isEmpty()){
                transactionsUuids.add(item.realmGet$deal_uuid());
            }
        }

        if(transactionsUuids.size() > 0) {
            RealmResults<TransactionInfo> realmResults1 = teamData.realmGet$transactions().where()
                    .in("uuid", transactionsUuids.toArray(new String[0]))
                    .findAll();

            for (TransactionInfo item : realmResults1) {
                item.realmSet$is_deleted(true);
                item.realmSet$needToUpdate(true);
            }
        }

        RealmResults<LoanStatus> realmResults2 = teamData.realmGet$loan_status().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .findAll();

        for (LoanStatus item : realmResults2) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
        }

        LoanAgent agent = getLoanAgent(teamData, agentUuid);
        if(agent != null){
            agent.realmSet$is_deleted(true);
            agent.realmSet$needToUpdate(true);
        }

        realm.commitTransaction();
        realm.close();

        if(listener != null) {
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * устанавливает данные о пользователе в рилм после авторизации
     * @param login логин
     * @param password пароль
     */
    public void setSettingsAfterLogin(String login, String password){

        UserDataContainer userContainer = getUserData();
        if(userContainer != null && userContainer.realmGet$me() != null){
            String countryCode = userContainer.realmGet$me().realmGet$country_code();

            // Country and currency are written only when the stored data holds a non-empty value.
            // Otherwise the earlier setting is kept.
            if(countryCode != null && !countryCode.isEmpty()) {
                setSettingsAsync(SettingsKey.COUNTRY, countryCode, null);
            }
        }

        TeamDataContainer teamDataContainer = getTeamData();
        if(teamDataContainer != null && teamDataContainer.realmGet$info() != null) {
            String currencyCode = teamDataContainer.realmGet$info().realmGet$default_currency_code();

            if(currencyCode != null && !currencyCode.isEmpty()) {
                setSettingsAsync(SettingsKey.CURRENCY, currencyCode, null);
            }
        }
        // Login and password are written on every call, whatever their value.
        setSettingsAsync(SettingsKey.LOGIN, login, null);
        setSettingsAsync(SettingsKey.WITHOUT_REGISTER_PASSWORD, password, null);
    }

    // * ****************************************************************************************** *
    // *                                      P A R T I C I P A N T S                               *
    // * ****************************************************************************************** *

    /**
     * добавляет пользователя в команду с указанной ролью
     * @param teamData команда к которой добавляется пользователь (объект TeamData)
     * @param mail mail пользователя
     * @param isAdmin администратор?
     * @param isNeedSync нужно ли сразу синхронизировать с сервером
     * @return созданный объект пользователя
     */
    public TeamParticipant addParticipant(TeamDataContainer teamData, String mail, Boolean isAdmin, boolean isNeedSync){
        // The participant is built unmanaged and stored by adding it to the team's managed list
        // inside the transaction. The returned object is the one built here, not the instance held
        // in the list. The Realm is not closed here.
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        // создание пользователя
        TeamParticipant newParticipant = new TeamParticipant();
        String role;
        // isAdmin is a Boolean and is unboxed here, so it must not be null.
        if(isAdmin){
            role = "admin";
        } else {
            role = "user";
        }
        newParticipant.realmSet$role_name(role);
        newParticipant.realmSet$user_mail(mail);
        newParticipant.realmSet$needToUpdate(true);

        teamData.realmGet$participants().add(newParticipant);

        realm.commitTransaction();

        if(isNeedSync){
            syncCurrentTeam();
        }

        return newParticipant;
    }

    /**
     * изменение роли пользователя
     * @param teamData команда (объект TeamData) в рамках которой работает пользователь
     * @param participant пользователь, изменение роли которого требуется
     * @param isAdmin администратор ли пользователь
     * @param isNeedSync нужно ли сразу синхронизировать с сервером
     */
    public void updateParticipantRole(TeamDataContainer teamData, TeamParticipant participant, Boolean isAdmin, boolean isNeedSync){
        Realm realm = teamData.getRealm();

        realm.beginTransaction();
        String role;
        // isAdmin must not be null; it is unboxed here.
        if (isAdmin){
            role = "admin";
        } else {
            role = "user";
        }
        participant.realmSet$role_name(role);
        participant.realmSet$needToUpdate(true);
        realm.commitTransaction();

        if (isNeedSync){
            syncCurrentTeam();
        }
    }

    // * ****************************************************************************************** *
    // *                                C U B U X   S U B S C R I P T I O N                         *
    // * ****************************************************************************************** *

    /**
     * сохраняет в TeamObject информацию премиум-подписки для сервера brisabex,
     * заменяя прежнюю подписку
     * @param team_uuid идентификатор таблицы TeamData
     * @param subscription информация о подписке для сервера Brisabex
     */
    void saveTeamBrisabexSubscription(String team_uuid, Subscription subscription) {
        TeamDataContainer teamData = getTeamData(team_uuid);
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        if (teamData.realmGet$subscription() != null) {
            // Features are deleted before the subscription itself, because a deleted Realm object
            // can no longer be read and its features list would become unreachable. Both go, so no
            // stale rows are left behind when the new subscription replaces them.
            if (teamData.realmGet$subscription().realmGet$features() != null) {
                teamData.realmGet$subscription().realmGet$features().deleteAllFromRealm();
            }
            teamData.realmGet$subscription().deleteFromRealm();
        }

        // copyToRealm stores a managed copy; the subscription object passed in stays unmanaged and
        // is not the one linked to the team.
        teamData.realmSet$subscription(realm.copyToRealm(subscription));
        realm.commitTransaction();
    }

    /**
     * предназначен для проверки статуса подписки в настоящее время
     * @return true, если в рилме присутствует премиум подписка с датой окончания в будущем,
     * иначе false
     */
    public boolean isSubscriptionActive(){
        TeamDataContainer currentTeam = getTeamData();

        // until is parsed as an ISO-8601 instant, and a string that cannot be parsed throws.
        // getTeamData() must not return null here, since it is used without a check.
        return currentTeam.realmGet$subscription() != null && "premium".equals(currentTeam.realmGet$subscription().realmGet$type())
                && currentTeam.realmGet$subscription().realmGet$until() != null
                && Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).isAfterNow();
    }

    public DateTime getPremiumSubsriptionUntil() {
        TeamDataContainer currentTeam = getTeamData();
        if (currentTeam.realmGet$subscription() != null && currentTeam.realmGet$subscription().realmGet$until() != null) {
            // Returns the stored end date even if it has passed or the subscription is not
            // premium.
            return new DateTime(currentTeam.realmGet$subscription().realmGet$until());
        }
        return null;
    }

    /**
     * Определяет число дней до окончания активной подарочной премиум подписки,
     * если такой подписки нет, то будет возвращено -1
     * @return число дней до окончания подписки Gift
     */
    public int daysToGiftSubscriptionFinishing(){
        TeamDataContainer currentTeam = getTeamData();
        if (currentTeam == null) {
            return -1;
        }

        // Only a premium gift whose until instant is still in the future counts. An expired,
        // non-gift or non-premium subscription returns -1.
        if(currentTeam.realmGet$subscription() != null && "premium".equals(currentTeam.realmGet$subscription().realmGet$type())
                && currentTeam.realmGet$subscription().realmGet$is_gift()
                && currentTeam.realmGet$subscription().realmGet$until() != null
                && Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).isAfterNow()) {

            DateTime until_date = Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).toDateTime();
            // Days.daysBetween counts whole days and drops the remainder. For example, 36 hours
            // left gives 1, and under 24 hours left gives 0 while the gift is still active.
            // Callers must treat 0 as "ends today" and only -1 as "no gift".
            Days daysBetween = Days.daysBetween(new org.joda.time.Instant().toDateTime(), until_date);
            return daysBetween.getDays();
        }

        return -1;
    }

    public void setGiftSubsFinishingFragmentDate(){
        SettingsContainerJson jsonSettings = getJsonSettings();
        // withMillisOfDay(0) stores midnight of today in the default zone, so the stored value
        // marks the day of showing, not the moment.
        jsonSettings.notificationDialogsSettings.dateShownGiftSubscriptionFinishing = DateTime.now().withMillisOfDay(0).toString();
        setJsonSettings(jsonSettings);
    }

    // * ****************************************************************************************** *
    // *                                   D R A F T   &   I M A G E                                *
    // * ****************************************************************************************** *

    // черновики

    /**
     * получение локальных черновиков
     * @return найденные черновики
     */
    public RealmResults<Draft> getLocalDrafts(){
        return getTeamData().realmGet$drafts().where()
                .equalTo("is_deleted", false)
                .findAll();
    }

    /**
     * добавление черновика
     * @param uuid идентификатор черновика (= идентификатор картинки)
     */
    private void addDraft(String team_uuid, String uuid) {
        TeamDataContainer teamDataContainer = getTeamData(team_uuid);
        // Without the team or a uuid, no draft is created and nothing is reported.
        if (teamDataContainer == null) return;

        if (uuid == null) return;

        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        // createObject fails if a draft with this uuid already exists, since uuid is the primary
        // key.
        Draft draft = realm.createObject(Draft.class, uuid);
        draft.realmSet$is_passed(false);
        draft.realmSet$created_at(DateTime.now().toString());
        draft.realmSet$needToUpdate(false); // по умолчанию сразу не будет отправляться на сервер

        teamDataContainer.realmGet$drafts().add(draft);

        realm.commitTransaction();
    }

    public void deleteDraft(TeamDataContainer teamData, Draft draft){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        draft.realmSet$is_deleted(true);
        draft.realmSet$needToUpdate(true);

        realm.commitTransaction();

        // The draft row is only flagged, but the local picture file is removed at once.
        removeImageFile(draft.realmGet$uuid(), null);

        syncCurrentTeam();
    }

    // изображения

    /**
     * добавляет изображение, помечая его для отправки на сервер
     * @param uuid uuid изображения
     * @param file файл, по которому вычисляется размер
     * @param size_type тип размера
     * @param width ширина изображения
     * @param height высота изображения
     * @param purpose предназначение
     */
    public void addImage(TeamDataContainer teamData, @Nonnull String uuid, @Nonnull File file,
                               String file_type, int width, int height, String purpose,
                               String size_type){

        // has_body starts as false and needToUpdate as true, so the record is sent at the next
        // sync.
        Realm realm = teamData.getRealm();

        realm.beginTransaction();
        // создание объекта Image
        Image image = realm.createObject(Image.class, uuid);
        image.realmSet$purpose(purpose);
        image.realmSet$size_type(size_type);
        image.realmSet$has_body(false);
        // The size is read from the file at call time; File.length() gives 0 for a missing file.
        image.realmSet$file_size(file.length());
        image.realmSet$file_type(file_type);
        image.realmSet$width(width);
        image.realmSet$height(height);
        image.realmSet$created_at(DateTime.now().toString());
        image.realmSet$needToUpdate(true);

        teamData.realmGet$images().add(image);
        realm.commitTransaction();
    }

    /**
     * Sending the photo to the server and creating the user a draft
     * @param pictureUuid - uuid фотографии
     * @param draft - существующий черновик или null
     */
    public void storeOrResendReceiptPhoto (String pictureUuid, Draft draft) {
        // A new draft is created only when draft is null; with an existing draft the photo is just
        // sent again. If there is no connection and the draft already exists, nothing is shown. An
        // IOException while reading the file shows the short message, and a draft added before it
        // stays in place.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

        TeamDataContainer teamData = getTeamData();
        if (teamData == null || mainActivity == null) return;

        try {

            if (draft == null) {
                addDraft(teamData.realmGet$info().realmGet$uuid(), pictureUuid);
            }

            // если есть соединение с интернетом, то отправлять в интернет
            if (ConnectivityManager.canSync())
            {
                // 0 - длинная длительность показа
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_check_downloading, 0)
                        .setAction(R.string.gallery_word, view -> {

                            MainActivity galleryMainActivity = App.getInstance().getWeakMainActivity();
                            if (galleryMainActivity != null) {
                                galleryMainActivity.getFragmentController().changeFragment(AppState.PHOTO_GALLERY, true, 0, null, true, null, null);
                            }
                        })
                        .setActionTextColor(mainActivity.getResources().getColor(R.color.account_orange_color))
                        .show();

                // получение байтов из файла фотографии
                File pictureFile = FileUtils.generatePicturePath(mainActivity, pictureUuid, null);
                byte[] result = FileUtils.getFileBytes(pictureFile);

                // The team sync runs whether or not the upload succeeded.
                getSyncManager().sendReceiptPhotoToServer(pictureUuid, result, isSuccess -> {
                    syncCurrentTeam();
                });
            }
            // если черновик новый, то вывести сообщение, что фото сохранено в галерее
            else if (draft == null)
            {
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_stored_in_gallery, 0)
                        .setAction(R.string.photo_stored_in_gallery_action, view -> {

                            MainActivity galleryMainActivity = App.getInstance().getWeakMainActivity();
                            if (galleryMainActivity != null) {
                                galleryMainActivity.getFragmentController().changeFragment(AppState.PHOTO_GALLERY, true, 0, null, true, null, null);
                            }
                        })
                        .setActionTextColor(mainActivity.getResources().getColor(R.color.account_orange_color))
                        .show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // -1 - короткая длительность показа
            CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_check_not_download_to_server, -1).show();
        }

    }

    /**
     * Обновление данных черновика
     * @param uuid искомый черновик
     * @param value устанавливаемое значение
     */
    void updateDraft(String uuid, String value){

        // Nothing happens when no draft has this uuid.
        Draft draft = getTeamData().realmGet$drafts().where()
                .equalTo("uuid", uuid)
                .findFirst();

        if (draft != null) {
            Realm realm = draft.getRealm();
            realm.beginTransaction();

            draft.realmSet$image_blob(value);
            draft.realmSet$needToUpdate(true);

            realm.commitTransaction();
        }
    }

    void switchDraftUploadStatus(String uuid, boolean isUpload){
        Draft draft = getTeamData().realmGet$drafts().where()
                .equalTo("uuid", uuid)
                .findFirst();

        if (draft != null) {
            Realm realm = draft.getRealm();
            realm.beginTransaction();

            // The upload state is kept in image_blob: an empty string while isUpload is true, null
            // otherwise. Unlike updateDraft, this does not set needToUpdate, so the change is
            // local only.
            draft.realmSet$image_blob((isUpload)? "" : null);

            realm.commitTransaction();
        }
    }

    /**
     * The file is skipped when there is no main activity. The result of delete() is ignored.
     */
    void removeImageFile(String uuid, String team_uuid) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity == null){
            return;
        }

        try {
            File file = FileUtils.generatePicturePath(mainActivity, uuid, team_uuid);
            if (file != null && file.exists()){
                file.delete();
            }
        }
        catch (SecurityException exc){
            exc.printStackTrace();
        }
    }

    // * ****************************************************************************************** *
    // *                                           V E R S I O N                                    *
    // * ****************************************************************************************** *

    private JsonObjectsCollection.VersionCheckJson latestVersion;

    /**
     * The latest known version is kept in memory only and is lost when the process ends. While it
     * is null, isLatestVersionInUse reports true.
     */
    void setLatestVersion(JsonObjectsCollection.VersionCheckJson latestVersion) {
        this.latestVersion = latestVersion;
    }

    public JsonObjectsCollection.VersionCheckJson getLatestVersion() {
        return latestVersion;
    }


    /**
     * Returns whether the app is of the latest version or the user has seen an alert
     * @return true if it's supposed to be okay that the user uses the old app, and false otherwise
     */
    public boolean isLatestVersionInUse() {
        // 2076 - ревизия текущей сборки приложения
        return latestVersion == null || 2076 >= latestVersion.rev || latestVersion.isShown;
    }


    // * ****************************************************************************************** *
    // *                                           P R O J E C T S                                  *
    // * ****************************************************************************************** *

    // получение списка активных проектов
    public RealmResults<Project> getProjects(TeamDataContainer teamData){
        // Only projects not marked deleted, sorted by name.
        return teamData.realmGet$projects().where()
                .equalTo("is_deleted", false)
                .sort("name")
                .findAll();
    }

    // получение проекта assert null check
    public Project getProject(TeamDataContainer teamData, String uuid) {
        // Deleted projects are included; returns null when the uuid is unknown.
        return teamData.realmGet$projects().where()
                .equalTo("uuid", uuid)
                .findFirst();
    }

    // добавление проекта
    public Project addProject(TeamDataContainer teamData, String name) {
        // A null or empty name creates nothing and returns null.
        Project project = null;
        Realm realm = teamData.getRealm();
        if (name != null && !name.isEmpty()) {
            realm.beginTransaction();

            project = realm.createObject(Project.class, getUUID());
            project.realmSet$name(name);
            project.realmSet$needToUpdate(true);

            teamData.realmGet$projects().add(project);

            realm.commitTransaction();

            realm.close();
        }
        return project;
    }

    // удаление проекта (не фактическое, а только запись об удалении)
    public void deleteProjectWithConfirm(Context context, Project project) {
        // Users of a restricted team only see an information dialog, and nothing is deleted.
        if (isRestrictedCurrentTeam()) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.deleting)
                    .setMessage(R.string.restricted_user_error)
                    .setPositiveButton(R.string.ok, null)
                    .create();

            dialog.show();
        } else {
            AlertDialog deleteDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.deleting)
                    .setMessage(R.string.question_delete_project)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteProject(project);
                    })
                    .create();

            deleteDialog.show();
        }
    }

    /**
     * The project is only flagged as deleted. Every transaction that points to it, including
     * already deleted ones, loses its project_uuid in the same transaction, so no transaction
     * refers to a removed project after sync.
     */
    private void deleteProject(Project project) {
        Realm realm = project.getRealm();
        realm.beginTransaction();

        project.realmSet$is_deleted(true);
        project.realmSet$needToUpdate(true);

        RealmResults<TransactionInfo> txnsInProject = getTeamData().realmGet$transactions().where()
                .equalTo("project_uuid", project.realmGet$uuid())
                .findAll();

        // Iterable.forEach exists only from API 24. Older devices take the plain loop, and both
        // branches make the same change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txnsInProject.forEach(txn -> {
                txn.realmSet$project_uuid(null);
                txn.realmSet$needToUpdate(true);
            });
        } else {
            for (TransactionInfo txn : txnsInProject) {
                txn.realmSet$project_uuid(null);
                txn.realmSet$needToUpdate(true);
            }
        }

        realm.commitTransaction();

        syncCurrentTeam();
    }

    public void editProjectName(Context context, Project project) {
        AlertDialogHelper
                .showInputAlertDialog(context, project.realmGet$name(), R.string.project_name, R.string.ok,
                        AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false,
                        input -> {
                            Realm realm = project.getRealm();
                            // copyFromRealm gives a detached copy, so the name can be changed
                            // outside a write transaction. copyToRealmOrUpdate then writes it back
                            // over the stored project by primary key.
                            Project editedProject = realm.copyFromRealm(project);
                            editedProject.realmSet$name(input);
                            updateProject(project, editedProject);
                        });
    }

    // обновление проекта
    private void updateProject(Project oldProject, Project newProject) {
        // uuid объектов не должны отличаться друг от друга
        if (oldProject.realmGet$uuid().equals(newProject.realmGet$uuid())) {
            Realm realm = oldProject.getRealm();
            realm.beginTransaction();

            // The flag is set on the detached copy before it is written back; otherwise
            // copyToRealmOrUpdate would store the old flag value.
            newProject.realmSet$needToUpdate(true);
            realm.copyToRealmOrUpdate(newProject);

            realm.commitTransaction();

            syncCurrentTeam();
        }
    }
    // receipts

    private Receipt addFtsReceipt(String provider, String ftsRequest, String receiptData, List<ReceiptItem> receiptItems, Double sum, DateTime datetime) {
        // Returns null when there is no current team. datetime must not be null, since it is
        // formatted before any check.
        TeamDataContainer teamData = getTeamData();
        if (teamData == null) {
            return null;
        }
        Realm realm = teamData.getRealm();

        realm.beginTransaction();

        String uuid = getUUID();

        Receipt receipt = realm.createObject(Receipt.class, uuid);
        receipt.realmSet$provider(provider);
        receipt.realmSet$source_qr(ftsRequest);
        receipt.realmSet$provider_output(receiptData);
        receipt.realmSet$sum(sum);
        receipt.realmSet$datetime(datetime.toString());
        receipt.realmSet$needToUpdate(true);
        teamData.realmGet$receipts().add(receipt);

        if (receiptItems != null) {
            Long index = 0L;
            // Positions are numbered in list order starting at 0; three items get indexes 0, 1 and
            // 2. Each is linked to the receipt by receipt_uuid, not by a list.
            while (index < receiptItems.size()) {
                ReceiptItem cReceiptItem = receiptItems.get(index.intValue());
                ReceiptPosition receiptPosition = realm.createObject(ReceiptPosition.class);
                receiptPosition.realmSet$receipt_uuid(uuid);
                receiptPosition.realmSet$index(index);
                receiptPosition.realmSet$created_at(new DateTime().toString());
                receiptPosition.realmSet$is_hidden(false);
                receiptPosition.realmSet$name(cReceiptItem.name);
                receiptPosition.realmSet$price(cReceiptItem.price);
                receiptPosition.realmSet$quantity(cReceiptItem.quantity);
                receiptPosition.realmSet$cost(cReceiptItem.sum);
                // A new position is not yet tied to any transaction.
                receiptPosition.realmSet$transaction_uuid("");
                receiptPosition.realmSet$is_deleted(false);
                receiptPosition.realmSet$needToUpdate(true);
                teamData.realmGet$receipt_positions().add(receiptPosition);
                index++;
            }
        }

        realm.commitTransaction();
        return receipt;
    }

}
