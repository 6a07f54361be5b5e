/*
 * Shows the current image for one destination object and lets the user take a new photo, pick one
 * from the gallery, or clear it. On creation it finds a parent fragment from two tags in its
 * arguments. It keeps that parent only if it accepts OnImageChanged callbacks, and reports every
 * change there with the destination object's uuid. Capture and gallery open PhotoEditor in the
 * activity's main container with this fragment's own tag. The editor then calls onImageMade with
 * the saved image's uuid, and this fragment forwards the uuid, reloads its preview and closes.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.OnImageChanged;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class AssignPhotoFragment extends BaseFragment implements OnIconChoice {

    private static final String IMAGE_UUID_PARAM = "IMAGE_UUID_PARAM";
    private static final String DESTINATION_OBJECT_UUID = "DESTINATION_OBJECT_UUID";
    private static final String GRAND_PARENT_FRAGMENT_TAG = "GRAND_PARENT_FRAGMENT_TAG";
    private static final String PARENT_FRAGMENT_TAG = "PARENT_FRAGMENT_TAG";
    private static final String SHOW_CENTER_MASK_PARAM = "SHOW_CENTER_MASK_PARAM";

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();

    /**
     * Loads bitmaps by image uuid and draws each loaded one into the preview; created in onCreate
     * and used by buildIconRequest.
     */
    private IconsProvider<Void> iconProvider;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.ivCapturePhoto)
    ImageView ivCapturePhoto;

    @BindView(R.id.ivLoadFromGallery)
    ImageView ivLoadFromGallery;

    @BindView(R.id.ivClearPhoto)
    ImageView ivClearPhoto;

    @BindView(R.id.rlCapture)
    RelativeLayout rlCapture;

    @BindView(R.id.rlLoadFromGallery)
    RelativeLayout rlLoadFromGallery;

    @BindView(R.id.rlClearPhoto)
    RelativeLayout rlClearPhoto;

    /**
     * Receiver of image changes. It is null when the activity was gone at creation, when no
     * fragment carries the given tags, or when that fragment does not implement OnImageChanged. In
     * that case clearing and onImageMade change nothing outside this fragment, and getImage does
     * nothing.
     */
    private OnImageChanged parentFragment;
    private String imageUuid;
    private String destinationObjectUuid;
    private Boolean showCenterMask;

    public AssignPhotoFragment() {
    }

    /**
     * Packs the arguments that onCreate reads. A null showCenterMask is stored as true, and a null
     * parent tag makes the grandparent itself the receiver.
     */
    public static AssignPhotoFragment newInstance(String imageUuid, FragmentTagsAddress fragmentTagsAddress, Boolean showCenterMask) {

        AssignPhotoFragment fragment = new AssignPhotoFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_UUID_PARAM, imageUuid);
        args.putString(GRAND_PARENT_FRAGMENT_TAG, fragmentTagsAddress.grandParentFragmentTag);
        args.putString(PARENT_FRAGMENT_TAG, fragmentTagsAddress.parentFragmentTag);
        args.putString(DESTINATION_OBJECT_UUID, fragmentTagsAddress.destinationObjectUuid);
        args.putBoolean(SHOW_CENTER_MASK_PARAM, showCenterMask != null ? showCenterMask : true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are required, because both the parent lookup and the image uuid come from
        // them.
        if (args == null) {
            throw new RuntimeException("There is no arguments");
        }

        imageUuid = args.getString(IMAGE_UUID_PARAM);
        destinationObjectUuid = args.getString(DESTINATION_OBJECT_UUID);
        showCenterMask = args.getBoolean(SHOW_CENTER_MASK_PARAM, true);

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            Fragment grandParentFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(args.getString(GRAND_PARENT_FRAGMENT_TAG));
            // With a parent tag, the receiver is the grandparent's child under that tag; without
            // one, it is the grandparent. Example: tags (list, null) select the fragment tagged
            // list in the activity's fragment manager.
            Fragment parentFragmentWrapper = (grandParentFragment != null && args.getString(PARENT_FRAGMENT_TAG) != null) ? grandParentFragment.getChildFragmentManager().findFragmentByTag(args.getString(PARENT_FRAGMENT_TAG)) : grandParentFragment;
            if (parentFragmentWrapper instanceof OnImageChanged) {
                parentFragment = (OnImageChanged) parentFragmentWrapper;
            }
        }

        iconProvider = new IconsProvider<Void>() {
            @Override
            public void onLoaded(String uuid, Void attributes, Bitmap bitmap) {
                image.setImageBitmap(bitmap);
            }
            @Override
            public void onFinished() {
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.assign_photo_fragment, container, false);
        ButterKnife.bind(this, view);

        // Keeps the navigation drawer locked closed while this screen is shown.
        getMainActivity().getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        buildIconRequest();

        setClickListeners();

        rlClearPhoto.setVisibility(imageUuid == null ? View.GONE : View.VISIBLE);

        return view;
    }

    private void setClickListeners() {
        // Both photo actions hand off to PhotoEditor; tapping the preview closes this screen
        // without any change.
        rlCapture.setOnClickListener(v -> getImage(PhotoEditor.MAKE_PHOTO));
        rlLoadFromGallery.setOnClickListener(v -> getImage(PhotoEditor.CHOISE_FROM_GALLERY));
        rlClearPhoto.setOnClickListener(v -> clearPhoto());
        image.setOnClickListener(v -> onBackPressed());
    }

    private void clearPhoto() {
        // Reports an empty uuid for the destination object, then closes the screen even when there
        // is no parent.
        if (parentFragment != null) {
            parentFragment.onImageChanged("", destinationObjectUuid);
        }
        onBackPressed();
    }

    /**
     * Sends a request only for a non-empty uuid. For null or empty, no load starts and the preview
     * keeps what it showed before.
     */
    private void buildIconRequest() {
        IconsProvider<Void>.LoadRequestBuilder builder = iconProvider.getBuilder(null);
        if (imageUuid != null && !imageUuid.isEmpty()) {
            builder.addImageUuid(imageUuid, null);
            builder.buildRequest();
        }
    }

    /**
     * Открывает фоторедактор для съёмки фото или выбора из галереи
     */
    private void getImage(int type) {
        // This fragment's tag goes to the editor as its grandparent tag with no parent tag, so the
        // editor finds this fragment directly in the activity's fragment manager and calls its
        // onImageMade. Without a tag or a parent receiver, nothing opens.
        String resultFragmentTag = getTag();
        if (resultFragmentTag != null && parentFragment != null) {
            String imagePurpose = parentFragment.returnRequiredImagePurpose();
            //Добавляем фрагмент с промежуточным фоторедактором
            FragmentTransaction fragmentTransaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.replace(R.id.fragmentContainer, PhotoEditor.newInstance(imagePurpose, PhotoEditor.PHOTO_SIZE_TYPE, type, resultFragmentTag, null, showCenterMask));
            // The back stack entry lets the editor's popBackStack return to this screen.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // Removes only this fragment while the activity is still held; otherwise switches the app
        // to the main screen.
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null) {
            activity.getFragmentController().removeFragmentFromScreen(this);
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onImageMade(String imageUuid) {
        this.imageUuid = imageUuid;
        if (imageUuid != null && !imageUuid.isEmpty() && parentFragment != null) {
            parentFragment.onImageChanged(imageUuid, destinationObjectUuid);
            // onBackPressed is queued on the main thread rather than called directly, so it runs
            // after the caller's current work, including the editor's own back navigation.
            Completable.complete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBackPressed);
        }
        // Runs on every call, so a null or empty uuid only leaves the preview as it was.
        buildIconRequest();
    }

    @Override
    public void onIconChoice(String iconUuid) {
    }
}
