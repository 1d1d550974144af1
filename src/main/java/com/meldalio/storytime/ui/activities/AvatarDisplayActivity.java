/*
 * Loads the image whose URI string arrives in the EXTRA_IMAGE_URI extra into the avatar view
 * through Picasso; closeActivity finishes the screen.
 */
package com.meldalio.storytime.ui.activities;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityAvatarDisplayBinding;
import com.meldalio.storytime.ui.base.BaseActivity;

public class AvatarDisplayActivity extends BaseActivity {

	/**
	 * Together with centerCrop, the image is scaled to cover 300 by 300 pixels, keeping its aspect
	 * ratio, and the overflow is trimmed.
	 */
	private static final int IMAGE_TARGET_WIDTH = 300;
	private static final int IMAGE_TARGET_HEIGHT = 300;
	public static final String EXTRA_IMAGE_URI = "image_uri";

	private ActivityAvatarDisplayBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_avatar_display);
	}

	@Override
	protected void initUIandEvent() {
		String imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);

		try {
			// With no extra, imageUri is null and Uri.parse throws NullPointerException; the catch
			// lets the screen open with no image loaded.
			Uri uri = Uri.parse(imageUri);
			Picasso.get()
					.load(uri)
					.resize(IMAGE_TARGET_WIDTH, IMAGE_TARGET_HEIGHT)
					.centerCrop().into(binding.avatarIv);
		} catch (NullPointerException npe) {
			//uri could not be parsed from intent extra
		}

	}

	@Override
	protected void deInitUIandEvent() {

	}

	public void closeActivity(View view) {
		finish();
	}
}
