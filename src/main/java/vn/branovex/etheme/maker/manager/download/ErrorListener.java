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
		if (error instanceof com.android.volley.NetworkError) {
		}
		if (error instanceof com.android.volley.ServerError) {
		}
		if (error instanceof com.android.volley.AuthFailureError) {
		}
		if (error instanceof com.android.volley.ParseError) {
		}
		if (error instanceof com.android.volley.NoConnectionError) {
		}
		if (error instanceof com.android.volley.TimeoutError) {
		}
	}

}
