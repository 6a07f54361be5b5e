package net.brisabex.android_v2.view.dialogs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * Explains that list items can be reordered by dragging. Two sample items, inflated from the
 * list's own item layout, keep swapping places above the hint. Callers show it while their
 * settings key reads "YES"; closing it in any way sets the key to "NO", so it is shown once.
 */
public class DragDropTutorialDialog extends DialogFragment {

    private static final String ARG_ICON_DRAWABLE = "ARG_ICON_DRAWABLE";
    private static final String ARG_HINT = "ARG_HINT";
    private static final String ARG_SETTINGS_KEY = "ARG_SETTINGS_KEY";
    private static final String ARG_ORIENTATION = "ARG_ORIENTATION";
    private static final String ARG_SAMPLE_ITEM = "ARG_SAMPLE_ITEM";
    private static final String ARG_ICON_IS_PROGRESS = "ARG_ICON_IS_PROGRESS";
    private static final String ARG_SAMPLE_NAME = "ARG_SAMPLE_NAME";
    private static final long SWAP_TIME_MS = 1200;

    private AnimatorSet swapAnimation;

    /**
     * @param iconDrawable   drawn on the sample items' "icon" view
     * @param hint           text under the samples
     * @param settingsKey    set to "NO" when the dialog closes
     * @param orientation    LinearLayout.HORIZONTAL or VERTICAL, how the list lays out its items
     * @param sampleItem     item layout with TextViews "name", "signChar", "summ" and a view "icon"
     * @param iconIsProgress true when "icon" is a ProgressBar that takes iconDrawable as progress
     *                       drawable, false when iconDrawable becomes its background
     * @param sampleName     name shown on the samples, followed by 1 and 2
     */
    public static DragDropTutorialDialog newInstance(@DrawableRes int iconDrawable, @StringRes int hint,
                                                     DataManager.SettingsKey settingsKey, int orientation,
                                                     @LayoutRes int sampleItem, boolean iconIsProgress,
                                                     @StringRes int sampleName) {
        Bundle args = new Bundle();
        args.putInt(ARG_ICON_DRAWABLE, iconDrawable);
        args.putInt(ARG_HINT, hint);
        args.putString(ARG_SETTINGS_KEY, settingsKey.name());
        args.putInt(ARG_ORIENTATION, orientation);
        args.putInt(ARG_SAMPLE_ITEM, sampleItem);
        args.putBoolean(ARG_ICON_IS_PROGRESS, iconIsProgress);
        args.putInt(ARG_SAMPLE_NAME, sampleName);
        DragDropTutorialDialog fragment = new DragDropTutorialDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_drag_drop_tutorial, container, false);
        Bundle args = getArguments();

        TextView hint = view.findViewById(R.id.drag_drop_tutorial_hint);
        hint.setText(args.getInt(ARG_HINT));
        FontUtils.set(hint, FontUtils.Fonts.ROBOTO_LIGHT);

        view.findViewById(R.id.drag_drop_tutorial_ok).setOnClickListener(v -> dismiss());

        LinearLayout samples = view.findViewById(R.id.drag_drop_tutorial_samples);
        int orientation = args.getInt(ARG_ORIENTATION);
        samples.setOrientation(orientation);
        String name = getString(args.getInt(ARG_SAMPLE_NAME));
        View first = addSample(inflater, samples, args, String.format("%s 1", name));
        View second = addSample(inflater, samples, args, String.format("%s 2", name));

        // The distance is known once the samples are laid out.
        samples.post(() -> startSwapAnimation(first, second, orientation));
        return view;
    }

    private View addSample(LayoutInflater inflater, LinearLayout samples, Bundle args, String text) {
        View item = inflater.inflate(args.getInt(ARG_SAMPLE_ITEM), samples, false);
        ((TextView) item.findViewById(R.id.name)).setText(text);
        ((TextView) item.findViewById(R.id.signChar)).setText(text.substring(0, 1));
        item.findViewById(R.id.summ).setVisibility(View.INVISIBLE);
        View icon = item.findViewById(R.id.icon);
        if (args.getBoolean(ARG_ICON_IS_PROGRESS)) {
            ProgressBar progressBar = (ProgressBar) icon;
            progressBar.setProgressDrawable(getResources().getDrawable(args.getInt(ARG_ICON_DRAWABLE), null));
            progressBar.setMax(100);
            progressBar.setProgress(100);
        } else {
            icon.setBackgroundResource(args.getInt(ARG_ICON_DRAWABLE));
        }
        samples.addView(item);
        return item;
    }

    /**
     * The first sample moves, raised, to the place of the second and back, while the second moves
     * the other way.
     */
    private void startSwapAnimation(View first, View second, int orientation) {
        if (getView() == null) {
            return;
        }
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        String property = horizontal ? "translationX" : "translationY";
        float distance = horizontal ? second.getLeft() - first.getLeft() : second.getTop() - first.getTop();
        // Drawn above the second sample while they cross.
        first.setTranslationZ(8 * getResources().getDisplayMetrics().density);

        ObjectAnimator moveFirst = ObjectAnimator.ofFloat(first, property, 0f, distance);
        ObjectAnimator moveSecond = ObjectAnimator.ofFloat(second, property, 0f, -distance);
        ObjectAnimator raiseX = ObjectAnimator.ofFloat(first, "scaleX", 1f, 1.1f);
        ObjectAnimator raiseY = ObjectAnimator.ofFloat(first, "scaleY", 1f, 1.1f);
        for (ObjectAnimator animator : new ObjectAnimator[]{moveFirst, moveSecond, raiseX, raiseY}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        swapAnimation = new AnimatorSet();
        swapAnimation.playTogether(moveFirst, moveSecond, raiseX, raiseY);
        swapAnimation.setDuration(SWAP_TIME_MS);
        swapAnimation.start();
    }

    @Override
    public void onDestroyView() {
        if (swapAnimation != null) {
            swapAnimation.cancel();
            swapAnimation = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DataManager.getInstance().setSettingsAsync(
                DataManager.SettingsKey.valueOf(getArguments().getString(ARG_SETTINGS_KEY)),
                PreferenceContainer.NO_VALUE, null);
    }
}
