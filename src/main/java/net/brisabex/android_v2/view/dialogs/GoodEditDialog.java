/*
 * Edits a Good's name and color in a dialog, loading the item by the uuid stored in the fragment
 * arguments. Six ImageViews form a palette. Slots filled from the team's colors carry their color
 * int as a tag, the first untagged slot shows a plus sign that opens a color wheel, and the
 * selected slot shows a check mark. The tag on each view decides its role, so coloring, selecting
 * and drawing the plus all read it. Pressing OK saves the trimmed name and the selected color
 * string through DataManager and closes the dialog.
 */
package net.brisabex.android_v2.view.dialogs;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

public class GoodEditDialog extends DialogFragment {

    /**
     * Argument key under which newInstance stores the uuid and onCreate reads it back.
     */
    private static final String GOOD_UUID_PARAM = "GOOD_UUID_PARAM";

    private final DataManager dataManager = DataManager.getInstance();
    /**
     * Team data taken at construction. Palette lookups, palette additions and the final save all
     * go through this container.
     */
    private final TeamDataContainer teamData = dataManager.getTeamData();

    @BindView(R.id.tvLabel)         TextView tvLabel;
    @BindView(R.id.etName)          EditText etName;
    @BindView(R.id.gridLayout)      GridLayout gridLayout;
    @BindView(R.id.buttonCancel)    Button buttonCancel;
    @BindView(R.id.buttonOk)        Button buttonOk;

    /** color palette colors + plus button */
    @BindViews({R.id.ivColor1, R.id.ivColor2, R.id.ivColor3, R.id.ivColor4, R.id.ivColor5, R.id.ivColor6})
    List<ImageView> colorPickers;

    /**
     * Selected color as a "#"-prefixed hex string. It starts as the good's stored color and is
     * replaced by palette clicks or color-wheel picks.
     */
    private String selectedColor;
    /**
     * Check mark for the selected slot, loaded once in onCreate and compared by equals in
     * drawColorPickerPlusSign.
     */
    private Drawable checkboxDrawable;
    private Drawable plusDrawable;
    private Good editedGood;

    /**
     * Only the uuid goes into the arguments, and onCreate looks the good up again from the team
     * data.
     */
    public static GoodEditDialog newInstance(Good editedGood){
        GoodEditDialog dialog = new GoodEditDialog();
        Bundle args = new Bundle();
        args.putString(GOOD_UUID_PARAM, editedGood.realmGet$uuid());
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String goodUuid = getArguments().getString(GOOD_UUID_PARAM);
        if (goodUuid == null) dismissAllowingStateLoss();

        // editedGood stays null when no good matches the uuid. In that case the dialog is
        // dismissed and the name field is left empty.
        editedGood = dataManager.getGood(teamData, goodUuid);
        if (editedGood != null) selectedColor = editedGood.realmGet$color();
        else dismissAllowingStateLoss();
        checkboxDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_checked_20dp, null);
        plusDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_plus_green, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout mainView = (RelativeLayout)inflater.inflate(R.layout.dialog_good_edit, container, false);
        ButterKnife.bind(this, mainView);

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setClickListeners();
        initViews();
        initColorPickers();
        setViewFonts();

