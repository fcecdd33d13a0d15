/*
 * Target that DispatchHandler calls with each ResultEvent it handles.
 */
package app.obreno;

public interface ResultReceiver {

	public void deliver(ResultEvent process);

}
