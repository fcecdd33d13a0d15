/*
 * Holds the title of one search tab, which SearchTabView reads.
 */
package com.sample.ui.v2;

class TabItem {

    String title;

}
