/*
 * Binds a list of account names to dropdown rows but decides nothing itself: each row's two taps
 * become handler messages, and the activity that owns the handler selects or deletes. The list is
 * kept as given, not copied, so the owner's edits are what getCount and getView see.
 */
package com.welvavex.login.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvavex.login.R;

import java.util.ArrayList;

/**
 * The stored accounts in the history screen's dropdown. A tap on a name sends message 1, a tap on
 * its delete button message 2, each with the row in "selIndex".
 */
public class LoginAccountOptionsAdapter extends BaseAdapter {

	private Activity activity;
	private Handler handler;
	private ArrayList<String> list;

	public LoginAccountOptionsAdapter(Activity activity, Handler handler, ArrayList<String> list) {
		this.activity = activity;
		this.handler = handler;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: only a new row is inflated and gets a holder stored in its tag, and a
		// reused row takes its holder back from that tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.login_option_item, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			holder.deleteBtn = (ImageButton) convertView.findViewById(R.id.item_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(list.get(position));
		// Listeners are reset on every bind, not only on inflate, because a recycled row must
		// report the position it now shows.
		holder.textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				send(1, position);
			}
		});
		holder.deleteBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				send(2, position);
			}
		});
		return convertView;
	}

	/**
	 * sendMessage queues the message on the handler's looper, so the owner acts after the click
	 * returns; HistoryTest idles the main looper for this reason.
	 */
	private void send(int what, int position) {
		Message msg = new Message();
		msg.what = what;
		Bundle data = new Bundle();
		data.putInt("selIndex", position);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
