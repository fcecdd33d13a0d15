/*
 * Empty package-private class; it declares no fields or methods.
 */
package app.obreno;

class PumpUtil {

}
