/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sample.ui.v2;

class PlaceholderStub2 {

}
