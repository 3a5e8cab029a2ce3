package com.dralato.alltranslatorlite;

/**
 * Has no members, and nothing in the sources refers to it.
 */
public class DataBindingTriggerClass {
}
