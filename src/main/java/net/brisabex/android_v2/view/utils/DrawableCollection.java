/*
 * Loads five drawables from the given Resources once and exposes them as final fields, so callers
 * can share the same instances instead of looking them up each time; the constructor must run
 * before any field is read.
 */
package net.brisabex.android_v2.view.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import net.brisabex.android_v2.R;

public class DrawableCollection {
    public final Drawable drawableExpense;
    public final Drawable drawableIncome;
    public final Drawable drawableInitialBalance;
    public final Drawable drawable_I_OWE;
    public final Drawable drawable_HE_OWES_TO_ME;

    public DrawableCollection(Resources resources){
        this.drawableExpense = resources.getDrawable(R.drawable.progress_drw_expense, null);
        // 10000 is the maximum Drawable level, so a level-driven drawable such as a clip or scale
        // drawable is drawn in full rather than at level 0, where it may show nothing.
        drawableExpense.setLevel(10000);
        this.drawableIncome = resources.getDrawable(R.drawable.progress_drw_income, null);
        drawableIncome.setLevel(10000);
        this.drawableInitialBalance = resources.getDrawable(R.drawable.icon_initial_balance, null);
        this.drawable_I_OWE = resources.getDrawable(R.drawable.icon_loan_i_owe, null);
        this.drawable_HE_OWES_TO_ME = resources.getDrawable(R.drawable.icon_loan_he_owes_to_me, null);
    }
}
