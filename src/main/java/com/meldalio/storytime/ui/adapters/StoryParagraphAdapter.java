/*
 * Shows a story's paragraphs one per RecyclerView row, each with previous and next arrows.
 * setParagraphList replaces the rows. On bind, the paragraph text is resolved through the context,
 * and the first case-insensitive match of the paragraph's keyword gets an EffectsWordSpan tied to
 * the effect listener. The arrows call the navigation listener and are hidden at the two ends of
 * the list.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.ui.listeners.IStoryEffectListener;
import com.meldalio.storytime.ui.listeners.IStoryNavigationListener;
import com.meldalio.storytime.ui.views.EffectsWordSpan;

import java.util.ArrayList;
import java.util.List;

public class StoryParagraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Passed to each EffectsWordSpan so that the keyword span can reach it.
     */
    IStoryEffectListener storyEffectListener;
    private final IStoryNavigationListener storyNavigationListener;
    private List<StoryParagraph> storyParagraphs = new ArrayList<>();

    public StoryParagraphAdapter(Context context, IStoryEffectListener storyEffectListener, IStoryNavigationListener navigationListener) {
        this.context = context;
        this.storyEffectListener = storyEffectListener;
        this.storyNavigationListener = navigationListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.story_paragraph_layout, parent, false);
        return new KeywordWithEffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example with three paragraphs: position 0 is first and hides the back arrow, and
        // position 2 is last and hides the next arrow. With a single paragraph, both arrows are
        // hidden.
        StoryParagraph paragraph = storyParagraphs.get(position);
        boolean isFirstParagraph = position == 0;
        boolean isLastParagraph = position == storyParagraphs.size() - 1;
        String paragraphString = paragraph.getParagraphString(context);
        ((KeywordWithEffectViewHolder) holder).bind(paragraphString, paragraph, isFirstParagraph, isLastParagraph);
    }


    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied in and
     * every row is rebound.
     */
    public void setParagraphList(List<StoryParagraph> paragraphs) {
        if (paragraphs != null) {
            storyParagraphs.clear();
            storyParagraphs.addAll(paragraphs);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return storyParagraphs.size();
    }

    public class KeywordWithEffectViewHolder extends RecyclerView.ViewHolder {
        private TextView storyParagraphTV;
        private ImageView navNextIv;
        private ImageView navPrevIv;

        public KeywordWithEffectViewHolder(View itemView) {
            super(itemView);
            storyParagraphTV = itemView.findViewById(R.id.story_paragraph);
            navNextIv = itemView.findViewById(R.id.nav_next);
            navPrevIv = itemView.findViewById(R.id.nav_prev);
        }

        private void bind(String paragraphString, StoryParagraph paragraph, boolean isFirstParagraph, boolean isLastParagraph) {
            SpannableString spannableParagraph = new SpannableString(paragraphString);

            EffectsWordSpan effectsWordSpan = new EffectsWordSpan(paragraph, storyEffectListener);
            // Matching is case-insensitive, and the index is taken in the untrimmed text that the
            // span is set on.
            String lowerCaseParagraph = paragraphString.toLowerCase();
            String keyword = paragraph.getKeywordString(context.getApplicationContext());
            // Example: the text "The Dragon roared" with keyword "dragon" gives index 4, so the
            // span covers 4 to 10. Only the first match is used, and with no match the text is
            // shown without a span. The keyword must be non-null.
            int keywordIndex = lowerCaseParagraph.indexOf(keyword.toLowerCase());
            if (keywordIndex > -1){
                spannableParagraph.setSpan(effectsWordSpan, keywordIndex, keywordIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            storyParagraphTV.setText(spannableParagraph);
            // LinkMovementMethod routes taps on the TextView to the clickable spans in its text.
            storyParagraphTV.setMovementMethod(LinkMovementMethod.getInstance());
            int prevVisibility = isFirstParagraph ? View.GONE : View.VISIBLE;
            int nextVisibility = isLastParagraph ? View.GONE : View.VISIBLE;
            navPrevIv.setVisibility(prevVisibility);
            navNextIv.setVisibility(nextVisibility);
            // The handlers carry no position, so navigateNext and navigateBack are called without
            // arguments whichever row is tapped.
            navNextIv.setOnClickListener(view -> {
                getAdapter().storyNavigationListener.navigateNext();
            });

            navPrevIv.setOnClickListener(view -> {
                getAdapter().storyNavigationListener.navigateBack();
            });
        }

        /**
         * Gives the click handlers the enclosing adapter so they can reach its final
         * storyNavigationListener.
         */
        private StoryParagraphAdapter getAdapter() {
            return StoryParagraphAdapter.this;
        }
    }
}
