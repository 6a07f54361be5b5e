/*
 * Declares the server's HTTP endpoints as a Retrofit interface. It covers sign-in and token
 * refresh, data synchronisation, subscriptions, bank connections, receipt lookups, exports and
 * diagnostic uploads. Methods returning Call do nothing until the caller executes or enqueues the
 * call, and Single methods send their request when subscribed. User, global, platform and team
 * data each have a fetch method, and global, platform and team also have a since-revision variant.
 * The user and team posts return TicketJson, which a matching check method fetches by uuid. The
 * receipt and dump endpoints take the X-Client-Id and X-Client-Authorization headers as explicit
 * arguments.
 */
package net.brisabex.android_v2.model.api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthRequest;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.api.jsonObjects.auth.RefreshTokenRequest;
import net.brisabex.android_v2.model.api.jsonObjects.authReg.AuthRegRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RegRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RegResponse;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RestorePasswordRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RestorePasswordResponse;
import net.brisabex.android_v2.model.bankIntegration.jsonObjects.JsonObjects;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.view.fragments.settings.childs.CheckAmounts;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiClient {

    /**
     * auth, authReg and refreshToken all post to the same token path and differ only in body type,
     * so the server must tell the requests apart by their content.
     */
    @POST("/oauth2/token")
    Call<AuthResponse> auth(@Body AuthRequest auth);

    @POST("/oauth2/token")
    Call<AuthResponse> authReg(@Body AuthRegRequest auth);

    @POST("/api/v1/sign-up")
    Call<RegResponse> reg(@Body RegRequest reg);

    @POST("/api/v1/password-reset-request")
    Call<RestorePasswordResponse> restorePassword(@Body RestorePasswordRequest auth);

    @GET("/api/v1/sso-token")
    Call<JsonObjectsCollection.SsoToken> getSsoToken();

    @POST("/oauth2/token")
    Call<AuthResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    @GET("/api/v2/sync/user")
    Call<JsonObjectsCollection.GetUserDataTopLevelJson> getUser();

    /**
     * The overload without a revision fetches all global data; the one with a revision fetches the
     * changes since it. Platform and team data follow the same pairing.
     */
    @GET("/api/v3/sync/global")
    Call<JsonObjectsCollection.GetGlobalDataTopLevelJson> getGlobal();

    @GET("/api/v3/sync/global/since/{revision}")
    Call<JsonObjectsCollection.GetGlobalDataTopLevelJson> getGlobal(@Path("revision") String revision);

    @GET("/api/v3/sync/platform/android")
    Call<JsonObjectsCollection.GetPlatformDataTopLevelJson> getPlatformData();

    @GET("/api/v3/sync/platform/android/since/{revision}")
    Call<JsonObjectsCollection.GetPlatformDataTopLevelJson> getPlatformData(@Path("revision") String revision);

    /**
     * The team uuid is sent as a path segment, which Retrofit URL-encodes by default.
     */
    @GET("/api/v3/sync/team/{team_uuid}")
    Call<JsonObjectsCollection.GetTeamDataTopLevelJson> getTeamDataFull(@Path("team_uuid") String teams_id);

    @GET("/api/v3/sync/team/{team_uuid}/since/{revision}")
    Call<JsonObjectsCollection.GetTeamDataTopLevelJson> getTeamDataRevision(@Path("team_uuid") String teams_id,
                                                      @Path("revision") String revision);

    /**
     * checkUserDataTicket takes a ticket uuid and returns the same TicketJson type as this post.
     * postTeamData and checkTeamDataTicket form the same pair for team data.
     */
    @POST("/api/v2/sync/user")
    Call<JsonObjectsCollection.TicketJson> postUserData(@Body JsonObjectsCollection.PostUserDataJson arguments);

    @GET("/api/v2/sync/user/ticket/{uuid}")
    Call<JsonObjectsCollection.TicketJson> checkUserDataTicket(@Path("uuid") String ticketUuid);

    @POST("/api/v3/sync/team/{team_uuid}")
    Call<JsonObjectsCollection.TicketJson> postTeamData(@Path("team_uuid") String teams_id, @Body JsonObjectsCollection.TeamDataJson arguments);

    @GET("/api/v3/sync/team/{team_uuid}/ticket/{ticket_uuid}")
    Call<JsonObjectsCollection.TicketJson> checkTeamDataTicket(@Path("team_uuid") String teams_id, @Path("ticket_uuid") String ticketUuid);

    /**
     * Sends the image as a raw RequestBody, so its content type comes from the body the caller
     * builds. The reply reuses TicketJson.
     */
    @PUT("/api/v3/sync/team/{teamUuid}/image/{imageUuid}")
    Call<JsonObjectsCollection.TicketJson> uploadImageBinary(@Path("teamUuid") String teams_id, @Path("imageUuid") String imageid, @Body RequestBody binaryBody);

    @GET("/api/v2/app-update/net.brisabex.android_v2")
    Call<JsonObjectsCollection.VersionCheckJson> getLatestApkVersion();

    /**
     * With the RxJava adapter, a Single emits an error signal for a non-2xx status instead of a
     * value.
     */
    @GET("/api/v2/subscription/testing-trial/{teamUuid}")
    Single<JsonObjectsCollection.TestTrialStatus> checkTestTrialStatus(@Path("teamUuid") String teamUuid);

    /**
     * PATCH without a body: the team uuid in the path is the only input.
     */
    @PATCH("/api/v2/subscription/testing-trial/{teamUuid}")
    Single<JsonObjectsCollection.TestTrialResult> requestTestTrial(@Path("teamUuid") String teamUuid);

    @PATCH("/api/v2/subscription/apply-promo-code/{team_uuid}")
    Call<Subscription> sendPromoCode(@Path("team_uuid") String teams_id, @Body JsonObjectsCollection.PromoCode arguments);

    @POST("/api/v2/subscribe/google-play/team/{team_uuid}")
    Call<Subscription> sendPurchaseToken(@Path("team_uuid") String teams_id, @Body JsonObjectsCollection.PurchaseToken arguments);

    @GET("/api/v2/bank/auth/init/{handler_name}")
    Call<JsonObjects.HandlerDetails> getHandlerDetails(@Path("handler_name") String handlerName);

    @POST("/api/v2/bank/auth/{handler_name}")
    Call<JsonObjects.BankIntegrationResponse> postBankFormData(@Path("handler_name") String handlerName, @Body JsonObject arguments);

    /**
     * Header values are supplied on each call, and Retrofit leaves out a header whose value is
     * null.
     */
    @GET("/api/v2/qr-auth")
    Call<JsonObjectsCollection.PhonesPool> getPhonesPool(@Query("provider") String provider,
                                   @Header("X-Client-Id") String imeiHash,
                                   @Header("X-Client-Authorization") String bearerToken);

    /**
     * Call<Void> discards any response body, so the caller only learns whether the request
     * succeeded or failed.
     */
    @POST("/api/v2/qr-failure")
    Call<Void> postFtsErrorReport(@Header("X-Client-Id") String imeiHash,
                                  @Header("X-Client-Authorization") String bearerToken,
                                  @Body JsonObjectsCollection.FtsErrorReport ftsErrorReport);

    /**
     * Wrapping the body in Response makes non-2xx replies arrive as values rather than errors, so
     * callers must check the status themselves. The second stage fetches the same ReceiptResponse
     * type by the uuid in its path.
     */
    @POST("/api/v2/qr-fetch")
    Single<Response<ReceiptJsonObjects.ReceiptResponse>> queryReceiptFirstStage(@Header("X-Client-Id") String imeiHash,
                                                             @Header("X-Client-Authorization") String bearerToken,
                                                             @Body ReceiptJsonObjects.ReceiptRequest request);

    @GET("/api/v2/qr-fetch/{response_uuid}")
    Single<Response<ReceiptJsonObjects.ReceiptResponse>> queryReceiptSecondStage(@Header("X-Client-Id") String imeiHash,
                                                              @Header("X-Client-Authorization") String bearerToken,
                                                              @Path("response_uuid") String responseUuid);

    @POST("/api/v2/bank/auth/{login_uuid}/interactive")
    Call<JsonObjects.BankIntegrationResponse> postInteractiveFormData(@Path("login_uuid") String loginUuid, @Body JsonObject arguments);

    @GET("/api/v2/bank/auth/{login_uuid}/interactive")
    Call<JsonObjects.HandlerDetails.FormData> getInteractiveDetails(@Path("login_uuid") String loginUuid);

    /**
     * ResponseBody returns the raw bytes unparsed, leaving the caller to read and close the
     * stream.
     */
    @POST("/api/v2/analysis/export/team/{teamUuid}/xls")
    Call<ResponseBody> exportXlsFile(@Path("teamUuid") String teamUuid, @Body JsonObjectsCollection.ExportXlsRequest arguments);

    @POST("/api/v2/bank/auth/{login_uuid}/reconnect")
    Call<JsonObjects.BankIntegrationResponse> postReconnectFormData(@Path("login_uuid") String loginUuid, @Body JsonObject arguments);

    /**
     * Paired with putDatabaseDump, which uploads a raw RequestBody under a file uuid in its path
     * and carries the same two headers.
     */
    @POST("/api/v2/dump-file")
    Call<JsonObjectsCollection.DatabaseDumpResponse> sendRequestForDbDump(@Header("X-Client-Id") String imeiHash,
                                                    @Header("X-Client-Authorization") String bearerToken,
                                                    @Body JsonObjectsCollection.DatabaseDumpRequest request);

    @PUT("/api/v2/dump-file/{file_uuid}")
    Call<JsonObjectsCollection.DatabasePutResponse> putDatabaseDump(@Header("X-Client-Id") String imeiHash,
                                              @Header("X-Client-Authorization") String bearerToken,
                                              @Path("file_uuid") String uuid,
                                              @Body RequestBody binaryBody);

    @POST("/api/v2/bank/auth/{login_uuid}/refresh")
    Call<JsonObjects.RefreshResult> startRefresh(@Path("login_uuid") String loginUuid);

    /**
     * incomeOrExpense fills part of one path segment, so its value selects the endpoint. A null
     * year or month is left out of the query string.
     */
    @GET("/api/v2/turnover-{incomeOrExpense}/team/{team_uuid}")
    Call<CheckAmounts.CheckTurnoversJSON> getCheckTurnovers(
            @Path("incomeOrExpense") String incomeOrExpense,
            @Path("team_uuid") String teamUuid,
            @Query("year") Integer year, @Query("month") Integer month);

    /**
     * The fixed _format=json query is written into the path string itself, alongside the
     * substituted team uuid.
     */
    @GET("/api/v2/account-status/team/{team_uuid}?_format=json")
    Call<CheckAmounts.CheckAccountsJSON> getCheckAccount(@Path("team_uuid") String teamUuid);

    @GET("/auth/authorization-data")
    Single<JsonObjectsCollection.WebAuthResponse> getWebAuthURL();

    @POST("/api/v3/sync/team/{teamUuid}/uploader")
    Call<JsonObjectsCollection.DraftUploadResponse> sendRequestForDraftUpload(@Path("teamUuid") String teamUuid, @Body JsonObjectsCollection.DraftUploadRequest body);

    /**
     * Single<ResponseBody> delivers the raw reply unparsed, so success means only that a 2xx
     * status came back.
     */
    @POST("/api/v3/app_notify/unrecognized")
    Single<ResponseBody> sendNotificationBundles(@Body JsonObjectsCollection.NotificationsPacket packet);

}
