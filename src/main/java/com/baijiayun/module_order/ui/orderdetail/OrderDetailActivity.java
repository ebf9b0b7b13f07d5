package com.baijiayun.module_order.ui.orderdetail;

import android.app.Activity;

/** The "/order/detail" route's target. */
public class OrderDetailActivity extends Activity {
}
