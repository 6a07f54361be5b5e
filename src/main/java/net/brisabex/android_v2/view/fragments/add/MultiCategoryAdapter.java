/*
 * Shows the expense categories returned by DataManager as list items and loads each category's
 * icon in the background, redrawing once loading finishes. Tapping a category that has
 * subcategories opens a popup with a sideways grid of them and the parent's icon; tapping a
 * category without subcategories, a subcategory, or the popup icon makes a pick. When
 * single-choice mode is off, a pick goes to the subclass through onCategoryChoice together with
 * its cached icon; when it is on, the pick is stored, its parent is highlighted, and
 * getSelectedSingleCategory reads it back. The icons map is shared by the loader callbacks, the
 * row binding and the popup.
 */
package net.brisabex.android_v2.view.fragments.add;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnSubCategoryClickListener;
import net.brisabex.android_v2.control.adapters.SubCatAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

// Category adapter
public abstract class MultiCategoryAdapter
        extends RecyclerView.Adapter<MultiCategoryAdapter.ViewHolder>
{
    /**
     * Icon cache keyed by category: a Pair holds a Bitmap when the icon came from an icon name, or
     * a RoundImage when it came from an image uuid, and the other side is null. Categories whose
     * icon did not load have no entry.
     */
    @NonNull
    private Map<Category, Pair<Bitmap, RoundImage>> icons;
    @NonNull
    private DataManager dataManager;
    @NonNull
    private ArrayList<Category> categories;

    /**
     * Row drawn as selected; after a subcategory pick this stays the parent, so the visible list
     * still marks the top-level item that holds the choice.
     */
    private Category highlightedSingleCategory;
    /**
     * The actual pick, which may be a subcategory.
     */
    private Category selectedSingleCategory;
    private boolean singleChoiseMode = false;


    /**
     * Icon paddings in pixels: 11 dp around name-based bitmaps, 3 dp around uuid-based round
     * images.
     */
    private int pix11,pix3;
    public MultiCategoryAdapter()
    {
        icons = new HashMap<>();
        dataManager = DataManager.getInstance();
        // Gives the chart Utils a context so the dp-to-pixel conversions below use the device's
        // display density.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11);
        pix3 = (int) Utils.convertDpToPixel(3);

        // Positions index this list, so getItem and getItemCount stay in step with it.
        categories = new ArrayList<>(
                dataManager.getCategoriesIsParentNonHelper(dataManager.getTeamData(), "expense", true));
        // Each request entry carries its Category as the input later passed to onLoaded, which is
        // how a loaded bitmap finds its key in icons.
        IconsProvider.LoadRequestBuilder builder = new IconsProvider<Category>()
        {
            @Override
            public void onLoaded(String requestName, Category input, Bitmap output)
            {
                if (output != null)
                {
                    // Same priority as the request loop below: an icon name wins over a uuid. A
                    // bitmap from a name is stored as is, and one from a uuid is wrapped in a
                    // RoundImage.
                    if (input != null && input.realmGet$icon_name() != null && !input.realmGet$icon_name().isEmpty())
                    {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(output, null);
                        icons.put(input, pair);
                    }
                    else if (input != null && input.realmGet$icon_uuid() != null && !input.realmGet$icon_uuid().isEmpty())
                    {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(output));
                        icons.put(input, pair);
                    }
                }
            }

            @Override
            public void onFinished()
            {
                // Redraws every row with whatever icons arrived; loads that returned null leave
                // those rows on the first-letter fallback.
                notifyDataSetChanged();
            }
        }.getBuilder("category");
        // A category with neither an icon name nor a uuid is never requested, so it always shows
        // its first letter.
        for (Category cat : categories)
        {
            if (cat.realmGet$icon_name() != null && !cat.realmGet$icon_name().isEmpty())
            {
                builder.addName(cat.realmGet$icon_name(), cat);
            }
            else if (cat.realmGet$icon_uuid() != null && !cat.realmGet$icon_uuid().isEmpty())
            {
                builder.addImageUuid(cat.realmGet$icon_uuid(), cat);
            }
        }
        builder.buildRequest();
    }

    public Category getItem(int position)
    {
        // Out-of-range positions give null instead of throwing.
        if (position < categories.size())
        {
            return categories.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public MultiCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_expense_cat_item, parent, false);
        return new MultiCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiCategoryAdapter.ViewHolder holder, int position)
    {
        Category category = getItem(position);
        Pair<Bitmap, RoundImage> pair = icons.get(category);

        holder.name.setText(category.realmGet$name());
        // Selection follows highlightedSingleCategory, so after a subcategory pick it is the
        // parent's row that shows as selected.
        holder.whole_item.setSelected(category.equals(highlightedSingleCategory));

        // Three cases mirror the cache: a bitmap with 11 dp padding, a round image with 3 dp, or
        // no image plus the name's uppercased first letter.
        if (pair != null && pair.first != null)
        {
            holder.icon.setImageBitmap(pair.first);
            holder.icon.setPadding(pix11, pix11, pix11, pix11);
            holder.signChar.setVisibility(View.INVISIBLE);
        }
        else if (pair != null && pair.second != null)
        {
            holder.icon.setImageDrawable(pair.second);
            holder.icon.setPadding(pix3, pix3, pix3, pix3);
            holder.signChar.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Clears any image left from a recycled holder before the letter is shown.
            holder.icon.setImageBitmap(null);
            // Expects a non-empty name; for example "food" shows "F".
            holder.signChar.setText(category.realmGet$name().substring(0, 1).toUpperCase());
            holder.signChar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        // Category view holder
        @BindView(R.id.whole_item)
        RelativeLayout whole_item;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.signChar)
        TextView signChar;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_LIGHT);

            itemView.setOnClickListener(view ->
            {
                // The position is NO_POSITION while rows are being re-laid out, for example right
                // after notifyDataSetChanged; the tap is then ignored instead of looking up -1.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Category category = getItem(pos);

                // If sub cat popup
                if (DataManager.getInstance().getSubCategories(category.realmGet$uuid()).size() > 0)
                {
                    showSubcategoryPopup(view, category, icons.get(category));
                }
                // No subcategories: choose the category itself
                else
                {
                    if (singleChoiseMode)
                    {
                        // With no subcategories, the picked and highlighted category are the same.
                        setSingleChoiseCategory(category, category);
                    }
                    else
                    {
                        onCategoryChoice(category, icons.get(category));
                    }
                }
            });
        }
    }


    private void showSubcategoryPopup(View v, Category category, Pair<Bitmap, RoundImage> pair)
    {
        // The popup is inflated from, and later shown and dismissed through, the MainActivity held
        // by App.
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        LayoutInflater inflater = LayoutInflater.from(weakMainActivity);
        View view = inflater.inflate(R.layout.subcategory_popup, null);
        RecyclerView rec = view.findViewById(R.id.subCatRecyclerView);
        ImageView catIcon = view.findViewById(R.id.category_icon);
        TextView firstLetter = view.findViewById(R.id.signChar);
        TextView name = view.findViewById(R.id.name);
        FontUtils.set(firstLetter, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
        // Of the listener callbacks, only the subcategory tap and the new-subcategory action do
        // anything here, and both close the popup first.
        SubCatAdapter adapter = new SubCatAdapter(category.realmGet$uuid(), new OnSubCategoryClickListener()
        {
            @Override
            public void onSubCategoryClick(int position, Category subCategory)
            {
                // Close popup menu
                MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
                if (weakMainActivity != null)
                {
                    weakMainActivity.dismissPopup(false);
                }
                if (singleChoiseMode)
                {
                    // Stores the subcategory as the pick while keeping its parent highlighted in
                    // the main list.
                    setSingleChoiseCategory(subCategory, category);
                }
                else
                {
                    MultiCategoryAdapter.this.onCategoryChoice(subCategory,
                            MultiCategoryAdapter.this.icons.get(subCategory));
                }
            }

            @Override
            public void onNoSubcategoriesAction()
            {
            }

            @Override
            public void onSubCategoryCalculateComplete()
            {
            }

            @Override
            public void onNewSubcategoryClick()
            {
                // Close popup menu
                MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
                if (weakMainActivity != null)
                {
                    weakMainActivity.dismissPopup(false);
                }
            }
        });
        // Three rows laid out horizontally, scrolling sideways.
        rec.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        rec.setAdapter(adapter);
        adapter.refreshData();
        name.setText(category.realmGet$name());


        // The header icon uses the same three cases and paddings as onBindViewHolder, using the
        // pair passed in by the tap.
        if (pair != null && pair.first != null)
        {
            catIcon.setImageBitmap(pair.first);
            catIcon.setPadding(pix11, pix11, pix11, pix11);
            firstLetter.setVisibility(View.INVISIBLE);
        }
        else if (pair != null && pair.second != null)
        {
            catIcon.setImageDrawable(pair.second);
            catIcon.setPadding(pix3, pix3, pix3, pix3);
            firstLetter.setVisibility(View.INVISIBLE);
        }
        else
        {
            catIcon.setImageBitmap(null);
            firstLetter.setText(category.realmGet$name().substring(0, 1).toUpperCase());
            firstLetter.setVisibility(View.VISIBLE);
        }
        // Tapping the parent's icon picks the parent itself; unlike the subcategory path, the pick
        // is made before the popup is dismissed.
        catIcon.setOnClickListener(view1 ->
        {
            if (singleChoiseMode)
            {
                setSingleChoiseCategory(category, category);
            }
            else
            {
                onCategoryChoice(category, icons.get(category));
            }
            // Close popup menu
            MainActivity weakMainActivity1 = App.getInstance().getWeakMainActivity();
            if (weakMainActivity1 != null)
            {
                weakMainActivity1.dismissPopup(false);
            }
        });

        // Sized to its content on both axes; setPopUp hands it to MainActivity so the dismissPopup
        // calls above can close it.
        PopupWindow popup = new PopupWindow(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popup.setContentView(view);
        // Without a MainActivity the popup is never shown.
        if (weakMainActivity != null)
        {
            weakMainActivity.setPopUp(popup);
            weakMainActivity.showPopupAtLocation(v, Gravity.CENTER_HORIZONTAL,
                    0, weakMainActivity.getDrawable(R.drawable.account_actions_popup_background), false);
        }
    }



    /**
     * Called when single-choice mode is off; pair is the cached icon entry, or null when none
     * loaded.
     */
    public abstract void onCategoryChoice(Category category, Pair<Bitmap, RoundImage> pair);


    /**
     * Affects only later taps; a pick already stored stays as it is.
     */
    public void setSingleChoiseMode(boolean mode)
    {
        singleChoiseMode = mode;
    }
    public Category getSelectedSingleCategory()
    {
        return selectedSingleCategory;
    }

    private void setSingleChoiseCategory(Category category, Category highlighted)
    {
        selectedSingleCategory = category;
        highlightedSingleCategory = highlighted;
        // Rebinds every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }
}
