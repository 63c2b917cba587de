/*
 * Relays a Volley network failure to the owning request task's callback, passing only the error
 * message; when the task has no callback, the error is dropped.
 */
package vn.branovex.etheme.maker.manager.download;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ErrorListener implements Response.ErrorListener {
	final JsonRequestTask owner;

	ErrorListener(JsonRequestTask owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.listener != null) {
			owner.listener.onError(error.getMessage());
		}
	}

}
