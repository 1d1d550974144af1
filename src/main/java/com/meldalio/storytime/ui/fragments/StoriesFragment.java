/*
 * Lists all stories in a vertical RecyclerView and passes the user's call and view-story taps to
 * the host activity. The host must implement IStorySelectListener; this is checked when the
 * fragment is attached, before any tap can arrive. The stories come from a HomeViewModel scoped to
 * the activity, so the activity and other fragments that use the same scope get the same instance.
 * The stories stream is observed with the view's lifecycle and fills the adapter on each non-null
 * update.
 */
package com.meldalio.storytime.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.FragmentStoriesBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.ui.adapters.StoriesAdapter;
import com.meldalio.storytime.ui.base.BaseFragment;
import com.meldalio.storytime.ui.listeners.IStorySelectListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.viewmodel.HomeViewModel;

import javax.inject.Inject;

public class StoriesFragment extends BaseFragment implements StoriesAdapter.StoriesButtonsListener {
    private static final String TAG = "StoriesFragment";

    FragmentStoriesBinding binding;
    private StoriesAdapter storiesAdapter;
    private HomeViewModel viewModel;

    @Inject
    FairyViewModelFactory viewModelFactory;

    /**
     * Set in onAttach; the two story callbacks rely on it being the host activity.
     */
    IStorySelectListener selectListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stories, container, false);
        // Scoped to the activity rather than the fragment, so the same HomeViewModel instance
        // outlives this fragment's view.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with IllegalArgumentException when the host does not implement
        // IStorySelectListener, so the callbacks never have to check for it.
        if(context instanceof IStorySelectListener) {
            selectListener = (IStorySelectListener)context;
        } else {
            throw new IllegalArgumentException("The parent activity must implement " + IStorySelectListener.class.getSimpleName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setStoriesFragment(this);
        binding.setShowProgressBar(false);

        // Adapter setup and observation happen only after the binding variables are set.
        setUpStoriesRecyclerView();
    }

    private void setUpStoriesRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        storiesAdapter = new StoriesAdapter(getActivity(), this);
        binding.storiesRv.setLayoutManager(layoutManager);
        binding.storiesRv.setAdapter(storiesAdapter);

        // Observed with the view lifecycle, so a recreated view does not add a second observer;
        // null updates are skipped and the adapter keeps its current stories.
        viewModel.loadAllStories().observe(getViewLifecycleOwner(), stories -> {
            if(stories != null) {
                storiesAdapter.setStories(stories);
            }
        });
    }


    @Override
    public void onCallPressed(Story story) {
        // A call tap goes to onStoryCall, while a view tap below goes to onStorySelected.
        selectListener.onStoryCall(story);
    }

    @Override
    public void onSeeStory(Story story) {
        selectListener.onStorySelected(story);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setCurrentScreen(getActivity(), "stories_list", null);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
