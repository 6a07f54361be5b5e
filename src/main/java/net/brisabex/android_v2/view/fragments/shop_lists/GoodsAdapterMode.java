/*
 * Modes that choose how the goods catalogue list is sorted or filtered.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

public enum GoodsAdapterMode {
	NAME_SORTED,
	COLOR_SORTED,
	FAVORITE_FILTERED
}
