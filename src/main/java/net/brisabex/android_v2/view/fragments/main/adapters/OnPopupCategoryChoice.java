/*
 * Callback that receives the Category picked from a popup.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import net.brisabex.android_v2.model.data.objects.Category;

interface OnPopupCategoryChoice {
    void onCategoryChoice(Category category);
}
