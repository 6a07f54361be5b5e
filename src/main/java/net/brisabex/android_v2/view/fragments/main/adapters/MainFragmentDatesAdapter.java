/*
 * Feeds a RecyclerView with five fixed date rows built from the device clock and lets the user
 * pick at most one of them. Each bind fills in the day number, a three-letter month and a label,
 * and shows or hides the selection ring. A tap toggles the chosen row, redraws the row that lost
 * the choice, plays the ring animation from MainPageAnimationUtils, and reports the chosen date
 * (or null when cleared) to the MainPageFragment found through the activity's fragment controller.
 * editedDate and editedDatePosition hold the selection between binds.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class MainFragmentDatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<DateListItem> dates = new ArrayList<>();
    private Handler h = new Handler();
    /**
     * The selected row, compared by reference because DateListItem keeps Object equality; it is
     * null when nothing is chosen, and editedDatePosition is then -1.
     */
    private DateListItem editedDate = null;
    private int editedDatePosition = -1;
    private String[] monthNames;

    public MainFragmentDatesAdapter(MainActivity mainActivity){
        Resources res = mainActivity.getResources();

        // Rows start from today at midnight and step by days: today, yesterday (today minus 1),
        // the day before (minus 2), then tomorrow (minus 2 plus 3, so today plus 1) and the day
        // after (plus 2), giving that display order.
        DateListItem cat0 = new DateListItem(DateTime.now().withMillisOfDay(0), res.getString(R.string.today));
        dates.add(cat0);

        DateListItem cat1 = new DateListItem(cat0.getDate().minusDays(1), res.getString(R.string.yesterday));
        dates.add(cat1);

        DateListItem cat2 = new DateListItem(cat1.getDate().minusDays(1), res.getString(R.string.d_b_yesterday));
        dates.add(cat2);

        DateListItem cat3 = new DateListItem(cat2.getDate().plusDays(3), res.getString(R.string.tomorrow));
        dates.add(cat3);

        DateListItem cat4 = new DateListItem(cat3.getDate().plusDays(1), res.getString(R.string.d_a_tomorrow));
        dates.add(cat4);

        monthNames = res.getStringArray(R.array.month3);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView mainTabRecyclerView) {
        super.onDetachedFromRecyclerView(mainTabRecyclerView);
        // Drops pending callbacks on h so none run once the adapter is off the list.
        h.removeCallbacksAndMessages(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_date, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder catVH = (CategoryViewHolder) viewHolder;
        DateListItem item = getItem(position);

        catVH.name.setText(item.getNote());
        // INVISIBLE rather than GONE, so the row keeps the space of the amount text.
        catVH.summ.setVisibility(View.INVISIBLE);

        String fullMonthName = monthNames[item.date.monthOfYear().get()];

        // A rebound selected row restarts the ring at full scale without dimming the icon again.
        // Other rows, including a reused holder that showed the ring, get it shrunk to 0.8 and
        // hidden.
        if (item.equals(editedDate)){
            catVH.iconSelectRing.setScaleX(1.0f);
            catVH.iconSelectRing.setScaleY(1.0f);
            catVH.iconSelectRing.setVisibility(View.VISIBLE);
            MainPageAnimationUtils.startAnimation(catVH.icon, catVH.iconSelectRing, 800, false);
        }else{
            catVH.iconSelectRing.setScaleX(0.8f);
            catVH.iconSelectRing.setScaleY(0.8f);
            catVH.iconSelectRing.setVisibility(View.INVISIBLE);
        }

        catVH.dateChar.setText(String.valueOf(item.date.getDayOfMonth()));
        // Math.min keeps substring in range when a month name is shorter than three characters.
        catVH.monthChar.setText(fullMonthName.substring(0, Math.min(3, fullMonthName.length())));

        catVH.rlAccount.setOnClickListener(v -> {
            // Each tap first clears any work queued on h.
            h.removeCallbacksAndMessages(null);
            // Tapping the selected row clears the choice and rebinds it so the ring hides. Tapping
            // another row rebinds the previous one, if any, then records this row and its current
            // adapter position and plays the ring with the icon dimmed.
            if(item.equals(editedDate)){
                editedDate = null;
                notifyItemChanged(editedDatePosition);
                editedDatePosition  = -1;

            }else {
                if(editedDatePosition != -1)
                    notifyItemChanged(editedDatePosition);

                editedDate = item;
                editedDatePosition = catVH.getAdapterPosition();

                MainPageAnimationUtils.startAnimation(catVH.icon, catVH.iconSelectRing, 800, true);
            }
            // Each lookup may come back null, and any null step skips the report without error.
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                BaseFragment mainViewPager = mainActivity.getFragmentController().getFragmentByType(MainViewPager.class);
                if(mainViewPager != null){
                    MainPageFragment mainPageFragment = (MainPageFragment) mainActivity.getFragmentController().getChildFragmentByType(MainPageFragment.class, mainViewPager);
                    if(mainPageFragment != null){
                        mainPageFragment.onDateSelected(editedDate != null ? editedDate.date : null);
                    }
                }
            }
        });
    }

    public DateListItem getItem(int position){
        return dates.get(position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * *************************************************************************************************************************************
     * CategoryViewHolder
     * **************************************************************************************************************************************
     */
    static public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.summ)
        TextView summ;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.iconSelectRing)
        ImageView iconSelectRing;
        @BindView(R.id.rlAccount)
        RelativeLayout rlAccount;
        @BindView(R.id.monthChar)
        TextView monthChar;
        @BindView(R.id.dateChar)
        TextView dateChar;

        public CategoryViewHolder(View v) {
            super(v);
            // Binding has to run before the font calls, since the fields are null until then.
            ButterKnife.bind(this, v);
            FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(dateChar, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(monthChar, FontUtils.Fonts.ROBOTO_NORMAL);
        }
    }

    /**
     * *************************************************************************************************************************************
     * DateListItem class
     * **************************************************************************************************************************************
     */
    static private class DateListItem {
        DateTime date;
        String note;

        public DateListItem(DateTime date, String note){
            this.date = date;
            this.note = note;
        }

        public DateTime getDate(){
            return date;
        }

        public String getNote(){
            return note;
        }
    }
}
