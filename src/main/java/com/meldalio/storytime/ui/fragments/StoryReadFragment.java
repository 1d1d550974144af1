/*
 * Shows one story's title, text and featured image, and lets the reader start a call about the
 * story from either of two buttons. newInstance puts the Story into the fragment arguments,
 * onCreate reads it back, and onCreateView hands it to the activity-scoped HomeViewModel. The
 * views are then filled by observing that model's current story. An app bar offset listener shows
 * a bottom call button once the header is nearly collapsed, and a one-time showcase highlights the
 * header call button. Analytics record each story shown and the screen on every resume.
 */
package com.meldalio.storytime.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.FragmentStoryReadBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.ui.adapters.StoriesAdapter;
import com.meldalio.storytime.ui.base.BaseFragment;
import com.meldalio.storytime.ui.listeners.IStorySelectListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.ResourcesUtils;
import com.meldalio.storytime.viewmodel.HomeViewModel;

import javax.inject.Inject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class StoryReadFragment extends BaseFragment implements StoriesAdapter.StoriesButtonsListener {

    private static final String TAG = "StoryReadFragment";

    /**
     * Collapse percentage of the header at or above which the bottom call button is shown; below
     * it the button is hidden again.
     */
    private static final int PERCENTAGE_TO_SHOW_IMAGE = 95;

    /**
     * Host activity, set in onAttach; both call buttons forward to its onStoryCall.
     */
    IStorySelectListener selectListener;
    private static final String ARG_STORY = "story_id";
    /**
     * Total scroll range of the header, read on the first offset callback and then reused as the
     * divisor.
     */
    private int mMaxScrollSize;
    /**
     * True while the bottom call button is shown, so show and hide run only when the threshold is
     * crossed, not on every offset callback.
     */
    private boolean mIsImageHidden;
    FragmentStoryReadBinding binding;
    private Story story;
    private HomeViewModel viewModel;
    private int contactId;
    @Inject
    FairyViewModelFactory viewModelFactory;
    /**
     * Shared by the header and bottom call buttons, so both start a call for the story taken from
     * the arguments.
     */
    private View.OnClickListener onVideoButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectListener.onStoryCall(story);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, story stays null and is still handed to the view model in
        // onCreateView.
        if (getArguments() != null) {
            story = getArguments().getParcelable(ARG_STORY);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time because the call buttons depend on the host handling onStoryCall.
        if (context instanceof IStorySelectListener) {
            selectListener = (IStorySelectListener) context;
        } else {
            throw new IllegalArgumentException("The parent activity must implement " + IStorySelectListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_read,container, false);
        // Scoped to the activity, so this is the same HomeViewModel instance that anything else
        // gets from that activity's provider; viewModelFactory must already be injected by this
        // point.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);
        viewModel.setPickedStory(story);
        return binding.getRoot();
    }

    /**
     * Stores the story as a parcelable argument, so onCreate can read it again after the fragment
     * is recreated.
     */
    public static StoryReadFragment newInstance(Story story) {
        StoryReadFragment fragment = new StoryReadFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_STORY, story);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposes this fragment to the layout's binding variables before the views are wired up.
        binding.setFragment(this);
        setupViews(view);
    }

    private void setupViews(View view) {
        binding.storyHeader.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (mMaxScrollSize == 0)
                mMaxScrollSize = appBarLayout.getTotalScrollRange();

            // Uses integer division: with a scroll range of 400, an offset of -380 gives 38000 /
            // 400 = 95 and shows the button, while -376 gives 94 and hides it.
            int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                    / mMaxScrollSize;

            if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
                if (!mIsImageHidden) {
                    mIsImageHidden = true;
                    binding.icVideoBottom.show();
                }
            }

            if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
                if (mIsImageHidden) {
                    mIsImageHidden = false;
                    binding.icVideoBottom.hide();
                }
            }
        });
        binding.icVideoCall.setOnClickListener(onVideoButtonClickListener);
        binding.icVideoBottom.setOnClickListener(onVideoButtonClickListener);
        // Observing with the view's lifecycle as owner, the text, title, image and analytics event
        // are refreshed each time the current story changes; a null story leaves the views as they
        // are.
        viewModel.getCurrentStory().observe(getViewLifecycleOwner(), story -> {
            if (story != null) {
                String storyTextName = story.getStoryTextStringResName();
                String storyText = ResourcesUtils.getStringResourceByName(getContext(), storyTextName);
                binding.storyText.setText(storyText);

                String storyTitleName = story.getStoryTitleStringResName();
                String storyTitle = ResourcesUtils.getStringResourceByName(getContext(), storyTitleName);
                binding.storyTitle.setText(storyTitle);

                logStory(story);

                //load featured story image
                String featuredImageName = story.getFeaturedImageResName();
                int imageResId = ResourcesUtils.getDrawableResourceId(getContext(), featuredImageName);
                binding.featImageStory.setImageResource(imageResId);
            }
        });

        // The tutorial is queued on the view's message queue, so it runs after setupViews returns;
        // the flag is set at once, so a later setup while it is true skips the tutorial.
        if (!viewModel.isStoryShowcaseDone()) {
            view.post(() -> presentInAppTutorial());

            viewModel.setStoryShowcaseDone(true);
        }
    }

    private void presentInAppTutorial() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(300); // delay before each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "story_showcase_done");

        sequence.setConfig(config);

        addShowcaseItem(sequence, R.string.tutorial_in_app_5, binding.icVideoCall);
        sequence.start();
    }

    /**
     * Builds one dismiss-on-touch step that highlights the given view with a padding of 25, white
     * description text and the tooltip mask colour, then appends it to the sequence.
     */
    private void addShowcaseItem(MaterialShowcaseSequence sequence, int description, View viewToHighlight) {
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                .setTarget(viewToHighlight)
                .withRectangleShape()
                .setShapePadding(25)
                .withCircleShape()
                .setDismissOnTouch(true)
                .setContentText(description)
                .setContentTextColor(getResources().getColor(R.color.white))
                .setMaskColour(getResources().getColor(R.color.tooltip_mask))
                .build());
    }

    /**
     * Resolves the title again from its resource name and sends a story_read event with that title
     * and the story id as text; it runs each time the observed story changes to a non-null value.
     */
    private void logStory(Story story) {
        String storyTitleName = story.getStoryTitleStringResName();
        String storyTitle = ResourcesUtils.getStringResourceByName(getActivity(), storyTitleName);
        Bundle bundle = new Bundle();
        bundle.putString("story_name", storyTitle);
        bundle.putString("story_id", String.valueOf(story.getId()));
        FirebaseAnalyticsUtil.logAnalyticsEvent(getActivity(), "story_read", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports story_detail as the current screen on every resume.
        FirebaseAnalyticsUtil.setCurrentScreen(getActivity(), "story_detail", null);
    }

    @Override
    public void onSeeStory(Story story) {
    }

    @Override
    public void onCallPressed(Story story) {
    }

    /**
     * Gives BaseFragment the constant TAG as this fragment's tag.
     */
    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
