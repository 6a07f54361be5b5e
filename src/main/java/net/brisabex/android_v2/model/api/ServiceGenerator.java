/*
 * Lazily builds the single Retrofit ApiClient and the Gson it converts with. getApiClient sets up
 * an OkHttp interceptor that adds the stored bearer token, a main-thread callback executor and
 * RxJava 3 call support. createGson sets the date format, leaves @SkipSerialisation fields out of
 * requests only, and adds adapters for RealmList, RealmString and long values. Once built, the
 * client is kept in apiClient, and every later call returns that same instance.
 */
package net.brisabex.android_v2.model.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;

import java.io.IOException;

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.Constants;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.RealmString;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app's server at Constants.API_BASE.
 */
public class ServiceGenerator {

    /**
     * Format of the dates the server reads and writes (ISO 8601 with the offset).
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * Built on the first getApiClient call and reused afterwards. Because getApiClient is
     * synchronized, concurrent first calls still build only one client.
     */
    private static ApiClient apiClient;

    /**
     * Enqueued calls report back on the main thread. Each request carries the stored access
     * token while the user is logged in.
     */
    public static synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        AuthResponse authData = DataManager.getAuthData();
                        // The token is read on every request, so a new login or refresh applies
                        // without rebuilding the client. An Authorization header already set on
                        // the request is left alone, and logged-out requests go without one.
                        if (authData != null && authData.access_token != null && request.header("Authorization") == null) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + authData.access_token)
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();

            // Retrofit delivers enqueue callbacks through this executor, which posts each one to
            // the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiClient = new Retrofit.Builder()
                    .baseUrl(Constants.API_BASE)
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .build()
                    .create(ApiClient.class);
        }
        return apiClient;
    }

    /**
     * Leaves @SkipSerialisation fields out of what is sent (transient fields are always left out).
     * Responses go straight into the Realm models: their lists are RealmLists, a RealmString is a
     * plain string in JSON, and a date string read into a long field (TransactionInfo.date,
     * LoanHistory.date) becomes its epoch milliseconds.
     */
    private static Gson createGson() {
        // setDateFormat applies to Date fields only; long fields go through MILLIS_ADAPTER
        // instead. The RealmList instance creator lets Gson fill the list fields of the Realm
        // models with RealmList instances.
        return new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Registered as a serialization strategy only, so annotated fields are
                        // still filled in when responses are read.
                        return f.getAnnotation(SkipSerialisation.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(RealmList.class, (InstanceCreator<RealmList<?>>) type -> new RealmList<>())
                .registerTypeAdapter(RealmString.class, new TypeAdapter<RealmString>() {
                    @Override
                    public void write(JsonWriter out, RealmString value) throws IOException {
                        // A null wrapper is written as JSON null.
                        out.value(value == null ? null : value.getString());
                    }

                    @Override
                    public RealmString read(JsonReader in) throws IOException {
                        // A JSON null is consumed and read as a null wrapper. Any other token goes
                        // to nextString, which accepts strings and numbers.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }
                        return new RealmString(in.nextString());
                    }
                })
                .registerTypeAdapter(long.class, MILLIS_ADAPTER)
                .registerTypeAdapter(Long.class, MILLIS_ADAPTER)
                .create();
    }

    /**
     * Declared after createGson, but as a static field it is set when the class initialises,
     * before any getApiClient call reaches createGson. It is registered for both long and Long.
     */
    private static final TypeAdapter<Long> MILLIS_ADAPTER = new TypeAdapter<Long>() {
        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            // A null Long is written as JSON null.
            out.value(value);
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.NUMBER) {
                // A JSON number must be a whole number within long range, as nextLong requires.
                return in.nextLong();
            }
            String value = in.nextString();
            try {
                // Worked cases: the number 42 and the string "42" both give 42. A non-numeric
                // string is parsed by Joda as an ISO 8601 date-time and turned into epoch millis.
                // A string Joda cannot parse throws IllegalArgumentException out of read.
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return new DateTime(value).getMillis();
            }
        }
    };
}
