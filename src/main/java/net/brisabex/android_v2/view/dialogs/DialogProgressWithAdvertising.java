package net.brisabex.android_v2.view.dialogs;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.fragments.startup.AdvertisingSlideFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * Full-screen progress shown while a long request runs: a message under a spinner, above the
 * advertising pages firstPage..lastPage (both included), which turn every PAGE_TIME_MS and can be
 * swiped. The caller closes it with tryToDismiss when the request ends.
 */
public class DialogProgressWithAdvertising extends DialogFragment {

    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_FIRST_PAGE = "ARG_FIRST_PAGE";
    private static final String ARG_LAST_PAGE = "ARG_LAST_PAGE";
    private static final long PAGE_TIME_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
                handler.postDelayed(this, PAGE_TIME_MS);
            }
        }
    };

    public static DialogProgressWithAdvertising newInstance(@StringRes int message, int firstPage, int lastPage) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_FIRST_PAGE, firstPage);
        args.putInt(ARG_LAST_PAGE, lastPage);
        DialogProgressWithAdvertising fragment = new DialogProgressWithAdvertising();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.full_screen_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_progress_with_advertising, container, false);
        Bundle args = getArguments();
        int firstPage = args.getInt(ARG_FIRST_PAGE);
        int lastPage = args.getInt(ARG_LAST_PAGE);

        TextView message = view.findViewById(R.id.progress_advertising_message);
        message.setText(args.getInt(ARG_MESSAGE));
        FontUtils.set(message, FontUtils.Fonts.ROBOTO_LIGHT);

        pager = view.findViewById(R.id.progress_advertising_pager);
        pager.setAdapter(new PagesAdapter(inflater, firstPage, lastPage));
        handler.postDelayed(nextPage, PAGE_TIME_MS);
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(nextPage);
        pager = null;
        super.onDestroyView();
    }

    /**
     * Shows the dialog under its class name as tag.
     */
    public void showFullScreen(FragmentManager fragmentManager) {
        show(fragmentManager, DialogProgressWithAdvertising.class.getName());
    }

    /**
     * Closes the dialog, if it was shown, then runs afterDismiss (may be null). Both happen on the
     * main thread, so this may be called from any thread, also after the state was saved.
     */
    public void tryToDismiss(Runnable afterDismiss) {
        handler.post(() -> {
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
            if (afterDismiss != null) {
                afterDismiss.run();
            }
        });
    }

    /**
     * One view per advertising page. The views come from AdvertisingSlideFragment's onCreateView;
     * the slide fragments are not added to any fragment manager, because this android.app dialog
     * cannot host androidx fragments.
     */
    private static class PagesAdapter extends PagerAdapter {

        private final LayoutInflater inflater;
        private final int firstPage;
        private final int count;

        PagesAdapter(LayoutInflater inflater, int firstPage, int lastPage) {
            this.inflater = inflater;
            this.firstPage = firstPage;
            this.count = Math.max(0, lastPage - firstPage + 1);
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = AdvertisingSlideFragment.newInstance(firstPage + position).onCreateView(inflater, container, null);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
