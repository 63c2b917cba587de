/*
 * Handles a successful Volley reply. The owner's parseResponse runs first, and onSuccess follows
 * only if parsing did not throw. Any exception, from parsing or from onSuccess itself, goes to
 * onError with its message.
 */
package vn.branovex.etheme.maker.manager.download;

import com.android.volley.Response;

import org.json.JSONObject;

class ResponseListener implements Response.Listener<JSONObject> {

	final JsonRequestTask owner;

	ResponseListener(JsonRequestTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {

		try {
			owner.parseResponse(response);
			if (owner.listener != null) {
				owner.listener.onSuccess(response);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError(e.getMessage());
			}

		}

	}
}
