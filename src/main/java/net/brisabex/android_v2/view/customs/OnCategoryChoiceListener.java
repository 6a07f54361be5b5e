/*
 * Callback that receives the Category the user picked.
 */
package net.brisabex.android_v2.view.customs;

import net.brisabex.android_v2.model.data.objects.Category;

public interface OnCategoryChoiceListener {
    void onCategorySelected(Category category);
}
