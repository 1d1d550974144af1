/*
 * Shows the user's call history as an expandable list whose groups all open on every successful
 * load. The view model is created once the injected factory is in place, and its call-items stream
 * is observed for the lifetime of the view. Each LOADING, SUCCESS or ERROR update sets the
 * progress bar; success refills the adapter, and an error is shown as a toast by the host
 * activity. History is requested when the view is created and again each time the fragment starts,
 * and the screen name is reported to analytics on resume.
 */
package com.meldalio.storytime.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.FragmentCallsBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.ui.adapters.CallsExpandableListAdapter;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.base.BaseFragment;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.viewmodel.CallsViewModel;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class CallsFragment extends BaseFragment {

    private static final String TAG = "ContactsFragment";
    private FragmentCallsBinding binding;

    private CallsViewModel viewModel;
    private CallsExpandableListAdapter callsListAdapter;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first because the factory field it fills is used two lines below to
        // build the view model.
        AndroidSupportInjection.inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calls, container, false);
        // Scoped to this fragment, so the view model survives a configuration change but is not
        // shared with the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CallsViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setCallsFragment(this);
        binding.setShowProgressBar(false);

        // The observer is registered before the adapter exists, which works because LiveData only
        // delivers to observers whose owner is at least started, and by then setUpContactsList has
        // run.
        bindViewModel();
        setUpContactsList();

        viewModel.requestCallHistory();
    }

    private void bindViewModel() {
        // The observer is tied to the view lifecycle, so a recreated view replaces it rather than
        // adding another.
        viewModel.getCallItems().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case ERROR:
                    binding.setShowProgressBar(false);
                    // The host activity must be a BaseActivity, or this cast throws
                    // ClassCastException.
                    final BaseActivity activity = (BaseActivity) getActivity();
                    activity.showErrorMessageAsToast(response.error);
                    break;
                case LOADING:
                    binding.setShowProgressBar(true);
                    break;
                case SUCCESS:
                    binding.setShowProgressBar(false);
                    // The list is expanded after the adapter update so that the loop sees the new
                    // group count.
                    callsListAdapter.update(response.data);
                    expandList();
                    break;
            }
        });
    }

    private void expandList() {
        // Opens every group, e.g. three groups open indices 0, 1 and 2.
        for (int i = 0; i < callsListAdapter.getGroupCount(); i++) {
            binding.callsLv.expandGroup(i);
        }
    }

    private void setUpContactsList() {
        // The host activity must implement IContactPictureClickListener, or this cast throws
        // ClassCastException.
        callsListAdapter = new CallsExpandableListAdapter(getActivity(), (IContactPictureClickListener) getActivity());
        this.binding.callsLv.setAdapter(callsListAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-requests history each time the fragment becomes started, for example on return from
        // another screen.
        viewModel.requestCallHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setCurrentScreen(getActivity(), "calls", null);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
