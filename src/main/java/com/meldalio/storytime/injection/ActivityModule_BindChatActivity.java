/*
 * Registers ChatActivity for Dagger's Android injection by placing its subcomponent builder in the
 * factory map under the ChatActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindChatActivity.ChatActivitySubcomponent.class
)
public abstract class ActivityModule_BindChatActivity {
  private ActivityModule_BindChatActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
