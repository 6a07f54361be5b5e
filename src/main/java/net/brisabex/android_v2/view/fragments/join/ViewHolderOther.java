/*
 * Adapts the history list's row holder to the fixed rows of the split screen. It can hide the
 * list-only parts of a row and set the category icon background by row role.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.view.App;

 class ViewHolderOther extends FastHistoryAdapter.ViewHolderOther {
    ViewHolderOther(@NonNull View itemView) {
        // Both extra constructor arguments are passed as null.
        super(itemView, null, null);
    }

    /**
     * The subcategory line is made invisible rather than gone, so it keeps its space.
     */
    void hideViews(){
        right_slide_panel.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        subCategoryName.setVisibility(View.INVISIBLE);
    }
   /**
    * Only "income" and "expense" change the background, and other strings leave it as it was; a
    * null type throws, because equals is called on it.
    */
   void setIconDrawable(String type){
       Resources resources = App.getInstance().getResources();
       if(type.equals("income")) {
           Drawable incomeBackground = resources.getDrawable(R.drawable.progress_drw_income, null);
           incomeBackground.setLevel(10000);
           categoryIcon.setBackground(incomeBackground);
       } else if(type.equals("expense")){
           Drawable expenseBackground = resources.getDrawable(R.drawable.progress_drw_expense, null);
           expenseBackground.setLevel(10000);
           categoryIcon.setBackground(expenseBackground);
       }
   }
}
