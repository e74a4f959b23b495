/*
 * Empty base type that every data holder in this package extends.
 */
package com.torvevia.android.entity;

public class Entity {
}
