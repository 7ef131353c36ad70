/*
 * Declares an empty public class with no fields or methods.
 */
package com.symero.talkingmisbaha;

public class DataBindingTriggerClass {
}
