/*
 * Binds stored transactions to two kinds of row holder and shows or hides a blocking "please wait"
 * spinner for the join and split screens. For transfers, bindViewHolder fills a ViewHolderTransfer
 * with both accounts, the category and both formatted amounts. For every other type, it fills a
 * ViewHolderOther with category, subcategory, account, a signed and coloured amount and the
 * category icon. Category and account uuids are resolved through DataManager against the current
 * team data. Icons arrive asynchronously through an IconsProvider callback, which updates the
 * ImageView when the bitmap is ready. The spinner needs a live MainActivity and is returned to the
 * caller, who must pass it back to be dismissed.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.utils.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class JoinSplitHelper {

    /**
     * Does nothing for a null dialog or one already closed, so callers can pass whatever
     * showProgressBar returned, including null.
     */
    public  static void hideProgressBar(ProgressDialog progressDialog){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns null when no MainActivity is available, because the dialog needs an activity
     * context; otherwise the dialog is already on screen when returned.
     */
    public static ProgressDialog showProgressBar(){

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

        if (mainActivity == null) return null;

        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        // Neither back nor an outside tap closes the dialog, so only hideProgressBar removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(App.getInstance().getResources().getString(R.string.dialog_please_wait));
        progressDialog.show();

        return progressDialog;

    }
    /**
     * Chooses the layout by the holder's runtime class; a holder of neither class only gets the
     * shared drawables and icon callback prepared, and nothing is bound.
     */
    static void bindViewHolder(FastHistoryAdapter.SuperViewHolder superViewHolder, TransactionInfo data){
        DataManager dataManager = DataManager.getInstance();
        GlobalDataContainer globalData = dataManager.getGlobal();
        Resources resources = App.getInstance().getResources();
        Drawable incomeBackground = resources.getDrawable(R.drawable.progress_drw_income, null);
        // Level 10000 is the top of a Drawable's 0 to 10000 level range, so a level-driven
        // drawable is drawn at its full extent.
        incomeBackground.setLevel(10000);
        Drawable expenseBackground = resources.getDrawable(R.drawable.progress_drw_expense, null);
        expenseBackground.setLevel(10000);
        // The chart library's dp-to-pixel conversion needs init with a context first, so that it
        // can read the display metrics; 4 dp becomes the icon padding used below.
        Utils.init(App.getInstance());
        final int dpToPix = (int) Utils.convertDpToPixel(4);

        // Called back once an icon bitmap is ready: a null view is ignored, a bitmap is shown with
        // the 4 dp padding, and a null bitmap leaves the view invisible but still taking space.
        IconsProvider galleryIconProvider = new IconsProvider<ImageView>(){
            @Override
            public void onLoaded(String tag, ImageView consumer, Bitmap result) {
                if(consumer==null) return;
                if(result!=null) {
                    consumer.setImageBitmap(result);
                    consumer.setPadding(dpToPix, dpToPix, dpToPix, dpToPix);
                    consumer.setVisibility(View.VISIBLE);
                } else {
                    consumer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinished() {}
        };
        // A transfer row shows both sides; an account or category uuid that cannot be resolved
        // leaves that text empty rather than failing.
        if(superViewHolder instanceof ViewHolderTransfer){
            Account accFrom = null;
            Account accTo = null;
            Category currentCat = null;
            accFrom = getStoredAccount(dataManager, data.realmGet$account_uuid());
            accTo = getStoredAccount(dataManager, data.realmGet$account2_uuid());
            currentCat = getStoredCat(dataManager, data.realmGet$category_uuid());

            ViewHolderTransfer vh = (ViewHolderTransfer) superViewHolder;
            vh.categoryName.setText(currentCat==null? null: currentCat.realmGet$name());
            vh.accountNameFrom.setText(accFrom==null? null: accFrom.realmGet$name());
            vh.accountNameTo.setText(accTo==null? null: accTo.realmGet$name());
            // Each side is formatted in its own currency, so a cross-currency transfer shows two
            // different amounts, for example 100 in the first currency and 90 in the second.
            String formattedAmount = dataManager.formatAmountWithStore(globalData, data.realmGet$amount(), data.realmGet$currency_code(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            String formattedAmount2 = dataManager.formatAmountWithStore(globalData, data.realmGet$amount2(), data.realmGet$currency_code2(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            vh.summFrom.setText(formattedAmount);
            vh.summTo.setText(formattedAmount2);
            vh.comment.setText(data.realmGet$description());
            // The comment line is removed from the layout when the description is null or empty.
            vh.comment.setVisibility(data.realmGet$description() == null||data.realmGet$description().isEmpty()? View.GONE: View.VISIBLE);
        } else if (superViewHolder instanceof ViewHolderOther) {
            ViewHolderOther vh = (ViewHolderOther) superViewHolder;
            String formattedAmount = null;
            // Texts, subcategory visibility and icon background are cleared first, so a reused
            // holder keeps none of the previous row's values when the lookups below find nothing.
            vh.categoryName.setText(null);
            vh.subCategoryName.setText(null);
            vh.subCategoryName.setVisibility(View.GONE);
            vh.categoryIcon.setBackground(null);
            Category categoryModel = getStoredCat(dataManager, data.realmGet$category_uuid());
            if(categoryModel != null) {
                // A category without a parent is a top-level category: its own name and icon are
                // shown and the subcategory line stays hidden.
                if(categoryModel.realmGet$parent_uuid() == null) {
                    vh.categoryName.setText(categoryModel.realmGet$name());
                    FastHistoryAdapter.setIconBitmap(galleryIconProvider, vh.galleryIcon, categoryModel.realmGet$icon_name());
                } else {
                    // For a child category, the parent supplies the main name and icon and the
                    // child's name goes on the subcategory line; if the parent is missing, the
                    // main name stays empty and only the subcategory shows.
                    Category parentCat = getStoredCat(dataManager, categoryModel.realmGet$parent_uuid());
                    if (parentCat != null) {
                        vh.categoryName.setText(parentCat.realmGet$name());
                        FastHistoryAdapter.setIconBitmap(galleryIconProvider, vh.galleryIcon,  parentCat.realmGet$icon_name());
                    } else {
                        // With no category to take an icon from, the icon view is hidden but keeps
                        // its space.
                        vh.galleryIcon.setVisibility(View.INVISIBLE);
                    }
                    vh.subCategoryName.setText(categoryModel.realmGet$name());
                    vh.subCategoryName.setVisibility(View.VISIBLE);
                }
            } else{
                vh.galleryIcon.setVisibility(View.INVISIBLE);
            }
            Account accountModel = getStoredAccount(dataManager, data.realmGet$account_uuid());
            vh.accountName.setText(accountModel==null? null: accountModel.realmGet$name());

            // A null type throws NullPointerException here, since a Java switch on a null String
            // does.
            switch (data.realmGet$type()) {
                case "minus":
                    // An expense is formatted from the negated amount, so a stored 50 displays as
                    // -50 in red on the expense background.
                    formattedAmount = dataManager.formatAmountWithStore(globalData,  -data.realmGet$amount(), data.realmGet$currency_code(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    vh.summ.setTextColor(resources.getColor(R.color.expense_red_color));
                    vh.categoryIcon.setBackground(expenseBackground);
                    break;
                case "plus":
                    formattedAmount = dataManager.formatAmountWithStore(globalData, data.realmGet$amount(), data.realmGet$currency_code(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                    vh.summ.setTextColor(resources.getColor(R.color.income_green_color));
                    vh.categoryIcon.setBackground(incomeBackground);
                    break;
                // Any other type shows no amount in a fixed colour, and the icon background stays
                // cleared from above.
                default:
                    vh.summ.setTextColor(0xFF888888);
                    formattedAmount = "";
            }
            vh.summ.setText(formattedAmount);
            vh.comment.setText(data.realmGet$description());
            vh.comment.setVisibility(data.realmGet$description()==null||data.realmGet$description().isEmpty()? View.GONE: View.VISIBLE);
        }

    }

    /**
     * Both lookups search the team data that is current at the time of the call.
     */
    private static Category getStoredCat(DataManager dataManager, String uuid){
        return dataManager.getCategory(dataManager.getTeamData(), uuid);

    }
    private static Account getStoredAccount(DataManager dataManager, String uuid){
        return dataManager.getAccount(dataManager.getTeamData(), uuid);
    }

}
