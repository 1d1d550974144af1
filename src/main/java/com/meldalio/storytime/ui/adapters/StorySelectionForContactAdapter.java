/*
 * Shows stories as rows for choosing one to call a contact with, and reports the choice through
 * its own StoriesButtonsListener. setStories replaces the whole list and redraws all rows. Each
 * row is inflated from item_select_story, and bind fills it from the story at its position. For an
 * available story, a tap on the call button, the icon or the details area calls onCallPressed.
 * Null or coming-soon stories get a disabled call button and no icon or details handler.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.utils.ResourcesUtils;
import com.meldalio.storytime.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StorySelectionForContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list. getStories hands out this same object, so edits made through it need a notify
     * call before they show.
     */
    private List<Story> stories = new ArrayList<>();
    private Context context;
    /**
     * May be null; the click handlers check it, and taps then do nothing.
     */
    private StoriesButtonsListener listener;

    public StorySelectionForContactAdapter(Context context, StoriesButtonsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<Story> getStories() {
        return stories;
    }

    /**
     * storyList must be non-null. Its entries are copied, so later changes to it don't reach the
     * adapter, and every row is then rebound.
     */
    public void setStories(List<Story> storyList) {
        stories.clear();
        stories.addAll(storyList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_story, parent, false);
        return new StoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoryItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public class StoryItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView storyIv;
        private ImageView clockIv;
        public TextView storyNameTv;
        public TextView storyTimeTv;
        public ImageView callButton;
        private ConstraintLayout storyDetailsLayout;


        public StoryItemViewHolder(View itemView) {
            super(itemView);
            storyIv = itemView.findViewById(R.id.story_iv);
            clockIv = itemView.findViewById(R.id.clock_iv);
            storyNameTv = itemView.findViewById(R.id.story_name_tv);
            storyTimeTv = itemView.findViewById(R.id.story_time_tv);
            callButton = itemView.findViewById(R.id.call_iv);
            storyDetailsLayout = itemView.findViewById(R.id.story_details);

        }

        /**
         * Holders are recycled, so both branches below set the button, clock and listeners that the
         * other branch changes.
         */
        public void bind(int position) {
            final Story story = stories.get(position);
            // A null story skips the texts, and is shown as not yet callable below.
            if (story != null) {
                String titleName = story.getStoryTitleStringResName();
                String storyTitle = ResourcesUtils.getStringResourceByName(context, titleName);
                storyNameTv.setText(storyTitle);

                String imageName = story.getIconResName();
                int imageId = ResourcesUtils.getDrawableResourceId(context, imageName);
                storyIv.setImageResource(imageId);

                String totalTime = TimeUtils.formatSecondsToHoursMinutesAndSeconds(story.getDuration());
                storyTimeTv.setText(totalTime);


            }

            if (story == null || story.isComingSoon()) {
                // The call button keeps any listener set on an earlier bind, but a disabled view
                // doesn't run it.
                callButton.setEnabled(false);
                clockIv.setVisibility(View.GONE);
                // Overrides the duration text set above when the story is coming soon.
                storyTimeTv.setText(R.string.coming_soon);
                storyIv.setOnClickListener(null);
                storyDetailsLayout.setOnClickListener(null);
            } else {
                callButton.setEnabled(true);
                clockIv.setVisibility(View.VISIBLE);
                // These listeners capture this row's story and replace the ones set for the row's
                // previous story.
                callButton.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCallPressed(story);
                    }
                });
                // Tapping the icon or the details area does the same as tapping the call button.
                storyIv.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCallPressed(story);
                    }
                });
                storyDetailsLayout.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCallPressed(story);
                    }
                });
            }
        }
    }

    /**
     * Has only the call callback; rows in this list have no see-story action.
     */
    public interface StoriesButtonsListener {
        void onCallPressed(Story story);
    }
}
