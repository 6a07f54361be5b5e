/*
 * Carries the app's exchange with its server and merges the answers into the Realm store. Each
 * public method does one of three things: starts a sync task on the main thread, runs a blocking
 * retry loop on the cached executor, or enqueues a call on ServiceGenerator's client. Every sync
 * started is counted in runningSyncs through syncStarted and tracked, so setOnSyncFinishCallback
 * can wait for all of them. A team sync posts what prepareToPostJsonTeamData collects and records
 * the posted entries per team in postedChanges; parseTeamData then merges the server's changes
 * while keeping local edits that post did not carry. Platform data loads and token refreshes are
 * shared: callers who arrive while one runs are queued and get its result.
 */
package net.brisabex.android_v2.model.data;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Single;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brisabex.android_v2.BuildConfig;
import net.brisabex.android_v2.model.api.ApiClient;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthRequest;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.api.jsonObjects.auth.RefreshTokenRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RestorePasswordRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RestorePasswordResponse;
import net.brisabex.android_v2.model.data.asyncTasks.platformData.AsyncPlatformDataLoad;
import net.brisabex.android_v2.model.data.asyncTasks.teamData.AsyncImageExchange;
import net.brisabex.android_v2.model.data.asyncTasks.teamData.AsyncTeamDataLoad;
import net.brisabex.android_v2.model.data.asyncTasks.teamData.AsyncTeamDataPatch;
import net.brisabex.android_v2.model.data.asyncTasks.teamData.AsyncTeamDataRevision;
import net.brisabex.android_v2.model.data.asyncTasks.userData.AsyncUserDataLoad;
import net.brisabex.android_v2.model.data.asyncTasks.userData.AsyncUserDataPatch;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.objects.User;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.DialogLoginPasswordReEnter;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sync engine: starts the sync tasks of model/data/asyncTasks and makes the other calls to the
 * app's server. Every callback is called on the main thread. Server conventions, as the tasks keep
 * them: 202 means "not ready, ask again in a second", 204 "nothing changed", 404 or 410 on a
 * "since" request "load everything", 401 "refresh the token".
 */
public class SyncManager {

    /**
     * The client this app is known as to the server's token endpoint.
     */
    private static final String CLIENT_ID = "android_v2";
    /**
     * Sent as the provider in both the receipt lookup request and its failure reports, so the two
     * always name the same provider.
     */
    private static final String RECEIPT_PROVIDER = "russia_fns";
    /**
     * Upper bound on tries in loadGlobalData and refreshGlobalRevision. Only a 202 answer moves on
     * to the next try, after a one-second sleep, so a load gives up after 80 answers of 202 and
     * about 80 seconds of sleeping.
     */
    private static final int REPEAT_COUNT = 80;
    /**
     * waitForReceipt stops polling once container.counter reaches this value, and reports the
     * search as failed.
     */
    private static final int RECEIPT_REPEAT_COUNT = 30;
    /**
     * Pause before each second-stage poll in waitForReceipt. It comes from Single.timer, so no
     * thread sleeps while waiting.
     */
    private static final long RECEIPT_REPEAT_DELAY_SECONDS = 2;

    /**
     * Where runOnMain posts work when it is called off the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the blocking retry loops of loadGlobalData and refreshGlobalRevision. A cached pool
     * gives each concurrent call its own thread, so one sleeping loop never holds up another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Built without ServiceGenerator's interceptor, so the upload PUT and
     * downloadImageFromWebAsync send no Authorization header to addresses outside the API base.
     */
    private final OkHttpClient plainClient = new OkHttpClient();

    /**
     * Number of syncs begun by syncStarted whose finish runnable has not run yet.
     * setOnSyncFinishCallback compares it with zero.
     */
    private final AtomicInteger runningSyncs = new AtomicInteger();
    /** Per team, the changes its last finished post took to the server (see parseTeamData). */
    private final Map<String, Set<JsonElement>> postedChanges = new ConcurrentHashMap<>();
    /** The changes prepareToPostJsonTeamData put together last on this thread. */
    private final ThreadLocal<Set<JsonElement>> preparedChanges = new ThreadLocal<>();
    /**
     * A single slot: calling setOnSyncFinishCallback again while syncs run replaces the waiting
     * callback, and the replaced one never runs.
     */
    private Runnable onSyncFinishCallback;

    /**
     * loadPlatformData starts a load only while this is false and never sets it itself; it changes
     * only through setPlatformDataInProgress.
     */
    private boolean platformDataInProgress;
    /**
     * Touched only inside runOnMain blocks, so it is used from the main thread only and needs no
     * lock.
     */
    private final List<OnSyncCompleted> platformDataCallbacks = new ArrayList<>();

    /**
     * Read and written only while holding the lock of tokenRefreshCallbacks, because refreshToken
     * may be reached from any thread, for example through refreshTokenIfUnauthorized inside the
     * receipt Single.
     */
    private boolean tokenRefreshInProgress;
    private final List<OnSyncCompleted> tokenRefreshCallbacks = new ArrayList<>();

    // * ****************************************************************************************** *
    // *                                   S Y N C   T A S K S                                      *
    // * ****************************************************************************************** *

    /**
     * Posts the user's own record and the changed team settings (AsyncUserDataPatch).
     */
    public void syncUserData(OnSyncCompleted onSyncCompleted) {
        // Counted here, before the hop to the main thread, so a setOnSyncFinishCallback made right
        // after this call already sees the sync as running.
        Runnable finish = syncStarted();
        // tracked runs the caller's callback and then finish, so the count drops only when the
        // task calls back.
        runOnMain(() -> new AsyncUserDataPatch(tracked(finish, onSyncCompleted)).execute());
    }

    /**
     * Loads the user's data and downloads the teams missing here (AsyncUserDataLoad). Exactly one
     * of the two callbacks is called.
     */
    public void refreshUserData(OnSyncCompleted onSyncCompleted, OnSyncCompleted onSyncFailed) {
        Runnable finish = syncStarted();
        // Both outcome callbacks share one finish runnable. The flag inside syncStarted makes it
        // count down only once, even if both were called.
        runOnMain(() -> new AsyncUserDataLoad(tracked(finish, onSyncCompleted), tracked(finish, onSyncFailed)).execute());
    }

    /**
     * Loads the full data of a team and stores it in place of the local copy (AsyncTeamDataLoad).
     */
    public void downloadTeamData(String teamUuid, OnSyncCompleted onSyncCompleted, OnSyncCompleted onSyncFailed) {
        Runnable finish = syncStarted();
        // Same shared finish as in refreshUserData: whichever of the two callbacks the task calls
        // ends this sync.
        runOnMain(() -> new AsyncTeamDataLoad(teamUuid, tracked(finish, onSyncCompleted), tracked(finish, onSyncFailed)).execute());
    }

    /**
     * Posts the team's pending changes only (AsyncTeamDataPatch).
     */
    public void onlyPostTeamData(String teamUuid, OnSyncCompleted onSyncCompleted) {
        Runnable finish = syncStarted();
        // Unlike postAndGetTeamData, this does not record what was posted in postedChanges, so a
        // later parseTeamData compares against an older post.
        runOnMain(() -> new AsyncTeamDataPatch(teamUuid, tracked(finish, onSyncCompleted)).execute());
    }

    /**
     * The team sync: posts the pending changes, then fetches what changed on the server since the
     * stored revision (also after a failed post, so the server's changes still arrive), then
     * exchanges the image files. The callback gets the result of the fetch.
     */
    public void postAndGetTeamData(String teamUuid, OnSyncCompleted onSyncCompleted) {
        // One finish covers the whole post, fetch and image-exchange chain. It runs only when the
        // fetch reports back through onTeamDataReceived.
        Runnable finish = syncStarted();
        OnSyncCompleted onTeamDataReceived = tracked(finish, result -> {
            // The image exchange starts only after a successful fetch, and it runs without being
            // counted in runningSyncs.
            if (result) {
                new AsyncImageExchange().execute();
            }
            if (onSyncCompleted != null) {
                onSyncCompleted.onComplete(result);
            }
        });
        // The post's own result is ignored here: AsyncTeamDataRevision starts whatever isPosted
        // is, so a failed post still fetches.
        runOnMain(() -> new AsyncTeamDataPatch(teamUuid, isPosted ->
                new AsyncTeamDataRevision().setData(teamUuid, onTeamDataReceived).execute()) {
            @Override
            protected Boolean doInBackground(Void... params) {
                // once the post is done, the fetch after it may replace what the post carried
                preparedChanges.remove();
                // Clearing first means a snapshot left on this pooled thread by an earlier run is
                // not taken for this post. preparedChanges is set only by
                // prepareToPostJsonTeamData, so after this call it is non-null only if that method
                // ran on this thread during super.doInBackground.
                Boolean posted = super.doInBackground(params);
                // Only a post that reports true replaces the team's entry; after a failed post,
                // parseTeamData keeps comparing against the last successful one. Example: a post
                // carrying changed account A and deleted plan P stores {A's JSON, "P"} for the
                // team.
                if (posted && preparedChanges.get() != null) {
                    postedChanges.put(teamUuid, preparedChanges.get());
                }
                return posted;
            }
        }.execute());
    }

