/*
 * Declares a final class that has no fields, methods or constructors written.
 */
package com.garbelor.adapter;

public final class AdapterUtils {

}
