package com.dralato.alltranslatorlite.country_Mhd;

/**
 * Injection entry point for MhdGetCountryDetailActivity; one call fills its injected fields.
 */
public interface MhdGetCountryDetailActivity_GeneratedInjector {
  void injectMhdGetCountryDetailActivity(MhdGetCountryDetailActivity mhdGetCountryDetailActivity);
}
