/*
 * Obtains a picture from the camera or the gallery and lets the user rotate and zoom it. It then
 * crops the picture, scales it to a fixed square and saves it as a PNG image. onViewCreated starts
 * the capture or pick through the main activity, and the bitmap comes back through setEditedImage.
 * On done, the visible region is cut out and saved under a fresh uuid. The image is registered
 * with the data manager for the team data, and its uuid goes to the fragment found by the argument
 * tags through onImageMade before the editor navigates back.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.TouchImageView;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FileUtils;

public class PhotoEditor extends BaseFragment {

    /**
     * Editor types; they choose which source onViewCreated opens.
     */
    public static final int MAKE_PHOTO = 0;
    public static final int CHOISE_FROM_GALLERY = 1;
    private static final String TYPE_PARAM = "TYPE_PARAM";

    private static final String ARG_GRAND_PARENT = "ARG_GRAND_PARENT";
    private static final String ARG_PARENT = "ARG_PARENT";
    private static final String ARG_PURPOSE = "ARG_PURPOSE";
    private static final String ARG_FILE_SIZE = "ARG_FILE_SIZE";
    private static final String ARG_SHOW_CENTER_MASK = "ARG_SHOW_CENTER_MASK";

    public static final String CATEGORY_PURPOSE = "category";
    public static final String DRAFT_PURPOSE = "draft";
    public static final String GOOD_PURPOSE = "good";
    /**
     * Size types: ICON gives a 250-pixel square and any other value an 800-pixel square.
     */
    public static final String PHOTO_SIZE_TYPE = "photo";
    public static final String ICON_SIZE_TYPE = "icon";
    public static final String TRANSACTION_PURPOSE = "transaction";
    public static final String ACCOUNT_PURPOSE = "account";
    public static final String LOAN_AGENT_PURPOSE = "loan_agent";
    public static final String TARGET_PURPOSE = "target";

    /**
     * Side lengths in pixels of the saved square image.
     */
    private static final int CROP_DIMENSION_ICON = 250;
    private static final int CROP_DIMENSION_PHOTO = 800;

    @BindView(R.id.image)
    TouchImageView image;
    @BindView(R.id.rotate_to_left)
    ImageView rotate_to_left;
    @BindView(R.id.rotate_to_right)
    ImageView rotate_to_right;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.centerMask)
    ImageView centerMask;

    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamDataContainer = dataManager.getTeamData();

    @IntDef({MAKE_PHOTO, CHOISE_FROM_GALLERY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntDefEditorType {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface StringDefFilePurpose{}

    @StringDef({PHOTO_SIZE_TYPE, ICON_SIZE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StringDefSizeType{}

    /**
     * Receiver of onImageMade, resolved from the tags; null when the activity or the tagged
     * fragment was not found.
     */
    private Fragment parentFragment;
    private Bitmap bitmap;
    private @StringDefFilePurpose String filePurpose;
    private @StringDefSizeType String fileSizeType;
    private @IntDefEditorType int editorType = 0;
    private Boolean showCenterMask;
    //animator
    private ObjectAnimator animation;

    public static PhotoEditor newInstance(String purpose, @StringDefSizeType String fileSize, int type, String grandParentFragmentTag, String parentFragmentTag, Boolean showCenterMask) {
        Bundle args = new Bundle();
        args.putInt(TYPE_PARAM, type);
        args.putString(ARG_GRAND_PARENT, grandParentFragmentTag);
        args.putString(ARG_PARENT, parentFragmentTag);
        args.putString(ARG_PURPOSE, purpose);
        args.putString(ARG_FILE_SIZE, fileSize);
        args.putBoolean(ARG_SHOW_CENTER_MASK, showCenterMask);
        PhotoEditor fragment = new PhotoEditor();
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoEditor() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The grandparent tag is mandatory; without it the fragment throws at creation.
        if (args != null && args.getString(ARG_GRAND_PARENT) != null) {

            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                parentFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(args.getString(ARG_GRAND_PARENT));
                // With a parent tag, the receiver is the grandparent's child under that tag;
                // otherwise it is the grandparent itself.
                parentFragment = (parentFragment != null && args.getString(ARG_PARENT) != null) ? parentFragment.getChildFragmentManager().findFragmentByTag(args.getString(ARG_PARENT)) : parentFragment;
            }

            // A missing type falls back to taking a photo.
            editorType = args.getInt(TYPE_PARAM, MAKE_PHOTO);
            filePurpose = args.getString(ARG_PURPOSE);
            fileSizeType = args.getString(ARG_FILE_SIZE);
            showCenterMask = args.getBoolean(ARG_SHOW_CENTER_MASK, true);
        } else throw new UnsupportedOperationException("Не заданы обязательные параметры вызова фрагмента");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.photo_editor_fragment, container, false);
        ButterKnife.bind(this, view);
        initViewAppearance();
        setViewFonts();
        setClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) {
            return;
        }
        // Opens the camera or the gallery only after the view is bound, so image exists when
        // setEditedImage draws into it; an unknown type opens nothing.
        switch (editorType) {
            case MAKE_PHOTO:
                mainActivity.makePhoto(3);
                break;
            case CHOISE_FROM_GALLERY:
                mainActivity.chooseFromGallery();
                break;
            default:
        }
    }

    public void setEditedImage(Bitmap bitmap) {
        // A null bitmap closes the editor without saving.
        if (bitmap == null) {
            onBackPressed();
            return;
        }
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
    }

    private void setViewFonts() {
    }

    private void setClickListeners() {
        rotate_to_left.setOnClickListener(view -> {
            // Ending the previous animation first jumps the view to that animation's final angle,
            // so the new one starts from it. From 0, two fast taps run 0→-90 and then -90→-180,
            // rather than starting from a mid-turn angle.
            if (animation != null) {
                animation.end();
            }
            animation = ObjectAnimator.ofFloat(image, "Rotation", image.getRotation(), image.getRotation() - 90).setDuration(300);
            animation.start();
        });

        rotate_to_right.setOnClickListener(view -> {
            if (animation != null) {
                animation.end();
            }
            animation = ObjectAnimator.ofFloat(image, "Rotation", image.getRotation(), image.getRotation() + 90).setDuration(300);
            animation.start();
        });

        done.setOnClickListener(view -> {
            // Done before any bitmap arrived just closes the editor.
            if (bitmap == null) {
                onBackPressed();
                return;
            }
            RectF cropRect = image.getZoomedRect();
            Matrix rotationMatrix = image.getMatrix();
            // The zoomed rect is used as fractions of the bitmap, so each edge is scaled by the
            // bitmap size. On a 1000×800 bitmap, left 0.1, top 0.2, width 0.5 and height 0.5 cut
            // 500×400 pixels starting at (100, 160). The view's matrix, which includes its
            // rotation, is applied to the cut.
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) (cropRect.left * bitmap.getWidth()), (int) (cropRect.top * bitmap.getHeight()),
                    (int) (cropRect.width() * bitmap.getWidth()), (int) (cropRect.height() * bitmap.getHeight()), rotationMatrix, true);
            // Освободим вьюху
            image.setImageBitmap(null);

            // Scaling and saving run in a later main-thread message posted to the view, after the
            // view has dropped the old bitmap.
            image.post(() -> {
                Bitmap newBitmap;
                // Scaling ignores aspect ratio, so the 500×400 cut becomes 800×800 for the photo
                // type or 250×250 for the icon type.
                if (fileSizeType.equals(ICON_SIZE_TYPE)) {
                    newBitmap = Bitmap.createScaledBitmap(croppedBitmap, CROP_DIMENSION_ICON, CROP_DIMENSION_ICON, true);
                } else {
                    newBitmap = Bitmap.createScaledBitmap(croppedBitmap, CROP_DIMENSION_PHOTO, CROP_DIMENSION_PHOTO, true);
                }
                FileOutputStream outputStream;
                MainActivity activity = App.getInstance().getWeakMainActivity();
                if (activity == null) {
                    return;
                }
                // One fresh uuid names both the file and the registered image.
                String imageUuid = DataManager.getInstance().getUUID();
                File imageFile = FileUtils.generatePicturePath(activity, imageUuid, "png");
                if (imageFile != null) {
                    try {
                        outputStream = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value 100 does not change the output.
                        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.close();
                        // Registration and the callback happen only after the file was written and
                        // closed; an IOException skips both.
                        dataManager.addImage(teamDataContainer, imageUuid, imageFile, "png", newBitmap.getWidth(), newBitmap.getHeight(), filePurpose, fileSizeType);
                        if (parentFragment != null) {
                            ((OnIconChoice) parentFragment).onImageMade(imageUuid);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Navigates back whether or not saving succeeded; only a missing activity leaves
                // the editor open.
                onBackPressed();
            });
        });
    }

    private void initViewAppearance() {
        // INVISIBLE hides the mask but keeps its space in the layout.
        centerMask.setVisibility(showCenterMask ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Popping undoes the transaction that showed the editor when it was added with
        // addToBackStack; with an empty stack the app switches to the main screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
