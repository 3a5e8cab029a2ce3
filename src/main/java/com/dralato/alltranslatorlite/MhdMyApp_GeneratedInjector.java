package com.dralato.alltranslatorlite;

/**
 * Injection entry point for MhdMyApp; its implementation is supplied separately.
 */
public interface MhdMyApp_GeneratedInjector {
  void injectMhdMyApp(MhdMyApp MhdMyApp);
}
