package app.net;

/**
 *
 *Json Put Http Method
 */
public interface JsonPutRequest {

}
