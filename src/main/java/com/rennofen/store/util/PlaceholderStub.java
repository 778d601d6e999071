/*
 * Declares an empty public class with no fields or methods.
 */
package com.rennofen.store.util;

public class PlaceholderStub {
}
