package com.baijiayun.module_order.ui.orderdetail;

import android.app.Activity;

/** The "/order/detail" route's target: no file gives it a job yet. */
public class OrderDetailActivity extends Activity {
}
