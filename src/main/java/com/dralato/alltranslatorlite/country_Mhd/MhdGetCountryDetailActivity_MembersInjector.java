package com.dralato.alltranslatorlite.country_Mhd;

import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the preference manager to an MhdGetCountryDetailActivity
 * created outside the injector.
 */
public final class MhdGetCountryDetailActivity_MembersInjector implements MembersInjector<MhdGetCountryDetailActivity> {
  private final Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider;

  public MhdGetCountryDetailActivity_MembersInjector(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    this.prefenrencMyPreferenceManagerMhdProvider = prefenrencMyPreferenceManagerMhdProvider;
  }

  public static MembersInjector<MhdGetCountryDetailActivity> create(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    return new MhdGetCountryDetailActivity_MembersInjector(prefenrencMyPreferenceManagerMhdProvider);
  }

  @Override
  public void injectMembers(MhdGetCountryDetailActivity instance) {
    // The provider is asked on each injection, so sharing across activities follows the provider's
    // scope.
    injectPrefenrencMyPreferenceManagerMhd(instance, prefenrencMyPreferenceManagerMhdProvider.get());
  }

  /**
   * Injects the value for the {@link MhdGetCountryDetailActivity#prefenrencMyPreferenceManagerMhd} field.
   */
  public static void injectPrefenrencMyPreferenceManagerMhd(MhdGetCountryDetailActivity instance,
      MhdMyPreferenceManager prefenrencMyPreferenceManagerMhd) {
    // Plain field assignment, so the field has to stay accessible from this package.
    instance.prefenrencMyPreferenceManagerMhd = prefenrencMyPreferenceManagerMhd;
  }
}
