/*
 * Declares an empty final class with no members.
 */
package com.lanvimex.sorting.utils;

public final class NumberUtils$$ExternalSyntheticBackportWithForwarding0 {
}
