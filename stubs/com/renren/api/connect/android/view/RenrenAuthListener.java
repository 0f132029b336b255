/*
 * Stand-in for the Renren connect SDK (com.renren.api.connect.android), a sign-in service that can't be had
 * here: the authorization listener the code implements.
 */
package com.renren.api.connect.android.view;

import android.os.Bundle;
import com.renren.api.connect.android.exception.RenrenAuthError;

public interface RenrenAuthListener {
	void onComplete(Bundle values);

	void onRenrenAuthError(RenrenAuthError error);

	void onCancelLogin();

	void onCancelAuth(Bundle values);
}
