/*
 * Marker that selects a PUT whose params go only into the query string.
 */
package app.net;

public interface PutRequest {

}
