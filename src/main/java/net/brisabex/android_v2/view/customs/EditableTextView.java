package net.brisabex.android_v2.view.customs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * A row with a text label and a "more" control. toggleMode swaps the label for an edit field with a
 * confirm control; confirming (or the keyboard's Done key) switches back and reports the typed
 * value with this row's group position, id and attrs. Tapping the label outside edit mode calls
 * the custom click listener.
 * <p>
 * The constructors do not build the row: subclasses call initComponent from their constructors,
 * then update and setupUi.
 */
public abstract class EditableTextView extends LinearLayout {

    /**
     * Opens this row's actions. Subclasses set its click listener in update().
     */
    protected TextView more;
    protected String id;
    public boolean isEditMode = false;
    protected OnCustomClickListener onCustomClickListener;

    private TextView label;
    private EditText editField;
    private TextView done;
    private OnDoneListener onDone;
    private String[] attrs = new String[0];
    private int groupPosition;
    /**
     * Passed to the listeners. Nothing here changes it, so it stays 0 unless a subclass sets it.
     */
    protected int type;

    public EditableTextView(Context context) {
        super(context);
    }

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the label, the edit field (hidden), the confirm control (hidden) and the more
     * control, in that order from left to right.
     */
    void initComponent(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Context context = getContext();

        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        editField = new EditText(context);
        editField.setSingleLine(true);
        editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addView(editField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        done = new TextView(context);
        done.setText("\u2713");
        addView(done, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        more = new TextView(context);
        more.setText("\u22EE");
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the controls of the current mode and sets the label and confirm handlers.
     */
    public void update() {
        label.setVisibility(isEditMode ? GONE : VISIBLE);
        more.setVisibility(isEditMode ? GONE : VISIBLE);
        editField.setVisibility(isEditMode ? VISIBLE : GONE);
        done.setVisibility(isEditMode ? VISIBLE : GONE);

        label.setOnClickListener(v -> {
            if (!isEditMode && onCustomClickListener != null) {
                onCustomClickListener.onClick(this, groupPosition, 0, type);
            }
        });
        done.setOnClickListener(v -> finishEditing());
        editField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                finishEditing();
                return true;
            }
            return false;
        });
    }

    /**
     * Sizes, paddings and fonts of the row's controls.
     */
    void setupUi() {
        int padding = dp(16);
        int paddingVertical = dp(12);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setPadding(padding, paddingVertical, padding, paddingVertical);
        editField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editField.setPadding(padding, paddingVertical, padding, paddingVertical);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        done.setPadding(padding, paddingVertical, padding, paddingVertical);
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        more.setPadding(padding, paddingVertical, padding, paddingVertical);
        FontUtils.set(label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editField, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Switches between the label and the edit field. Entering edit mode starts the field with the
     * label's text, selected, and opens the keyboard.
     */
    public void toggleMode() {
        isEditMode = !isEditMode;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isEditMode) {
            editField.setText(label.getText());
            update();
            editField.requestFocus();
            editField.selectAll();
            if (imm != null) {
                imm.showSoftInput(editField, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            update();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editField.getWindowToken(), 0);
            }
        }
    }

    /**
     * Leaves edit mode with the typed value shown on the label, then reports it.
     */
    private void finishEditing() {
        if (!isEditMode) {
            return;
        }
        String value = editField.getText().toString();
        label.setText(value);
        toggleMode();
        if (onDone != null) {
            onDone.onDone(value, groupPosition, id, attrs);
        }
    }

    /**
     * Sets the label only. An edit in progress keeps what the user typed.
     */
    public void setText(CharSequence text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
        editField.setTextColor(color);
        done.setTextColor(color);
        more.setTextColor(color);
    }

    public void setTextGravity(int gravity) {
        label.setGravity(gravity);
        editField.setGravity(gravity);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String[] getAttrs() {
        return attrs;
    }

    public void setAttrs(String[] attrs) {
        this.attrs = attrs;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setOnDone(OnDoneListener onDone) {
        this.onDone = onDone;
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * The activity behind the view's context, or null when there is none.
     */
    protected Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnDoneListener {
        void onDone(String value, int groupPosition, String id, String[] attrs);
    }

    /**
     * Called with the row, its group position, 0, and its type.
     */
    public interface OnCustomClickListener {
        void onClick(View v, int whichActivated, int activationType, int type);
    }
}
