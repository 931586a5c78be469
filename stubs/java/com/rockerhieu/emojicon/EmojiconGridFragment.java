// Stand-in for emojicon's EmojiconGridFragment (com.rockerhieu.emojicon, not served): a grid of the
// Unicode emoticons (U+1F600 to U+1F64F), built in code; a tap on one tells the activity (or else
// the parent fragment) when it is an OnEmojiconClickedListener.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid always holds the 80 emoticons from U+1F600 to U+1F64F and reads no fragment
        // arguments, unlike the emojicon library's fragment, which shows the set passed in its
        // arguments or its People set when there are none.
        List<Emojicon> emojicons = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojicons.add(Emojicon.fromCodePoint(codePoint));
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<Emojicon>(getActivity(), 0, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                view.setGravity(Gravity.CENTER);
                view.setTextSize(26);
                view.setText(getItem(position).getEmoji());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object listener = getActivity() instanceof OnEmojiconClickedListener ? getActivity() : getParentFragment();
                if (listener instanceof OnEmojiconClickedListener) {
                    ((OnEmojiconClickedListener) listener).onEmojiconClicked((Emojicon) parent.getItemAtPosition(position));
                }
            }
        });
        return grid;
    }
}
