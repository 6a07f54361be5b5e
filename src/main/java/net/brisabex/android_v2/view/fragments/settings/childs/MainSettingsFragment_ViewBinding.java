/*
 * Connects MainSettingsFragment's view fields to views in its inflated layout by id, then clears
 * them on unbind. Each lookup requires the view to exist and to have the expected type. The fields
 * fall into TextViews for values and labels, one material switch, two buttons, two icons and
 * RelativeLayout rows, some of which carry debug ids. unbind runs once and nulls every field it
 * set.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;

public class MainSettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set in the constructor and cleared by unbind,
     * which also guards against a second unbind.
     */
    private MainSettingsFragment target;

    public MainSettingsFragment_ViewBinding(MainSettingsFragment target, View source) {
        this.target = target;

        // Every lookup fails at once with an exception naming the quoted field if its id is
        // missing from source or the view cannot be cast to the class given. This happens in the
        // constructor, so one wrong id stops the whole binding before any later field is set.
        target.language_value = Utils.findRequiredViewAsType(source, R.id.language_value, "field 'language_value'", TextView.class);
        target.country_value = Utils.findRequiredViewAsType(source, R.id.country_value, "field 'country_value'", TextView.class);
        target.network_value = Utils.findRequiredViewAsType(source, R.id.network_value, "field 'network_value'", TextView.class);
        target.currency_value = Utils.findRequiredViewAsType(source, R.id.currency_value, "field 'currency_value'", TextView.class);
        target.password_value = Utils.findRequiredViewAsType(source, R.id.password_value, "field 'password_value'", TextView.class);
        // header and the label TextViews below use the same lookup; their ids match the field
        // names.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.language_text = Utils.findRequiredViewAsType(source, R.id.language_text, "field 'language_text'", TextView.class);
        target.country_text = Utils.findRequiredViewAsType(source, R.id.country_text, "field 'country_text'", TextView.class);
        target.network_text = Utils.findRequiredViewAsType(source, R.id.network_text, "field 'network_text'", TextView.class);
        target.currency_text = Utils.findRequiredViewAsType(source, R.id.currency_text, "field 'currency_text'", TextView.class);
        target.password_text = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'password_text'", TextView.class);
        target.theme_text = Utils.findRequiredViewAsType(source, R.id.theme_text, "field 'theme_text'", TextView.class);
        target.team_text = Utils.findRequiredViewAsType(source, R.id.team_text, "field 'team_text'", TextView.class);
        // This field is typed as the Material Components SwitchMaterial, so the view with this id
        // must be that class or a subclass.
        target.hideDateOnMainPage = Utils.findRequiredViewAsType(source, R.id.hideDateOnMainPage, "field 'hideDateOnMainPage'", SwitchMaterial.class);
        target.accounts_text = Utils.findRequiredViewAsType(source, R.id.accounts_text, "field 'accounts_text'", TextView.class);
        target.categories_text = Utils.findRequiredViewAsType(source, R.id.categories_text, "field 'categories_text'", TextView.class);
        target.categories_text_expense = Utils.findRequiredViewAsType(source, R.id.categories_text_expense, "field 'categories_text_expense'", TextView.class);
        target.projects_text = Utils.findRequiredViewAsType(source, R.id.projects_text, "field 'projects_text'", TextView.class);
        target.month_slide_text = Utils.findRequiredViewAsType(source, R.id.month_slide_text, "field 'month_slide_text'", TextView.class);
        target.support_forum_text = Utils.findRequiredViewAsType(source, R.id.support_forum_text, "field 'support_forum_text'", TextView.class);
        target.subscribe_manager_text = Utils.findRequiredViewAsType(source, R.id.subscribe_manager_text, "field 'subscribe_manager_text'", TextView.class);
        target.export_text = Utils.findRequiredViewAsType(source, R.id.export_text, "field 'export_text'", TextView.class);
        target.qr_handler_text = Utils.findRequiredViewAsType(source, R.id.qr_handler_text, "field 'qr_handler_text'", TextView.class);
        target.about_text = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'about_text'", TextView.class);
        target.showTraining_text = Utils.findRequiredViewAsType(source, R.id.showTraining_text, "field 'showTraining_text'", TextView.class);
        // These three fields are plain TextViews whose ids match the debug rows bound further
        // down.
        target.check_amounts = Utils.findRequiredViewAsType(source, R.id.check_amounts, "field 'check_amounts'", TextView.class);
        target.send_database_button = Utils.findRequiredViewAsType(source, R.id.send_database_button, "field 'send_database_button'", TextView.class);
        target.service_button = Utils.findRequiredViewAsType(source, R.id.service_button, "field 'service_button'", TextView.class);
        // The two buttons are typed as Button, so each id must belong to a Button or a subclass.
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        // The mobile and wifi fields are looked up as ImageViews.
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", ImageView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
        // Each row field from here on is typed as RelativeLayout, so every one of these ids must
        // be declared as a RelativeLayout or a subclass in the layout.
        target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", RelativeLayout.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", RelativeLayout.class);
        target.network = Utils.findRequiredViewAsType(source, R.id.network, "field 'network'", RelativeLayout.class);
        target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", RelativeLayout.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", RelativeLayout.class);
        target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", RelativeLayout.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", RelativeLayout.class);
        target.hideDateOnMainPageLayout = Utils.findRequiredViewAsType(source, R.id.hideDateOnMainPageLayout, "field 'hideDateOnMainPageLayout'", RelativeLayout.class);
        target.accounts = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'accounts'", RelativeLayout.class);
        target.categoriesIncome = Utils.findRequiredViewAsType(source, R.id.categoriesIncome, "field 'categoriesIncome'", RelativeLayout.class);
        target.categoriesExpense = Utils.findRequiredViewAsType(source, R.id.categoriesExpense, "field 'categoriesExpense'", RelativeLayout.class);
        target.projects = Utils.findRequiredViewAsType(source, R.id.projects, "field 'projects'", RelativeLayout.class);
        target.monthSlide = Utils.findRequiredViewAsType(source, R.id.monthSlide, "field 'monthSlide'", RelativeLayout.class);
        target.support_forum = Utils.findRequiredViewAsType(source, R.id.support_forum, "field 'support_forum'", RelativeLayout.class);
        target.subscribe_manager = Utils.findRequiredViewAsType(source, R.id.subscribe_manager, "field 'subscribe_manager'", RelativeLayout.class);
        target.export = Utils.findRequiredViewAsType(source, R.id.export, "field 'export'", RelativeLayout.class);
        target.qr_handler = Utils.findRequiredViewAsType(source, R.id.qr_handler, "field 'qr_handler'", RelativeLayout.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", RelativeLayout.class);
        target.showTrainingItem = Utils.findRequiredViewAsType(source, R.id.showTrainingItem, "field 'showTrainingItem'", RelativeLayout.class);
        // The last three rows use debug ids; they are still required lookups and throw like the
        // others if they are absent.
        target.debugCheckAmounts = Utils.findRequiredViewAsType(source, R.id.debugCheckAmounts, "field 'debugCheckAmounts'", RelativeLayout.class);
        target.debugSendDatabase = Utils.findRequiredViewAsType(source, R.id.debugSendDatabase, "field 'debugSendDatabase'", RelativeLayout.class);
        target.debugServiceButton = Utils.findRequiredViewAsType(source, R.id.debugServiceButton, "field 'debugServiceButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and then cleared before any field is touched, so a
        // failure in the loop below cannot leave the binding able to unbind again.
        MainSettingsFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the fragment holds no views after
        // unbind.
        target.language_value = null;
        target.country_value = null;
        target.network_value = null;
        target.currency_value = null;
        target.password_value = null;
        target.header = null;
        target.language_text = null;
        target.country_text = null;
        target.network_text = null;
        target.currency_text = null;
        target.password_text = null;
        target.theme_text = null;
        target.team_text = null;
        target.hideDateOnMainPage = null;
        target.accounts_text = null;
        target.categories_text = null;
        target.categories_text_expense = null;
        target.projects_text = null;
        target.month_slide_text = null;
        target.support_forum_text = null;
        target.subscribe_manager_text = null;
        target.export_text = null;
        target.qr_handler_text = null;
        target.about_text = null;
        target.showTraining_text = null;
        target.check_amounts = null;
        target.send_database_button = null;
        target.service_button = null;
        target.buttonOk = null;
        target.buttonCancel = null;
        target.mobile = null;
        target.wifi = null;
        target.language = null;
        target.country = null;
        target.network = null;
        target.currency = null;
        target.password = null;
        target.theme = null;
        target.team = null;
        target.hideDateOnMainPageLayout = null;
        target.accounts = null;
        target.categoriesIncome = null;
        target.categoriesExpense = null;
        target.projects = null;
        target.monthSlide = null;
        target.support_forum = null;
        target.subscribe_manager = null;
        target.export = null;
        target.qr_handler = null;
        target.about = null;
        target.showTrainingItem = null;
        target.debugCheckAmounts = null;
        target.debugSendDatabase = null;
        target.debugServiceButton = null;
    }
}
