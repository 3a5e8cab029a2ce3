package com.dralato.alltranslatorlite.country_Mhd;

import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the preference manager on an MhdCountryMainActivity that was
 * created elsewhere.
 */
public final class MhdCountryMainActivity_MembersInjector implements MembersInjector<MhdCountryMainActivity> {
  private final Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider;

  public MhdCountryMainActivity_MembersInjector(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    this.prefenrencMyPreferenceManagerMhdProvider = prefenrencMyPreferenceManagerMhdProvider;
  }

  public static MembersInjector<MhdCountryMainActivity> create(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    return new MhdCountryMainActivity_MembersInjector(prefenrencMyPreferenceManagerMhdProvider);
  }

  @Override
  public void injectMembers(MhdCountryMainActivity instance) {
    // A fresh provider lookup happens on every injection; whether it returns a shared instance
    // depends on the provider's scope.
    injectPrefenrencMyPreferenceManagerMhd(instance, prefenrencMyPreferenceManagerMhdProvider.get());
  }

  /**
   * Injects the value for the {@link MhdCountryMainActivity#prefenrencMyPreferenceManagerMhd} field.
   */
  public static void injectPrefenrencMyPreferenceManagerMhd(MhdCountryMainActivity instance,
      MhdMyPreferenceManager prefenrencMyPreferenceManagerMhd) {
    // Direct field write, so the target field cannot be made private.
    instance.prefenrencMyPreferenceManagerMhd = prefenrencMyPreferenceManagerMhd;
  }
}
