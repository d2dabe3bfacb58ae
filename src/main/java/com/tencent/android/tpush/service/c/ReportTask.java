/*
 * Runnable that chooses one call by reportType when run: 1 calls manager.b with the context and
 * null, 2 calls a.a with -1L, and other values log an error.
 */
package com.tencent.android.tpush.service.c;

import android.content.Context;

class ReportTask implements Runnable {
	
	public ReportTask(a manager, Context context, int reportType) {
		this.manager = manager;
		this.context = context;
        this.reportType = reportType;
	}

	@Override
	public void run() {
		switch(reportType){
		case 1:
			manager.b(context, null);
			break;
		case 2:
			a.a(manager,context,-1L);
			break;
		default:
			com.tencent.android.tpush.a.a.h("SrvMessageManager", "unknown report type");
			break;
		}
	}

	Context context;
	int reportType;
	final a manager;
}
