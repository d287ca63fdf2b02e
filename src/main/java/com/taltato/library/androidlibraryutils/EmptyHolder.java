/*
 * Final class declaring no fields, methods or explicit constructors.
 */
package com.taltato.library.androidlibraryutils;

public final class EmptyHolder {

}
