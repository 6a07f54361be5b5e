/*
 * Dialog fragment that shows a four-column grid of icons from one group and reports the chosen
 * icon name to a target fragment implementing OnIconChoice. newInstance puts the group, the
 * initial icon and two fragment tags into the arguments. onCreate requires the icon, group and
 * grandparent tag, and finds the target by the grandparent tag in MainActivity's fragment manager
 * and then, if a parent tag is given, by that tag in the child fragment manager. onCreateView
 * binds the views, adds names and null bitmap slots in step, and has IconsProvider load each
 * bitmap into its slot, refreshing the grid once loading ends.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class DialogChooseIcon extends DialogFragment {

    @BindView(R.id.dialogButtonOK)
    Button btnOK;
    @BindView(R.id.dialogButtonClear)
    Button btnClear;
    @BindView(R.id.iconsList)
    RecyclerView iconsList;

    private static final String ARG_ICON = "ARG_ICON";
    private static final String ARG_GROUP = "ARG_GROUP";

    private static final String ARG_GRAND_PARENT = "ARG_GRAND_PARENT";
    private static final String ARG_PARENT = "ARG_PARENT";

    /**
     * Stays null when the activity or either tag lookup fails; both buttons then only dismiss.
     */
    private Fragment parentFragment;

    /**
     * initialIcon is non-null after onCreate but may be empty, in which case OK starts disabled.
     */
    private String initialIcon, group;
    /**
     * icons and names are parallel lists: index i in both refers to the same icon, and the adapter
     * holds these same list objects, so later set calls show up once it is notified.
     */
    private final ArrayList<Bitmap> icons = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private IconsAdapter iconsAdapter;

    public static DialogChooseIcon newInstance(String group, String grandParent, String parent, String icon) {
        Bundle args = new Bundle();
        args.putString(ARG_GROUP, group);
        args.putString(ARG_ICON, icon);
        args.putString(ARG_GRAND_PARENT, grandParent);
        args.putString(ARG_PARENT, parent);
        DialogChooseIcon fragment = new DialogChooseIcon();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) throws UnsupportedOperationException {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // The parent tag is optional, but missing icon, group or grandparent tag makes the
        // fragment unusable, so it throws.
        if(arguments != null && arguments.getString(ARG_ICON) != null && arguments.getString(ARG_GRAND_PARENT) != null && arguments.getString(ARG_GROUP) != null){
            this.initialIcon = arguments.getString(ARG_ICON);
            this.group = arguments.getString(ARG_GROUP);
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if(activity != null) parentFragment = activity.getSupportFragmentManager().findFragmentByTag(arguments.getString(ARG_GRAND_PARENT));
            // When a parent tag is given but not found in the child manager, parentFragment
            // becomes null rather than staying the grandparent.
            if(parentFragment != null && arguments.getString(ARG_PARENT) != null) parentFragment = parentFragment.getChildFragmentManager().findFragmentByTag(arguments.getString(ARG_PARENT));
        }else{
            throw new UnsupportedOperationException("Не заданы обязательные параметры вызова фрагмента");
        }
    }

    /**
     * An inner class, so that setSelected can reach the dialog's btnOK.
     */
    class IconsAdapter extends RecyclerView.Adapter<IconsAdapter.ViewHolder>{

        private final ArrayList<Bitmap> Bitmaps;
        private final ArrayList<String> names;
        private String selectedItem;

        IconsAdapter(ArrayList<Bitmap> Bitmaps, ArrayList<String> names, String selectedItem){
            this.Bitmaps = Bitmaps;
            this.names = names;
            this.selectedItem = selectedItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_settings_cat_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A slot may still be null until its bitmap has loaded.
            holder.icon.setImageBitmap(Bitmaps.get(position));

            // With no selection, selectedItem is null, equals is false and no row shows the
            // checkmark.
            if(names.get(position).equals(selectedItem)) holder.isChecked.setVisibility(View.VISIBLE);
            else holder.isChecked.setVisibility(View.GONE);

            // Rows are selected by this name tag, not by position; the click listener ignores a
            // null tag.
            holder.iconItem.setTag(names.get(position));
        }

        @Override
        public int getItemCount() {
            // Counting Bitmaps is the same as counting names, because onCreateView always appends
            // to both together.
            return Bitmaps.size();
        }

        /**
         * Enabling OK here undoes initViews disabling it when the initial icon was empty.
         */
        public void setSelected(String selectedItem) {
            this.selectedItem = selectedItem;

            btnOK.setEnabled(true);
        }

        public String getSelection() {
            return selectedItem;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.isChecked)
            ImageView isChecked;
            @BindView(R.id.iconItem)
            RelativeLayout iconItem;

            public ViewHolder(View view){
                super(view);
                ButterKnife.bind(this, view);

                view.setOnClickListener(v -> {
                    String tag = (String) v.getTag();

                    if(tag != null){
                        IconsAdapter.this.setSelected(tag);
                        // A full refresh is needed because both the old and the new checked rows
                        // change.
                        IconsAdapter.this.notifyDataSetChanged();
                    }
                });
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_category_icon, container, false);

        ButterKnife.bind(this, rootView);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        setClickListeners();

        // Needs btnOK to be bound, so it runs after the bind call.
        initViews();

        iconsList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // The adapter gets the shared lists while they are still empty; they are filled below.
        iconsAdapter = new IconsAdapter(icons, names, initialIcon);

        iconsList.setAdapter(iconsAdapter);

        IconsProvider<Integer> iconsProvider = new IconsProvider<Integer>() {
            @Override
            public void onLoaded(String objectUuid, Integer request, Bitmap bitmap) {
                // request is the slot index given to addName, so set replaces that index's null
                // placeholder; the grid is redrawn only in onFinished.
                icons.set(request, bitmap);
            }

            @Override
            public void onFinished() {
                iconsAdapter.notifyDataSetChanged();
            }};

        IconsProvider.LoadRequestBuilder requestBuilder = iconsProvider.getBuilder(group);

        String[] iconsNames = iconsProvider.getIconsList(group);

        // With no icon list, the grid stays empty and no load request is built.
        if (iconsNames != null) {
            for (String iconName : iconsNames) {
                names.add(iconName);
                icons.add(null);
                // The index is the slot just added, e.g. the third name maps to slot 2.
                requestBuilder.addName(iconName, icons.size() - 1);
            }
            requestBuilder.buildRequest();
        }

        return rootView;
    }

    private void initViews() {
        if(initialIcon.isEmpty()) btnOK.setEnabled(false);
    }

    private void setClickListeners(){
        btnOK.setOnClickListener(v -> {
            // A null or empty selection sends nothing, but the dialog is still dismissed.
            if (iconsAdapter.getSelection() != null && !iconsAdapter.getSelection().isEmpty()) {
                // The target must implement OnIconChoice, otherwise the cast throws
                // ClassCastException.
                if(parentFragment != null) {
                    ((OnIconChoice) parentFragment).onIconChoice(iconsAdapter.getSelection());
                }
            }
            // Dismisses even after the host has saved its state, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss();
        });

        // Sends null to tell the target that the icon was cleared.
        btnClear.setOnClickListener(v ->{
            if(parentFragment != null){
                ((OnIconChoice) parentFragment).onIconChoice(null);
            }
            dismissAllowingStateLoss();
        });
    }
}
