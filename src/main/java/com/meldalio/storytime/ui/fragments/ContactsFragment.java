/*
 * Runs the contacts screen: one expandable list with a contacts group and a friend-requests group,
 * plus swipe-to-refresh. Four view model streams are observed with the view's lifecycle: contacts,
 * contact requests, accept status and delete status. Each stream turns LOADING, SUCCESS or ERROR
 * into progress-bar, list, badge or toast changes. A session-expired error on any stream logs out
 * through the host, so the host must be a HomeActivity. User actions from the adapter come back
 * here: accept, decline and delete go to the view model, while call, info and picture taps are
 * passed on to the host activity. Loads always call refresh and then send, both for contacts and
 * for requests.
 */
package com.meldalio.storytime.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.response.AcceptContactResponse;
import com.meldalio.storytime.databinding.FragmentContactsBinding;
import com.meldalio.storytime.error.SessionExpiredError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.contact.ContactType;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.adapters.ContactsExpandableListAdapter;
import com.meldalio.storytime.ui.adapters.GroupHeader;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.base.BaseFragment;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.ui.listeners.IContactRequestListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.viewmodel.ContactsViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class ContactsFragment extends BaseFragment implements IContactRequestListener, IContactCallListener, IContactPictureClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ContactsFragment";

    private FragmentContactsBinding binding;

    private ContactsViewModel viewModel;
    private ContactsExpandableListAdapter contactsListAdapter;
    /**
     * The host activity, cast when the view is created; call and info taps are forwarded to it.
     */
    private IContactCallListener contactListenerDelegate;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactsViewModel.class);

        // The host must implement IContactCallListener, or this cast throws ClassCastException.
        contactListenerDelegate = (IContactCallListener) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setContactsFragment(this);
        binding.setShowProgressBar(false);
        // This fragment is the refresh listener, so a swipe runs onRefresh.
        binding.refresher.setOnRefreshListener(this);

        bindViewModel();
        setUpContactsList();
    }
    @Override
    public void onStart() {
        super.onStart();

        // For each list the refresh call comes before its matching send, the same order used in
        // onContactDelete and onRefresh.
        viewModel.refreshContacts();
        viewModel.sendGetContacts();

        viewModel.refreshContactRequests();
        viewModel.sendGetRequests();
    }

    private void bindViewModel() {
        // Handles the existing-contacts list and sets the has_contacts analytics property when
        // that list comes back empty.
        viewModel.getContacts().observe(getViewLifecycleOwner(), new Observer<Resource<List<ContactItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<ContactItem>> response) {
                switch (response.status) {
                    case ERROR:
                        binding.setShowProgressBar(false);
                        // Logs the user out through the host activity when the session has
                        // expired; any other error is shown as a toast.
                        if(response.error instanceof SessionExpiredError) {
                            final HomeActivity activity = (HomeActivity) getActivity();
                            activity.logout();

                        } else {
                            final BaseActivity baseActivity = (BaseActivity)getActivity();
                            baseActivity.showErrorMessageAsToast(response.error);
                        }

                        break;
                    case LOADING:
                        binding.setShowProgressBar(true);
                        break;
                    case SUCCESS:
                        binding.setShowProgressBar(false);

                        // Only an empty, non-null list marks the user as having no contacts; a
                        // non-empty list leaves the flag as it is here, and onConfirmRequest is
                        // where it is set back to true.
                        if(response.data != null && response.data.isEmpty()) {
                            FirebaseAnalyticsUtil.logAnalyticsUserProperties(getActivity(), "has_contacts", "false");
                            viewModel.setUserHasContacts(false);
                        }

                        // The header carries the contact count, e.g. five contacts give a header
                        // with count 5 under the contacts group type.
                        GroupHeader header = new GroupHeader(ContactType.EXISTING_CONTACT, getString(R.string.contacts), response.data.size());
                        contactsListAdapter.update(header, response.data);
                        expandList();
                        break;
                }
            }
        });

        // Handles pending friend requests: fills the requests group, opens the list and sets the
        // host's badge.
        viewModel.getContactRequests().observe(getViewLifecycleOwner(), new Observer<Resource<List<ContactItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<ContactItem>> response) {
                switch (response.status) {
                    case ERROR:
                        binding.setShowProgressBar(false);
                        if(response.error instanceof SessionExpiredError) {
                            final HomeActivity activity = (HomeActivity) getActivity();
                            activity.logout();
                        } else {
                            final BaseActivity baseActivity = (BaseActivity)getActivity();
                            baseActivity.showErrorMessageAsToast(response.error);
                        }
                        break;
                    case LOADING:
                        binding.setShowProgressBar(true);
                        break;
                    case SUCCESS:
                        binding.setShowProgressBar(false);
                        // The header is tagged FRIEND_REQUEST, so the adapter can tell this group
                        // apart from the contacts group.
                        GroupHeader header = new GroupHeader(ContactType.FRIEND_REQUEST, getString(R.string.friends_request), response.data.size());

                        contactsListAdapter.update(header, response.data);

                        // expand request list
                        binding.contactsLv.expandGroup(0);
                        // Group 0 is opened on its own, then every group is opened by expandList.
                        expandList();

                        final HomeActivity activity = (HomeActivity) getActivity();
                        // The badge shows the number of pending requests, e.g. two requests give a
                        // badge of 2, and zero requests give 0.
                        activity.updateContactBadge(response.data.size());
                        break;
                }
            }
        });

        // Reports the result of accepting a request with the progress bar and a success toast.
        viewModel.getAcceptContactStatus().observe(getViewLifecycleOwner(), new Observer<Resource<AcceptContactResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<AcceptContactResponse> response) {
                switch (response.status) {
                    case ERROR:
                        binding.setShowProgressBar(false);
                        if(response.error instanceof SessionExpiredError) {
                            final HomeActivity activity = (HomeActivity) getActivity();
                            activity.logout();
                        } else {
                            final BaseActivity baseActivity = (BaseActivity)getActivity();
                            baseActivity.showErrorMessageAsToast(response.error);
                        }
                        break;
                    case LOADING:
                        binding.setShowProgressBar(true);
                        break;
                    case SUCCESS:
                        binding.setShowProgressBar(false);
                        NotificationUtils.showLongToast(getContext(),  getString(R.string.success_accept_contact));
                        break;
                }
            }
        });

        // Reports the result of deleting a contact. LOADING changes nothing here, so the progress
        // bar is not used for deletes.
        viewModel.getDeleteContactStatus().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<BaseResponse> response) {
                switch(response.status) {
                    case ERROR:
                        if(response.error instanceof SessionExpiredError) {
                            final HomeActivity activity = (HomeActivity)getActivity();
                            activity.logout();
                        } else {
                            // A non-session error first shows the generic failure toast, then a
                            // second toast with the error's own message if it has one.
                            NotificationUtils.showLongToast(getContext(), getString(R.string.delete_contact_failed));
                            final String errorMsg = response.error != null ? response.error.getErrorMessage() : null;

                            if(errorMsg != null) {
                                NotificationUtils.showLongToast(getContext(),  errorMsg);
                            }
                        }
                        break;
                    case LOADING:
                        break;
                    case SUCCESS:
                        NotificationUtils.showLongToast(getContext(), getString(R.string.delete_contact_successful));
                        break;
                }
            }
        });
    }

    private void expandList() {
        // Opens every group the adapter now holds, e.g. a requests group and a contacts group open
        // indices 0 and 1.
        for(int i = 0; i < contactsListAdapter.getGroupCount(); i++) {
            binding.contactsLv.expandGroup(i);
        }
    }

    private void setUpContactsList() {
        // This fragment is passed as each of the three listener arguments, so the adapter's
        // actions arrive in the callbacks below.
        contactsListAdapter = new ContactsExpandableListAdapter(getActivity(), this, this, this);
        this.binding.contactsLv.setAdapter(contactsListAdapter);
    }

    @Override
    public void onConfirmRequest(ContactItem contact) {
        // Sends the accept by friendship id; the result comes back through the accept-status
        // observer.
        viewModel.sendAcceptContactRequest(contact.getFriendshipId());

        // The has_contacts analytics property and the view model flag are set to true only when
        // the flag is currently false, so repeat accepts do not log it again.
        if(!viewModel.hasContacts()) {
            FirebaseAnalyticsUtil.logAnalyticsUserProperties(getActivity(), "has_contacts", "true");
            viewModel.setUserHasContacts(true);
        }

    }

    @Override
    public void onDeclineRequest(ContactItem contact) {
        // Declines by friendship id; no observer in this fragment reacts to a decline result.
        viewModel.sendDeclineContactRequest(contact.getFriendshipId());
    }

    @Override
    public void onContactPictureClick(String pictureUrl) {
        // The host must implement IContactPictureClickListener; the cast is done on every tap
        // rather than stored.
        IContactPictureClickListener listener = (IContactPictureClickListener)getActivity();
        listener.onContactPictureClick(pictureUrl);
    }

    @Override
    public void onContactCall(ContactItem contact) {
        contactListenerDelegate.onContactCall(contact);
    }

    @Override
    public void onContactInfo(ContactItem contact) {
        contactListenerDelegate.onContactInfo(contact);
    }

    @Override
    public void onContactDelete(ContactItem contact) {
        // Deletion uses the contact's user id, not the friendship id that accept and decline use.
        viewModel.sendDeleteContact(contact.getContactUserId());

        // Reloads the contacts list with the same refresh-then-send pair used in onStart.
        viewModel.refreshContacts();
        viewModel.sendGetContacts();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is then shown by the binding's progress
        // bar through the LOADING states.
        binding.refresher.setRefreshing(false);

        // Requests are reloaded before contacts; each list keeps the refresh-then-send order.
        viewModel.refreshContactRequests();
        viewModel.sendGetRequests();

        viewModel.refreshContacts();
        viewModel.sendGetContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setCurrentScreen(getActivity(), "contacts", null);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
