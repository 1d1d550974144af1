/*
 * Shows every story in a vertical list so the user can pick one, then hands the picked story back
 * to the calling activity as an OK result. onCreate injects dependencies, reads the optional
 * contact extras, binds the layout, picks the current phone and obtains a HomeViewModel.
 * initUIandEvent then builds the adapter and observes the stories LiveData, so viewModel must
 * already be set when it runs.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityStoriesBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.ui.adapters.ContactItem;
import com.meldalio.storytime.ui.adapters.StorySelectionForContactAdapter;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.HomeViewModel;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class StoriesActivity extends BaseActivity implements StorySelectionForContactAdapter.StoriesButtonsListener {

  private ActivityStoriesBinding binding;
  private StorySelectionForContactAdapter storiesAdapter;
  private ContactItem contact;
  private int contactId;
  private HomeViewModel viewModel;
  private String currentPhone;

  @Inject
  FairyViewModelFactory viewModelFactory;

  @Inject
  protected SessionManager sessionManager;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before setCurrentPhone, which reads sessionManager when there is no
    // saved state.
    AndroidInjection.inject(this);

    Intent intent = getIntent();
    if (intent.hasExtra("com.meldalio.storytime.contact")) {
      contact = intent.getParcelableExtra("com.meldalio.storytime.contact");
      // The contact id falls back to 0 when its own extra is absent; without the contact extra,
      // contact stays null and contactId stays 0.
      contactId = intent.getIntExtra("com.meldalio.storytime.contactId", 0);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_stories);
    binding.setStoriesActivity(this);

    setCurrentPhone(savedInstanceState);

    viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);


  }

  /**
   * A saved bundle wins over the session: after recreation the phone comes from saved state,
   * otherwise from the stored user phone.
   */
  private void setCurrentPhone(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      currentPhone = savedInstanceState.getString("com.meldalio.storytime.currentPhone");
    } else {
      currentPhone = sessionManager.getUserPhone();
    }
  }


  @Override
  protected void initUIandEvent() {
    setUpStoriesRecyclerView();
  }

  private void setUpStoriesRecyclerView(){
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    storiesAdapter = new StorySelectionForContactAdapter(this, this);
    binding.storiesRv.setLayoutManager(layoutManager);
    binding.storiesRv.setAdapter(storiesAdapter);

    viewModel.loadAllStories().observe(this, new Observer<List<Story>>() {
      @Override
      public void onChanged(@Nullable List<Story> stories) {
          // A null emission is ignored, so the adapter keeps the stories it last showed.
          if(stories != null){
            storiesAdapter.setStories(stories);
          }
      }
    });

  }

  @Override
  protected void deInitUIandEvent() {
    //NO-OP
  }

  /**
   * Takes a View, so it is an overload separate from the framework's no-argument back handling.
   */
  public void onBackPressed(View view) {
    finish();
  }

  @Override
  public void onCallPressed(Story story) {
    // The story goes back under the story extra key with RESULT_OK before the activity closes.
    Intent intent = new Intent();
    intent.putExtra("com.meldalio.storytime.story", story);
    setResult(RESULT_OK,intent );
    finish();
  }
}
