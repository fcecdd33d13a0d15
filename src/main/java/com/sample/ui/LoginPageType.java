/*
 * View types for the rows of the login list, used through their ordinal values.
 */
package com.sample.ui;

enum LoginPageType {
    TOP,
    REGISTER,
    LOGIN,
    BOTTOM,
}
