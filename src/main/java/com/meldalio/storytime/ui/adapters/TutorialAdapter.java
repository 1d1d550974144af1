/*
 * Supplies tutorial pages to a pager from two parallel resource arrays, so position n uses the nth
 * image and the nth text. Each page's root view also serves as the key returned from
 * instantiateItem. That is why isViewFromObject compares identity and destroyItem casts the key
 * back to a View to remove it.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ItemTutorialBinding;

/**
 * The tutorial's pages, each an image with its explanation, in the order the app is used.
 */
public class TutorialAdapter extends PagerAdapter {

    /**
     * The page count comes from this array, so PAGE_TEXTS needs at least as many entries; each
     * holds four.
     */
    private static final int[] PAGE_IMAGES = {R.drawable.ic_tab_stories, R.drawable.ic_contact_new,
            R.drawable.ic_contact_made_call, R.drawable.lrrh_feat_image};
    private static final int[] PAGE_TEXTS = {R.string.tutorial_page_stories, R.string.tutorial_page_contacts,
            R.string.tutorial_page_call, R.string.tutorial_page_effects};

    private final Context context;

    public TutorialAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added once by hand, so the view is not added to the
        // container twice.
        ItemTutorialBinding binding = ItemTutorialBinding.inflate(LayoutInflater.from(context), container, false);
        binding.tutorialIv.setImageResource(PAGE_IMAGES[position]);
        binding.tutorialTv.setText(PAGE_TEXTS[position]);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
