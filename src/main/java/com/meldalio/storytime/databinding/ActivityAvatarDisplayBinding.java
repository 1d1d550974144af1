/*
 * Gives typed access to the single ImageView of the activity_avatar_display layout, with inflate
 * and bind factories that all resolve to that layout id. The constructor sets the view reference
 * once, and it is final.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class ActivityAvatarDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  protected ActivityAvatarDisplayBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView avatarIv) {
    super(bindingComponent, root, localFieldCount);
    this.avatarIv = avatarIv;
  }

  /**
   * Uses DataBindingUtil's default component; otherwise the same as the four-argument form.
   */
  @NonNull
  public static ActivityAvatarDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAvatarDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAvatarDisplayBinding)DataBindingUtil.<ActivityAvatarDisplayBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_avatar_display, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAvatarDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached, with a null parent and attachToRoot false, so the result is not attached to
   * any parent.
   */
  @NonNull
  public static ActivityAvatarDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAvatarDisplayBinding)DataBindingUtil.<ActivityAvatarDisplayBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_avatar_display, null, false, bindingComponent);
  }
  public static ActivityAvatarDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binds an existing view through ViewDataBinding.bind with this layout id and casts the result
   * to this class.
   */
  public static ActivityAvatarDisplayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAvatarDisplayBinding)bind(bindingComponent, view, com.meldalio.storytime.R.layout.activity_avatar_display);
  }
}
