/*
 * Four environment constants that carry no data of their own.
 */
package com.quanorix.util;

public enum Environment {
    development, momentum, momentumprod, fisDemo
}
