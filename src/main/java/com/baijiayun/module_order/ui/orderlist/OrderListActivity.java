package com.baijiayun.module_order.ui.orderlist;

import android.app.Activity;

/** The "/order/list" route's target. */
public class OrderListActivity extends Activity {
}
