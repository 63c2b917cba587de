package vn.branovex.etheme.maker.manager.download;

import com.a.a.ac;
import com.a.a.ad;
import com.a.a.ae;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.y;

class ErrorListener implements y {
	final JsonRequestTask owner;

	ErrorListener(JsonRequestTask owner) {
		this.owner = owner;
	}

	@Override
	public void a(ae error) {
		if (owner.listener != null) {
			owner.listener.onError(error.getMessage());
		}
		if (error instanceof m) {
		}
		if (error instanceof ac) {
		}
		if (error instanceof com.a.a.a_2) {
		}
		if (error instanceof p) {
		}
		if (error instanceof o) {
		}
		if (error instanceof ad) {
		}
	}

}
