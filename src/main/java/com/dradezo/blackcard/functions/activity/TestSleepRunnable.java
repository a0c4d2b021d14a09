/*
 * Sleeps five seconds on whichever thread runs it, then hides the loading view; any exception
 * skips the hide and is printed.
 */
package com.dradezo.blackcard.functions.activity;

/** 测试用：延时后隐藏加载框 */
class TestSleepRunnable implements Runnable {
	
	final TestActivity activity;
	         
	TestSleepRunnable(TestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {		 
		try {
			Thread.sleep(5000);
			activity.hideLoading();
		}catch (Exception e){
		   e.printStackTrace();
		}
	}
}
