/*
 * Status carried by a ResultEvent, which starts as UNKNOW before its constructor assigns it.
 */
package app.obreno;

public enum CacheStatus {
	
	UNKNOW,
	CACHE_UPDATED_FAILED,
	CACHE_UPDATED_SOMETHING,
	CACHE_UPDATED_REACHEND,
	
}
