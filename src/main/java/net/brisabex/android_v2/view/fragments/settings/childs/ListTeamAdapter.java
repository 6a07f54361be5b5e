/*
 * Backs the list of teams the user belongs to. Each row is an EditableTextViewPopupSettings that
 * shows a team title and is keyed by the team uuid. The adapter works on the uuid list the
 * fragment passes in. refresh rebuilds that list from the user's participations, skipping teams
 * that are missing or deleted, then redraws. Row callbacks rename, delete or select a team through
 * DataManager, and refresh runs in their completion callbacks. currentEditedItem holds the one
 * uuid whose row is put in edit mode when rows are bound.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.EditableTextViewPopupSettings;

class ListTeamAdapter extends ArrayAdapter<String> {

    /**
     * This is the caller's list itself, not a copy, and the ArrayAdapter superclass was given the
     * same list. refresh clears and refills it in place, so the fragment and the superclass both
     * see the new contents.
     */
    private final ArrayList<String> objects;
    private final Context context;
    private final Resources resources;
    /**
     * Uuid of the row that should be in edit mode; an empty string means no row. The edit listener
     * sets it, and the done, delete and click listeners reset it.
     */
    private String currentEditedItem = "";
    private final DataManager dataManager = DataManager.getInstance();

    public ListTeamAdapter(MainActivity context, ArrayList<String> objects, ListTeamsSettingsFragment intentListFragment) {
        super(context, R.layout.row_team_settings,  objects);
        this.objects = objects;
        this.context = context;
        this.resources = context.getResources();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        final VH vh;

        // The row is the editable view itself, so the row_team_settings layout passed to the
        // superclass is not inflated here. A new view is built only when there is no convertView
        // to recycle, and its holder is stored in the tag so later binds can reuse it.
        if (convertView == null) {
            vh = new VH();
            rowView = vh.name = new EditableTextViewPopupSettings(context);
            rowView.setTag(vh);
        }
        else {
            rowView = convertView;
            vh = (VH) rowView.getTag();
        }
        // Team data is looked up by the uuid at this position. The title set just below is read
        // from its info object.
        TeamDataContainer teamData = dataManager.getTeamData(objects.get(position));
        vh.name.setText(teamData.realmGet$info().realmGet$title());
        vh.name.setTextGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        vh.name.setAttrs(new String[0]);
        // The id is the team uuid. The listeners get it back as itemId, and onDone passes it to
        // updateTeamName.
        vh.name.setId(objects.get(position));

        // Edit mode is set on every bind because a recycled view keeps the mode of the row it
        // showed before, and toggleMode runs only when the mode must change. Example:
        // currentEditedItem is "u2" and a view that was editing row "u2" is reused for "u5"; the
        // else branch sees isEditMode is true and toggles it off.
        if (currentEditedItem != null && !currentEditedItem.isEmpty() && currentEditedItem.equals(objects.get(position))) {
            if (!vh.name.isEditMode)
                vh.name.toggleMode();
        } else {
            if (vh.name.isEditMode)
                vh.name.toggleMode();
        }

        // Saving a rename rebuilds the list only after updateTeamName reports back.
        // currentEditedItem is cleared at once, without waiting for that callback.
        vh.name.setOnDone((value, groupPos, itemId, extras) -> {
            dataManager.updateTeamName(itemId,value,(result) -> {
                refresh();
            });
            currentEditedItem = "";
        });
        // Entering edit mode records this row's uuid and rebinds every row, so a row that was
        // editing before toggles back in its next getView.
        vh.name.setOnEditListener((settingsPopup, itemId, groupPos, extras) -> {
            currentEditedItem = itemId;
            refresh();
        });
        vh.name.setOnDeleteListener(new EditableTextViewPopupSettings.OnDeleteListener() {
            @Override
            public void onDelete(String value, int groupPos, String[] extras) {
                // Any pending edit is dropped, even when the delete is then refused.
                currentEditedItem = "";
                // Нельзя удалить последнюю команду
                if (objects.size() <= 1) {
                    Toast.makeText(context, R.string.unable_to_delete_last_team, Toast.LENGTH_SHORT).show();
                } else {
                    // Both confirmation dialogs are built on the main activity held by App, not on
                    // the adapter's context. Cancelling either dialog stops the delete, so
                    // deleteTeam runs only after two positive answers.
                    new AlertDialog.Builder(App.getInstance().getWeakMainActivity())
                            .setTitle(R.string.delete)
                            .setMessage(R.string.confirm_delete_team)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                createSecondDialog(value);
                            })
                            .show();
                }
            }
            // The uuid here is the value argument that the view passed to onDelete.
            private void createSecondDialog(String uuid) {
                new AlertDialog.Builder(App.getInstance().getWeakMainActivity())
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_are_you_sure)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            deleteTeam(uuid);
                        })
                        .show();
            }
        });
        // The group position given to the view is this row's index.
        vh.name.setGroupPosition(position);

        // position is fixed when the row is bound, so a click reads objects at that index at click
        // time. The click clears any edit and makes that team current.
        vh.name.setOnCustomClickListener((settingsPopup, value, groupPos, extras) -> {
            currentEditedItem = "";
            changeTeam(objects.get(position));
        });

        // Current team is highlighted
        String currentTeam = dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM);
        // The row is highlighted when its uuid equals the CURRENT_TEAM setting.
        String rowTeamUuid = objects.get(position);

        // Both values are uuids. The CURRENT_TEAM setting and the list entries hold uuids.
        if (currentTeam.equals(rowTeamUuid))
            vh.name.setTextColor(resources.getColor(R.color.selected_team_color));
        else
            vh.name.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));

        vh.name.setText(dataManager.getTeamData(objects.get(position)).realmGet$info().realmGet$title());
        // The view is updated with the user's restriction flag for this team.
        vh.name.update(dataManager.isRestrictedUserForTeam(teamData));
        return rowView;
    }

    /**
     * Any switch of the current team starts before the delete is requested. Example: objects is
     * [a, b, c] and the current team is a; deleting a skips a in the loop and calls changeTeam(b).
     * Deleting c while a is current switches nothing. The list is rebuilt once deleteTeam calls
     * back.
     */
    private void deleteTeam(String uuid) {
        String currentTeam = dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM);
        if (currentTeam.equals(uuid)) {
            //Если удаляем текущую команду, то переключаемся на первую (неудаленную) в списке отличную от текущей
            for (int i = 0; i < objects.size(); i++) {
                if (!objects.get(i).equals(uuid)) {
                    changeTeam(objects.get(i));
                    break;
                }
            }
        }
        TeamDataContainer teamData = dataManager.getTeamData(uuid);
        dataManager.deleteTeam(teamData.realmGet$info(), (operation) -> {
            refresh();
        });
    }

    /**
     * The CURRENCY setting, the toast and refresh all wait for CURRENT_TEAM to be saved. They
     * happen only when the team's info has a non-null, non-empty default currency code; otherwise
     * nothing more happens after the team setting is saved.
     */
    void changeTeam(String team_uuid) {
        // При смене команды меняем ее валюту на валюту команды
        dataManager.setSettingsAsync(DataManager.SettingsKey.CURRENT_TEAM, team_uuid,
                () -> {
                    TeamDataContainer data = dataManager.getTeamData(team_uuid);
                    if (data != null && data.realmGet$info() != null && data.realmGet$info().realmGet$default_currency_code() != null &&
                            !data.realmGet$info().realmGet$default_currency_code().isEmpty()) {
                        dataManager.setSettingsAsync(DataManager.SettingsKey.CURRENCY, data.realmGet$info().realmGet$default_currency_code(), () -> {
                            Toast.makeText(App.getInstance(), R.string.team_changed, Toast.LENGTH_SHORT).show();
                            refresh();
                        });
                    }
                });
    }

    /**
     * Drop-down rows reuse getView, so they get the same editable row and listeners.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Order follows the user's participations. A participation is kept only if its team data and
     * info exist and is_deleted is false, which is the same filter the fragment uses in
     * initListView. notifyDataSetChanged then redraws from the refilled list.
     */
    void refresh() {
        objects.clear();
        for(MyParticipation userToTeam : dataManager.getUserData().realmGet$teams()){
            TeamDataContainer team = dataManager.getTeamData(userToTeam.realmGet$team_uuid());
            if(team != null && team.realmGet$info() != null && !team.realmGet$info().realmGet$is_deleted()){
                objects.add(userToTeam.realmGet$team_uuid());
            }
        }
        notifyDataSetChanged();
    }

    public int countTeams() {
        return objects.size();
    }

    /**
     * Returns null when position is at or past the end. Example: getTeamUuid(2) on a list of two
     * teams returns null.
     */
    public String getTeamUuid(int position) {
        if (position < objects.size())
            return objects.get(position);
        else
            return null;
    }

    /**
     * Holds the row's single editable view so a recycled row can be rebound without looking it up
     * again.
     */
    static class VH {
        EditableTextViewPopupSettings name;
    }
}
