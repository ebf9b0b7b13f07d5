package com.baijiayun.module_order.ui.orderlist;

import android.app.Activity;

/** The "/order/list" route's target: no file gives it a job yet. */
public class OrderListActivity extends Activity {
}
