/*
 * Extends an editable text view with a "more" button that opens a popup with edit and delete rows,
 * and passes those choices to listeners set through the two setters. Every constructor runs
 * initComponent, which runs the parent's setup and then update() and setupUi(). update() delegates
 * to update(false), so by default the button opens the popup. Calling update(true) instead makes
 * the button show only a restricted-user snackbar. Each row reports this view's id, type and attrs
 * to its listener and then asks the hosting MainActivity to dismiss the popup, which the activity
 * also positions and shows.
 */
package net.brisabex.android_v2.view.customs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

public class EditableTextViewPopupSettings extends EditableTextView {

    /**
     * Stays null until setOnEditListener is called; the edit row then skips the callback but still
     * dismisses the popup.
     */
    private OnEditListener onEditListener;
    private OnDeleteListener onDeleteListener;

    public EditableTextViewPopupSettings(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initComponent(attrs);
    }

    public EditableTextViewPopupSettings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initComponent(attrs);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Forwards straight to the inherited onCustomClickListener with no null check here, so that
     * listener must be set before this is called.
     */
    public void customClick(View v, int whichActivated, int activationType, int type){
        onCustomClickListener.onClick(v, whichActivated, activationType, type);
    }

    public EditableTextViewPopupSettings(Context context) {
        super(context);
        this.initComponent(null);
    }

    /**
     * The parent's initComponent runs first so the state it prepares is in place before update()
     * attaches the click handler to more.
     */
    @Override
    void initComponent(AttributeSet attrs) {
        super.initComponent(attrs);
        update();
        setupUi();
    }

    @Override
    public void update() {
        update(false);
    }

    /**
     * Each call replaces the click listener on more, so the isRestricted value of the latest call
     * is the one that applies.
     */
    public void update(boolean isRestricted){
        super.update();

        // The popup and both rows are built anew on every click, so nothing is carried over
        // between openings.
        more.setOnClickListener(v -> {

            if (isRestricted) {
                CustomSnackBar.make(v, R.string.restricted_user_error, 0).show();
            } else {
                PopupWindow popupWindow = new PopupWindow(getContext());

                LinearLayout popupLinearLayout = MainActivity.getPopupLinearLayout(getContext(), true);

                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflating with this as parent but attachToRoot false resolves the row's layout
                // params without adding it to this view; it is added to the popup layout instead.
                View edit = inflater.inflate(R.layout.popup_row, this, false);

                ImageView imageView = (ImageView) edit.findViewById(R.id.icon);
                // The icon is hidden, so the rows show text only.
                imageView.setVisibility(View.GONE);

                TextView textView = (TextView) edit.findViewById(R.id.text);
                textView.setText(R.string.edit);

                edit.setOnClickListener(v1 -> {
                    if (onEditListener != null) {
                        // The view itself is passed along so the listener can act on it directly,
                        // for example to change its text.
                        onEditListener.onEdit(EditableTextViewPopupSettings.this, EditableTextViewPopupSettings.this.id, EditableTextViewPopupSettings.this.getType(), EditableTextViewPopupSettings.this.getAttrs());
                    }

                    ((MainActivity)getActivity(v1)).dismissPopup(false);
                });

                popupLinearLayout.addView(edit);

                View delete = inflater.inflate(R.layout.popup_row, this, false);

                imageView = (ImageView) delete.findViewById(R.id.icon);
                imageView.setVisibility(View.GONE);

                textView = (TextView) delete.findViewById(R.id.text);
                textView.setText(R.string.delete);

                // Same flow as the edit row, but the delete callback gets only the id, type and
                // attrs, not the view.
                delete.setOnClickListener(v1 -> {

                    if(onDeleteListener != null){
                        onDeleteListener.onDelete(EditableTextViewPopupSettings.this.id, EditableTextViewPopupSettings.this.getType(), EditableTextViewPopupSettings.this.getAttrs());
                    }

                    ((MainActivity)getActivity(v1)).dismissPopup(false);
                });

                popupLinearLayout.addView(delete);

                popupWindow.setContentView(popupLinearLayout);

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLUE));

                popupWindow.setElevation(30);

                // Hands the popup to the activity; the showPopupAtLocation call below takes no
                // popup argument, so it relies on this stored instance.
                if(getActivity(v) != null)
                    ((MainActivity)getActivity(v)).setPopUp(popupWindow);

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                com.github.mikephil.charting.utils.Utils.init(App.getInstance());
                ((MainActivity)getActivity(v)).showPopupAtLocation(v, 2,0, new ColorDrawable(Color.WHITE), true);
            }
        });
    }

    /**
     * Receives the view along with its id, type and attrs.
     */
    public interface OnEditListener{
        void onEdit(EditableTextViewPopupSettings textView, String uuid, int type, String[] attrs);
    }

    public interface OnDeleteListener{
        void onDelete(String uuid, int type, String[] attrs);
    }
}
