package com.dralato.alltranslatorlite;

/**
 * Has no members; only the type itself is referenced.
 */
public class DataBindingTriggerClass {
}
