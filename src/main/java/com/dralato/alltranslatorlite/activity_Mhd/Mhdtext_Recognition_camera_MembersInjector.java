package com.dralato.alltranslatorlite.activity_Mhd;

import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.utils_Mhd.MhdMyPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the preference manager to an already constructed
 * Mhdtext_Recognition_camera, since the framework creates the instance rather than the injector.
 */
public final class Mhdtext_Recognition_camera_MembersInjector implements MembersInjector<Mhdtext_Recognition_camera> {
  private final Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider;

  public Mhdtext_Recognition_camera_MembersInjector(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    this.prefenrencMyPreferenceManagerMhdProvider = prefenrencMyPreferenceManagerMhdProvider;
  }

  public static MembersInjector<Mhdtext_Recognition_camera> create(
      Provider<MhdMyPreferenceManager> prefenrencMyPreferenceManagerMhdProvider) {
    return new Mhdtext_Recognition_camera_MembersInjector(prefenrencMyPreferenceManagerMhdProvider);
  }

  @Override
  public void injectMembers(Mhdtext_Recognition_camera instance) {
    // Calls get() once per injection, so the object stored depends on how the provider is scoped.
    injectPrefenrencMyPreferenceManagerMhd(instance, prefenrencMyPreferenceManagerMhdProvider.get());
  }

  /**
   * Injects the value for the {@link Mhdtext_Recognition_camera#prefenrencMyPreferenceManagerMhd} field.
   */
  public static void injectPrefenrencMyPreferenceManagerMhd(Mhdtext_Recognition_camera instance,
      MhdMyPreferenceManager prefenrencMyPreferenceManagerMhd) {
    // Writes the field directly, so it must stay non-private for this assignment to compile.
    instance.prefenrencMyPreferenceManagerMhd = prefenrencMyPreferenceManagerMhd;
  }
}