    /**
     * Loads the platform data (AsyncPlatformDataLoad). While a load runs, a second call waits for
     * that load's result instead of starting another.
     */
    public void loadPlatformData(OnSyncCompleted onSyncCompleted) {
        // The whole body runs on the main thread, so platformDataCallbacks is only touched from
        // there.
        runOnMain(() -> {
            // Queued before the check, so a caller who arrives during a running load gets that
            // load's result when it ends.
            platformDataCallbacks.add(onSyncCompleted);
            if (platformDataInProgress) {
                return;
            }
            Runnable finish = syncStarted();
            // Every queued callback, the first caller's included, gets this one result; null
            // entries are skipped.
            new AsyncPlatformDataLoad(tracked(finish, result -> {
                // Copied and cleared before any callback runs, so a callback that calls
                // loadPlatformData again queues for a fresh load instead of being drained with
                // this one.
                List<OnSyncCompleted> callbacks = new ArrayList<>(platformDataCallbacks);
                platformDataCallbacks.clear();
                for (OnSyncCompleted callback : callbacks) {
                    if (callback != null) {
                        callback.onComplete(result);
                    }
                }
            })).execute();
        });
    }

    public void setPlatformDataInProgress(boolean platformDataInProgress) {
        this.platformDataInProgress = platformDataInProgress;
    }

    /**
     * Loads the full global data and stores it in place of the local copy.
     */
    public void loadGlobalData(OnSyncCompleted onSyncCompleted) {
        // Counted before the work is queued on the executor, so the sync counts as running from
        // the moment this method returns.
        Runnable finish = syncStarted();
        executor.execute(() -> {
            boolean result = false;
            // Worked trace: answers 202, 202, 200 mean two one-second sleeps, then the data is
            // stored and the result is true. A first answer of 500 ends the loop at once with
            // false.
            for (int i = 0; i < REPEAT_COUNT; i++) {
                try {
                    Response<JsonObjectsCollection.GetGlobalDataTopLevelJson> response =
                            ServiceGenerator.getApiClient().getGlobal().execute();
                    // A 200 without body, data or objects falls into the last branch and ends the
                    // loop with false, like any other unexpected code.
                    if (response.code() == 200 && response.body() != null && response.body().data != null && response.body().data.objects != null) {
                        GlobalDataContainer newData = response.body().data.objects;
                        // The revision comes from the envelope, not from the objects. It is kept
                        // on the stored container so refreshGlobalRevision can later ask only for
                        // what changed since it.
                        newData.setRevision(response.body().data.revision);

                        // The old global data is deleted and the new copy linked within one
                        // transaction, so other threads see either the old data or the new once it
                        // commits.
                        Realm realm = DataManager.getRealm();
                        realm.beginTransaction();
                        DataManager.getInstance().deleteGlobal(realm);
                        DataManager.getMainDataContainer().realmSet$globalDataContainer(realm.copyToRealm(newData));
                        realm.commitTransaction();
                        result = true;
                        break;
                    } else if (response.code() == 202) {
                        // Only a 202 answer retries; the sleep blocks this pooled thread, not the
                        // main one.
                        Thread.sleep(1000);
                    } else {
                        break;
                    }
                } catch (IOException | InterruptedException e) {
                    // A network error or an interrupt ends the loop with false; neither is
                    // retried.
                    e.printStackTrace();
                    break;
                }
            }
            // The result and finish are posted to the main thread, the caller's callback first.
            postResult(tracked(finish, onSyncCompleted), result);
        });
    }

    /**
     * Fetches the global data changed since the stored revision and merges it in
     * (DataManager.updateGlobal). Without a stored revision, or when the server no longer knows
     * it, the full data is loaded.
     */
    public void refreshGlobalRevision() {
        // Reads the stored global data on the calling thread, before any work is queued.
        GlobalDataContainer global = DataManager.getInstance().getGlobal();
        if (global == null || global.getRevision() == null) {
            // The full load counts itself as a sync; this call adds nothing to the count.
            loadGlobalData(null);
            return;
        }
        // Captured here, so the worker asks from the revision as it was when the call was made.
        String revision = global.getRevision();
        Runnable finish = syncStarted();
        executor.execute(() -> {
            boolean result = false;
            for (int i = 0; i < REPEAT_COUNT; i++) {
                try {
                    Response<JsonObjectsCollection.GetGlobalDataTopLevelJson> response =
                            ServiceGenerator.getApiClient().getGlobal(revision).execute();
                    if (response.code() == 200 && response.body() != null && response.body().data != null && response.body().data.objects != null) {
                        GlobalDataContainer changes = response.body().data.objects;
                        changes.setRevision(response.body().data.revision);
                        // Only the changes are stored, merged by DataManager.updateGlobal; unlike
                        // loadGlobalData, nothing is deleted first.
                        DataManager.getInstance().updateGlobal(changes);
                        result = true;
                        break;
                    } else if (response.code() == 202) {
                        Thread.sleep(1000);
                    } else if (response.code() == 204) {
                        // A 204 means nothing changed since the revision. It counts as success,
                        // and nothing is stored.
                        result = true;
                        break;
                    } else if (response.code() == 404 || response.code() == 410) {
                        // The full load is started from this worker and counted by its own
                        // syncStarted before this call's finish runs, so runningSyncs cannot reach
                        // zero in between. This call reports true even though the full load may
                        // still fail.
                        loadGlobalData(null);
                        result = true;
                        break;
                    } else {
                        break;
                    }
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // No caller callback here: only finish runs, on the main thread.
            postResult(tracked(finish, null), result);
        });
    }

    /**
     * Runs the callback once no sync started here is running any more (at once if none is).
     */
    public void setOnSyncFinishCallback(Runnable callback) {
        runOnMain(() -> {
            // With no sync counted, the callback runs right away and is not stored.
            if (runningSyncs.get() == 0) {
                callback.run();
            } else {
                // Replaces any callback already waiting. The finish runnable from syncStarted runs
                // it and clears the slot when the count drops to zero.
                onSyncFinishCallback = callback;
            }
        });
    }

    // * ****************************************************************************************** *
    // *                                       A C C O U N T                                        *
    // * ****************************************************************************************** *

    /**
     * Logs in, stores the token and loads the user's data with the first team. Exactly one of the
     * two callbacks is called.
     */
    public void getAuthData(String login, String password, OnSyncCompleted onSuccess, OnSyncCompleted onError) {
        // The Retrofit callback runs on the main thread through ServiceGenerator's callback
        // executor.
        ServiceGenerator.getApiClient().auth(createAuthRequest(login, password)).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The token is stored before refreshUserData, so the interceptor adds it to
                    // that load's requests.
                    DataManager.getInstance().setAuthData(response.body());
                    // Success is reported only once the user data load ends: refreshUserData calls
                    // onSuccess or onError, and this method does not.
                    refreshUserData(onSuccess, onError);
                } else if (onError != null) {
                    // Any answer other than a 200 with a body, including a 401, ends the login
                    // with onError(false) and no token refresh.
                    onError.onComplete(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AuthResponse> call, Throwable t) {
                if (onError != null) {
                    onError.onComplete(false);
                }
            }
        });
    }

    /**
     * Logs in again with the stored user's login, replacing the token only.
     */
    public void reSendAuthData(String login, String password, OnSyncCompleted onSyncCompleted) {
        ServiceGenerator.getApiClient().auth(createAuthRequest(login, password)).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AuthResponse> call, Response<AuthResponse> response) {
                boolean success = response.code() == 200 && response.body() != null;
                // Only the token changes; unlike getAuthData, no user data is loaded afterwards.
                if (success) {
                    DataManager.getInstance().setAuthData(response.body());
                }
                complete(onSyncCompleted, success);
            }

