/*
 * Callbacks for a subcategory list: clicking an item, asking for a new one, finishing the
 * calculation and having none.
 */
package net.brisabex.android_v2.control.adapters;

import net.brisabex.android_v2.model.data.objects.Category;

public interface OnSubCategoryClickListener {
	void onSubCategoryClick(int position, Category subCat);
	void onNewSubcategoryClick();

	void onSubCategoryCalculateComplete();

	void onNoSubcategoriesAction();
}
