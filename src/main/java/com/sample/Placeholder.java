/*
 * Empty final class with no fields, methods or behavior.
 */
package com.sample;

public final class Placeholder {
}
