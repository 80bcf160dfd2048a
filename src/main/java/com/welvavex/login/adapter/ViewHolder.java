/*
 * Groups a text view and a delete image button in one holder.
 */
package com.welvavex.login.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

class ViewHolder {

	TextView textView;
	ImageButton deleteBtn;
}
