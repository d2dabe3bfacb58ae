/*
 * Declares an empty class with no fields or methods that extends nothing.
 */
package com.miririo.trafficartisan.order;

public class TestActivity {
}
