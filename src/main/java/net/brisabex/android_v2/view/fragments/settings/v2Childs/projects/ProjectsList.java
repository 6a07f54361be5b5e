/*
 * Shows the team's non-deleted projects as a live list; tapping a row slides out a panel with
 * actions to delete or rename that project. The fragment inflates its layout, binds its views, and
 * gives the list an adapter that queries the team's projects through DataManager and redraws
 * whenever those Realm results change. All row holders share the adapter's record of the last
 * opened row, so opening one row closes the other. The adapter's change listener must be removed
 * whenever the adapter is replaced and when the fragment is destroyed.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.projects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class ProjectsList extends BaseFragment {

    @BindView(R.id.projectsList)
    RecyclerView projectsListView;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;

    /**
     * Current adapter, kept so that its Realm listener can be removed before a replacement adapter
     * is made and in onDestroy.
     */
    private ProjectAdapter projectAdapter;

    public ProjectsList() {
    }

    public static ProjectsList newInstance() {
        return new ProjectsList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.projects_list_fragment, container, false);
        // Binding must come before the setup calls below, because each of them reads the bound
        // fields.
        ButterKnife.bind(this, view);

        setViewFonts();
        setClickListeners();
        initViewAppearance();
        initRecyclerView();

        return view;
    }

    private void initViewAppearance(){
        // Only a single close action is offered: cancel is hidden and OK is relabelled.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void initRecyclerView(){
        // onCreateView can run again on the same fragment when its view is recreated. The old
        // adapter's listener is detached first so that it stops calling notifyDataSetChanged on an
        // adapter that no list shows any more.
        if(projectAdapter!=null) projectAdapter.removeRealmListeners();
        projectAdapter = new ProjectAdapter();
        projectsListView.setAdapter(projectAdapter);
        projectsListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        projectsListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private void setClickListeners(){
        buttonOk.setOnClickListener(v -> onBackPressed());
    }



    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // When the back stack has an entry, popping it returns to the previous screen. With zero
        // entries the controller switches the app to AppState.MAIN instead.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0,
                            null, false, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the Realm listener so the results no longer call back into this adapter after
        // the fragment is gone.
        if(projectAdapter!=null) projectAdapter.removeRealmListeners();
    }


    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectVH> {

        /**
         * Live Realm results: their size and contents follow database changes, and changeListener
         * turns each change into a full rebind of the list.
         */
        private RealmResults<Project> values;
        private DataManager dataManager;
        private TeamDataContainer teamDataContainer;
        private final RealmChangeListener<RealmResults<Project>> changeListener = element -> notifyDataSetChanged();
        /**
         * Holder whose panel was opened last, shared by all rows so that at most one panel stays
         * open after a tap. It can still point at a holder that has since been recycled, and that
         * holder's isSlided is then false.
         */
        private ProjectVH slidedViewHolder;


        public ProjectAdapter() {
            this.dataManager = DataManager.getInstance();
            this.teamDataContainer = dataManager.getTeamData();
            this.values = performQuery();
            // Registered right after the query. removeRealmListeners must undo this, or the
            // results keep calling into this adapter.
            this.values.addChangeListener(changeListener);
        }

        private RealmResults<Project> performQuery(){
            // Skips projects whose is_deleted flag is set. A project that gets marked deleted
            // drops out of values, and the change notification rebinds the list with a smaller
            // item count.
            return teamDataContainer.getProjects().where()
                    .equalTo("is_deleted", false)
                    .findAll();
        }

        @NonNull
        @Override
        public ProjectAdapter.ProjectVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.projects_list_item, parent, false);
            return new ProjectVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProjectVH holder, int position) {
            Project project = getItem(position);
            holder.name.setText(project.getName());
            // Resets the panel without animation, because a recycled holder may still show the
            // panel left open by the row it held before.
            holder.sliderDisable(false);
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public Project getItem(int position){
            return values.get(position);
        }

        public void removeRealmListeners() {
            values.removeChangeListener(changeListener);
        }




        public class ProjectVH extends RecyclerView.ViewHolder {
            @BindView(R.id.whole_item)
            RelativeLayout whole_item;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.delete_icon)
            ImageView delete_icon;
            @BindView(R.id.edit_icon)
            ImageView edit_icon;
            @BindView(R.id.info_icon)
            public ImageView info_icon;
            @BindView(R.id.right_slide_panel)
            public RelativeLayout right_slide_panel;
            /**
             * True while this row's panel is open. It changes at the start of each slide, not when
             * the animation ends.
             */
            boolean isSlided;


            public ProjectVH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);

                // Only delete and edit are offered in this list. INVISIBLE keeps the info icon's
                // space in the layout but hides it.
                info_icon.setVisibility(View.INVISIBLE);
                edit_icon.setBackgroundResource(R.drawable.feed_right_slide_panel_back4);

                whole_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on an open row closes it. A tap on a closed row first closes
                        // whichever other row is open, then opens this one.
                        if (isSlided) {
                            sliderDisable(true);
                        } else{
                            if (slidedViewHolder != null && slidedViewHolder.isSlided) {
                                slidedViewHolder.sliderDisable(true);
                            }
                            slideEnable(true);
                        }
                    }
                });

                delete_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns NO_POSITION while the holder is between
                        // layouts or has been removed, for example just after a change rebinds the
                        // list, so such a tap is ignored instead of reading the wrong project.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Project project = getItem(position);
                        // Deletion goes through a confirmation in DataManager, and the panel
                        // closes at once whatever the answer.
                        dataManager.deleteProjectWithConfirm(v.getContext(), project);
                        sliderDisable(true);
                    }
                });

                edit_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Project project = getItem(position);
                        dataManager.editProjectName(v.getContext(), project);
                        sliderDisable(true);
                    }
                });

            }

            void sliderDisable(boolean animate){
                float width = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
                if (animate) {
                    // Slides from -10 to the panel width while fading from 1 to 0 over 100 ms;
                    // with a width of 150 px the panel travels 160 px. The property names resolve
                    // to setTranslationX and setAlpha on the panel.
                    final ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(right_slide_panel,
                            "TranslationX", -10, width);
                    final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(right_slide_panel,
                            "Alpha", 1f, 0f);
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(translationAnimation, alphaAnimation);
                    set.setDuration(100).start();
                } else {
                    right_slide_panel.setTranslationX(width);
                    right_slide_panel.setAlpha(0f);
                }
                // Set at once, so a tap made during the animation already treats the row as
                // closed.
                isSlided = false;
            }

            private void slideEnable(boolean animate){
                float width = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
                if (animate) {
                    final ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(right_slide_panel,
                            "TranslationX",  width, -10);
                    final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(right_slide_panel,
                            "Alpha", 0.5f, 1f);
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(translationAnimation, alphaAnimation);
                    set.setDuration(220).start();
                } else {
                    right_slide_panel.setTranslationX(0);
                    right_slide_panel.setAlpha(1f);
                }
                isSlided = true;
                // Recording this holder lets the next tap on another row close this panel.
                slidedViewHolder = this;
            }

        }
    }
}
