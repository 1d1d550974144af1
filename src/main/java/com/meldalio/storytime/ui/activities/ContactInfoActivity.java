/*
 * Shows one contact and the calls logged with them. initUIandEvent creates the list adapter first.
 * Then, only when the contact extra is present, it binds the contact to the layout, loads the
 * avatar, observes the call list for the contact's phone and finally sends the request that fills
 * the list. The view model is created in onCreate after injection, because its factory is
 * injected.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityContactInfoBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.ui.adapters.ContactInfoCallsAdapter;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.viewmodel.ContactInfoViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Shows one contact, passed as a Parcelable under "com.meldalio.storytime.contact", with that
 * contact's past calls listed in a recycler view.
 */
public class ContactInfoActivity extends BaseActivity {

    @Inject protected FairyViewModelFactory viewModelFactory;

    private ContactInfoViewModel viewModel;
    private ActivityContactInfoBinding binding;

    private ContactInfoCallsAdapter callsAdapter;
    private ContactItem contactItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactInfoViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_info);
        binding.setContactInfoActivity(this);
    }

    @Override
    protected void initUIandEvent() {

        // The adapter must exist before the observer below can push results into it.
        setupRecyclerView();

        if (getIntent() != null && getIntent().hasExtra("com.meldalio.storytime.contact")) {
            contactItem = getIntent().getParcelableExtra("com.meldalio.storytime.contact");
            binding.setContactItem(contactItem);

            // A null or empty avatar URL skips loading; otherwise the placeholder shows while the
            // download runs.
            if (!TextUtils.isEmpty(contactItem.getAvatarUrl())) {
                Picasso.get()
                        .load(contactItem.getAvatarUrl())
                        .placeholder(R.drawable.ic_contact_existing)
                        .into(binding.contactUserProfileIv);
            }

            viewModel.getCallItemsForContact(contactItem.getPhone()).observe(this, resource -> {
                // LOADING does nothing, ERROR shows a toast, and SUCCESS replaces the adapter's
                // list with the loaded calls.
                switch (resource.status) {
                    case LOADING:
                        break;
                    case ERROR:
                        showErrorMessageAsToast(resource.error);
                        break;
                    case SUCCESS:
                        callsAdapter.updateCallItemList(resource.data);
                        break;
                }
            });

            // Runs after the observer is registered, so the observer is already in place for what
            // this request produces.
            viewModel.sendGetCallInfoRequest();
        }
    }

    @Override
    protected void deInitUIandEvent() {

    }

    public void onBackPressed(View view) {
        finish();
    }

    public void onAvatarClick(View view) {
        // Relies on the contactItem set in initUIandEvent and passes its avatar URL on as a Uri.
        IntentStarter.gotoAvatarDisplayActivity(this, Uri.parse(contactItem.getAvatarUrl()));
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        callsAdapter = new ContactInfoCallsAdapter(this);
        binding.passedCallsRv.setLayoutManager(layoutManager);
        binding.passedCallsRv.setAdapter(callsAdapter);
    }
}
