/*
 * Row types of the talent detail list, used by ordinal: T1 for the header and T2 for articles.
 */
package com.sample.ui;

public enum TalentDetailViewType {


    T1, T2


}
