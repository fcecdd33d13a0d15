/*
 * Marker that makes NetRequest.execute send a DELETE with query and body.
 */
package app.net;

public interface DeleteRequest {

}
