/*
 * Marker that selects a POST with a raw body taken from one param.
 */
package app.net;

public interface PostRequest {

}
