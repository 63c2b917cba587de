package vn.branovex.etheme.maker.manager.download;

import com.a.a.z;

import org.json.JSONObject;

class ResponseListener implements z<JSONObject> {

	final JsonRequestTask owner;

	ResponseListener(JsonRequestTask owner) {
		this.owner = owner;
	}

	@Override
	public void a(JSONObject response) {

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
