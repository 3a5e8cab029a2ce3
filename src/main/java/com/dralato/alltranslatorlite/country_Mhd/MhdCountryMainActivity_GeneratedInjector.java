package com.dralato.alltranslatorlite.country_Mhd;

/**
 * Injection entry point for MhdCountryMainActivity; one call fills its injected fields.
 */
public interface MhdCountryMainActivity_GeneratedInjector {
  void injectMhdCountryMainActivity(MhdCountryMainActivity mhdCountryMainActivity);
}
