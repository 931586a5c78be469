/*
 * Handles a tap on a greeting row. It announces the selection on the default EventBus, makes the
 * clicked greeting the single item with select 1, and asks the adapter to rebind so HelloAdapter
 * redraws the activated states.
 */
package com.mt.marryyou.module.msg.adapter;

import android.view.View;

import com.mt.marryyou.module.msg.bean.Hello;
import com.mt.marryyou.module.msg.event.HelloSelectedEvent;

import de.greenrobot.event.EventBus;

class HelloClickListener implements View.OnClickListener {
    final HelloAdapter adapter;
    final Hello hello;

    HelloClickListener(HelloAdapter adapter, Hello hello) {
        this.adapter = adapter;
        this.hello = hello;
    }

    // Marks the clicked greeting as the only selected one
    @Override
    public void onClick(View v) {
        // The event goes out before the selection changes, so a subscriber called on the posting
        // thread still sees the old select values.
        EventBus.getDefault().post(new HelloSelectedEvent());
        // The loop variable shadows the field, so this loop clears each item returned by getItems,
        // and the next line, which uses the field, selects the clicked greeting.
        for (Hello hello : adapter.getItems()) {
            hello.setSelect(0);
        }
        hello.setSelect(1);
        // Rebinding the rows is what moves the activated background from the old item to the new
        // one.
        adapter.notifyDataSetChanged();
    }
}