            @Override
            public void onFailure(retrofit2.Call<AuthResponse> call, Throwable t) {
                complete(onSyncCompleted, false);
            }
        });
    }

    /**
     * Trades the refresh token for a new token. When the server refuses it, the user is asked for
     * the password again. Calls made while a refresh runs get that refresh's result.
     */
    public void refreshToken(OnSyncCompleted onSyncCompleted) {
        AuthResponse authData = DataManager.getAuthData();
        // Without stored auth data there is nothing to refresh. false is posted to the main thread
        // and the callback is not queued, so it does not wait for a running refresh.
        if (authData == null) {
            postResult(onSyncCompleted, false);
            return;
        }
        synchronized (tokenRefreshCallbacks) {
            // Queued first, null callbacks included; complete skips nulls when the result is
            // handed out.
            tokenRefreshCallbacks.add(onSyncCompleted);
            // A refresh is already under way, so this caller only waits for its result.
            if (tokenRefreshInProgress) {
                return;
            }
            tokenRefreshInProgress = true;
        }

        RefreshTokenRequest request = new RefreshTokenRequest();
        request.client_id = CLIENT_ID;
        request.grant_type = "refresh_token";
        // Uses the refresh token read at the top of this method; a token stored by a concurrent
        // login after that point is not used.
        request.refresh_token = authData.refresh_token;
        ServiceGenerator.getApiClient().refreshToken(request).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AuthResponse> call, Response<AuthResponse> response) {
                boolean success = response.code() == 200 && response.body() != null;
                if (success) {
                    DataManager.getInstance().setAuthData(response.body());
                } else if (response.code() == 400 || response.code() == 401) {
                    askForPasswordAgain();
                }
                // Every queued caller gets this one result.
                finishTokenRefresh(success);
            }

            @Override
            public void onFailure(retrofit2.Call<AuthResponse> call, Throwable t) {
                finishTokenRefresh(false);
            }
        });
    }

    public void sendRestorePasswordRequest(String mail, OnSyncCompleted onSyncCompleted) {
        ServiceGenerator.getApiClient().restorePassword(new RestorePasswordRequest(mail)).enqueue(new Callback<RestorePasswordResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RestorePasswordResponse> call, Response<RestorePasswordResponse> response) {
                // Success needs a 2xx answer, a body and its success flag set. A 2xx answer whose
                // body says false counts as a failure.
                complete(onSyncCompleted, response.isSuccessful() && response.body() != null && response.body().success);
            }

            @Override
            public void onFailure(retrofit2.Call<RestorePasswordResponse> call, Throwable t) {
                complete(onSyncCompleted, false);
            }
        });
    }

    /**
     * Gives the user's record a new name, mail and password and posts it. On success the mail is
     * the login from now on.
     */
    public void changeLoginPassword(String name, String family, String mail, String password, OnSyncCompleted onSyncCompleted) {
        DataManager dataManager = DataManager.getInstance();
        UserDataContainer userData = dataManager.getUserData();
        // Without a stored profile nothing is written or posted, and false is posted to the main
        // thread.
        if (userData == null || userData.realmGet$me() == null) {
            postResult(onSyncCompleted, false);
            return;
        }
        Me me = userData.realmGet$me();
        Realm realm = me.getRealm();
        // The new values are written locally before the post, in a transaction on the profile's
        // own Realm. A failed post does not undo them.
        realm.beginTransaction();
        me.realmSet$name(name);
        me.realmSet$family(family);
        me.realmSet$mail(mail);
        me.realmSet$password(password);
        realm.commitTransaction();

        // The caller is answered only after the post; on success, setSettingsAfterLogin runs
        // first.
        syncUserData(result -> {
            if (result) {
                dataManager.setSettingsAfterLogin(mail, "");
            }
            complete(onSyncCompleted, result);
        });
    }

    /**
     * The X-Client-Authorization header of the receipt and dump endpoints: the token of the
     * logged-in user, hashed with this client's id.
     */
    public String getXClientAuthHeader() throws NoSuchAlgorithmException {
        AuthResponse authData = DataManager.getAuthData();
        // Without a stored token, the hash covers the client id and a colon alone. The header is
        // still sent, just not tied to a user.
        String token = authData == null || authData.access_token == null ? "" : authData.access_token;
        // The value is the word Bearer followed by the 64-digit lowercase hex SHA-256 of the
        // client id, a colon and the token.
        return "Bearer " + sha256(CLIENT_ID + ":" + token);
    }

    /**
     * The user data as the user JSON (own record and team list), for code that builds a post of it.
     */
    public JsonObjectsCollection.UserDataJson createUserDataJson() {
        JsonObjectsCollection.UserDataJson userDataJson = new JsonObjectsCollection.UserDataJson();
        UserDataContainer userData = DataManager.getInstance().getUserData();
        // Without a stored profile, the JSON keeps whatever values its constructor sets. The
        // password and notify_language are never copied.
        if (userData != null && userData.realmGet$me() != null) {
            Me me = userData.realmGet$me();
            userDataJson.me.uuid = me.realmGet$uuid();
            userDataJson.me.name = me.realmGet$name();
            userDataJson.me.family = me.realmGet$family();
            userDataJson.me.username = me.realmGet$username();
            userDataJson.me.mail = me.realmGet$mail();
            userDataJson.me.country_code = me.realmGet$country_code();
        }
        return userDataJson;
    }

    public JsonObjectsCollection.PostMessageFullJson createPostMessageFullJson() {
        JsonObjectsCollection.PostMessageFullJson message = new JsonObjectsCollection.PostMessageFullJson();
        // translations starts empty rather than null, so callers can add to it at once.
        message.translations = new ArrayList<>();
        return message;
    }

    // * ****************************************************************************************** *
    // *                                      P R E M I U M                                         *
    // * ****************************************************************************************** *

    public Single<JsonObjectsCollection.TestTrialStatus> checkTrialStatus() {
        // The team uuid is read when this method is called, not when the Single is subscribed. As
        // with any Retrofit RxJava Single, nothing is sent until subscription.
        return ServiceGenerator.getApiClient().checkTestTrialStatus(currentTeamUuid());
    }

    public Single<JsonObjectsCollection.TestTrialResult> sendTrialRequest() {
        return ServiceGenerator.getApiClient().requestTestTrial(currentTeamUuid());
    }

    public Single<JsonObjectsCollection.WebAuthResponse> getWebAuthURL() {
        return ServiceGenerator.getApiClient().getWebAuthURL();
    }

    /**
     * The subscription the server answers with is stored for the team; the callback tells whether
     * there was one.
     */
    public void sendPromoCode(String teamUuid, String code, OnSyncCompleted onSyncCompleted) {
        JsonObjectsCollection.PromoCode promoCode = new JsonObjectsCollection.PromoCode();
        promoCode.code = code;
        // The promo code and the purchase token both use subscriptionCallback, so either way the
        // subscription in the answer is stored for teamUuid.
        ServiceGenerator.getApiClient().sendPromoCode(teamUuid, promoCode).enqueue(subscriptionCallback(teamUuid, onSyncCompleted));
    }

    public void sendPurchaseToken(String teamUuid, Purchase purchase, OnSyncCompleted onSyncCompleted) {
        JsonObjectsCollection.PurchaseToken purchaseToken = new JsonObjectsCollection.PurchaseToken();
        purchaseToken.token = purchase.getPurchaseToken();
        // Only the first SKU of the purchase is sent; a purchase with no SKUs sends a null
        // subscriptionId.
        purchaseToken.subscriptionId = purchase.getSkus().isEmpty() ? null : purchase.getSkus().get(0);
        ServiceGenerator.getApiClient().sendPurchaseToken(teamUuid, purchaseToken).enqueue(subscriptionCallback(teamUuid, onSyncCompleted));
    }

    private Callback<Subscription> subscriptionCallback(String teamUuid, OnSyncCompleted onSyncCompleted) {
        return new Callback<Subscription>() {
            @Override
            public void onResponse(retrofit2.Call<Subscription> call, Response<Subscription> response) {
                // Any 2xx answer with a body counts, unlike the login calls, which accept only
                // 200.
                boolean success = response.isSuccessful() && response.body() != null;
                if (success) {
                    DataManager.getInstance().saveTeamBrisabexSubscription(teamUuid, response.body());
                } else {
                    // A 401 starts a background token refresh, but this call is not repeated, so
                    // the caller still gets false.
                    refreshTokenIfUnauthorized(response);
                }
                complete(onSyncCompleted, success);
            }

            @Override
            public void onFailure(retrofit2.Call<Subscription> call, Throwable t) {
                complete(onSyncCompleted, false);
            }
        };
    }

    // * ****************************************************************************************** *
    // *                                 F I L E S   A N D   D A T A                                *
    // * ****************************************************************************************** *

    /**
     * Stores the newest version the server offers (DataManager.setLatestVersion).
     */
    public void checkLatestVersion(OnSyncCompleted onSyncCompleted) {
        ServiceGenerator.getApiClient().getLatestApkVersion().enqueue(new Callback<JsonObjectsCollection.VersionCheckJson>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObjectsCollection.VersionCheckJson> call, Response<JsonObjectsCollection.VersionCheckJson> response) {
                // Only a 200 with a body is stored; otherwise the stored version is left as it
                // was.
                boolean success = response.code() == 200 && response.body() != null;
                if (success) {
                    DataManager.getInstance().setLatestVersion(response.body());
                }
                complete(onSyncCompleted, success);
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObjectsCollection.VersionCheckJson> call, Throwable t) {
                complete(onSyncCompleted, false);
            }
        });
    }

    /**
     * Asks the server for the XLS file of the current team's operations in the chosen period,
     * accounts and project, and hands it to DataManager.storeXlsFileToDisk.
     */
    public void exportXlsFile(StatisticFilterParams.FilterParamsBundle params, OnSyncCompleted onSyncCompleted) {
        JsonObjectsCollection.ExportXlsRequest request = new JsonObjectsCollection.ExportXlsRequest();
        // Missing period ends stay unset. A set end goes as year, month and day joined by dashes,
        // with no time part.
        if (params.beginPeriod != null) {
            request.since = params.beginPeriod.toString("yyyy-MM-dd");
        }
        if (params.endPeriod != null) {
            request.until = params.endPeriod.toString("yyyy-MM-dd");
        }
        // params.accounts is iterated directly, so it must not be null; an empty list adds no
        // accounts.
        for (Account account : params.accounts) {
            request.accounts.add(account.realmGet$uuid());
        }
        if (params.project != null) {
            request.projects.add(params.project.uuid);
        }

        ServiceGenerator.getApiClient().exportXlsFile(currentTeamUuid(), request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    // DataManager.storeXlsFileToDisk reads the body stream and answers the
                    // callback itself; this method does not call it on success.
                    DataManager.getInstance().storeXlsFileToDisk(xlsFileName(response.headers().get("Content-Disposition")),
                            response.body().byteStream(), onSyncCompleted);
                } else {
                    // A 401 also starts a background token refresh, but the export itself is not
                    // repeated.
                    refreshTokenIfUnauthorized(response);
                    complete(onSyncCompleted, false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                complete(onSyncCompleted, false);
            }
        });
    }

    /**
     * Uploads the photo of a receipt draft: the server gives an upload address, the photo is put
     * there and the draft keeps the address as its image_blob (and is then posted with the team).
     * While the upload runs, image_blob is empty; after a failure it is null.
     */
    public void sendReceiptPhotoToServer(String pictureUuid, byte[] picture, OnSyncCompleted onSyncCompleted) {
        DataManager dataManager = DataManager.getInstance();
        // The draft is marked as uploading before any request, so every failing path below has to
        // clear the mark again through uploadFailed.
        dataManager.switchDraftUploadStatus(pictureUuid, true);

        ServiceGenerator.getApiClient().sendRequestForDraftUpload(currentTeamUuid(), new JsonObjectsCollection.DraftUploadRequest())
                .enqueue(new Callback<JsonObjectsCollection.DraftUploadResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<JsonObjectsCollection.DraftUploadResponse> call, Response<JsonObjectsCollection.DraftUploadResponse> response) {
                        // A non-2xx answer, an empty body or a body without uri each end the
                        // upload before the photo is sent.
                        if (!response.isSuccessful() || response.body() == null || response.body().uri == null) {
                            refreshTokenIfUnauthorized(response);
                            uploadFailed();
                            return;
                        }
                        String uri = response.body().uri;
                        // The photo goes as raw bytes in a PUT to the returned address through
                        // plainClient, which adds no Authorization header.
                        Request request = new Request.Builder()
                                .url(uri)
                                .put(RequestBody.create(MediaType.parse("application/octet-stream"), picture))
                                .build();
                        plainClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onResponse(Call call, okhttp3.Response uploadResponse) {
                                // The status is read and the response closed on OkHttp's thread,
                                // before the hop to the main thread.
                                boolean success = uploadResponse.isSuccessful();
                                uploadResponse.close();
                                runOnMain(() -> {
                                    if (success) {
                                        // Only after the PUT succeeds does the draft get the
                                        // address; it is then posted with the team's other pending
                                        // changes.
                                        dataManager.updateDraft(pictureUuid, uri);
                                        complete(onSyncCompleted, true);
                                    } else {
                                        uploadFailed();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnMain(() -> uploadFailed());
                            }
                        });
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JsonObjectsCollection.DraftUploadResponse> call, Throwable t) {
                        uploadFailed();
                    }

                    // Runs on the main thread: the Retrofit callbacks arrive there, and the OkHttp
                    // ones hop there first.
                    private void uploadFailed() {
                        dataManager.switchDraftUploadStatus(pictureUuid, false);
                        complete(onSyncCompleted, false);
                    }
                });
    }

    /**
     * Sends the captured notifications that no rule recognised, with the bank and the user's note.
     */
    public Single<ResponseBody> sendNotificationBundles(List<NotificationBundle> notificationBundles, String bank, String description) {
        // Detached copies are sent, so serializing them does not need an open Realm on the thread
        // that builds the request.
        List<NotificationBundle> copies = DataManager.getRealm().copyFromRealm(notificationBundles);
        return ServiceGenerator.getApiClient().sendNotificationBundles(
                new JsonObjectsCollection.NotificationsPacket(bank, description, copies));
    }

    /**
     * Downloads a file from a full address; the listener gets its content in memory.
     */
    public void downloadImageFromWebAsync(String url, OnImageDownloaded onImageDownloaded) {
        Request request;
        try {
            // OkHttp rejects a malformed or non-HTTP address with IllegalArgumentException. The
            // listener then gets onError on the main thread, and no call is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            runOnMain(onImageDownloaded::onError);
            return;
        }
        plainClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                byte[] read = null;
                try {
                    // A non-2xx answer or a missing body gives null; otherwise the whole body is
                    // read into memory.
                    read = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in every case, also when reading the body failed.
                    response.close();
                }
                // An effectively final copy, so the lambda can capture the result.
                byte[] bytes = read;
                runOnMain(() -> {
                    if (bytes != null) {
                        onImageDownloaded.onDownloaded(new ByteArrayInputStream(bytes));
                    } else {
                        onImageDownloaded.onError();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnMain(onImageDownloaded::onError);
            }
        });
    }

    /**
     * Looks up the receipt of a scanned QR code: the server takes the request, then is asked every
     * few seconds until the receipt is found or the search failed. Failures are reported to the
     * server and end the Single with an error whose message is the server's.
     */
    public Single<ReceiptJsonObjects.ReceiptResponse> checkQrCode(String qrCode) {
        // defer moves the hashing and header building to subscription time, so a
        // NoSuchAlgorithmException ends the Single with an error instead of being thrown from this
        // method.
        return Single.defer(() -> {
            // clientId is the SHA-256 hex of the device's ANDROID_ID. String.valueOf turns a
            // missing id into the text "null" before hashing, so a value is always sent.
            String clientId = sha256(String.valueOf(Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID)));
            String clientAuthorization = getXClientAuthHeader();
            ReceiptJsonObjects.ReceiptRequest request = new ReceiptJsonObjects.ReceiptRequest();
            request.source_qr = qrCode;
            request.provider = RECEIPT_PROVIDER;

            ApiClient apiClient = ServiceGenerator.getApiClient();
            // The first stage registers the request, receiptOrError turns a bad answer into an
            // error, and the first good answer then starts the polling in waitForReceipt.
            return apiClient.queryReceiptFirstStage(clientId, clientAuthorization, request)
                    .flatMap(response -> receiptOrError(response, clientId, clientAuthorization, qrCode))
                    .flatMap(first -> waitForReceipt(apiClient, clientId, clientAuthorization, qrCode,
                            new ReceiptJsonObjects.RepeatContainer(first)));
        });
    }

    private Single<ReceiptJsonObjects.ReceiptResponse> waitForReceipt(ApiClient apiClient, String clientId, String clientAuthorization,
                                                                    String qrCode, ReceiptJsonObjects.RepeatContainer container) {
        // Each step reads the newest answer from the container. The recursion below builds one
        // more Single per poll, so no loop or thread waits.
        ReceiptJsonObjects.ReceiptResponse current = container.extractContent();
        // A first answer already marked done returns at once, without any poll.
        if ("done".equals(current.status)) {
            return Single.just(current);
        }
        if ("failed".equals(current.status) || container.counter >= RECEIPT_REPEAT_COUNT) {
            // Reported with code 200 and no body, since the HTTP answers were fine and only the
            // search status failed. The error message is "Receipt " followed by the status, for
            // example "Receipt failed".
            reportReceiptFailure(clientId, clientAuthorization, qrCode, 200, null, "status " + current.status);
            return Single.error(new IOException("Receipt " + current.status));
        }
        // Worked trace: if the first two answers are neither done nor failed and the third is
        // done, there are two two-second waits and two second-stage queries by current.uuid, and
        // then the third answer is returned.
        return Single.timer(RECEIPT_REPEAT_DELAY_SECONDS, TimeUnit.SECONDS)
                .flatMap(tick -> apiClient.queryReceiptSecondStage(clientId, clientAuthorization, current.uuid))
                .flatMap(response -> receiptOrError(response, clientId, clientAuthorization, qrCode))
                .flatMap(next -> waitForReceipt(apiClient, clientId, clientAuthorization, qrCode, container.updateContent(next)));
    }

    private Single<ReceiptJsonObjects.ReceiptResponse> receiptOrError(Response<ReceiptJsonObjects.ReceiptResponse> response,
                                                                    String clientId, String clientAuthorization, String qrCode) throws IOException {
        // A 2xx answer without a receipt is treated like an HTTP failure, and it is reported too.
        if (response.isSuccessful() && response.body() != null && response.body().receipt != null) {
            return Single.just(response.body());
        }
        refreshTokenIfUnauthorized(response);
        // The error body can be read only once, so it is kept in body for both the report and the
        // message.
        String body = response.errorBody() != null ? response.errorBody().string() : null;
        reportReceiptFailure(clientId, clientAuthorization, qrCode, response.code(), body, "http " + response.code());
        String message = "HTTP " + response.code();
        // Example: a 400 with body {"message":"x"} ends with the message x. A plain-text body, or
        // one without a message key, keeps "HTTP 400". A null body makes the parser throw, and the
        // catch absorbs that too.
        try {
            JsonObject error = JsonParser.parseString(body).getAsJsonObject();
            if (error.has("message")) {
                message = error.get("message").getAsString();
            }
        } catch (RuntimeException ignored) {
        }
        return Single.error(new IOException(message));
    }

    private void reportReceiptFailure(String clientId, String clientAuthorization, String qrCode, int code, String body, String reason) {
        JsonObjectsCollection.FtsErrorReport report = new JsonObjectsCollection.FtsErrorReport();
        report.source_qr = qrCode;
        report.provider = RECEIPT_PROVIDER;
        report.response_code = code;
        report.response_body = body;
        // The app's version name goes with each report.
        report.client_version = BuildConfig.VERSION_NAME;
        report.client_id = clientId;
        report.failure_reason = reason;
        // Nothing waits on this call: both callbacks are empty, so a failed report is dropped and
        // never affects the receipt Single.
        ServiceGenerator.getApiClient().postFtsErrorReport(clientId, clientAuthorization, report).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
            }
        });
    }

    // * ****************************************************************************************** *
    // *                                    T E A M   D A T A                                       *
    // * ****************************************************************************************** *

    /**
     * Collects the team's objects marked needToUpdate: the changed ones as objects, the deleted
     * ones as deleted_objects. Returns null for an unknown team.
     */
    public JsonObjectsCollection.TeamDataJson prepareToPostJsonTeamData(String teamUuid, DataManager dataManager) {
        // Reads the team's managed objects directly, so it must run on a thread where that Realm
        // can be read. SyncManager itself also calls it from unsentChanges, inside a Realm
        // transaction.
        TeamDataContainer teamData = dataManager.getTeamData(teamUuid);
        if (teamData == null) {
            return null;
        }
        // Used to make detached copies of the model types that are posted as they are, without a
        // JSON class of their own.
        Realm realm = teamData.getRealm();
        JsonObjectsCollection.TeamDataJson json = new JsonObjectsCollection.TeamDataJson();
        JsonObjectsCollection.TeamDataJson.PostTeamObjects objects = json.objects;
        JsonObjectsCollection.TeamDataJson.PostTeamDeletedObjects deleted = json.deleted_objects;

        Team info = teamData.realmGet$info();
        // The info is posted only when marked. A deleted team goes as its own uuid in
        // deleted_objects.info, which unsentChanges later maps back to the team uuid.
        if (info != null && info.needToUpdate) {
            if (info.is_deleted) {
                deleted.info = info.uuid;
            } else {
                JsonObjectsCollection.TeamJson teamJson = new JsonObjectsCollection.TeamJson();
                teamJson.uuid = info.uuid;
                teamJson.title = info.title;
                teamJson.month_start = info.month_start;
                teamJson.week_start = info.week_start;
                teamJson.time_zone = info.time_zone;
                teamJson.default_currency_code = info.default_currency_code;
                if (info.colors != null) {
                    teamJson.colors.addAll(info.colors);
                }
                objects.info = teamJson;
            }
        }

        // Each list below follows one rule: unmarked objects are skipped, marked deleted ones go
        // by uuid into deleted_objects, and the rest are copied field by field into their JSON
        // class.
        for (Account account : teamData.realmGet$accounts()) {
            if (!account.needToUpdate) continue;
            if (account.is_deleted) {
                deleted.accounts.add(account.uuid);
                continue;
            }
            JsonObjectsCollection.AccountJson accountJson = new JsonObjectsCollection.AccountJson();
            accountJson.uuid = account.uuid;
            accountJson.name = account.name;
            accountJson.currency_code = account.currency_code;
            accountJson.initial_amount = account.initial_amount;
            // Dates go through formatDate in ServiceGenerator.DATE_FORMAT; a null date stays null.
            accountJson.initial_date = formatDate(account.initial_date);
            accountJson.icon_name = account.icon_name;
            accountJson.icon_uuid = account.icon_uuid;
            accountJson.bank_uuid = account.bank_uuid;
            accountJson.auth_uuid = account.auth_uuid;
            accountJson.auth_login_uuid = account.auth_login_uuid;
            accountJson.country_code = account.country_code;
            accountJson.is_hidden = account.is_hidden;
            accountJson.sort = account.sort;
            objects.accounts.add(accountJson);
        }

        for (Category category : teamData.realmGet$categories()) {
            if (!category.needToUpdate) continue;
            if (category.is_deleted) {
                deleted.categories.add(category.uuid);
                continue;
            }
            JsonObjectsCollection.CategoryJson categoryJson = new JsonObjectsCollection.CategoryJson();
            categoryJson.uuid = category.uuid;
            categoryJson.name = category.name;
            categoryJson.type = category.type;
            categoryJson.icon_name = category.icon_name;
            categoryJson.icon_uuid = category.icon_uuid;
            categoryJson.is_favorite = category.is_favorite;
            categoryJson.is_hidden = category.is_hidden;
            categoryJson.color_rgb = category.color_rgb;
            categoryJson.sort = category.sort;
            categoryJson.parent_uuid = category.parent_uuid;
            categoryJson.is_standard = category.is_standard;
            categoryJson.is_helper = category.is_helper;
            objects.categories.add(categoryJson);
        }

        for (Draft draft : teamData.realmGet$drafts()) {
            if (!draft.needToUpdate) continue;
            if (draft.is_deleted) {
                deleted.drafts.add(draft.uuid);
                continue;
            }
            JsonObjectsCollection.DraftJson draftJson = new JsonObjectsCollection.DraftJson();
            draftJson.uuid = draft.uuid;
            draftJson.image_blob = draft.image_blob;
            draftJson.is_passed = draft.is_passed;
            objects.drafts.add(draftJson);
        }

        for (Plan plan : teamData.realmGet$plans()) {
            if (!plan.needToUpdate) continue;
            if (plan.is_deleted) {
                deleted.plans.add(plan.uuid);
                continue;
            }
            JsonObjectsCollection.PlanJson planJson = new JsonObjectsCollection.PlanJson();
            planJson.uuid = plan.uuid;
            planJson.type = plan.type;
            planJson.amount = plan.amount;
            // when is always a list in the post, empty when the plan has none.
            planJson.when = new ArrayList<>();
            if (plan.when != null) {
                for (RealmString when : plan.when) {
                    planJson.when.add(when.getString());
                }
            }
            planJson.description = plan.description;
            planJson.account_uuid = plan.account_uuid;
            planJson.category_uuid = plan.category_uuid;
            planJson.need_confirm = plan.need_confirm;
            objects.plans.add(planJson);
        }

        for (Target target : teamData.realmGet$targets()) {
            if (!target.needToUpdate) continue;
            if (target.is_deleted) {
                deleted.targets.add(target.uuid);
                continue;
            }
            JsonObjectsCollection.TargetJson targetJson = new JsonObjectsCollection.TargetJson();
            targetJson.uuid = target.uuid;
            targetJson.name = target.name;
            targetJson.amount = target.amount;
            targetJson.currency_code = target.currency_code;
            targetJson.finish_forecast = target.finish_forecast;
            targetJson.finish_date = target.finish_date;
            targetJson.image = target.image;
            targetJson.from_account_uuid = target.from_account_uuid;
            targetJson.to_account_uuid = target.to_account_uuid;
            targetJson.pay_amount = target.pay_amount;
            targetJson.pay_interval = target.pay_interval;
            targetJson.pay_since_date = formatDate(target.pay_since_date);
            targetJson.accumulated_amount = target.accumulated_amount;
            targetJson.use_reserve = target.use_reserve;
            targetJson.image_blob = target.image_blob;
            targetJson.image_content = target.image_content;
            targetJson.image_filename = target.image_filename;
            objects.targets.add(targetJson);
        }

        for (TransactionInfo transaction : teamData.realmGet$transactions()) {
            if (!transaction.needToUpdate) continue;
            if (transaction.is_deleted) {
                deleted.transactions.add(transaction.uuid);
                continue;
            }
            JsonObjectsCollection.TransactionInfoJson transactionJson = new JsonObjectsCollection.TransactionInfoJson();
            transactionJson.uuid = transaction.uuid;
            transactionJson.type = transaction.type;
            // The long millis go out as a formatted date in the device's time zone. The format has
            // no fraction of a second, so a value ending in 1,500 ms is sent as second 1, and
            // MILLIS_ADAPTER reads it back as 1,000 ms.
            transactionJson.date = formatDate(new Date(transaction.date));
            transactionJson.description = transaction.description;
            transactionJson.imported_data_uuid = transaction.imported_data_uuid;
            transactionJson.is_imported = transaction.is_imported;
            transactionJson.account_uuid = transaction.account_uuid;
            transactionJson.account2_uuid = transaction.account2_uuid;
            transactionJson.amount = transaction.amount;
            transactionJson.amount_native = transaction.amount_native;
            transactionJson.amount2 = transaction.amount2;
            transactionJson.amount2_native = transaction.amount2_native;
            transactionJson.currency_code = transaction.currency_code;
            transactionJson.currency_code2 = transaction.currency_code2;
            transactionJson.user_uuid = transaction.user_uuid;
            transactionJson.canDelete = transaction.canDelete;
            transactionJson.canUpdate = transaction.canUpdate;
            transactionJson.category_uuid = transaction.category_uuid;
            transactionJson.project_uuid = transaction.project_uuid;
            transactionJson.image_uuid = transaction.image_uuid;
            transactionJson.geo_lat = transaction.geo_lat;
            transactionJson.geo_lon = transaction.geo_lon;
            transactionJson.link_type = transaction.link_type;
            transactionJson.link_uuid = transaction.link_uuid;
            objects.transactions.add(transactionJson);
        }

        // Access rows have no uuid, so a deletion names the account, user uuid and mail. Kept rows
        // are posted as detached model copies.
        for (AccountAccess access : teamData.realmGet$accounts_access()) {
            if (!access.needToUpdate) continue;
            if (access.is_deleted) {
                JsonObjectsCollection.DeletedAccountAccess deletedAccess = new JsonObjectsCollection.DeletedAccountAccess();
                deletedAccess.account_uuid = access.account_uuid;
                deletedAccess.user_uuid = access.user_uuid;
                deletedAccess.user_mail = access.user_mail;
                deleted.accounts_access.add(deletedAccess);
            } else {
                objects.accounts_access.add(realm.copyFromRealm(access));
            }
        }

        // A deleted participant is named by user uuid and mail; a kept one carries only the uuid
        // and username of its linked user.
        for (TeamParticipant participant : teamData.realmGet$participants()) {
            if (!participant.needToUpdate) continue;
            if (participant.is_deleted) {
                JsonObjectsCollection.DeletedParticipant deletedParticipant = new JsonObjectsCollection.DeletedParticipant();
                deletedParticipant.user_uuid = participant.user_uuid;
                deletedParticipant.user_mail = participant.user_mail;
                deleted.participants.add(deletedParticipant);
                continue;
            }
            JsonObjectsCollection.TeamParticipantJson participantJson = new JsonObjectsCollection.TeamParticipantJson();
            participantJson.user_uuid = participant.user_uuid;
            participantJson.user_mail = participant.user_mail;
            participantJson.role_name = participant.role_name;
            if (participant.user != null) {
                participantJson.user = new JsonObjectsCollection.UserJson();
                participantJson.user.uuid = participant.user.uuid;
                participantJson.user.username = participant.user.username;
            }
            objects.participants.add(participantJson);
        }

        for (LoanAgent agent : teamData.realmGet$loan_agents()) {
            if (!agent.needToUpdate) continue;
            if (agent.is_deleted) {
                deleted.loan_agents.add(agent.uuid);
                continue;
            }
            JsonObjectsCollection.LoanAgentJson agentJson = new JsonObjectsCollection.LoanAgentJson();
            agentJson.uuid = agent.uuid;
            agentJson.name = agent.name;
            agentJson.icon_uuid = agent.icon_uuid;
            objects.loan_agents.add(agentJson);
        }

        for (LoanHistory history : teamData.realmGet$loan_history()) {
            if (!history.needToUpdate) continue;
            if (history.is_deleted) {
                deleted.loan_history.add(history.uuid);
                continue;
            }
            JsonObjectsCollection.LoanHistoryJson historyJson = new JsonObjectsCollection.LoanHistoryJson();
            historyJson.uuid = history.uuid;
            historyJson.type = history.type;
            // Same millis-to-text conversion as the operation dates above.
            historyJson.date = formatDate(new Date(history.date));
            historyJson.amount = history.amount;
            historyJson.account_amount = history.account_amount;
            historyJson.currency_code = history.currency_code;
            historyJson.account_currency_code = history.account_currency_code;
            historyJson.description = history.description;
            historyJson.agent_uuid = history.agent_uuid;
            historyJson.account_uuid = history.account_uuid;
            historyJson.deal_uuid = history.deal_uuid;
            objects.loan_history.add(historyJson);
        }

        // There is no deletion list for loan statuses: the server drops them with their agent.
        for (LoanStatus status : teamData.realmGet$loan_status()) {
            if (!status.needToUpdate || status.is_deleted) continue;
            JsonObjectsCollection.LoanStatusJson statusJson = new JsonObjectsCollection.LoanStatusJson();
            statusJson.currency_code = status.currency_code;
            statusJson.notice_before_days = status.notice_before_days;
            statusJson.notice_to = status.notice_to;
            statusJson.notice_to_name = status.notice_to_name;
            statusJson.agent_uuid = status.agent_uuid;
            statusJson.comment = status.comment;
            statusJson.deadline = status.deadline;
            objects.loan_status.add(statusJson);
        }

        for (Image image : teamData.realmGet$images()) {
            if (!image.needToUpdate) continue;
            if (image.is_deleted) {
                deleted.images.add(image.uuid);
                continue;
            }
            JsonObjectsCollection.ImageJson imageJson = new JsonObjectsCollection.ImageJson();
            imageJson.uuid = image.uuid;
            imageJson.purpose = image.purpose;
            imageJson.url = image.url;
            imageJson.file_size = image.file_size;
            imageJson.created_at = image.created_at;
            imageJson.height = image.height;
            imageJson.width = image.width;
            imageJson.size_type = image.size_type;
            imageJson.file_type = image.file_type;
            imageJson.has_body = image.has_body;
            objects.images.add(imageJson);
        }

        // From here on, the model objects themselves are posted as detached copies, with one uuid
        // deletion list per type.
        for (Project project : teamData.realmGet$projects()) {
            if (!project.needToUpdate) continue;
            if (project.is_deleted) deleted.projects.add(project.uuid);
            else objects.projects.add(realm.copyFromRealm(project));
        }

        for (Receipt receipt : teamData.realmGet$receipts()) {
            if (!receipt.needToUpdate) continue;
            if (receipt.is_deleted) deleted.receipts.add(receipt.uuid);
            else objects.receipts.add(realm.copyFromRealm(receipt));
        }

        // Deleted positions go with their receipt, which has a deletion list.
        for (ReceiptPosition position : teamData.realmGet$receipt_positions()) {
            if (!position.needToUpdate || position.is_deleted) continue;
            objects.receipt_positions.add(realm.copyFromRealm(position));
        }

        for (TransferExtra extra : teamData.realmGet$transfer_extras()) {
            if (!extra.needToUpdate) continue;
            if (extra.is_deleted) deleted.transfer_extras.add(extra.uuid);
            else objects.transfer_extras.add(realm.copyFromRealm(extra));
        }

        for (ShopList shopList : teamData.realmGet$shop_lists()) {
            if (!shopList.needToUpdate) continue;
            if (shopList.is_deleted) deleted.shop_lists.add(shopList.uuid);
            else objects.shop_lists.add(realm.copyFromRealm(shopList));
        }

        for (ShopItem shopItem : teamData.realmGet$shop_items()) {
            if (!shopItem.needToUpdate) continue;
            if (shopItem.is_deleted) deleted.shop_items.add(shopItem.uuid);
            else objects.shop_items.add(realm.copyFromRealm(shopItem));
        }

        for (Good good : teamData.realmGet$goods()) {
            if (!good.needToUpdate) continue;
            if (good.is_deleted) deleted.goods.add(good.uuid);
            else objects.goods.add(realm.copyFromRealm(good));
        }

        for (BudgetEntry entry : teamData.realmGet$budget_entries()) {
            if (!entry.needToUpdate) continue;
            if (entry.is_deleted) deleted.budget_entries.add(entry.uuid);
            else objects.budget_entries.add(realm.copyFromRealm(entry));
        }

        for (BudgetPeriod period : teamData.realmGet$budget_periods()) {
            if (!period.needToUpdate) continue;
            if (period.is_deleted) deleted.budget_periods.add(period.uuid);
            else objects.budget_periods.add(realm.copyFromRealm(period));
        }

        // Deletions of this type name the period and category pair, because a row is identified by
        // both.
        for (BudgetPeriodCategory periodCategory : teamData.realmGet$budget_period_categories()) {
            if (!periodCategory.needToUpdate) continue;
            if (periodCategory.is_deleted) {
                deleted.budget_period_categories.add(new JsonObjectsCollection.DeletedBudgetPeriodCategory(
                        periodCategory.period_uuid, periodCategory.category_uuid));
            } else {
                objects.budget_period_categories.add(realm.copyFromRealm(periodCategory));
            }
        }

        for (AccountsMention mention : teamData.realmGet$accounts_mentions()) {
            if (!mention.needToUpdate) continue;
            if (mention.is_deleted) deleted.accounts_mentions.add(mention.uuid);
            else objects.accounts_mentions.add(realm.copyFromRealm(mention));
        }

        // Stored on this thread so postAndGetTeamData can pick it up after the post. Every call
        // overwrites it, the one in unsentChanges included.
        preparedChanges.set(entries(json));
        return json;
    }

    /**
     * Merges the team changes fetched since the stored revision into the stored team: deleted
     * objects are removed, changed ones stored in place of the local ones, the operations'
     * links to category, user and accounts set again, and the revision and subscription taken over.
     * A local object (or the team's info) with changes that the team's last finished post didn't
     * carry keeps them, marked for the next post. onSuccess runs on the main thread once it is stored.
     */
    public void parseTeamData(TeamDataContainer changes, JsonObjectsCollection.GetDeletedTeamDataJson deleted,
                              String teamUuid, Realm.Transaction.OnSuccess onSuccess) {
        DataManager dataManager = DataManager.getInstance();
        // Read on the calling thread before the async transaction; it is saved only after the
        // commit, in the success callback.
        Subscription subscription = changes.realmGet$subscription();
        // The team's last finished post, read once; entries recorded later by another sync do not
        // change this merge.
        Set<JsonElement> posted = postedChanges.get(teamUuid);

        DataManager.getRealm().executeTransactionAsync(realm -> {
            TeamDataContainer teamData = dataManager.getTeamData(teamUuid);
            // Nothing is merged for a team that is not stored here, yet the success callback still
            // runs and the subscription is still saved.
            if (teamData == null) {
                return;
            }
            // Computed before anything is deleted or replaced, so it reflects the local state.
            // Example: account A was posted, then edited again; its JSON now differs from the
            // posted entry, so A is unsent and keeps the local edit. An A left unchanged since the
            // post matches its posted entry and takes the server's version.
            Set<String> unsent = unsentChanges(teamUuid, posted);

            // Server deletions apply to every object they name, including objects with unsent
            // local edits; only updates are filtered by unsent.
            if (deleted != null) {
                deleteByUuid(teamData.realmGet$accounts(), deleted.accounts);
                // Categories are removed through DataManager.getCategoryByUuidList instead of
                // deleteByUuid.
                if (deleted.categories != null && deleted.categories.length > 0) {
                    dataManager.getCategoryByUuidList(teamData, deleted.categories).deleteAllFromRealm();
                }
                deleteByUuid(teamData.realmGet$drafts(), deleted.drafts);
                deleteByUuid(teamData.realmGet$plans(), deleted.plans);
                deleteByUuid(teamData.realmGet$targets(), deleted.targets);
                deleteByUuid(teamData.realmGet$transactions(), deleted.transactions);
                deleteByUuid(teamData.realmGet$loan_agents(), deleted.loan_agents);
                deleteByUuid(teamData.realmGet$loan_history(), deleted.loan_history);
                deleteByUuid(teamData.realmGet$images(), deleted.images);
                deleteByUuid(teamData.realmGet$projects(), deleted.projects);
                deleteByUuid(teamData.realmGet$receipts(), deleted.receipts);
                deleteByUuid(teamData.realmGet$transfer_extras(), deleted.transfer_extras);
                deleteByUuid(teamData.realmGet$shop_lists(), deleted.shop_lists);
                deleteByUuid(teamData.realmGet$shop_items(), deleted.shop_items);
                deleteByUuid(teamData.realmGet$goods(), deleted.goods);
                deleteByUuid(teamData.realmGet$budget_entries(), deleted.budget_entries);
                deleteByUuid(teamData.realmGet$budget_periods(), deleted.budget_periods);
                deleteByUuid(teamData.realmGet$accounts_mentions(), deleted.accounts_mentions);

                if (deleted.participants != null) {
                    for (String participant : deleted.participants) {
                        // Each deleted participant is a single string, matched against both
                        // user_mail and user_uuid.
                        deleteParticipant(teamData, participant, participant);
                    }
                }
                if (deleted.accounts_access != null) {
                    for (JsonObjectsCollection.DeletedAccountAccess access : deleted.accounts_access) {
                        deleteAccountAccess(teamData, access.account_uuid, access.user_mail, access.user_uuid);
                    }
                }
                if (deleted.loan_status != null) {
                    for (JsonObjectsCollection.GetDeletedTeamDataJson.DeletedLoanStatusJson status : deleted.loan_status) {
                        deleteLoanStatus(teamData, status.agent_uuid, status.currency_code);
                    }
                }
                if (deleted.receipt_positions != null) {
                    for (ReceiptPosition position : deleted.receipt_positions) {
                        deleteReceiptPosition(teamData, position.receipt_uuid, position.index);
                    }
                }
                if (deleted.budget_period_categories != null) {
                    for (JsonObjectsCollection.DeletedBudgetPeriodCategory periodCategory : deleted.budget_period_categories) {
                        deleteBudgetPeriodCategory(teamData, periodCategory.period_uuid, periodCategory.category_uuid);
                    }
                }
            }

            // The team's info is replaced unless it has unsent changes, which unsentChanges
            // records under the team uuid.
            if (changes.realmGet$info() != null && !unsent.contains(teamUuid)) {
                teamData.realmSet$info(realm.copyToRealmOrUpdate(changes.realmGet$info()));
            }

            // upsert writes each changed object by primary key and then restores the unsent local
            // ones.
            upsert(realm, teamData.realmGet$accounts(), changes.realmGet$accounts(), unsent);
            upsert(realm, teamData.realmGet$categories(), changes.realmGet$categories(), unsent);
            upsert(realm, teamData.realmGet$drafts(), changes.realmGet$drafts(), unsent);
            upsert(realm, teamData.realmGet$plans(), changes.realmGet$plans(), unsent);
            upsert(realm, teamData.realmGet$targets(), changes.realmGet$targets(), unsent);
            upsert(realm, teamData.realmGet$loan_agents(), changes.realmGet$loan_agents(), unsent);
            upsert(realm, teamData.realmGet$loan_history(), changes.realmGet$loan_history(), unsent);
            upsert(realm, teamData.realmGet$images(), changes.realmGet$images(), unsent);
            upsert(realm, teamData.realmGet$projects(), changes.realmGet$projects(), unsent);
            upsert(realm, teamData.realmGet$receipts(), changes.realmGet$receipts(), unsent);
            upsert(realm, teamData.realmGet$transfer_extras(), changes.realmGet$transfer_extras(), unsent);
            upsert(realm, teamData.realmGet$shop_lists(), changes.realmGet$shop_lists(), unsent);
            upsert(realm, teamData.realmGet$shop_items(), changes.realmGet$shop_items(), unsent);
            upsert(realm, teamData.realmGet$goods(), changes.realmGet$goods(), unsent);
            upsert(realm, teamData.realmGet$budget_entries(), changes.realmGet$budget_entries(), unsent);
            upsert(realm, teamData.realmGet$budget_periods(), changes.realmGet$budget_periods(), unsent);
            upsert(realm, teamData.realmGet$accounts_mentions(), changes.realmGet$accounts_mentions(), unsent);

            // Objects without a primary key replace the local one of the same key.
            if (changes.realmGet$participants() != null) {
                // Deleting before adding keeps one row per key. These keyless types are not
                // filtered by unsent, so the server's version always wins.
                for (TeamParticipant participant : changes.realmGet$participants()) {
                    deleteParticipant(teamData, participant.user_mail, participant.user_uuid);
                    teamData.realmGet$participants().add(realm.copyToRealm(participant));
                }
            }
            if (changes.realmGet$accounts_access() != null) {
                for (AccountAccess access : changes.realmGet$accounts_access()) {
                    deleteAccountAccess(teamData, access.account_uuid, access.user_mail, access.user_uuid);
                    teamData.realmGet$accounts_access().add(realm.copyToRealm(access));
                }
            }
            if (changes.realmGet$loan_status() != null) {
                for (LoanStatus status : changes.realmGet$loan_status()) {
                    deleteLoanStatus(teamData, status.agent_uuid, status.currency_code);
                    teamData.realmGet$loan_status().add(realm.copyToRealm(status));
                }
            }
            if (changes.realmGet$receipt_positions() != null) {
                for (ReceiptPosition position : changes.realmGet$receipt_positions()) {
                    deleteReceiptPosition(teamData, position.receipt_uuid, position.index);
                    teamData.realmGet$receipt_positions().add(realm.copyToRealm(position));
                }
            }
            if (changes.realmGet$budget_period_categories() != null) {
                for (BudgetPeriodCategory periodCategory : changes.realmGet$budget_period_categories()) {
                    deleteBudgetPeriodCategory(teamData, periodCategory.period_uuid, periodCategory.category_uuid);
                    teamData.realmGet$budget_period_categories().add(realm.copyToRealm(periodCategory));
                }
            }

            // Operations come last, so the objects they link to are in place.
            if (changes.realmGet$transactions() != null) {
                // A lookup cache shared by all operations of this merge, so a category or account
                // used by many operations is queried only once.
                HashMap<String, RealmObject> map = new HashMap<>();
                for (TransactionInfo change : changes.realmGet$transactions()) {
                    // An operation with unsent changes is skipped entirely here, not written and
                    // then restored as in upsert.
                    if (unsent.contains(change.realmGet$uuid())) {
                        continue;
                    }
                    TransactionInfo transaction = realm.copyToRealmOrUpdate(change);
                    // copyToRealmOrUpdate updates an operation that is already stored in place;
                    // the contains check keeps the team's list from holding it twice.
                    if (!teamData.realmGet$transactions().contains(transaction)) {
                        teamData.realmGet$transactions().add(transaction);
                    }
                    // The links are rebuilt from the uuid fields the server sent. A null uuid
                    // clears a link, and a uuid that is not found sets it to null.
                    transaction.realmSet$category_Realm(FieldUpdater.updateCategory(teamData, map,
                            transaction.realmGet$category_Realm(), transaction.realmGet$category_uuid()));
                    transaction.realmSet$user_Realm(FieldUpdater.updateUser(teamData, map,
                            transaction.realmGet$user_Realm(), transaction.realmGet$user_uuid()));
                    transaction.realmSet$account_Realm(FieldUpdater.updateAccount(teamData, map,
                            transaction.realmGet$account_Realm(), transaction.realmGet$account_uuid()));
                    transaction.realmSet$accountTwo_Realm(FieldUpdater.updateAccount(teamData, map,
                            transaction.realmGet$accountTwo_Realm(), transaction.realmGet$account2_uuid()));
                }
            }

            // The revision is taken over last, inside the same transaction, so the next fetch asks
            // from it only if the whole merge committed.
            teamData.realmSet$revision(changes.realmGet$revision());
        }, () -> {
            if (subscription != null) {
                // Saved after the commit, in the success callback, outside the merge transaction.
                dataManager.saveTeamBrisabexSubscription(teamUuid, subscription);
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    private static <E extends RealmObject> void upsert(Realm realm, RealmList<E> local, RealmList<E> changes, Set<String> unsent) {
        if (changes == null) {
            return;
        }
        // Detached copies of the local objects with unsent changes, taken before the server's
        // versions overwrite them. With no unsent uuids, no query runs.
        List<E> kept = unsent.isEmpty() ? new ArrayList<>()
                : realm.copyFromRealm(local.where().in("uuid", unsent.toArray(new String[0])).findAll());
        for (E change : changes) {
            // Replaces the stored object with the same primary key, or stores a new one. The
            // contains check keeps the local list free of duplicates.
            E object = realm.copyToRealmOrUpdate(change);
            if (!local.contains(object)) {
                local.add(object);
            }
        }
        // Writing the kept copies back undoes the server's version for exactly those objects.
        // Example: unsent is {A}, local A has amount 5, the server sends A with 7 and a new B; A
        // ends at 5 and B is added.
        realm.copyToRealmOrUpdate(kept);
    }

    /**
     * The uuids of the team's objects (the team's own for its info) with changes that the given
     * post didn't carry as they are now: made after it was put together, or never posted.
     */
    private Set<String> unsentChanges(String teamUuid, Set<JsonElement> posted) {
        Set<String> unsent = new HashSet<>();
        // The current pending post is built again and compared entry by entry. Gson's JsonElement
        // equality is structural, so an unchanged object matches its posted entry.
        for (JsonElement entry : entries(prepareToPostJsonTeamData(teamUuid, DataManager.getInstance()))) {
            if (posted != null && posted.contains(entry)) continue;
            // A primitive entry is a deletion uuid. An object entry counts by its top-level uuid,
            // and one without a uuid adds nothing.
            if (entry.isJsonPrimitive()) unsent.add(entry.getAsString());
            else if (entry.getAsJsonObject().has("uuid")) unsent.add(entry.getAsJsonObject().get("uuid").getAsString());
        }
        return unsent;
    }

    /**
     * Each object and each deletion of a team post as JSON (a deletion is its uuid).
     */
    private static Set<JsonElement> entries(JsonObjectsCollection.TeamDataJson json) {
        Set<JsonElement> entries = new HashSet<>();
        if (json == null) {
            // An unknown team gives no entries.
            return entries;
        }
        // A plain Gson, not ServiceGenerator's, builds both the posted snapshot and the current
        // one, so the two compare on the same terms. By default it drops null fields.
        JsonObject tree = new Gson().toJsonTree(json).getAsJsonObject();
        for (String part : new String[]{"objects", "deleted_objects"}) {
            for (Map.Entry<String, JsonElement> list : tree.getAsJsonObject(part).entrySet()) {
                // Lists are flattened into single entries, and a single value such as the info
                // object or the deleted info uuid goes in as it is. Identical entries collapse
                // into one, since this is a set.
                if (list.getValue().isJsonArray()) list.getValue().getAsJsonArray().forEach(entries::add);
                else entries.add(list.getValue());
            }
        }
        return entries;
    }

    private static <E extends RealmObject> void deleteByUuid(RealmList<E> local, String[] uuids) {
        // Skipped for null or empty arrays, so no empty in() query is built.
        if (uuids != null && uuids.length > 0) {
            local.where().in("uuid", uuids).findAll().deleteAllFromRealm();
        }
    }

    private static void deleteParticipant(TeamDataContainer teamData, String mail, String userUuid) {
        // isNotNull guards each side, because equalTo with null would match every row whose field
        // is null. Example: an incoming participant with mail null and uuid U deletes only the
        // rows with user_uuid U.
        teamData.realmGet$participants().where()
                .beginGroup()
                    .isNotNull("user_mail")
                    .equalTo("user_mail", mail)
                    .or()
                    .isNotNull("user_uuid")
                    .equalTo("user_uuid", userUuid)
                .endGroup()
                .findAll().deleteAllFromRealm();
    }

    private static void deleteAccountAccess(TeamDataContainer teamData, String accountUuid, String mail, String userUuid) {
        // Same either-key match as deleteParticipant, limited to rows of the given account.
        teamData.realmGet$accounts_access().where()
                .beginGroup()
                    .isNotNull("user_mail")
                    .equalTo("user_mail", mail)
                    .or()
                    .isNotNull("user_uuid")
                    .equalTo("user_uuid", userUuid)
                .endGroup()
                .equalTo("account_uuid", accountUuid)
                .findAll().deleteAllFromRealm();
    }

    private static void deleteLoanStatus(TeamDataContainer teamData, String agentUuid, String currencyCode) {
        // A loan status is matched by agent and currency, and both must match.
        teamData.realmGet$loan_status().where()
                .equalTo("agent_uuid", agentUuid)
                .equalTo("currency_code", currencyCode)
                .findAll().deleteAllFromRealm();
    }

    private static void deleteReceiptPosition(TeamDataContainer teamData, String receiptUuid, Long index) {
        // A receipt position is matched by its receipt and its index within that receipt.
        teamData.realmGet$receipt_positions().where()
                .equalTo("receipt_uuid", receiptUuid)
                .equalTo("index", index)
                .findAll().deleteAllFromRealm();
    }

    private static void deleteBudgetPeriodCategory(TeamDataContainer teamData, String periodUuid, String categoryUuid) {
        // A period category row is matched by both uuids.
        teamData.realmGet$budget_period_categories().where()
                .equalTo("period_uuid", periodUuid)
                .equalTo("category_uuid", categoryUuid)
                .findAll().deleteAllFromRealm();
    }

    /**
     * Finds the objects an operation links to by their uuids. The map, when given, keeps what was
     * found for the next operations of the same team.
     */
    static class FieldUpdater {

        static Category updateCategory(TeamDataContainer teamData, Map<String, RealmObject> map, Category current, String uuid) {
            // Without a uuid, the link is cleared.
            if (uuid == null) return null;
            // A still-valid link to the same uuid is kept without a query.
            if (current != null && current.isValid() && uuid.equals(current.realmGet$uuid())) return current;
            // The type prefix keeps a category and an account with the same uuid apart in the
            // shared map.
            String key = "category:" + uuid;
            // containsKey also finds stored nulls, so a uuid that was not found once is not
            // searched again in this merge.
            if (map != null && map.containsKey(key)) return (Category) map.get(key);
            Category category = teamData.realmGet$categories().where().equalTo("uuid", uuid).findFirst();
            if (map != null) map.put(key, category);
            return category;
        }

        static User updateUser(TeamDataContainer teamData, Map<String, RealmObject> map, User current, String uuid) {
            if (uuid == null) return null;
            if (current != null && current.isValid() && uuid.equals(current.realmGet$uuid())) return current;
            String key = "user:" + uuid;
            if (map != null && map.containsKey(key)) return (User) map.get(key);
            // Users are not searched directly: the first participant with that user_uuid supplies
            // its linked user, or null if there is none.
            TeamParticipant participant = teamData.realmGet$participants().where().equalTo("user_uuid", uuid).findFirst();
            User user = participant != null ? participant.realmGet$user() : null;
            if (map != null) map.put(key, user);
            return user;
        }

        static Account updateAccount(TeamDataContainer teamData, Map<String, RealmObject> map, Account current, String uuid) {
            if (uuid == null) return null;
            if (current != null && current.isValid() && uuid.equals(current.realmGet$uuid())) return current;
            String key = "account:" + uuid;
            if (map != null && map.containsKey(key)) return (Account) map.get(key);
            Account account = teamData.realmGet$accounts().where().equalTo("uuid", uuid).findFirst();
            if (map != null) map.put(key, account);
            return account;
        }
    }

    // * ****************************************************************************************** *
    // *                                        H E L P E R S                                       *
    // * ****************************************************************************************** *

    private static AuthRequest createAuthRequest(String login, String password) {
        AuthRequest request = new AuthRequest();
        // A password grant, using the same client id as the refresh request.
        request.grant_type = "password";
        request.client_id = CLIENT_ID;
        request.username = login;
        request.password = password;
        return request;
    }

    private void finishTokenRefresh(boolean success) {
        List<OnSyncCompleted> callbacks;
        synchronized (tokenRefreshCallbacks) {
            // Copied, cleared and unflagged under the lock, then called outside it, so a callback
            // can start a new refresh at once.
            callbacks = new ArrayList<>(tokenRefreshCallbacks);
            tokenRefreshCallbacks.clear();
            tokenRefreshInProgress = false;
        }
        for (OnSyncCompleted callback : callbacks) {
            complete(callback, success);
        }
    }

    /**
     * The refresh token is refused: the dialog logs in again with the stored login.
     */
    private void askForPasswordAgain() {
        MainActivity activity = App.getInstance().getWeakMainActivity();
        String tag = DialogLoginPasswordReEnter.class.getName();
        // Shown only when the main activity is available and no dialog with this tag is showing,
        // so repeated refusals do not stack dialogs.
        if (activity != null && activity.getFragmentManager().findFragmentByTag(tag) == null) {
            new DialogLoginPasswordReEnter().customShowAllowingStateLoss(activity.getFragmentManager(), tag);
        }
    }

    private void refreshTokenIfUnauthorized(Response<?> response) {
        if (response.code() == 401) {
            // Starts a refresh with no callback; if a refresh is already running, this call just
            // joins it.
            refreshToken(null);
        }
    }

    private static String currentTeamUuid() {
        // The current team setting, read anew on each call.
        return DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENT_TEAM);
    }

    /**
     * The name from a Content-Disposition header, or "export.xls".
     */
    private static String xlsFileName(String contentDisposition) {
        if (contentDisposition != null) {
            // Example: attachment; filename="report.xls" gives report.xls, and filename=data.xls;
            // gives data.xls. A header without filename= falls back to export.xls.
            Matcher matcher = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return "export.xls";
    }

    private static String formatDate(Date date) {
        // A new formatter on each call, since a SimpleDateFormat must not be shared between
        // threads. Locale.US keeps the digits ASCII.
        return date == null ? null : new SimpleDateFormat(ServiceGenerator.DATE_FORMAT, Locale.US).format(date);
    }

    private static String sha256(String value) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // %02x writes two digits per byte with a leading zero: 10 gives 0a and -1 gives ff, so
            // 32 bytes always give 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Counts a started sync; the returned runnable ends it (once, however often it runs).
     */
    private Runnable syncStarted() {
        runningSyncs.incrementAndGet();
        // A flag per sync, so running the returned runnable more than once counts down only once.
        AtomicBoolean finished = new AtomicBoolean();
        return () -> {
            if (finished.compareAndSet(false, true) && runningSyncs.decrementAndGet() == 0 && onSyncFinishCallback != null) {
                // The slot is cleared before the callback runs, so a callback that sets a new one
                // keeps it.
                Runnable callback = onSyncFinishCallback;
                onSyncFinishCallback = null;
                callback.run();
            }
        };
    }

    private static OnSyncCompleted tracked(Runnable finish, OnSyncCompleted onSyncCompleted) {
        return result -> {
            // The caller's callback runs first and finish second, so the finish callback sees the
            // caller's work done.
            if (onSyncCompleted != null) {
                onSyncCompleted.onComplete(result);
            }
            finish.run();
        };
    }

    private static void complete(OnSyncCompleted onSyncCompleted, boolean result) {
        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(result);
        }
    }

    private void postResult(OnSyncCompleted onSyncCompleted, boolean result) {
        // Hops to the main thread when called from a worker thread.
        runOnMain(() -> complete(onSyncCompleted, result));
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, synchronously; elsewhere it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
