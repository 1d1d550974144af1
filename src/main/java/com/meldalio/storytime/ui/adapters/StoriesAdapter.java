/*
 * Shows a list of stories as RecyclerView rows and passes taps on a row to a
 * StoriesButtonsListener. setStories replaces the whole backing list and redraws every row. Each
 * row is inflated from item_story once, and bind fills it again from the story at its position
 * each time the row is reused. Stories that are null or coming soon get a disabled call button and
 * no tap handlers. For other stories, the call button goes to onCallPressed, and the icon, details
 * area and see-story button go to onSeeStory.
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

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced, so getStories and setStories both act on this one
     * list.
     */
    private List<Story> stories = new ArrayList<>();
    private Context context;
    /**
     * May be null; every click handler checks it before calling back, so taps then do nothing.
     */
    private StoriesButtonsListener listener;

    public StoriesAdapter(Context context, StoriesButtonsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it show only after a notify
     * call.
     */
    public List<Story> getStories() {
        return stories;
    }

    /**
     * storyList must be non-null. Its entries are copied into the owned list, so later changes to
     * storyList don't reach the adapter. notifyDataSetChanged rebinds every row because no finer
     * change is known.
     */
    public void setStories(List<Story> storyList) {
        stories.clear();
        stories.addAll(storyList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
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

    /**
     * Looks up the row's views once per inflated row, so bind only has to set values on them.
     */
    public class StoryItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView storyIv;
        private ImageView clockIv;
        private TextView storyNameTv;
        private TextView storyTimeTv;
        private ImageView callButton;
        private ImageView seeStoryButton;
        private ConstraintLayout storyDetailsLayout;

        public StoryItemViewHolder(View itemView) {
            super(itemView);
            storyIv = itemView.findViewById(R.id.story_iv);
            clockIv = itemView.findViewById(R.id.clock_iv);
            storyNameTv = itemView.findViewById(R.id.story_name_tv);
            storyTimeTv = itemView.findViewById(R.id.story_time_tv);
            callButton = itemView.findViewById(R.id.call_iv);
            seeStoryButton = itemView.findViewById(R.id.see_story_iv);
            storyDetailsLayout = itemView.findViewById(R.id.story_details);
        }

        /**
         * Binds the story at position; views are recycled, so both branches below set the buttons,
         * clock and listeners that the other branch changes.
         */
        public void bind(int position) {
            final Story story = stories.get(position);
            // A null story skips the title, icon and time, and is shown as not yet callable below.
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
                // A disabled view doesn't run its click listener, so a listener left on this
                // recycled button by an earlier bind can't fire.
                callButton.setEnabled(false);
                clockIv.setVisibility(View.GONE);
                seeStoryButton.setVisibility(View.GONE);
                // Replaces the formatted duration set above when the story is coming soon.
                storyTimeTv.setText(R.string.coming_soon);
                storyIv.setOnClickListener(null);
                storyDetailsLayout.setOnClickListener(null);
            } else {
                callButton.setEnabled(true);
                clockIv.setVisibility(View.VISIBLE);
                seeStoryButton.setVisibility(View.VISIBLE);
                // Each bind sets new listeners that capture this row's story, replacing those set
                // for the row's previous story.
                callButton.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCallPressed(story);
                    }
                });
                storyIv.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onSeeStory(story);
                    }
                });
                storyDetailsLayout.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onSeeStory(story);
                    }
                });
                seeStoryButton.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onSeeStory(story);
                    }
                });
            }
        }
    }

    public interface StoriesButtonsListener {
        void onCallPressed(Story story);
        void onSeeStory(Story story);
    }
}
