/*
 * Declares an empty UrlHelper class with no fields or methods.
 */
package com.pelsato.android.utils;

public class UrlHelper {
}
