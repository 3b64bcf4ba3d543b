/*
 * Callback run after a page load is stopped for timing out.
 */
package com.syrarex.whatsappgroups.listner;

public interface OnTimeOut {
	public void onTimeOut();
}
