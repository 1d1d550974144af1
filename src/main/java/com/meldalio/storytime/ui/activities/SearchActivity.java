/*
 * Shows the user's contacts and pending contact requests in a filterable list. Each row can be
 * called, deleted, opened as a picture, accepted or declined. onStart asks ContactsViewModel for
 * both lists, and the LiveData observers set up in initUIandEvent pass the results to
 * SearchContactAdapter and toggle a shared progress bar. Typing in the search view filters the
 * adapter on every change. Calling a contact returns it to the caller as an activity result and
 * closes the screen.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.response.AcceptContactResponse;
import com.meldalio.storytime.databinding.ActivitySearchBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.adapters.SearchContactAdapter;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.ui.listeners.IContactRequestListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.viewmodel.ContactsViewModel;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Implementing all three listener interfaces lets the adapter route every row action back to this
 * activity.
 */
public class SearchActivity extends BaseActivity implements IContactCallListener, IContactRequestListener, IContactPictureClickListener {

    private ContactsViewModel viewModel;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    private ActivitySearchBinding binding;

    private SearchContactAdapter searchContactAdapter;

    /**
     * Both submit and text change filter the list, so it updates while the user types. Returning
     * true marks the event as handled by this listener.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchContactAdapter.filter(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            searchContactAdapter.filter(newText);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // viewModelFactory must already be injected by the line above, or this lookup has no
        // factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactsViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setSearchActivity(this);
    }

    @Override
    protected void initUIandEvent() {
        setUpRecyclerView();

        binding.searchView.setOnQueryTextListener(onQueryTextListener);

        // The three resource observers share one progress bar, so the last update to arrive
        // decides whether it shows. For example, a contacts SUCCESS hides the bar even while
        // requests are still LOADING.
        viewModel.getContacts().observe(this, (Resource<List<ContactItem>> contactsResource) -> {
            switch (contactsResource.status) {
                case ERROR:
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorMessageAsToast(contactsResource.error);
                    break;
                case LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    // Contacts and requests go to separate adapter methods, so each list refreshes
                    // on its own.
                    searchContactAdapter.updateAvailableContacts(contactsResource.data);
                    break;
            }
        });

        viewModel.getContactRequests().observe(this, (Resource<List<ContactItem>> requestsResource) -> {
            switch (requestsResource.status) {
                case ERROR:
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorMessageAsToast(requestsResource.error);
                    break;
                case LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    searchContactAdapter.updateContactRequests(requestsResource.data);
                    break;
            }
        });

        viewModel.getAcceptContactStatus().observe(this, (Resource<AcceptContactResponse> acceptResource) -> {
            switch (acceptResource.status) {
                case ERROR:
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorMessageAsToast(acceptResource.error);
                    break;
                case LOADING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                // Success only hides the progress bar; neither list is fetched again here.
                case SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    break;
            }
        });

        viewModel.getDeleteContactStatus().observe(this, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<BaseResponse> deleteResource) {
                // Delete has no LOADING branch and never touches the progress bar. On error, a
                // fixed failure toast is shown first, followed by the server message when there is
                // one.
                switch (deleteResource.status) {
                    case ERROR:
                        NotificationUtils.showLongToast(SearchActivity.this, getString(R.string.delete_contact_failed));
                        String errorMessage = null;
                        if (deleteResource.error != null){
                            errorMessage = deleteResource.error.getErrorMessage();
                        }

                        if (errorMessage != null){
                            NotificationUtils.showLongToast(SearchActivity.this, errorMessage);
                        }
                        break;
                    case SUCCESS:
                        NotificationUtils.showLongToast(SearchActivity.this, getString(R.string.delete_contact_successful));
                        break;
                }
            }
        });
    }

    private void setUpRecyclerView() {
        // The activity fills all four constructor arguments.
        searchContactAdapter = new SearchContactAdapter(this, this, this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.searchRv.setLayoutManager(layoutManager);
        binding.searchRv.setAdapter(searchContactAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate reloads both lists each time the screen returns
        // to the foreground.
        viewModel.sendGetContacts();
        viewModel.sendGetRequests();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Takes a View, so it can act as a click handler; it is separate from the system back
     * callback.
     */
    public void onBackPressed(View view) {
        finish();
    }

    @Override
    public void onContactCall(ContactItem contact) {
        Intent intent = new Intent();
        // The caller receives the contact under this extra key with RESULT_OK, and finish then
        // closes the search.
        intent.putExtra("com.meldalio.storytime.contact", contact);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onContactInfo(ContactItem contact) {

    }

    @Override
    public void onContactDelete(ContactItem contact) {
        viewModel.sendDeleteContact(contact.getContactUserId());
    }

    @Override
    public void onContactPictureClick(String pictureUrl) {
        IntentStarter.gotoAvatarDisplayActivity(SearchActivity.this, Uri.parse(pictureUrl));
    }

    @Override
    public void onConfirmRequest(ContactItem contact) {
        // The has-contacts analytics property and the view model flag are set only the first time
        // a request is confirmed, before the accept request is sent.
        if (!viewModel.hasContacts()) {
            FirebaseAnalyticsUtil.logAnalyticsUserProperties(SearchActivity.this, "has_contacts", "true");
            viewModel.setUserHasContacts(true);
        }
        viewModel.sendAcceptContactRequest(contact.getFriendshipId());
    }

    @Override
    public void onDeclineRequest(ContactItem contact) {
        viewModel.sendDeclineContactRequest(contact.getFriendshipId());
    }
}
