/*
 * Card kinds whose ordinals LikedTopicAdapter uses directly as view-type numbers.
 */
package com.sample.ui;

enum HomeItemType2 {

    SELECTED,
    SELECTED_FOCUS
}