        return mainView;
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(tvLabel, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(etName, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    private void initViews() {
        if (editedGood != null) etName.setText(editedGood.realmGet$name());
    }

    private void setClickListeners() {
        buttonCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        buttonOk.setOnClickListener(v -> onDonePresses());

        // A view's role comes from its tag. An untagged view with a drawable is the plus slot and
        // a tagged view is a palette color; an untagged view with no image ignores clicks.
        View.OnClickListener colorClickListener = v -> {
            if (!(v instanceof ImageView)){
                return;
            }
            if (v.getTag() == null && ((ImageView) v).getDrawable() != null) {   //plus button clicked
                showColorPickerDialog((ImageView)v);
                return;
            }
            if (v.getTag() != null){         //color palette color was clicked
                setSelectedColorPicker((ImageView)v);
                return;
            }
        };
        for (ImageView picker : colorPickers) {
            picker.setOnClickListener(colorClickListener);
        }
    }

    private void initColorPickers(){
        // Fills slots in order from the team palette, leaving slots beyond the palette's size
        // untagged. A string that Color.parseColor rejects also leaves its slot untagged. The
        // match against the current selection ignores case, so "#FF0000" selects a slot holding
        // "#ff0000". After coloring, the plus sign goes into the first untagged slot.
        List<String> colors = teamData.realmGet$info().realmGet$colors();
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView colorPicker = colorPickers.get(i);
            if (i < colors.size()) {
                try {
                    String colorString = colors.get(i);
                    int colorInt = Color.parseColor(colorString);
                    setImageViewColor(colorPicker, colorInt);
                    if (selectedColor != null && selectedColor.toLowerCase().equals(colorString.toLowerCase())){
                        setSelectedColorPicker(colorPicker);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    colorPicker.setTag(null);
                }
            }
        }
        drawColorPickerPlusSign();
    }

    /**
     * Opens a color wheel that starts at white. OK passes the chosen int to
     * changeSelectedColorForPicker with the plus slot that was tapped, and cancel does nothing.
     */
    private void showColorPickerDialog(ImageView colorPicker) {
        ColorPickerDialogBuilder.with(getContext())
                .setTitle("Choose color")
                .initialColor(getResources().getColor(R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(R.string.ok, (dialog, selectedColor, allColors) ->
                        changeSelectedColorForPicker(selectedColor, colorPicker))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .build()
                .show();
    }

    /**
     * Colors the tapped slot, which also tags it, moves the plus sign to the next untagged slot,
     * marks this slot selected and adds the color to the team palette. Integer.toHexString of an
     * opaque color such as 0xFF336699 gives "ff336699"; dropping the first two characters removes
     * the alpha and yields "#336699".
     */
    private void changeSelectedColorForPicker(int pickedColor, ImageView colorPicker) {
        setImageViewColor(colorPicker, pickedColor);
        drawColorPickerPlusSign();
        setSelectedColorPicker(colorPicker);
        String colorString = "#" + Integer.toHexString(pickedColor).substring(2);
        dataManager.addTeamPaletteColor(teamData, colorString);
        selectedColor = colorString;
    }

    /**
     * Clears the check mark from every tagged slot, then checks this one. The plus slot is
     * untagged, so it keeps its plus sign. selectedColor is derived from the tag with the same
     * alpha-dropping hex conversion used when a wheel color is picked.
     */
    private void setSelectedColorPicker(ImageView imageView) {
        clearColorPickerSign();
        imageView.setImageDrawable(checkboxDrawable);
        if (imageView.getTag() != null) selectedColor = "#" + Integer.toHexString((int)imageView.getTag()).substring(2);
    }

    private void clearColorPickerSign(){
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView v = colorPickers.get(i);
            if (v.getTag() != null) {
                v.setImageDrawable(null);
            }
        }
    }

    /**
     * Tints the gray placeholder with SRC mode, so the color replaces the placeholder's pixels,
     * and tags the view with the color int. If the drawable cannot be loaded, the view stays
     * untagged.
     */
    private void setImageViewColor(final ImageView pickerBtn, final Integer pickedColor) {
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.color_placeholder_back_gray, null);
        if (d != null) {
            d.setColorFilter(pickedColor, PorterDuff.Mode.SRC);
            pickerBtn.setBackground(d);
            pickerBtn.setTag(pickedColor);
        }
    }

    /**
     * Walks the slots in order. Tagged slots without the check mark lose their image, and the
     * first untagged slot gets the plus sign, after which the loop stops. For example, with three
     * palette colors, slots 1 to 3 are colored and slot 4 shows the plus.
     */
    private void drawColorPickerPlusSign(){
        for (int i = 0; i < colorPickers.size(); i++) {
            ImageView v = colorPickers.get(i);
            if (v.getTag() == null) {
                v.setImageDrawable(plusDrawable);
                break;
            }
            else if (!checkboxDrawable.equals(v.getDrawable())) v.setImageDrawable(null);
        }
    }

    /**
     * Saves the name with surrounding whitespace trimmed, together with selectedColor, then closes
     * the dialog.
     */
    private void onDonePresses() {
        //save new name and color
        String newName = etName.getText().toString().trim();
        dataManager.setGoodNameColor(teamData, editedGood, newName, false, selectedColor);
        dismissAllowingStateLoss();
    }
}
