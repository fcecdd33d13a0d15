package app.net;

/**
 *
 * Raw  Http Get Method
 */
public interface RawGetRequest {

}
