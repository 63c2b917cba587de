/*
 * Callbacks for a request task: onStart before sending, then either onSuccess with the reply or
 * onError with a message.
 */
package vn.branovex.etheme.maker.manager.download;

import org.json.JSONObject;

public interface ResultCallback {
	void onStart();

	void onSuccess(JSONObject response);

	void onError(String message);

}
