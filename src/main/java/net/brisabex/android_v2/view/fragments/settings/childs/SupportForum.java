/*
 * Shows the support forum in a WebView after signing the user in with a single sign-on token. The
 * default Locale is saved in onCreate. Once the view exists, the fragment reapplies that language,
 * sets up the buttons and the WebView, asks the API for a token, and loads a forum URL built with
 * it. Links outside the forum hosts open in another app. File uploads go to the main activity, and
 * the picked file comes back through setFileChooserUri.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.Constants;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportForum extends BaseFragment {
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Pending upload callback from the WebView, set by onShowFileChooser and cleared once a result
     * has been delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The default Locale captured in onCreate. fixLocale dereferences it, so fixLocale must not
     * run before onCreate.
     */
    private Locale backupLocale = null;

    public static SupportForum newInstance() {
        return new SupportForum();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reapplies the saved language before the page is requested, because the forum URL's
        // return path is read from the app's language resource.
        fixLocale();
        initViewAppearance();
        initWebView();
        startWebViewLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken here, before the view and its WebView exist, so it holds the language in use when
        // the fragment opened.
        backupLocale = Locale.getDefault();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.support_forum_fragment, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setOnClickListeners();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                // Any URL whose host is the forum host (that of SUPPORT_FORUM_FULL_URL or
                // support.forumhost.example, or a subdomain of the latter) stays in the WebView.
                // All others go to an external app through ACTION_VIEW.
                String host = Uri.parse(url).getHost();
                // A URL with no host, such as a mailto: link, has a null host and goes to an
                // external app. Returning false lets the WebView load forum pages itself.
                if (host != null && (host.equalsIgnoreCase(Uri.parse(Constants.SUPPORT_FORUM_FULL_URL).getHost())
                        || host.equalsIgnoreCase("support.forumhost.example")
                        || host.toLowerCase(Locale.ROOT).endsWith(".support.forumhost.example"))) {
                    return false;
                }
                // Returning true tells the WebView the URL was handled, so it does not load it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getMainActivity().startActivity(intent);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Storing the callback lets setFileChooserUri answer it later. Returning true
                // commits the app to delivering the result through it.
                SupportForum.this.filePathCallback = filePathCallback;

                // Accept types are joined with commas; for example, image/png and image/jpeg
                // become image/png,image/jpeg.
                String allowedFormats = Stream.of(fileChooserParams.getAcceptTypes())
                        .collect(Collectors.joining(","));
                getMainActivity().chooseFromGalleryForSupportForum("", allowedFormats);
                return true;
            }
        });
    }

    private void startWebViewLoad() {
        ServiceGenerator.getApiClient().getSsoToken().enqueue(new Callback<JsonObjectsCollection.SsoToken>() {
            @Override
            public void onResponse(Call<JsonObjectsCollection.SsoToken> call, Response<JsonObjectsCollection.SsoToken> response) {
                // Retrofit gives a null body, for example on a non-success HTTP status. In that
                // case there is no token, so a network error toast is shown instead of loading.
                if (response.body() != null) {
                    // Two query parameters are added: the token, and a return path made of the
                    // language resource plus /forum. With a language value of en, return becomes
                    // en/forum, which appendQueryParameter encodes as en%2Fforum.
                    String url = Uri.parse(Constants.SUPPORT_FORUM_FULL_URL)
                            .buildUpon()
                            .appendQueryParameter("sso_token", response.body().ssoToken)
                            .appendQueryParameter("return",
                                    String.format("%s%s",
                                            App.getInstance().getResources().getString(R.string.userhorn_language), "/forum"))
                            .build()
                            .toString();
                    webView.loadUrl(url);
                } else {
                    Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
                }
                // The progress bar is hidden whether or not a token arrived, and onFailure hides
                // it too.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<JsonObjectsCollection.SsoToken> call, Throwable t) {
                // The toast appears only while App still reports a main activity reference.
                if (App.getInstance().getWeakMainActivity() != null) {
                    Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initViewAppearance() {
        buttonCancel.setText(R.string.back_word);
        buttonOk.setText(R.string.close_word);
    }

    /**
     * OK closes the fragment, while Cancel, relabelled Back, steps back through the WebView's own
     * history instead of leaving.
     */
    private void setOnClickListeners() {
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });
    }

    private void setViewFonts(){
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // The saved language is restored before leaving. Then one back stack entry is popped if
        // there is one, otherwise the main screen is shown.
        fixLocale();
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,0, null, false, null, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Also reapplied here, so the language is restored even when the fragment stops without
        // going through onBackPressed.
        fixLocale();
    }

    // Re-applies the language saved in onCreate to the activity and application contexts.
    private void fixLocale() {
        App.setLanguage(getMainActivity().getBaseContext(), backupLocale.getLanguage());
        App.setLanguage(App.getInstance().getBaseContext(), backupLocale.getLanguage());
    }

    /**
     * Receives the picked file and delivers it once as a one-element array. The callback is then
     * cleared, so later calls with no pending request do nothing.
     */
    public void setFileChooserUri(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[] { uri });
            filePathCallback = null;
        }
    }
}
