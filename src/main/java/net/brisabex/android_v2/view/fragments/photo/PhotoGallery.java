/*
 * Shows the team's local drafts as a two-column grid of photo thumbnails and lets the user open
 * one large, resend it, delete it, or download its image from the web. The inner adapter reads a
 * live Realm query of drafts and keeps a map from draft uuid to bitmap. It fills that map with
 * background load tasks, once at construction and again whenever the query changes, and redraws
 * the grid when results arrive. Tapping a thumbnail that has a local file loads it again for that
 * uuid and reveals it in a large overlay, with a circle growing from the touch point. Otherwise
 * the tap offers a web download, with a spinner shown until the stream arrives or fails.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnImageDownloaded;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FileUtils;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Fragment that owns the overlay, spinner and toolbar views; the grid cells are handled by the
 * inner adapter.
 */
public class PhotoGallery extends BaseFragment {

    private static final String TAG = "photoLogs";

    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.big_preview)
    ImageView big_preview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.photo_icon)
    ImageView photo_icon;
    @BindView(R.id.help_icon)
    ImageView help_icon;
    @BindView(R.id.whole_item)
    RelativeLayout whole_item;

    /**
     * Screen size, read in initViewAppearance; showBigPreview uses its width and height to size
     * the reveal circle, so it must be set before the first tap.
     */
    private DisplayMetrics metrics;
    /**
     * Created once in onCreate and reused when the view is recreated, so its bitmap map and Realm
     * listener live as long as the fragment.
     */
    private PhotoAdapter photoAdapter;

    public static PhotoGallery newInstance() {
        return new PhotoGallery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the adapter here, not in onCreateView, starts the first bitmap loads once per
        // fragment; onDestroy relies on it being non-null.
        photoAdapter = new PhotoAdapter();
    }

    @Override
    public void onDestroy() {
        // Detaches the listener the adapter constructor added; without this the query would keep
        // redrawing and loading for an adapter whose fragment is gone.
        photoAdapter.localDrafts.removeAllChangeListeners();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.photo_gallery_fragment, container, false);
        // Binding must come before the init calls below, because each of them uses the bound
        // views.
        ButterKnife.bind(this, view);
        setClickListeners();
        initViewAppearance();
        initRecyclerView();
        setViewFonts();
        return view;
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initRecyclerView() {
        // Two columns, scrolling vertically, not reversed.
        rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        rvPhotos.setAdapter(photoAdapter);
    }

    private void initViewAppearance() {
        metrics = getResources().getDisplayMetrics();
        // The cancel button is hidden and OK is relabelled as close; its click goes through
        // onBackPressed.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(view -> onBackPressed());
        big_preview.setOnClickListener(view -> hideBigPreview());
        photo_icon.setOnClickListener(view -> {
            final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
            // The activity may be null, in which case the camera request is skipped.
            if (weakMainActivity != null) {
                weakMainActivity.makePhoto(2);
            }
        });
        help_icon.setOnClickListener(view -> new AlertDialog.Builder(getContext())
            .setMessage(R.string.photo_on_the_web_hint)
            .setPositiveButton(R.string.ok, null)
            .show());
    }

    @Override
    public void onBackPressed() {
        // An open overlay is closed first, so back never leaves the gallery while a large image is
        // shown; otherwise it returns to the MAIN state.
        if (big_preview.getVisibility() == View.VISIBLE) {
            hideBigPreview();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private void hideBigPreview() {
        // Fades the overlay from opaque to clear over 150 ms; only when the fade ends is it
        // hidden, its bitmap dropped and its alpha put back to 1, so the next reveal starts fully
        // visible.
        final ObjectAnimator fade = ObjectAnimator.ofFloat(big_preview, "Alpha", 1.0f, 0.0f);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                big_preview.setVisibility(View.GONE);
                big_preview.setImageBitmap(null);
                big_preview.setAlpha(1.0f);
            }
        });
        fade.setDuration(150).start();
        // The spinner is hidden at once rather than when the fade ends.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs a load task for just this draft's uuid on the shared pool executor; the callback shows
     * the result in the overlay with a circular reveal. x and y are raw screen coordinates of the
     * touch, and thumbnail is the cell image that was dimmed by the touch handler.
     */
    private void showBigPreview(final Draft item, final float x, final float y, final View thumbnail) {
        new AsyncPhotoLoadTask(cache -> {
            // The end radius is the distance from the touch point to the farthest screen corner,
            // so the circle covers the whole screen. Example: on a 1080 by 1920 screen a tap at
            // (200, 300) gives hypot(880, 1620), about 1843.6, as the largest of the four.
            float finalRadius = (float) Math.max(
                Math.max(
                    Math.hypot(metrics.widthPixels - x, metrics.heightPixels - y),
                    Math.hypot(x, y)),
                Math.max(
                    Math.hypot(x, metrics.heightPixels - y),
                    Math.hypot(metrics.widthPixels - x, y))
            );
            int coordinateX = Math.round(x);
            // The reveal centre is in the overlay's own coordinates, so the raw y is moved up by
            // the overlay's top and whole_item's top; x is used as given.
            int coordinateY = Math.round(y - big_preview.getTop() - whole_item.getTop());
            final Animator anim = ViewAnimationUtils.createCircularReveal(big_preview, coordinateX, coordinateY, 0, finalRadius);
            anim.setDuration(500);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Puts the thumbnail, dimmed to 0.3 on the tap, back to full opacity once the
                    // reveal has finished.
                    thumbnail.setAlpha(1.0f);
                }
            });
            // Reads the bitmap from the map the task returns, keyed by the draft uuid; a missing
            // entry gives null, which leaves the overlay empty.
            big_preview.setImageBitmap(cache.get(item.realmGet$uuid()));
            big_preview.setVisibility(View.VISIBLE);
            anim.start();
        }, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[][] {new String[]{item.realmGet$uuid()}});

    }

    private void downloadDraftImageFromWeb(String url) {
        // The caller has already shown the overlay and the spinner; success fills the overlay,
        // while an error hides both and shows a network snackbar.
        DataManager.getInstance().getSyncManager().downloadImageFromWebAsync(url, new OnImageDownloaded() {
            @Override
            public void onDownloaded(InputStream inputStream) {
                // decodeStream returns null for data it cannot decode, which leaves the overlay
                // visible but empty.
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                big_preview.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
                // The activity may be gone by the time the error arrives, so the snackbar is shown
                // only when it is still available.
                if (weakMainActivity != null) {
                    CustomSnackBar.make(weakMainActivity.getMainHolder().fragmentContainer, R.string.network_error_try_later, 0).show();
                }
                big_preview.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds each draft of the live local-draft query to a grid cell. Row count and order come
     * straight from localDrafts, and the thumbnails come from the uuid map.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.VH> {

        private final DataManager dataManager = DataManager.getInstance();
        private final TeamDataContainer teamData = dataManager.getTeamData();
        /**
         * Maps draft uuid to bitmap. A key whose value is null marks a load already started, so
         * the change listener does not start a second load for that uuid.
         */
        private final Map<String, Bitmap> cache = new HashMap<>();
        private final RealmResults<Draft> localDrafts = dataManager.getLocalDrafts();
        private final DateTimeFormatter formatter;

        public PhotoAdapter() {
            // On every change the grid is redrawn first. Then only uuids that are not yet keys in
            // the map are marked with null and sent to one new load task. Example: for drafts a, b
            // and c, where a and b are already keys, only c is loaded. Entries for deleted drafts
            // stay in the map.
            localDrafts.addChangeListener(draftCollection -> {
                notifyDataSetChanged();
                Log.d(TAG, "onChange: " + draftCollection.size());
                ArrayList<String> uuidList = new ArrayList<>();
                for (Draft draft: draftCollection) {
                    uuidList.add(draft.realmGet$uuid());
                }
                uuidList.removeAll(new HashSet<>(cache.keySet()));
                // No task is started when every current uuid is already known.
                if (uuidList.size() > 0) {
                    for (String s: uuidList) {
                        cache.put(s, null);
                    }
                    startLoadTask(uuidList);
                }
            });

            // The first load covers every draft present at construction; an empty query starts no
            // task.
            ArrayList<String> uuidList = new ArrayList<>();
            for (Draft draft: localDrafts) {
                uuidList.add(draft.realmGet$uuid());
            }
            if (uuidList.size() > 0) {
                startLoadTask(uuidList);
            }

            // Gives two-digit day and month, a four-digit year, three spaces, then hour and
            // minutes. Hour runs 0 to 23, so midnight prints as 00.
            formatter = new DateTimeFormatterBuilder()
                    .appendDayOfMonth(2)
                    .appendLiteral('.')
                    .appendMonthOfYear(2)
                    .appendLiteral('.')
                    .appendYear(4, 4)
                    .appendLiteral("   ")
                    .appendHourOfDay(2)
                    .appendLiteral(':')
                    .appendMinuteOfHour(2)
                    .toFormatter();

        }

        /**
         * Loads bitmaps for the listed uuids on the shared pool executor. The callback merges them
         * into the map and redraws, so results from several tasks can arrive in any order. The
         * uuid array is passed as the task's single String[] argument.
         */
        private void startLoadTask(ArrayList<String> uuidList) {
            AsyncPhotoLoadTask asyncTask = new AsyncPhotoLoadTask(resultCache -> {
                cache.putAll(resultCache);
                notifyDataSetChanged();
            }, true);
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[][] {uuidList.toArray(new String[0])});
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the cell view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_gallery_item, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final Draft item = getItem(position);

            // created_at is parsed by DateTime.parse as an ISO date-time string; a value it cannot
            // parse throws here, while the cell is being bound.
            final String localDate = DateTime.parse(item.realmGet$created_at()).toString(formatter);
            holder.date_label.setText(localDate);
            //try to find draft image stored locally
            if (isFileExists(item.realmGet$uuid())) {
                holder.preview.setImageBitmap(cache.get(item.realmGet$uuid()));
                holder.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.label_only_web.setVisibility(View.INVISIBLE);
                holder.refresh_button.setVisibility(View.VISIBLE);
            } else {
                holder.preview.setImageResource(R.drawable.no_preview_icon);
                holder.preview.setScaleType(ImageView.ScaleType.CENTER);
                holder.label_only_web.setVisibility(View.VISIBLE);
                holder.refresh_button.setVisibility(View.INVISIBLE);
            }

            // Each branch sets the animation state explicitly, because holders are reused and may
            // still be spinning from a queued draft they showed before.
            if (item.realmGet$image_blob() == null) {
                //draft error
                holder.refresh_button.setImageResource(R.drawable.icon_draft_upload_error);
                holder.stopAnimation();
            } else if (item.realmGet$image_blob().isEmpty()) {
                //place in queue
                holder.refresh_button.setImageResource(R.drawable.icon_draft_upload_success);
                holder.startAnimation();
            } else {
                //draft sent
                holder.refresh_button.setImageResource(R.drawable.icon_draft_upload_success);
                holder.stopAnimation();
            }
        }

        private boolean isFileExists(String uuid) {
            // The path for a uuid comes from FileUtils; a null path counts as no local file.
            final File file = FileUtils.generatePicturePath(getMainActivity(), uuid, null);
            return file != null && file.exists();
        }

        @Override
        public int getItemCount() {
            // Counts the live query directly, so the size follows Realm changes.
            return localDrafts.size();
        }

        private Draft getItem(int position) {
            return localDrafts.get(position);
        }

        /**
         * Holds one cell's views and the endless spin of its status icon. Click handlers look up
         * the draft by its adapter position when the click happens, not at bind time, so they act
         * on the right row after the list has changed.
         */
        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.whole_item)
            public RelativeLayout whole_item;
            @BindView(R.id.preview)
            public ImageView preview;
            @BindView(R.id.date_label)
            TextView date_label;
            @BindView(R.id.label_only_web)
            TextView label_only_web;
            @BindView(R.id.refresh_button)
            ImageView refresh_button;
            @BindView(R.id.delete_button)
            ImageView delete_button;

            /**
             * Last touch action the preview saw. A tap counts only when UP directly follows DOWN,
             * so a MOVE in between, as in a scroll, cancels it.
             */
            private int previousAction;
            private final ObjectAnimator animation;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                FontUtils.set(date_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(label_only_web, FontUtils.Fonts.ROBOTO_LIGHT);
                delete_button.setOnClickListener(view -> {
                    final int adapterPosition = getAdapterPosition();
                    // NO_POSITION means the row is being removed or is not laid out yet, so the
                    // click is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    final Draft item = getItem(adapterPosition);
                    // The draft is deleted only after the user confirms; the query's change
                    // listener then redraws the grid.
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.delete)
                            .setMessage(R.string.confirm_delete)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> dataManager.deleteDraft(teamData, item))
                            .show();
                });
                refresh_button.setOnClickListener(view -> {
                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    final Draft item = getItem(adapterPosition);
                    new AlertDialog.Builder(getContext())
                        .setTitle(R.string.repeat_send)
                        .setMessage(R.string.repeat_send_question)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // Without a connection that can sync, the resend is refused and a
                            // snackbar says there is no internet, if the activity is still there.
                            if (ConnectivityManager.canSync()) {
                                dataManager.storeOrResendReceiptPhoto(item.realmGet$uuid(), item);
                            } else {
                                final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
                                if (weakMainActivity != null) {
                                    CustomSnackBar.make(weakMainActivity.getMainHolder().fragmentContainer, R.string.no_internet, 0).show();
                                }
                            }
                        })
                        .show();
                });
                preview.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && previousAction == MotionEvent.ACTION_DOWN) {
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            // The event is left unconsumed, and previousAction is not updated for
                            // it.
                            return false;
                        }
                        final Draft item = getItem(adapterPosition);
                        //try to find draft image stored locally
                        if (isFileExists(item.realmGet$uuid())) {
                            // Raw coordinates are relative to the screen, which matches the
                            // screen-sized radius that showBigPreview computes.
                            showBigPreview(item, motionEvent.getRawX(), motionEvent.getRawY(), view);
                            // Dims the tapped thumbnail to 0.3 over 100 ms; the reveal's end
                            // listener sets it back to 1.
                            ObjectAnimator.ofFloat(view, "Alpha", 1.0f, 0.3f)
                                .setDuration(100)
                                .start();
                        } else if (item.realmGet$image() != null && !item.realmGet$image().isEmpty()) {
                            //try to download from web
                            String url = item.realmGet$image();
                            new AlertDialog.Builder(getContext())
                                .setMessage(R.string.draft_on_server_hint)
                                .setNegativeButton(R.string.cancel ,null)
                                .setPositiveButton(R.string.download, (dialogInterface, i) -> {
                                    // The overlay and spinner are shown before the request starts;
                                    // the download callbacks hide the spinner, and on error the
                                    // overlay too.
                                    progressBar.setVisibility(View.VISIBLE);
                                    big_preview.setVisibility(View.VISIBLE);
                                    downloadDraftImageFromWeb(url);
                                })
                                .show();
                        } else {
                            //draft missing image
                            new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.draft_missing_image)
                                    .setPositiveButton(R.string.close_word, null)
                                    .show();
                        }
                    }
                    // Recorded for every event, including an UP just handled, so the next DOWN
                    // starts a fresh pair.
                    previousAction = motionEvent.getAction();
                    // Returning true claims the gesture, so the preview also receives the MOVE and
                    // UP events that follow.
                    return true;
                });
                // One full turn every 800 ms, repeated without end; a null interpolator makes the
                // turn run at a constant speed.
                animation = ObjectAnimator.ofFloat(refresh_button, View.ROTATION, 0, 360);
                animation.setInterpolator(null);
                animation.setRepeatCount(ValueAnimator.INFINITE);
                animation.setDuration(800);
            }

            public void stopAnimation() {
                // end() jumps to the final value of 360 degrees, which looks the same as 0, so the
                // icon stops upright.
                animation.end();
            }

            public void startAnimation() {
                // Called each time a queued draft is bound.
                animation.start();
            }
        }
    }
}
