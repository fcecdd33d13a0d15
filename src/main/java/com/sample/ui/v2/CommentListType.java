/*
 * Tab kinds whose ordinal values are compared with FragmentMyComments.tabType.
 */
package com.sample.ui.v2;

enum CommentListType {
	COMMENT, REPLY;
}
