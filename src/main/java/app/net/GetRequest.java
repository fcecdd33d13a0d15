/*
 * Marker that makes NetRequest.execute send a GET with a query string.
 */
package app.net;

public interface GetRequest {

}
