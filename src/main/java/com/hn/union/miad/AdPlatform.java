/*
 * Single-value platform enum; current is a mutable static field that starts as MI.
 */
package com.hn.union.miad;

public enum AdPlatform {
    MI;

    public static AdPlatform current = MI;
}
