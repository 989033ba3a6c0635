/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvidor.ameiju;

public class DataBindingTriggerClass {
}
