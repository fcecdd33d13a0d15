/*
 * Seven plain constants with no fields or behavior, one per agreement kind.
 */
package com.sample.ui;

public enum AgreementType {
	UserProtocol,
	UserUseProtocol,
	PrivateRule,
	PointsRule,
	VIPRule,
	Trace_freight,
	frieght;
}
