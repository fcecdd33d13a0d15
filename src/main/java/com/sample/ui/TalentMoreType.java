/*
 * Modes of the talent list; MINE_FOLLOWED also turns on its empty-state row.
 */
package com.sample.ui;

enum TalentMoreType {


    HOMEPAGE_MORE, MINE_FOLLOWED


}
