package net.brisabex.android_v2.control.adapters;

import android.view.View;

/**
 * Интерфейс предназначен для получения данных и делегирования обработки событий от адаптера,
 * покоторому строится recycler в FastHistory
 */
public interface AdapterViewHolderDelegate {
    void onWholeItemClickAction(int groupPosition, View view);
    void onEditItemClickAction(int groupPosition, View view);
    void onTransactionChoiceModeAction(int groupPosition);
    void onInfoItemClickAction(int groupPosition, View view);
    void onQrIconItemClickAction(int groupPosition, View view);
    void onDeleteItemClickAction(int groupPosition, View view);

    /**
     * The delegate holds the slid view holder; the adapter reads and replaces it through these two
     * methods.
     */
    FastHistoryAdapter.SuperViewHolder getSlidedViewHolder();
    void setSlidedViewHolder(FastHistoryAdapter.SuperViewHolder slidedViewHolder);

    /**
     * Если реализация переопределит его и вернёт true,
     * то стандартное поведение слайдания view ViewHolder'ов не будет инициировано.
     */
    default boolean shouldSuppressStandardSlideBehaviour() {
        // By default the standard slide behaviour runs.
        return false;
    }
}
