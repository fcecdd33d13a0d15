/*
 * Marker that selects a POST with all params as a JSON body.
 */
package app.net;

public interface JsonPostRequest {

}
