/*
 * Declares an empty class with no fields or methods, so parsing gives it nothing to hold.
 */
package com.torvevia.android.json;

public class RedlistJson {

}
