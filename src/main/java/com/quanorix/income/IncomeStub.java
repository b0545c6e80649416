/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.quanorix.income;

public class IncomeStub {
}
