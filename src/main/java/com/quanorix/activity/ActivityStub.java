/*
 * Declares an empty public class with no fields or methods.
 */
package com.quanorix.activity;

public class ActivityStub {
}
