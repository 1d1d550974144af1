/*
 * Creates ViewModels for the lifecycle library from a map, filled by the injection graph, of
 * ViewModel classes to their providers. create tries the exact class first, then a compatible key,
 * and throws IllegalArgumentException when nothing matches.
 */
package com.meldalio.storytime.injection;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FairyViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Keys are ViewModel classes; the providers build a ViewModel each time get is called on them,
   * unless they are scoped.
   */
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  @Inject
  public FairyViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }


  @SuppressWarnings("unchecked")
  @Override
  public  <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<? extends ViewModel> creator = creators.get(modelClass);
    if (creator == null) { // No exact key; fall back to the first registered subclass of the requested type
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        // When several keys are subclasses of the requested type, the map's iteration order
        // decides which one wins.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }

    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // The unchecked cast relies on each provider returning an instance of its own key class.
      return (T) creator.get();
    } catch (Exception e) {
      // Exceptions from the provider are rethrown unchecked, with the original kept as the cause.
      throw new RuntimeException(e);
    }
  }
}
