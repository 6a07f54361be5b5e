/*
 * Full-screen dialog that steps through post messages one at a time, showing the first
 * translation's HTML body and first image. setMessages must run before the dialog starts, because
 * onStart and the click handlers read the shared list and iterator. Closing one message marks it
 * read and advances, and closing all marks every message read. onStop then copies each read
 * message into a user-data object from the sync manager.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.SyncManager;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

public class MessagesDialog extends Dialog {

    @BindView(R.id.minusDelimiter)
    public ImageView messageImage;
    @BindView(R.id.mobile)
    public WebView webView;
    @BindView(R.id.messageImage)
    public TextView messTitle;


    /**
     * Shared cursor over messages, advanced by both onStart and OnCloseMessage, so each advance
     * consumes one message.
     */
    private Iterator<JsonObjectsCollection.PostMessageFullJson> iterator;
    ArrayList<JsonObjectsCollection.PostMessageFullJson> messages;
    /**
     * Message now on screen and the one OnCloseMessage marks read; null until the first is shown.
     */
    JsonObjectsCollection.PostMessageFullJson currentMes;

    @Override
    protected void onStop() {
        super.onStop();
        SyncManager syncManager = DataManager.getInstance().getSyncManager();
        JsonObjectsCollection.UserDataJson userData = syncManager.createUserDataJson();
        // Adds one entry per closed message; for example, three messages with two closed yield two
        // entries in userData.messages.
        for (JsonObjectsCollection.PostMessageFullJson mes : messages) {
            if (!mes.is_new) {
                // Only the id and read flag go into a fresh object from the sync manager, not the
                // whole message.
                JsonObjectsCollection.PostMessageFullJson postMessageFullJson = syncManager.createPostMessageFullJson();
                postMessageFullJson.message_id = mes.message_id;
                postMessageFullJson.is_new = mes.is_new;
                userData.messages.add(postMessageFullJson);
            }
        }
    }

    public MessagesDialog(MainActivity activity) {
        super(activity, R.style.full_screen_dialog);
        this.setContentView(R.layout.dialog_login_pass_reenter);
        // Binding must follow setContentView so the views exist, and messTitle on the next line
        // depends on it.
        ButterKnife.bind(this, this);
        FontUtils.set(messTitle, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    public void setMessages(ArrayList<JsonObjectsCollection.PostMessageFullJson> messages) {
        this.messages = messages;
        // Resets the cursor so the next onStart shows the first message; messages must not be
        // null.
        iterator = messages.iterator();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty list leaves currentMes null and the dialog blank until it is closed.
        if (iterator.hasNext()) {
            showMessage(currentMes = iterator.next());
        }
    }

    @OnClick(R.id.mtrl_calendar_text_input_frame)
    public void OnCloseMessage() {
        // Null when the list was empty, so nothing is marked.
        if (currentMes != null)
            currentMes.is_new = false;
        if (iterator.hasNext()) {
            showMessage(currentMes = iterator.next());
        } else {
            // Dismissing after the last message stops the dialog, which runs onStop.
            dismiss();
        }
    }

    @OnClick(R.id.mtrl_calendar_year_selector_frame)
    public void OnCloseAllMessages() {
        // Walks the whole list, including messages not yet shown, separately from the display
        // iterator.
        Iterator<JsonObjectsCollection.PostMessageFullJson> it = messages.iterator();
        while (it.hasNext()) {
            JsonObjectsCollection.PostMessageFullJson message = it.next();
            message.is_new = false;
        }
        dismiss();
    }

    private void showMessage(JsonObjectsCollection.PostMessageFullJson message) {
        if (message.translations != null && !message.translations.isEmpty()) {
            // Hides both views and shifts them 10 px right, so the animations below fade them in
            // and slide them back to 0.
            webView.setAlpha(0f);
            messageImage.setAlpha(0f);
            webView.setTranslationX(10f);
            messageImage.setTranslationX(10f);
            // Only the first translation and its first image are ever shown.
            JsonObjectsCollection.PostTranslationJson translation = message.translations.get(0);
            ArrayList<JsonObjectsCollection.PostTranslationImageJson> images = translation.images;
            webView.loadDataWithBaseURL(null, translation.body, "text/html",
                    "utf-8", null);
            if (images != null && !images.isEmpty()) {
                messageImage.setImageBitmap(images.get(0).bitmap);
            } else {
                messageImage.setImageBitmap(null);
            }
            webView.animate().setDuration(150).alpha(1f).setStartDelay(50).translationXBy(-10f).start();
            // The image starts 100 ms after the body (150 vs 50 ms delay), and both run for 150
            // ms.
            messageImage.animate().setDuration(150).alpha(1f).setStartDelay(150).translationXBy(-10f).start();
        } else {
            // Without translations the previous message's body and image are cleared so they do
            // not stay on screen.
            webView.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            messageImage.setImageBitmap(null);
        }
    }
}
