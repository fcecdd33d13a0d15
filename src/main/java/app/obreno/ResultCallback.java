/*
 * Receives a finished request's ResultEvent from ResultDispatcher.deliver.
 */
package app.obreno;

public interface ResultCallback {

	abstract public void onResult(ResultEvent event);

}
