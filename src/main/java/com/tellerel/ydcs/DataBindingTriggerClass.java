/*
 * Declares an empty public class with no fields or methods.
 */
package com.tellerel.ydcs;

public class DataBindingTriggerClass {
}
