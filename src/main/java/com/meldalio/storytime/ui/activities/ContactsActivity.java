/*
 * Shows the user's contacts in a list and hands a chosen contact back to the screen that started
 * it, as an activity result. onCreate injects the factory, reads the extras, builds the
 * ContactsViewModel and asks it to refresh and fetch contacts. setUpRecyclerView then observes the
 * view model's contacts and drives the progress bar, the adapter or an error toast. An empty
 * successful list sends the user to the add-contact screen instead. When the starting intent names
 * a phone number, the first contact with exactly that number is returned without a tap.
 */
package com.meldalio.storytime.ui.activities;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityContactsBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.adapters.ContactsAdapter;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.listeners.IContactCallListener;
import com.meldalio.storytime.ui.listeners.IContactPictureClickListener;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.viewmodel.ContactsViewModel;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsActivity extends BaseActivity implements IContactCallListener, IContactPictureClickListener {

    /**
     * Intent extra key for a phone number; when it is present and non-empty, the matching contact
     * is picked as soon as the list loads.
     */
    public static final String PHONE_NUMBER_TO_CALL = "PhoneNumberToCall";
    public static final String USE_WITH_APP_STATUS = "UseWithAppStatus";
	
    private ActivityContactsBinding binding;
    private ContactsViewModel viewModel;
    private List<ContactItem> contacts = new ArrayList<>();
    private ContactsAdapter contactsAdapter;
    private int storyId;
    private String phoneNumberFromCallingIntent;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the view model lookup below, which reads viewModelFactory;
        // moving it later leaves the factory null.
        AndroidInjection.inject(this);

        Intent startingIntent = getIntent();
        if (startingIntent.hasExtra("com.meldalio.storytime.story")) {
            storyId = startingIntent.getIntExtra("com.meldalio.storytime.story", 0);
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactsViewModel.class);
        // May be null when the extra is missing; the SUCCESS branch tests it with
        // TextUtils.isEmpty, which treats null and empty alike.
        phoneNumberFromCallingIntent = startingIntent.getStringExtra(PHONE_NUMBER_TO_CALL);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        // The spinner is on before any status arrives, so it is visible while the first request is
        // pending.
        binding.setShowProgressBar(true);
        binding.setContactActivity(this);
        // Requests start here, but the observer is attached later in setUpRecyclerView. LiveData
        // gives a newly active observer its latest value, so a result that lands first is still
        // shown.
        viewModel.refreshContacts();
        viewModel.sendGetContacts();
    }

    @Override
    protected void initUIandEvent() {
        setUpRecyclerView();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Returns the first contact whose phone equals the number from the starting intent. No match
     * leaves the screen open. A contact whose getPhone() is null throws here.
     */
    private void callContactFromPhoneLog(List<ContactItem> contactsList) {
        for (ContactItem contact : contactsList) {
            if (contact.getPhone().equals(phoneNumberFromCallingIntent)) {
                onContactCall(contact);
                break;
            }
        }
    }

    private void setUpRecyclerView() {
        // The activity is both the call listener and the picture-click listener for every row.
        contactsAdapter = new ContactsAdapter(this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.contactsRv.setLayoutManager(mLayoutManager);
        binding.contactsRv.setAdapter(contactsAdapter);

        viewModel.getContacts().observe(this, new Observer<Resource<List<ContactItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<ContactItem>> listResource) {
                switch (listResource.status) {
                    case LOADING:
                        binding.setShowProgressBar(true);
                        break;
                    case SUCCESS:
                        binding.setShowProgressBar(false);
						// Only a non-null, empty list counts as having no contacts; a list with
						// items, or a null one, takes the else branch to the adapter.
						if (listResource.data != null && listResource.data.isEmpty()) {
                            FirebaseAnalyticsUtil.logAnalyticsUserProperties(ContactsActivity.this, "has_contacts", "false");
                            // Records the no-contacts state in analytics and in the view model
                            // before leaving the screen.
                            viewModel.setUserHasContacts(false);

                            // Go directly to Add Contacts screen
                            requestAddContact();
                        } else {
                            contactsAdapter.setItemList(listResource.data);
                        }
                        // Runs after either branch; with an empty list the search finds no match,
                        // so no result is set.
                        if (!TextUtils.isEmpty(phoneNumberFromCallingIntent)) {
                            callContactFromPhoneLog(listResource.data);
                        }
                        break;
                    case ERROR:
                        binding.setShowProgressBar(false);
                        showErrorMessageAsToast(listResource.error);
                        break;
                }
            }
        });
    }

    private void requestAddContact() {
        // finish() runs without setResult, so the caller receives RESULT_CANCELED while the
        // add-contact screen takes over.
        IntentStarter.gotoAddContactActivity(this, false);
        finish();
    }

    /**
     * Takes a View so the layout can bind it as a click handler; it overloads the framework's
     * no-argument onBackPressed rather than overriding it.
     */
    public void onBackPressed(View view) {
        finish();
    }

    @Override
    public void onContactDelete(ContactItem contactItem) {
        // not used
    }

    @Override
    public void onContactInfo(ContactItem contactItem) {
        // not used
    }

    @Override
    public void onContactCall(ContactItem contactItem) {
        // Return the contact in Result and finish Activity
        Intent intent = new Intent();
        // The caller reads the chosen contact from this extra key, together with RESULT_OK.
        intent.putExtra("com.meldalio.storytime.contact", contactItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onContactPictureClick(String pictureUrl) {
        // The URL string becomes a Uri for the avatar viewer; this screen is not finished, so it
        // stays underneath.
        IntentStarter.gotoAvatarDisplayActivity(this, Uri.parse(pictureUrl));
    }
}
