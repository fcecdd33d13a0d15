/*
 * Entity-enclosing request that reports the method DELETE, so a DELETE can carry a JSON body.
 */
package app.net;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

class DeleteHttpRequest extends HttpEntityEnclosingRequestBase {

	final NetRequest request;

	DeleteHttpRequest(NetRequest netRequest) {
		super();
		this.request = netRequest;
	}

	@Override
	public String getMethod() {
		return "DELETE";
	}

}
