/*
 * Empty class; it declares no fields or methods.
 */
package app.net;

public class NetSettings {

}
