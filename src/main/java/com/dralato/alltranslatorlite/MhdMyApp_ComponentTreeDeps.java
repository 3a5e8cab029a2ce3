package com.dralato.alltranslatorlite;

/**
 * Has no members; only the type itself is referenced.
 */
public final class MhdMyApp_ComponentTreeDeps {}
