/*
 * Shows the tutorial pages in a view pager with a circle indicator, and sets nothing up until the
 * first layout pass. The CLOSE_METHOD intent extra picks the header: the value back swaps in the
 * app background and a custom header with only a back icon and a title. Any other value, or none,
 * keeps the start tutorial header.
 */
package com.meldalio.storytime.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityTutorialBinding;
import com.meldalio.storytime.ui.adapters.TutorialAdapter;

public class TutorialActivity extends AppCompatActivity {

  private ActivityTutorialBinding binding;
  private View layout;
  /**
   * Intent extra key read by setupClose; callers pass CLOSE_METHOD_BACK or CLOSE_METHOD_CLOSE as
   * its value.
   */
  public static final String CLOSE_METHOD = "close_method";
  public static final String CLOSE_METHOD_BACK = "back";
  public static final String CLOSE_METHOD_CLOSE = "close";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
    binding.setTutorialActivity(this);
    layout = this.findViewById(android.R.id.content);
    layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // gets called once the layout has been done; the UI is set up only then
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Removing the listener first keeps later layout passes from creating another adapter.
        initUIandEvent();
      }
    });
  }

  protected void initUIandEvent() {
    setupClose();
    setUpViewPagerAdapter();
  }

  private void setUpViewPagerAdapter() {

    TutorialAdapter viewPagerAdapter = new TutorialAdapter(TutorialActivity.this);
    binding.tutorialViewpager.setAdapter(viewPagerAdapter);
    binding.cardsCircleindicator.setViewPager(binding.tutorialViewpager);
  }

  private void setupClose() {
    String close = getIntent().getStringExtra(CLOSE_METHOD);
    if (close != null && close.equals(CLOSE_METHOD_BACK)) {
      binding.wrapper.setBackground(getDrawable(R.drawable.app_bg));
      binding.startTutorialHeader.setVisibility(View.GONE);
      binding.customHeader.setVisibility(View.VISIBLE);
      setupHeader();
    }
  }

  private void setupHeader() {
    binding.customHeader.showBackIcon(true);
    // The header's back icon runs the framework back handling, while the View overload below
    // simply finishes.
    binding.customHeader.setBackOnClickListener(view -> onBackPressed());
    binding.customHeader.showAddIcon(false);
    binding.customHeader.showSearchIcon(false);
    binding.customHeader.setTitle(getString(R.string.tutorial));
  }

  public void onBackPressed(View view) {
    finish();
  }
}
